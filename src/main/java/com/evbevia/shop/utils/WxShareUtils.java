/*
 * Shares a web link or a picture to a WeChat friend chat. Each share first creates and registers
 * the API, and stops with a toast if WeChat is missing. It then builds a media message with a JPEG
 * thumbnail cut down to the size limit. send wraps it in a request tagged with a unique
 * transaction string.
 */
package com.evbevia.shop.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享到微信好友
 */
public class WxShareUtils {

    /** 缩略图边长 */
    private static final int THUMB_SIZE = 150;

    /**
     * 分享网页
     *
     * @param url         网页地址
     * @param title       标题
     * @param description 描述
     * @param thumb       缩略图
     */
    public static void shareWeb(Context context, String url, String title, String description, Bitmap thumb) {
        IWXAPI api = createApi(context);
        if (api == null) {
            // The toast has already been shown in createApi, so the share just ends.
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        // The web share may go without a thumbnail; the picture share always makes one from the
        // picture itself.
        if (thumb != null) {
            message.thumbData = thumbData(thumb);
        }
        send(api, message, "webpage");
    }

    /**
     * 分享图片
     */
    public static void sharePicture(Context context, Bitmap bitmap) {
        IWXAPI api = createApi(context);
        if (api == null) {
            return;
        }
        // The caller frees the bitmap (a drawing cache) right after this call, so it is copied
        // into bytes here.
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(toBytes(bitmap, Bitmap.CompressFormat.PNG, 100)));
        message.thumbData = thumbData(bitmap);
        send(api, message, "img");
    }

    /**
     * 未安装微信时提示并返回 null
     */
    private static IWXAPI createApi(Context context) {
        // Contact.WX_APP_ID is the app id used both to create the API object and to register it
        // below.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Contact.WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            MyToast.showToast("您还没有安装微信");
            return null;
        }
        // Registering with the id happens before any sendReq, so sending always follows a
        // successful check.
        api.registerApp(Contact.WX_APP_ID);
        return api;
    }

    private static void send(IWXAPI api, WXMediaMessage message, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus milliseconds, e.g. "img" followed by the time, gives each request its own
        // transaction string.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a chat with a friend rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 缩略图：不超过微信的大小限制
     */
    private static byte[] thumbData(Bitmap bitmap) {
        // The bitmap is scaled to exactly 150×150, so a non-square image is stretched.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        int quality = 90;
        byte[] data = toBytes(thumb, Bitmap.CompressFormat.JPEG, quality);
        // Quality steps 90, 70, 50, 30, 10, so at most five encodings are made. Data still over
        // the limit at 10 is returned anyway.
        while (data.length > WXMediaMessage.THUMB_LENGTH_LIMIT && quality > 10) {
            quality -= 20;
            data = toBytes(thumb, Bitmap.CompressFormat.JPEG, quality);
        }
        return data;
    }

    /**
     * Compresses into memory and returns the bytes; quality has no effect for PNG.
     */
    private static byte[] toBytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }
}
