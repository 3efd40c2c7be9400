/*
 * Reports when the soft keyboard opens or closes by watching global layouts of an activity's
 * content view. with() registers the watcher at once; setListener may follow. Each layout pass
 * measures what lies below the visible window frame. Only a change between the open and closed
 * states reaches the listener.
 */
package com.evbevia.shop.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;

    private SoftKeyboardStateListener mListener;

    /**
     * Starts false, so a keyboard already open on the first layout pass is reported as opened.
     */
    private boolean mSoftKeyboardOpened;

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mContentView.getRootView().getHeight();
        // Whatever covers more than a quarter of the screen below the visible frame is taken to
        // be the keyboard; the navigation bar alone is much smaller.
        int keyboardHeight = screenHeight - visible.bottom;
        // A 2000px screen with the visible frame ending at 1100 gives 900 > 500: opened, reported
        // with size 900. A later bottom of 1950 gives 50 and reports closed. Layouts before
        // setListener still change the state but report nothing.
        if (!mSoftKeyboardOpened && keyboardHeight > screenHeight / 4) {
            mSoftKeyboardOpened = true;
            if (mListener != null) {
                mListener.onSoftKeyboardOpened(keyboardHeight);
            }
        } else if (mSoftKeyboardOpened && keyboardHeight <= screenHeight / 4) {
            mSoftKeyboardOpened = false;
            if (mListener != null) {
                mListener.onSoftKeyboardClosed();
            }
        }
    }

    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardSize);

        void onSoftKeyboardClosed();
    }
}
