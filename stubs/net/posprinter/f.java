// Stand-in for the POS printer SDK's TSPL label printer (vendor SDK, not served; the code calls it and its
// methods by their shrunk names). Each call writes its TSPL command to the connection: t label size (in
// the 8-dot units the caller gives), m clear the buffer, s tear-off mode, k a bitmap as 1-bit rows (1 = no
// ink), o print copies, q ask the printer's status; the device answers 0 (ready) while connected.
package net.posprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import net.posprinter.model.AlgorithmType;

public class f {

    /** Receives the printer's status byte. */
    public interface StatusCallback {
        void onStatus(int code);
    }

    private final c connection;

    public f(c connection) {
        this.connection = connection;
    }

    private void command(String text) {
        connection.send((text + "\r\n").getBytes(StandardCharsets.US_ASCII));
    }

    public f t(int width, int height) {
        command("SIZE " + width + " mm," + height + " mm");
        return this;
    }

    public f m() {
        command("CLS");
        return this;
    }

    public f s(boolean on) {
        command("SET TEAR " + (on ? "ON" : "OFF"));
        return this;
    }

    public f k(int x, int y, int mode, int width, Bitmap bitmap, AlgorithmType algorithm) {
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        Bitmap scaled = width == bitmap.getWidth() ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, false);
        int rowBytes = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = ("BITMAP " + x + "," + y + "," + rowBytes + "," + height + "," + mode + ",")
                .getBytes(StandardCharsets.US_ASCII);
        out.write(head, 0, head.length);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < rowBytes; col++) {
                int bits = 0xFF;
                for (int bit = 0; bit < 8; bit++) {
                    int px = col * 8 + bit;
                    if (px < width) {
                        int pixel = scaled.getPixel(px, row);
                        int brightness = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                        if (Color.alpha(pixel) > 127 && brightness < 128) {
                            bits &= ~(0x80 >> bit);
                        }
                    }
                }
                out.write(bits);
            }
        }
        out.write('\r');
        out.write('\n');
        connection.send(out.toByteArray());
        return this;
    }

    public f o(int copies) {
        command("PRINT " + copies);
        return this;
    }

    public void q(StatusCallback callback) {
        connection.send(new byte[] {0x1B, '!', '?'});
        if (connection.isConnected()) {
            callback.onStatus(0);
        }
    }
}
