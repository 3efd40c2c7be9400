/*
 * Puts a string on the system clipboard as plain text under a fixed label, through the Context's
 * clipboard service, replacing whatever primary clip was there.
 */
package com.evbevia.shop.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyDialogUtils {
    private static String first;
    private static String two;
    public static void Copy(Context context,String msg){
        ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
//        前面为标识，后一个为你要复制的内容
        ClipData mClipData = ClipData.newPlainText("Label", msg);
//        将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(mClipData);
    }

}
