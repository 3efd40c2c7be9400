/*
 * A posted runnable drives the rotation. startScroll sets the scrolling flag and schedules mNext,
 * and each run shows the next line and posts itself again after SHOW_TIME. The runnable, setList
 * and the tap handler share mIndex, so a tap reports the line last shown. Detaching cancels the
 * pending run, and reattaching schedules it again while scrolling is on. setList goes back to the
 * first line without changing the schedule.
 */
package com.evbevia.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice ticker: after startScroll() it shows the lines of setList in turn, each
 * sliding up into place, one every 3 seconds. A tap reports the index of the line on show.
 */
public class AutoScrollTextView extends AppCompatTextView {

    private static final long SHOW_TIME = 3000;

    public interface ItemClickLisener {
        void onClick(int i);
    }

    private final List<String> mList = new ArrayList<>();
    private int mIndex;
    private boolean mScrolling;
    private ItemClickLisener mClickLisener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With zero or one line nothing turns and the runnable stops posting itself, so a
            // later setList with more lines needs startScroll or a reattach to start turning
            // again.
            if (mList.size() > 1) {
                // The modulo wraps back to the start: with 3 lines the indexes go 0, 1, 2, 0.
                showLine((mIndex + 1) % mList.size());
                postDelayed(this, SHOW_TIME);
            }
        }
    };

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check covers a tap while the list is empty, when mIndex is 0 but no
                // line exists.
                if (mClickLisener != null && mIndex < mList.size()) {
                    mClickLisener.onClick(mIndex);
                }
            }
        });
    }

    public void setList(List<String> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mIndex = 0;
        setText(mList.isEmpty() ? "" : mList.get(0));
    }

    public void startScroll() {
        mScrolling = true;
        removeCallbacks(mNext);
        postDelayed(mNext, SHOW_TIME);
    }

    public void setClickLisener(ItemClickLisener clickLisener) {
        mClickLisener = clickLisener;
    }

    private void showLine(int index) {
        mIndex = index;
        setText(mList.get(index));
        // The line starts one view height below its place and slides up over 300 ms.
        TranslateAnimation slideIn = new TranslateAnimation(0, 0, getHeight(), 0);
        slideIn.setDuration(300);
        startAnimation(slideIn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            removeCallbacks(mNext);
            postDelayed(mNext, SHOW_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
