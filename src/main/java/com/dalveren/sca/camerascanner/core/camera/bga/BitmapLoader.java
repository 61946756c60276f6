package com.dalveren.sca.camerascanner.core.camera.bga;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a photo file for code detection, scaled down by a power of two so that its longer side
 * stays within {@link #MAX_SIDE} pixels.
 */
public final class BitmapLoader {
    public static final int MAX_SIDE = 1024;

    private BitmapLoader() {
    }

    /** The decoded bitmap, or null when the file can't be decoded. */
    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (side / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
