/*
 * Builds a dialog with a single text field on top of UIDialog.Builder. The constructor inflates
 * dialog_input, finds the EditText and registers the builder as its own show and dismiss listener.
 * That makes the soft keyboard open half a second after showing and close on dismiss. Confirm
 * passes the entered text to OnListener.onConfirm, while cancel calls onCancel, and the hint and
 * content setters chain by returning the builder.
 */
package com.evbevia.shop.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.StringRes;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.evbevia.shop.R;
import com.evbevia.shop.base.aop.SingleClick;

public final class InputDialog {

    public static final class Builder extends UIDialog.Builder<Builder>
            implements BaseDialog.OnShowListener, BaseDialog.OnDismissListener {

        private final EditText mInputView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setCustomView(R.layout.dialog_input);

            mInputView = findViewById(R.id.tv_input_message);

            addOnShowListener(this);
            addOnDismissListener(this);
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        /**
         * Focus is requested and the cursor placed after the last character only when the text is
         * non-empty; for "abc" the selection lands at 3.
         */
        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            int length = mInputView.getText().toString().length();
            if (length > 0) {
                mInputView.requestFocus();
                mInputView.setSelection(length);
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // The 500 ms delay gives the newly shown window time to take focus, since
            // showSoftInput has no effect on a view whose window is not yet focused.
            postDelayed(() -> {
                InputMethodManager imm = getSystemService(InputMethodManager.class);
                imm.showSoftInput(mInputView, 0);
            }, 500);
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
            InputMethodManager imm = getSystemService(InputMethodManager.class);
            // Closes the keyboard opened in onShow, using the input view's window token.
            imm.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // A missing listener is treated like empty input: the toast appears and the dialog
                // stays open. Whitespace such as " " is not empty to TextUtils.isEmpty, so it
                // passes.
                if (mListener == null || TextUtils.isEmpty(mInputView.getText().toString())) {
                    ToastUtil.showOne(getActivity(), "名称不能为空！");
                    return;
                }
                // The dismissal step runs before onConfirm, so the listener receives the dialog
                // after autoDismiss.
                autoDismiss();
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String content);

        /**
         * No-op by default, so callers need only implement onConfirm.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
