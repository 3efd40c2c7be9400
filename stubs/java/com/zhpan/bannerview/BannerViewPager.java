// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview.BannerViewPager): a ViewPager2 that shows
// the adapter's pages for the list given to refreshData, turns them every interval while looping,
// keeps an IndicatorView in step, and reports a tapped page's position.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    /** The page style whose side pages are shown smaller. */
    private static final int MULTI_PAGE_SCALE = 8;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mPager;
    private BaseBannerAdapter<T> mAdapter;
    private IndicatorView mIndicator;
    private int mIndicatorStyle;
    private int mNormalColor = 0xFFCCCCCC;
    private int mCheckedColor = 0xFF666666;
    private int mPageMargin;
    private int mInterval = 3000;
    private int mScrollDuration;
    private int mRevealLeft;
    private int mRevealRight;
    private int mPageStyle;
    private float mPageScale = 1f;
    private OnPageClickListener mPageClickListener;
    private boolean mLooping;
    private ValueAnimator mDrag;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                turnTo((mPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.onPageSelected(position);
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicator) {
        mIndicator = indicator;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** How long an automatic turn takes, in ms. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    /** How much of the previous and next page shows beside the current one, in px. */
    public BannerViewPager<T> setRevealWidth(int left, int right) {
        mRevealLeft = left;
        mRevealRight = right;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        mPageStyle = pageStyle;
        mPageScale = pageScale;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        return this;
    }

    /** Puts the settings made so far to work; the pages come with refreshData. */
    public void create() {
        mAdapter.setPageClickListener(mPageClickListener);
        mPager.setAdapter(mAdapter);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(mPageMargin));
        // Only the scale style is applied here. Any other style value, such as the overlapping
        // multi-page style of BannerViewPager 3.x, gets just the page margin.
        if (mPageStyle == MULTI_PAGE_SCALE) {
            transformer.addTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float scale = 1f - (1f - mPageScale) * Math.min(1f, Math.abs(position));
                    page.setScaleY(scale);
                }
            });
        }
        mPager.setPageTransformer(transformer);
        if (mRevealLeft > 0 || mRevealRight > 0) {
            RecyclerView pages = (RecyclerView) mPager.getChildAt(0);
            pages.setPadding(mRevealLeft, 0, mRevealRight, 0);
            pages.setClipToPadding(false);
            mPager.setOffscreenPageLimit(1);
        }
        if (mIndicator != null) {
            mIndicator.setIndicatorStyle(mIndicatorStyle);
            mIndicator.setSliderColor(mNormalColor, mCheckedColor);
        }
        mLooping = true;
    }

    /** Shows these items from the first one. */
    public void refreshData(List<? extends T> list) {
        mAdapter.setData(list);
        mPager.setCurrentItem(0, false);
        if (mIndicator != null) {
            mIndicator.setPageSize(mAdapter.getItemCount());
        }
        if (mLooping) {
            startLoop();
        }
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mPager.registerOnPageChangeCallback(callback);
    }

    public void unregisterOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mPager.unregisterOnPageChangeCallback(callback);
    }

    public int getCurrentItem() {
        return mPager.getCurrentItem();
    }

    public void startLoop() {
        mLooping = true;
        removeCallbacks(mTurn);
        if (isAttachedToWindow()) {
            postDelayed(mTurn, mInterval);
        }
    }

    public void stopLoop() {
        mLooping = false;
        removeCallbacks(mTurn);
    }

    private void turnTo(int item) {
        int width = mPager.getWidth() - mRevealLeft - mRevealRight;
        if (item == 0 || mScrollDuration <= 0 || width <= 0 || mPager.isFakeDragging()) {
            // Wrapping to page 0 jumps back there without animation, past every page.
            // BannerViewPager 3.x with looping on pages through a very large position range
            // instead, so an automatic turn always slides forward to the next page.
            mPager.setCurrentItem(item, item != 0);
            return;
        }
        // Dragged by hand over the set duration, since ViewPager2 picks its own smooth-scroll speed.
        if (!mPager.beginFakeDrag()) {
            return;
        }
        mDrag = ValueAnimator.ofInt(0, width);
        mDrag.setDuration(mScrollDuration);
        mDrag.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int mDone;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int now = (Integer) animation.getAnimatedValue();
                mPager.fakeDragBy(-(now - mDone));
                mDone = now;
            }
        });
        mDrag.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPager.isFakeDragging()) {
                    mPager.endFakeDrag();
                }
            }
        });
        mDrag.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the loop; it goes on when the finger leaves.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mTurn);
            if (mDrag != null) {
                mDrag.cancel();
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mLooping) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLooping) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        if (mDrag != null) {
            mDrag.cancel();
        }
        super.onDetachedFromWindow();
    }
}
