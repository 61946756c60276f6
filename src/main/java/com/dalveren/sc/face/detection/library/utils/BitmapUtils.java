package com.dalveren.sc.face.detection.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * The picture work of the face blur: orientation, pixels, a blurred copy and the blurred faces
 * laid over the photo.
 */
public final class BitmapUtils {

    /** The blurred copy is this many times smaller than the photo. */
    private static final int BLUR_SCALE = 8;

    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The ARGB pixels as bytes, or null when they can't be allocated. */
    public static byte[] toByteArray(Bitmap bitmap) {
        try {
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            return buffer.array();
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * A copy BLUR_SCALE times smaller, box-blurred over radius pixels; null when it can't be made.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        int width = Math.max(1, bitmap.getWidth() / BLUR_SCALE);
        int height = Math.max(1, bitmap.getHeight() / BLUR_SCALE);
        Bitmap small;
        try {
            small = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        } catch (OutOfMemoryError e) {
            return null;
        }
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        int r = Math.max(1, radius);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                for (int dy = Math.max(0, y - r); dy <= Math.min(height - 1, y + r); dy++) {
                    for (int dx = Math.max(0, x - r); dx <= Math.min(width - 1, x + r); dx++) {
                        int c = pixels[dy * width + dx];
                        a += c >>> 24;
                        red += (c >> 16) & 0xFF;
                        green += (c >> 8) & 0xFF;
                        blue += c & 0xFF;
                        count++;
                    }
                }
                out[y * width + x] = (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
            }
        }
        small.setPixels(out, 0, width, 0, 0, width, height);
        return small;
    }

    /**
     * Lays the blurred copy over each face box (left, top, right, bottom, four ints a face, in the
     * upright picture), then writes the picture, turned upright by degree, to outputPath as JPEG.
     */
    public static void addFaceWatermark(int degree, String outputPath, Bitmap bitmap, Bitmap blurBitmap, int[] data) {
        Bitmap upright = bitmap;
        Bitmap blurUpright = blurBitmap;
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            blurUpright = Bitmap.createBitmap(blurBitmap, 0, 0, blurBitmap.getWidth(), blurBitmap.getHeight(), matrix, true);
        }
        Bitmap result = upright.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i + 3 < data.length; i += 4) {
            Rect face = new Rect(data[i], data[i + 1], data[i + 2], data[i + 3]);
            if (face.intersect(0, 0, result.getWidth(), result.getHeight())) {
                canvas.drawBitmap(blurUpright, face, face, null);
            }
        }
        File file = new File(outputPath);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
