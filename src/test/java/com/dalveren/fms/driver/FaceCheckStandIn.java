package com.dalveren.fms.driver;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.dalveren.iv.inhousefacedetection.Config;
import com.dalveren.iv.inhousefacedetection.Face;
import com.dalveren.iv.inhousefacedetection.FaceDetector;
import com.dalveren.iv.inhousefacedetection.IVInhouseFaceDetection;
import com.dalveren.iv.inhousefacedetection.LandmarkDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the face check's native parts (built for the phone's processor; none loads here): the in-house face
 * detection's feed and its face box and landmark models, and the two liveness processors' native checkers. Plain ones
 * that let the check run: the face is the box around the frame's skin-coloured pixels (as FaceDetectionStandIn's), its
 * landmarks at the box's centre, upright; a checker given no face reports the no-face state (1), given a face it saves
 * the frame as the captured photo and passes (0). Named in robolectric.properties, whose instrumentedPackages lets
 * them stand for the classes' native methods (and makes their native libraries' loading a no-op).
 */
public class FaceCheckStandIn {

    /** The RGBA pixels the detection fed to its native part last, with their width and height. */
    private static byte[] fed;
    private static int fedWidth, fedHeight;

    @Implements(IVInhouseFaceDetection.class)
    public static class Feed {
        @Implementation
        protected void nativeConvertToImageMatRGB(byte[] frame, int width, int height) {
            fed = frame;
            fedWidth = width;
            fedHeight = height;
        }

        @Implementation
        protected void nativeReleaseFeedImage() {
            fed = null;
        }
    }

    @Implements(FaceDetector.class)
    public static class Boxes {
        @Implementation
        protected boolean initialize(Context context, Config config) {
            return true;
        }

        /** The box count, a reserved slot and the time, another reserved slot, then per box its confidence, corners and five points. */
        @Implementation
        protected float[] detectBox_Bytes() {
            int left = fedWidth, top = fedHeight, right = -1, bottom = -1;
            for (int y = 0; fed != null && y < fedHeight; y++) {
                for (int x = 0; x < fedWidth; x++) {
                    int i = (y * fedWidth + x) * 4;
                    int r = fed[i] & 0xFF, g = fed[i + 1] & 0xFF, b = fed[i + 2] & 0xFF;
                    // the bitmap's bytes come red first on a phone, blue first on this host's graphics
                    if (FaceDetectionStandIn.skin(r, g, b) || FaceDetectionStandIn.skin(b, g, r)) {
                        left = Math.min(left, x);
                        top = Math.min(top, y);
                        right = Math.max(right, x + 1);
                        bottom = Math.max(bottom, y + 1);
                    }
                }
            }
            if (right < 0) {
                return new float[4];
            }
            float[] boxes = new float[19];
            boxes[0] = 1;
            boxes[4] = 1f;
            boxes[5] = left;
            boxes[6] = top;
            boxes[7] = right;
            boxes[8] = bottom;
            for (int j = 9; j < 19; j += 2) {
                boxes[j] = (left + right) / 2f;
                boxes[j + 1] = (top + bottom) / 2f;
            }
            return boxes;
        }
    }

    @Implements(LandmarkDetector.class)
    public static class Landmarks {
        @Implementation
        protected boolean initialize(Context context, Config config) {
            return true;
        }

        /** 22 points (at the box's centre), the time at 45, pitch, yaw and roll (upright: 0) at 47 to 49. */
        @Implementation
        protected float[] detectLandmarks_Bytes(int left, int top, int right, int bottom) {
            float[] landmarks = new float[50];
            for (int j = 0; j < 44; j += 2) {
                landmarks[j] = (left + right) / 2f;
                landmarks[j + 1] = (top + bottom) / 2f;
            }
            return landmarks;
        }
    }

    @Implements(com.dalveren.silentlivenesscheckpw.core.LivenessCheckProcessor.class)
    public static class SilentCheck {
        @RealObject
        private com.dalveren.silentlivenesscheckpw.core.LivenessCheckProcessor processor;

        @Implementation
        protected void nativeReceiveDetection(SparseArray<Face> faces) {
            com.dalveren.silentlivenesscheckpw.LivenessCheckListener listener = processor.checkListener;
            if (listener == null) {
                return;
            }
            if (faces.size() == 0) {
                listener.onStateChanged(1);
                return;
            }
            listener.onSaveCaptureImage(capture(processor.mContext, processor.mFrameBank.getFrame()), 0);
            listener.onResult(0, "");
        }
    }

    @Implements(com.dalveren.livenesscheckaurora.core.LivenessCheckProcessor.class)
    public static class AuroraCheck {
        @RealObject
        private com.dalveren.livenesscheckaurora.core.LivenessCheckProcessor processor;

        @Implementation
        protected void nativeReceiveDetection(SparseArray<Face> faces) {
            com.dalveren.livenesscheckaurora.LivenessCheckListener listener = processor.checkListener;
            if (listener == null) {
                return;
            }
            if (faces.size() == 0) {
                listener.onStateChanged(1);
                return;
            }
            listener.onSaveCaptureImage(capture(processor.mContext, processor.mFrameBank.getFrame()));
            listener.onResult(0, "");
        }
    }

    /** The frame with the face, saved as a JPEG in the app's cache. */
    private static File capture(Context context, Bitmap frame) {
        File photo = new File(context.getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return photo;
    }
}
