package com.dalveren.fms.driver;

import com.dalveren.sc.face.detection.library.FaceDetectionProtocol;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the face detection's native part (the "jni-face-detection" library and its model, built for the phone's
 * processor; none loads here): a plain one that lets the face blur run. Its "face" is the box around the photo's
 * skin-coloured pixels (RGBA bytes, as FaceBlurProcessor hands them), turned into the upright picture by the photo's
 * orientation; a photo with none has no face. Named in robolectric.properties, whose instrumentedPackages lets it stand
 * for the class's native methods.
 */
@Implements(FaceDetectionProtocol.class)
public class FaceDetectionStandIn {

    /** The class's static block loads the native library; the stand-in is that library. */
    @Implementation
    protected static void __staticInitializer__() {
        FaceDetectionProtocol.loaded = true;
    }

    @Implementation
    protected static void init(String modelPath) {
    }

    @Implementation
    protected static void destroy() {
    }

    /** The face boxes, four ints a face (left, top, right, bottom). */
    @Implementation
    protected static int[] process(byte[] pixels, int width, int height, int orientation) {
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = (y * width + x) * 4;
                int r = pixels[i] & 0xFF, g = pixels[i + 1] & 0xFF, b = pixels[i + 2] & 0xFF;
                if (skin(r, g, b)) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x + 1);
                    bottom = Math.max(bottom, y + 1);
                }
            }
        }
        if (right < 0) {
            return new int[0];
        }
        switch (orientation) {
            case 90:
                return new int[]{height - bottom, left, height - top, right};
            case 180:
                return new int[]{width - right, height - bottom, width - left, height - top};
            case 270:
                return new int[]{top, width - right, bottom, width - left};
            default:
                return new int[]{left, top, right, bottom};
        }
    }

    /** A skin colour, from its red, green and blue (0 to 255). */
    static boolean skin(int r, int g, int b) {
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15;
    }
}
