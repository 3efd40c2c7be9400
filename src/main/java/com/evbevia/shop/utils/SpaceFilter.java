/*
 * Input filter that drops an insertion consisting of exactly one space; other text, even
 * containing spaces, passes.
 */
package com.evbevia.shop.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dstart, int dend) {
        if (cs.equals(" ")){//不允许输入空格
            return "";
        }
        return null;//不过滤
    }
}
