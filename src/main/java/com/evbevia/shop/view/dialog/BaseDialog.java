/*
 * A dialog that fans its single platform show and dismiss callbacks out to any number of
 * listeners. Its generic Builder inflates the content view first and collects listeners until
 * create() exists to receive them. create() then builds the dialog with its animation, centring
 * and width. show() creates the dialog on first use and skips showing while the owning activity is
 * finishing. Subclass builders reach their views through findViewById on the inflated content.
 */
package com.evbevia.shop.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.evbevia.shop.R;
import com.evbevia.shop.base.action.ClickAction;
import com.evbevia.shop.base.action.ContextAction;
import com.evbevia.shop.base.action.HandlerAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类：可添加多个显示/消失监听，由 {@link Builder} 构建
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * These lists are filled through the add methods, and the same listener added twice is called
     * twice.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The platform's own single show listener is used to dispatch to the list. Iterating over
        // a copy lets a listener add more listeners during dispatch without breaking the loop.
        super.setOnShowListener(dialog -> {
            for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
                listener.onShow(this);
            }
        });
        super.setOnDismissListener(dialog -> {
            for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
                listener.onDismiss(this);
            }
        });
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    /**
     * 显示监听
     */
    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    /**
     * 消失监听
     */
    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * 对话框构建器：先设置内容布局，再 create() / show()
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ContextAction, HandlerAction, ClickAction {

        private final Context mContext;

        /**
         * This stays null until create() is called. The listener add methods and dismiss check it
         * to decide where to act.
         */
        private BaseDialog mDialog;

        /**
         * The content view is inflated with no parent, so the root's layout_ attributes are not
         * applied.
         */
        private View mContentView;

        /** 窗口动画 */
        protected int mAnimStyle = R.style.ScaleAnimStyle;

        /** 窗口宽度占屏幕宽度的比例，0 为包裹内容 */
        protected float mWidthPercent = 0.8f;

        /**
         * Listeners added before create() wait here and are copied onto the dialog when it is
         * built.
         */
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置内容布局
         */
        public B setContentView(@LayoutRes int id) {
            mContentView = LayoutInflater.from(mContext).inflate(id, null, false);
            // The unchecked cast returns this builder typed as the subclass B. Chained calls
            // therefore keep the subclass's own methods available.
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            // Once the dialog exists, the listener goes straight to it. A later create() does not
            // carry such listeners over, because only the pending lists are copied.
            if (mDialog != null) {
                mDialog.addOnShowListener(listener);
            } else {
                mShowListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            } else {
                mDismissListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * 创建对话框
         */
        public BaseDialog create() {
            // setContentView must be called before create(), or an IllegalArgumentException is
            // thrown.
            if (mContentView == null) {
                throw new IllegalArgumentException("Dialog content view not set");
            }
            // Each call builds a new dialog and replaces mDialog.
            mDialog = new BaseDialog(mContext, R.style.CustomDialog);
            mDialog.setContentView(mContentView);
            for (OnShowListener listener : mShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            for (OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(mAnimStyle);
                window.setGravity(Gravity.CENTER);
                int width = WindowManager.LayoutParams.WRAP_CONTENT;
                // A fraction above 0 sets a fixed width, for example 0.8 × 1080 = 864 px. A
                // fraction of 0 leaves the width as WRAP_CONTENT.
                if (mWidthPercent > 0) {
                    width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthPercent);
                }
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            return mDialog;
        }

        /**
         * 显示对话框（第一次显示时创建）
         */
        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            Activity activity = getActivity();
            // If the context has no activity, the dialog is shown anyway. If the activity is
            // finishing, the dialog is created but not shown.
            if (activity == null || !activity.isFinishing()) {
                mDialog.show();
            }
            return mDialog;
        }

        /**
         * 关闭对话框
         */
        public void dismiss() {
            // Does nothing when the dialog was never created or is already hidden.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        /**
         * 对话框所在的 Activity，上下文不属于任何 Activity 时为 null
         */
        public Activity getActivity() {
            Context context = mContext;
            // Unwraps context wrappers until an Activity is found. For example, a
            // ContextThemeWrapper around an activity gives back that activity, while the
            // application context gives null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        @Override
        public <V extends View> V findViewById(@IdRes int id) {
            // The search covers the content view only, so setContentView must come first.
            return mContentView.findViewById(id);
        }
    }
}
