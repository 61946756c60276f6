/*
 * Print hooks for the default country set, both meant for worker threads; unlike CountryPrintDiff,
 * PDF conversion adds no fixed numbers of its own.
 */
package com.dalveren.spx.pickup.diff;

import android.graphics.Bitmap;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.pickup.utils.BluetoothPrintUtil;

import java.io.File;
import java.util.List;

/**
 * Printing goes through BluetoothPrintUtil, and PDF conversion keeps the interface default.
 */
@CountrySupport
public class DefaultPrintDiff implements IPrintDiff {
    @WorkerThread
    @Override
    public String printBitmap(Bitmap bitmap) {
        // The result string is returned straight from BluetoothPrintUtil.
        return BluetoothPrintUtil.printBitmap(bitmap);
    }

    @NonNull
    @WorkerThread
    @Override
    public List<Bitmap> pdfToBitmapList(@Nullable File pdfFile, @IntRange(from = 0) int width, @IntRange(from = 1) int height) {
        // Passes the file, width and height unchanged; the IntRange annotations allow a width from
        // 0 and a height from 1.
        return IPrintDiff.super.pdfToBitmapList(pdfFile, width, height);
    }
}
