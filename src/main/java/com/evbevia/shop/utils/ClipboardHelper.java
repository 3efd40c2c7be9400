/*
 * Holds the system clipboard service, looked up once from the given context when the helper is
 * constructed.
 */
package com.evbevia.shop.utils;

import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class ClipboardHelper {

    private final ClipboardManager mClipboardManager;

    public ClipboardHelper(Context context) {
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
