/*
 * A 120 ms self-posting tick advances a frame counter, and onDraw turns that counter into three
 * bar heights. mPlaying survives a detach, so a view that was playing resumes ticking when it is
 * attached again.
 */
package com.evbevia.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "live now" mark: three bars. After start() they rise and fall in turn; after stop() they
 * rest low and still.
 */
public class MusicPlayView extends View {

    private static final int BARS = 3;
    private static final long FRAME_MILLIS = 120;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mPlaying;
    private int mFrame;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Only the counter's value modulo 4 is read in onDraw.
            mFrame++;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public MusicPlayView(Context context) {
        this(context, null);
    }

    public MusicPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#FE5E10"));
    }

    public void start() {
        mPlaying = true;
        // Any pending tick is removed before posting, so repeated start calls do not stack ticks
        // and speed up the animation.
        removeCallbacks(mTick);
        post(mTick);
    }

    public void stop() {
        mPlaying = false;
        removeCallbacks(mTick);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // mPlaying stays set here, which lets onAttachedToWindow resume the animation.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float slot = width / (float) BARS;
        float bottom = getPaddingTop() + height;
        // At frame 5 the bars are 2/4, 3/4 and 4/4 of the height.
        for (int i = 0; i < BARS; i++) {
            // Each bar steps through 1/4 .. 4/4 of the height, a step apart from its neighbour.
            float share = mPlaying ? ((mFrame + i) % 4 + 1) / 4f : 0.25f;
            // Each bar fills the middle 60% of its third of the width. With a width of 90, slot 0
            // spans 0 to 30 and the bar spans 6 to 24.
            float left = getPaddingLeft() + i * slot + slot * 0.2f;
            canvas.drawRect(left, bottom - height * share, left + slot * 0.6f, bottom, mPaint);
        }
    }
}
