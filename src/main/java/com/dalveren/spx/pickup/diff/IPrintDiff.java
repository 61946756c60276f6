/*
 * Declares how printing renders output: a default method that turns a PDF into a list of bitmaps,
 * and a required method that prints one bitmap. Both are marked for worker threads, so callers
 * must not run them on the main thread.
 */
package com.dalveren.spx.pickup.diff;

import android.graphics.Bitmap;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.spx.base.diff.IDiffValues;
import com.dalveren.spx.base.utils.ImageFileUtil;

import java.io.File;
import java.util.List;

public interface IPrintDiff extends IDiffValues {
    @NonNull
    @WorkerThread
    default List<Bitmap> pdfToBitmapList(@Nullable File pdfFile, @IntRange(from = 0) int offset, @IntRange(from = 1) int count){
        // offset must be at least 0 and count at least 1, per the annotations. The file, offset
        // and count are passed through together with the fixed value 384.
        return ImageFileUtil.pdfToBitmaps(pdfFile, 384, offset, count);
    };

    @WorkerThread
    String printBitmap(final Bitmap bitmap);
}
