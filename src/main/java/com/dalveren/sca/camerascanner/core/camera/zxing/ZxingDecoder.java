/*
 * Decodes a barcode from an Android Bitmap with ZXing, and holds prebuilt decode-hint maps for
 * several sets of formats. Each map pairs a POSSIBLE_FORMATS list with TRY_HARDER and a UTF-8
 * character set, and a static initializer fills each map once when the class loads. decode
 * converts the bitmap to ARGB pixels and tries a HybridBinarizer first, then a
 * GlobalHistogramBinarizer on the same luminance source. It returns the decoded text, or null if
 * both passes fail; decode passes only allFormatsHints to the reader.
 */
package com.dalveren.sca.camerascanner.core.camera.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ZxingDecoder {

    /**
     * Seventeen formats, linear and matrix alike, so the reader tries every decoder family that
     * matches any of them.
     */
    public static final Map<DecodeHintType, Object> allFormatsHints = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);

        allFormatsHints.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        // TRY_HARDER lets ZXing spend more time searching each image in exchange for a better
        // chance of finding a code.
        allFormatsHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Used as the text encoding when the symbol's own data does not declare one.
        allFormatsHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * Thirteen formats, PDF_417 among them, with the same search-effort and charset settings as
     * the map above.
     */
    public static final Map<DecodeHintType,Object> oneDHints = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> oneDFormats = new ArrayList<>();
        oneDFormats.add(BarcodeFormat.CODABAR);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.EAN_8);
        oneDFormats.add(BarcodeFormat.EAN_13);
        oneDFormats.add(BarcodeFormat.ITF);
        oneDFormats.add(BarcodeFormat.PDF_417);
        oneDFormats.add(BarcodeFormat.RSS_14);
        oneDFormats.add(BarcodeFormat.RSS_EXPANDED);
        oneDFormats.add(BarcodeFormat.UPC_A);
        oneDFormats.add(BarcodeFormat.UPC_E);
        oneDFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        oneDHints.put(DecodeHintType.POSSIBLE_FORMATS, oneDFormats);
        oneDHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        oneDHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * Four matrix formats: Aztec, Data Matrix, MaxiCode and QR.
     */
    public static final Map<DecodeHintType,Object> twoDHints = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> twoDFormats = new ArrayList<>();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.QR_CODE);
        twoDHints.put(DecodeHintType.POSSIBLE_FORMATS, twoDFormats);
        twoDHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        twoDHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    public static final Map<DecodeHintType,Object> qrHints = new EnumMap<>(DecodeHintType.class);

    static {
        // singletonList is immutable, so this format list cannot be extended, although the EnumMap
        // around it can still be changed.
        qrHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        qrHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        qrHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    public static final Map<DecodeHintType,Object> code128Hints = new EnumMap<>(DecodeHintType.class);

    static {
        code128Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        code128Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        code128Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    public static final Map<DecodeHintType,Object> ean13Hints = new EnumMap<>(DecodeHintType.class);

    static {
        ean13Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        ean13Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ean13Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }
    /**
     * Four formats: QR, UPC-A, EAN-13 and Code 128.
     */
    public static final Map<DecodeHintType, Object> commonHints = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> commonFormats = new ArrayList<>();
        commonFormats.add(BarcodeFormat.QR_CODE);
        commonFormats.add(BarcodeFormat.UPC_A);
        commonFormats.add(BarcodeFormat.EAN_13);
        commonFormats.add(BarcodeFormat.CODE_128);
        commonHints.put(DecodeHintType.POSSIBLE_FORMATS, commonFormats);
        commonHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        commonHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * Returns the decoded text or null and never throws, because every Exception from the first
     * pass and every Throwable from the second is caught and printed. A null bitmap also ends in
     * null, because the NullPointerException is raised before source is built, so the fallback is
     * skipped.
     */
    public static String decode(Bitmap bitmap) {
        RGBLuminanceSource source = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel, so a 1280x720 bitmap needs 921,600 ints, about 3.7 MB.
            int[] pixels = new int[width * height];
            // Stride equals width, so rows are packed with no padding, which is the layout
            // RGBLuminanceSource reads.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer picks thresholds block by block, which copes with uneven lighting; a
            // failed decode throws a ReaderException and lands in the catch.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), allFormatsHints).getText();
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to the global histogram binarizer
            if (source != null) {
                // GlobalHistogramBinarizer uses one threshold for the whole image, so it can
                // succeed where the local thresholds of the first pass failed; it reuses the
                // luminance source already built.
                try {
                    return new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), allFormatsHints).getText();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
            // Reached when both passes fail, or when the first failure happened before source
            // existed.
            return null;
        }
    }
}
