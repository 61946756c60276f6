/*
 * Prints a bitmap through BluetoothPrintUtil and turns a PDF into a list of bitmaps for printing.
 * Both are tagged with CountrySupport code 6, and printBitmap is marked to run off the main
 * thread.
 */
package com.dalveren.spx.pickup.diff;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.pickup.utils.BluetoothPrintUtil;

import java.io.File;
import java.util.List;

public class CountryPrintDiff implements IPrintDiff {

    @CountrySupport(supportCountries = 6)
    @WorkerThread
    @Override
    public String printBitmap(Bitmap bitmap) {
        return BluetoothPrintUtil.printBitmap(bitmap);
    }

    @CountrySupport(supportCountries = 6)
    @NonNull
    @Override
    public List<Bitmap> pdfToBitmapList(@Nullable File pdfFile, int width, int height) {
        // The fixed 203 and 576 go to ImageFileUtil.pdfToBitmapsByPpi ahead of the caller's width
        // and height, and a null file is passed through as is.
        return ImageFileUtil.pdfToBitmapsByPpi(pdfFile, 203, 576, width, height);
    }
}
