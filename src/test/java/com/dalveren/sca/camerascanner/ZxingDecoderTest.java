package com.dalveren.sca.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalveren.sca.camerascanner.core.camera.zxing.ZxingDecoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Phone camera scanning: a camera frame holding a code gives the code's text; one without gives
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingDecoderTest {

    private static Bitmap frameWith(String text, BarcodeFormat format, int width, int height) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    @Test
    public void framesWithAQrCodeOrABarcodeGiveTheirText() throws Exception {
        assertEquals("SPXID000123", ZxingDecoder.decode(frameWith("SPXID000123", BarcodeFormat.QR_CODE, 240, 240)));
        assertEquals("BR0042", ZxingDecoder.decode(frameWith("BR0042", BarcodeFormat.CODE_128, 300, 80)));
    }

    @Test
    public void aFrameWithoutCodeGivesNothing() {
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(ZxingDecoder.decode(blank));
    }
}
