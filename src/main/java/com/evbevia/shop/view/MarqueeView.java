/*
 * Paints its own text at a horizontal offset instead of using the TextView layout. A self-posting
 * runnable lowers that offset by one step, redraws, and posts itself again. New text moves the
 * offset back to the right edge and restarts the loop. Attaching to a window also restarts it, and
 * detaching drops the pending tick. mOffset and mRunning are shared between the runnable, onDraw
 * and the lifecycle callbacks.
 */
package com.evbevia.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of text that runs from right to left. setSpeed(step, interval) moves it step dp every
 * interval frames (16 ms each); setScrollType(3) lets it run round without end, any other type
 * runs it across once and leaves it at its start.
 */
public class MarqueeView extends AppCompatTextView {

    private static final int FRAME_MILLIS = 16;
    private static final int SCROLL_TYPE_LOOP = 3;

    private float mStep;
    private int mInterval = 1;
    private int mScrollType = SCROLL_TYPE_LOOP;
    /**
     * The x position where the text is drawn, measured from the left padding. It starts at the
     * view width, which puts the text just beyond the right edge.
     */
    private float mOffset;
    private boolean mRunning;

    private final Runnable mMove = new Runnable() {
        @Override
        public void run() {
            float textWidth = getPaint().measureText(getText().toString());
            mOffset -= mStep;
            // The text has fully left the left edge once the offset drops below minus its width.
            // With a 200 px text, this is the first tick that takes the offset below -200.
            if (mOffset < -textWidth) {
                if (mScrollType == SCROLL_TYPE_LOOP) {
                    // In loop mode the text re-enters from the right edge.
                    mOffset = getWidth();
                } else {
                    // Any other scroll type puts the text back at its normal left position and
                    // ends the loop. The tick is not posted again.
                    mOffset = 0;
                    mRunning = false;
                }
            }
            invalidate();
            if (mRunning) {
                // The wait scales with the interval. For example, setSpeed(2, 3) at density 2
                // moves the text 4 px every 48 ms.
                postDelayed(this, (long) FRAME_MILLIS * mInterval);
            }
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Until setSpeed is called, the step is 1 dp converted to pixels.
        mStep = getResources().getDisplayMetrics().density;
    }

    public void setSpeed(int step, int interval) {
        mStep = step * getResources().getDisplayMetrics().density;
        // Intervals below 1 are clamped to 1, so each tick waits at least one 16 ms frame.
        mInterval = Math.max(1, interval);
    }

    public void setScrollType(int scrollType) {
        mScrollType = scrollType;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A new text starts again from the right edge.
        mOffset = getWidth();
        startRunning();
    }

    private void startRunning() {
        removeCallbacks(mMove);
        // The loop runs only when the view is attached and has text. Otherwise onAttachedToWindow
        // or the next text change starts it later. Removing any earlier tick first keeps two loops
        // from running at once.
        mRunning = isAttachedToWindow() && getText().length() > 0;
        if (mRunning) {
            postDelayed(mMove, (long) FRAME_MILLIS * mInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing stays posted on a detached view. mRunning is cleared so the runnable cannot post
        // itself again.
        removeCallbacks(mMove);
        mRunning = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // This centres the font box vertically, because top is negative and bottom is positive.
        // With height 40, top -30 and bottom 8, the baseline is 31 and the glyphs span 1 to 39.
        float baseline = (getHeight() - metrics.bottom - metrics.top) / 2f;
        canvas.drawText(getText().toString(), getPaddingLeft() + mOffset, baseline, paint);
    }
}
