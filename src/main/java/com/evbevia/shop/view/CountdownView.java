package com.evbevia.shop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "send code" button. After start() it is disabled and counts down 60 seconds in its own text,
 * then shows its first text again and can be pressed again.
 */
public class CountdownView extends AppCompatTextView {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence mRecordText;
    private int mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecondsLeft <= 0) {
                stop();
                return;
            }
            setText(mSecondsLeft + "秒");
            mSecondsLeft--;
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        if (mRecordText == null) {
            mRecordText = getText();
        }
        removeCallbacks(mTick);
        setEnabled(false);
        mSecondsLeft = TOTAL_SECONDS;
        mTick.run();
    }

    private void stop() {
        removeCallbacks(mTick);
        if (mRecordText != null) {
            setText(mRecordText);
            mRecordText = null;
        }
        setEnabled(true);
    }

    /** A countdown that was running when the view left its window goes on where it stopped. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRecordText != null) {
            post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
