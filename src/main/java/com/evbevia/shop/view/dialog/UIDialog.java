/*
 * A builder that inflates a fixed frame with a title, a container and cancel and confirm buttons.
 * Callers fill the container with their own layout and set the texts. Button clicks are left to
 * the concrete builders.
 */
package com.evbevia.shop.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.evbevia.shop.R;

/**
 * 带标题、确定和取消按钮的对话框框架，内容由子类的自定义布局提供
 */
public final class UIDialog {

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private final ViewGroup mContainerLayout;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            // The frame is inflated first, because the findViewById calls below search it.
            setContentView(R.layout.ui_dialog);
            mAnimStyle = R.style.IOSAnimStyle;

            mContainerLayout = findViewById(R.id.ll_ui_container);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            // Clicks on both buttons go to onClick(View), which the concrete dialogs override.
            setOnClickListener(R.id.tv_ui_cancel, R.id.tv_ui_confirm);
        }

        /**
         * 设置中间的自定义布局
         */
        public B setCustomView(@LayoutRes int id) {
            // Earlier custom content is cleared, so repeated calls replace it rather than stack
            // it.
            mContainerLayout.removeAllViews();
            // The layout is attached to the container, so its root layout params come from that
            // container.
            LayoutInflater.from(getContext()).inflate(id, mContainerLayout, true);
            return (B) this;
        }

        /**
         * 标题，为空时隐藏
         */
        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            // Null or empty text hides the title. Any other text shows it again.
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /**
         * 确定按钮文字
         */
        public B setConfirm(CharSequence text) {
            // The confirm button is never hidden by this setter, even for empty text.
            mConfirmView.setText(text);
            return (B) this;
        }

        /**
         * 取消按钮文字，为空时隐藏
         */
        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Empty text hides the cancel button, which leaves a single-button dialog.
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /**
         * 点击按钮后关闭对话框
         */
        public void autoDismiss() {
            // Does nothing unless the dialog exists and is showing.
            dismiss();
        }
    }
}
