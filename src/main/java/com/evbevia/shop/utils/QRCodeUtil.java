/*
 * Draws a QR code into a bitmap of the requested size. It can cover the centre with a logo and
 * also write the result as a PNG file. Encoding uses UTF-8 and a one-module quiet zone. The bit
 * matrix is copied pixel by pixel into black and white, then the logo is drawn on top, then the
 * file is written.
 */
package com.evbevia.shop.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRCodeUtil {

    /**
     * 生成二维码图片
     *
     * @param content   内容
     * @param widthPix  宽（像素）
     * @param heightPix 高（像素）
     * @param logoBm    中间的图标，可为 null
     * @param filePath  同时保存为 PNG 的路径，可为 null
     * @return 二维码，内容为空或生成失败时为 null
     */
    public static Bitmap createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        // Empty or null content returns null before any encoding.
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The highest level keeps the code readable with the logo covering its centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The quiet zone around the code is one module wide.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        } catch (WriterException e) {
            // Content the writer cannot encode, for example too long for a QR code, also yields
            // null.
            return null;
        }
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                // Pixels are stored row by row: in a 300px-wide image, the point x=5, y=2 lands at
                // index 605.
                pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        if (logoBm != null) {
            addLogo(bitmap, logoBm);
        }
        if (filePath != null) {
            // try-with-resources closes the stream on every path. A write failure is only logged,
            // and the bitmap is still returned.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                LogUili.getInstance().e(e.toString());
            }
        }
        return bitmap;
    }

    /**
     * 图标画在正中，边长为二维码的 1/5
     */
    private static void addLogo(Bitmap qr, Bitmap logo) {
        // For a 500×400 code the logo square is 80px, placed at left 210 and top 160.
        int size = Math.min(qr.getWidth(), qr.getHeight()) / 5;
        int left = (qr.getWidth() - size) / 2;
        int top = (qr.getHeight() - size) / 2;
        // A null source rectangle draws the whole logo, scaled into the square.
        new Canvas(qr).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
    }
}
