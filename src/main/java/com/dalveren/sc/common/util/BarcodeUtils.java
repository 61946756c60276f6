package com.dalveren.sc.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws codes into bitmaps with zxing.
 */
public final class BarcodeUtils {
    private BarcodeUtils() {
    }

    /** A black-on-white QR code of the content, width x height pixels; null when it can't be encoded. */
    public static Bitmap createQrCode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            return toBitmap(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints), width, height, Color.BLACK);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Same as createQrCode. */
    public static Bitmap createQrCodeBitmap(String content, int width, int height) {
        return createQrCode(content, width, height);
    }

    /** A black-on-white CODE-128 barcode of the content, width pixels wide and width / ratio high; null when it can't be encoded. */
    public static Bitmap createBarcodeBitmap(String content, int width, int ratio) {
        return createBarcode(content, width, ratio, Color.BLACK);
    }

    /** The same barcode with its bars in the given colour. */
    public static Bitmap createBarcode(String content, int width, int ratio, int color) {
        int height = Math.max(1, width / Math.max(1, ratio));
        try {
            return toBitmap(new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height), width, height, color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Same as createBarcodeBitmap. */
    public static Bitmap createBarcode(String content, int width, int ratio) {
        return createBarcodeBitmap(content, width, ratio);
    }

    /** The matrix's set cells in color on white. */
    private static Bitmap toBitmap(BitMatrix matrix, int width, int height, int color) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
