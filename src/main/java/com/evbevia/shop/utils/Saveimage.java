/*
 * Downloads an image over HTTP into a bitmap and inserts bitmaps into the device's shared image
 * collection as PNG files. Both methods report failure only through the log or an early return.
 */
package com.evbevia.shop.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片下载与保存到相册
 */
public class Saveimage {

    /**
     * 下载图片（耗时，须在子线程调用）
     *
     * @return 图片，失败时为 null
     */
    public static Bitmap getNetImageByUrl(String url) {
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws MalformedURLException, an IOException, so it ends in the null
            // return below.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // For an HTTP error status getInputStream throws IOException, which also leads to
            // null.
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null for data that is not an image, so null covers both
                // download and decode failures.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            LogUili.getInstance().e(e.toString());
            return null;
        } finally {
            // Runs after the stream is closed, on success and on failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 保存到系统相册（Pictures 目录）
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The current time in milliseconds makes each file name distinct between calls.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH is a column only from Android Q on, so it is set just there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A failed insert leaves nothing to write, so the method returns quietly.
        if (uri == null) {
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // openOutputStream may return null, in which case nothing is written.
            if (out != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            LogUili.getInstance().e(e.toString());
        }
    }
}
