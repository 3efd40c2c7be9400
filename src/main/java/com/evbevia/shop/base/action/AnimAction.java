package com.evbevia.shop.base.action;

import com.evbevia.shop.R;

/**
 * desc   : 对话框动画样式
 */
public interface AnimAction {

    /** 没有动画 */
    int NO_ANIM = 0;
    /** 默认动画 */
    int DEFAULT = R.style.ScaleAnimStyle;
    /** 缩放动画 */
    int SCALE = R.style.ScaleAnimStyle;
    /** 顶部动画 */
    int TOP = R.style.TopAnimStyle;
    /** 底部动画 */
    int BOTTOM = R.style.BottomAnimStyle;
    /** 左边动画 */
    int LEFT = R.style.LeftAnimStyle;
    /** 右边动画 */
    int RIGHT = R.style.RightAnimStyle;
    /** IOS样式动画 */
    int IOS = R.style.IOSAnimStyle;
    /** Toast 动画 */
    int TOAST = android.R.style.Animation_Toast;
}
