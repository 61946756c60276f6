package com.dalveren.fms.driver;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform PDF renderer's hidden PdfProcessor (over pdfium, native; on this JVM its create throws a
 * NoSuchMethodError: ParcelFileDescriptor.detachFd reaches a libcore method the JVM lacks): a plain one that lets a
 * PDF's pages be rendered. It reads the pages and
 * their MediaBox sizes from the file, and paints each text run that a page's content shows ("(...) Tj" after a "Td"
 * position) as one black bar as wide as the text, on the page scaled to the bitmap's width; a file that is no PDF
 * fails as the renderer does. Named by the tests that need it (@Config(shadows)).
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class PdfRendererStandIn {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)[^>]*?/MediaBox\\s*\\[\\s*([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)\\s*\\]");
    private static final Pattern TEXT = Pattern.compile("/F\\w+\\s+([\\d.]+)\\s+Tf\\s+([\\d.]+)\\s+([\\d.]+)\\s+Td\\s*\\(([^)]*)\\)\\s*Tj");

    private final List<float[]> pages = new ArrayList<>();
    private final List<List<float[]>> runs = new ArrayList<>();

    /** The real one loads the native library first. */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        String pdf;
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        Matcher page = PAGE.matcher(pdf);
        while (pdf.startsWith("%PDF") && page.find()) {
            float[] box = new float[4];
            for (int i = 0; i < 4; i++) {
                box[i] = Float.parseFloat(page.group(i + 1));
            }
            pages.add(box);
            // the page's text runs: font size, x, y and length, from the content streams after it (one page a file here)
            List<float[]> shown = new ArrayList<>();
            Matcher text = TEXT.matcher(pdf);
            while (text.find()) {
                shown.add(new float[]{Float.parseFloat(text.group(1)), Float.parseFloat(text.group(2)),
                        Float.parseFloat(text.group(3)), text.group(4).length()});
            }
            runs.add(shown);
        }
        if (pages.isEmpty()) {
            throw new IOException("file not in PDF format or corrupted");
        }
    }

    @Implementation
    protected int getNumPages() {
        return pages.size();
    }

    @Implementation
    protected int getPageWidth(int index) {
        return (int) (pages.get(index)[2] - pages.get(index)[0]);
    }

    @Implementation
    protected int getPageHeight(int index) {
        return (int) (pages.get(index)[3] - pages.get(index)[1]);
    }

    @Implementation
    protected void retainPage(int index) {
    }

    @Implementation
    protected void releasePage(int index) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forms) {
        float scale = (float) bitmap.getWidth() / getPageWidth(index);
        for (float[] run : runs.get(index)) {
            // a run of n characters of size s: about n * s / 2 wide, s high, its baseline at y (from the page's bottom)
            int left = (int) (run[1] * scale);
            int right = Math.min(bitmap.getWidth(), (int) ((run[1] + run[3] * run[0] / 2) * scale));
            int bottom = Math.min(bitmap.getHeight(), (int) ((getPageHeight(index) - run[2]) * scale));
            for (int y = Math.max(0, (int) (bottom - run[0] * scale)); y < bottom; y++) {
                for (int x = Math.max(0, left); x < right; x++) {
                    bitmap.setPixel(x, y, Color.BLACK);
                }
            }
        }
    }
}
