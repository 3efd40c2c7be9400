/*
 * A confirm/cancel message dialog built on UIDialog.Builder. The constructor inflates
 * dialog_message and keeps its TextView, setMessage fills it, and create refuses to build while
 * that text is empty. A click on the confirm or cancel view first calls autoDismiss and then
 * notifies the optional OnListener. With no listener, the buttons only do the dismissal step.
 */
package com.evbevia.shop.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.evbevia.shop.R;
import com.evbevia.shop.base.aop.SingleClick;

public final class MessageDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private final TextView mMessageView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setCustomView(R.layout.dialog_message);

            mMessageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // A builder whose message was never set, or was set to empty text, fails here at
            // creation instead of producing a blank dialog.
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        /**
         * Other view ids fall through untouched, so only the two button ids trigger dismissal or
         * callbacks.
         */
        @Override
        @SingleClick
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        /**
         * No-op by default, so callers such as LoginDialog may leave cancel empty or omit it.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
