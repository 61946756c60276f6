package com.dalveren.sca.camerascanner.core.imagedecoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the bar and QR codes that a photo shows (an AWB label), with zxing, and hands their texts to the callback.
 */
public final class ImageDecoder {

    public interface Callback {
        void onCodesDecoded(@NonNull List<String> codes);

        void onFailure(Throwable throwable);
    }

    public static void decode(Bitmap bitmap, @NonNull Callback callback) {
        List<String> codes = new ArrayList<>();
        try {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            for (Result r : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, hints)) {
                if (!codes.contains(r.getText())) {
                    codes.add(r.getText());
                }
            }
        } catch (NotFoundException e) {
            // no code in the photo
        } catch (RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onCodesDecoded(codes);
    }
}
