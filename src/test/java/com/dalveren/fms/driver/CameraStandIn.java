package com.dalveren.fms.driver;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's camera (a device; Robolectric's camera delivers no frames): what is in front of it is the
 * scene a test or the start command's scan: step shows (the screen's picture, held upright). A preview frame that the
 * app asks for carries that scene, turned onto the landscape sensor and scaled to the preview size, as NV21; the scene
 * is taken away once a frame has shown it, as a label held before the camera for a moment. Named in
 * robolectric.properties; until a scene is shown the camera behaves as Robolectric's, with the back camera, its
 * camcorder profile and the preview and video sizes that a phone lists (Robolectric's lists no camera and offers a
 * 320x240 preview). A preview that the app feeds with its own buffers (a camera view's engine) gets its first frame at
 * once: the scene, or the empty view before it.
 */
@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {

    private static final List<CameraStandIn> open = new ArrayList<>();
    private static Bitmap scene;

    @RealObject
    private Camera camera;
    private Camera.PreviewCallback waiting;
    private boolean oneShot;
    private Object app;
    private boolean firstFrame = true;

    /**
     * Puts the scene in front of the camera: the camera that asked for a frame last gets it. Cameras that a test before
     * this one left open (Robolectric starts each test's app anew) are forgotten.
     */
    public static void show(Bitmap picture) {
        scene = picture;
        open.removeIf(standIn -> standIn.app != RuntimeEnvironment.getApplication());
        for (int i = open.size() - 1; i >= 0; i--) {
            if (open.get(i).waiting != null) {
                open.get(i).deliverLater();
                return;
            }
        }
        CameraXStandIn.show();
    }

    /** Takes the scene away, for the CameraX camera's frame that carries it (null when none is shown). */
    static Bitmap take() {
        Bitmap shown = scene;
        scene = null;
        return shown;
    }

    /** The empty view before the camera, white. */
    static Bitmap blank() {
        Bitmap white = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        return white;
    }

    /** Whether the scene shown last is still in front of the camera (no frame has carried it yet). */
    public static boolean showing() {
        return scene != null;
    }

    /** A phone's back camera (its sensor at 90 degrees) and its 720p camcorder profile, listed for every app. */
    private static void listAPhonesCamera() {
        if (ShadowCamera.getNumberOfCameras() == 0) {
            Camera.CameraInfo back = new Camera.CameraInfo();
            back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            back.orientation = 90;
            addCameraInfo(0, back);
            ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P, ShadowCamcorderProfile.createProfile(30,
                    CamcorderProfile.QUALITY_720P, 2, 2, 5_000_000, 30, 1280, 720, 3, 96_000, 44_100, 1));
        }
    }

    @Implementation
    protected static int getNumberOfCameras() {
        listAPhonesCamera();
        return ShadowCamera.getNumberOfCameras();
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        listAPhonesCamera();
        ShadowCamera.getCameraInfo(cameraId, cameraInfo);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        listAPhonesCamera();
        return ShadowCamera.open(cameraId);
    }

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        if (parameters.get("video-size-values") == null) {
            parameters.set("video-size-values", "1920x1080,1280x720,640x480");
            parameters.set("preview-size-values", "1920x1080,1280x720,640x480");
        }
        return parameters;
    }

    @Implementation
    @Override
    protected void setPreviewCallback(Camera.PreviewCallback callback) {
        super.setPreviewCallback(callback);
        expectFrame(callback, false);
    }

    /** The frames that the app asks for with its own buffers (the camera view's engine) carry the scene too. */
    @Implementation
    @Override
    protected void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
        super.setPreviewCallbackWithBuffer(callback);
        expectFrame(callback, false);
        if (callback != null && firstFrame) {
            // the preview's first frame: the empty view, unless a scene is held before the camera
            firstFrame = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (waiting == callback && scene == null && !isReleased()) {
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    callback.onPreviewFrame(frame(blank(), size.width, size.height), camera);
                }
            });
        }
    }

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        expectFrame(callback, true);
    }

    @Implementation
    @Override
    protected void release() {
        super.release();
        open.remove(this);
        waiting = null;
    }

    private void expectFrame(Camera.PreviewCallback callback, boolean once) {
        waiting = callback;
        oneShot = once;
        app = RuntimeEnvironment.getApplication();
        open.remove(this);
        open.add(this);
        deliverLater();
    }

    /** A frame comes on the main looper, as the camera calls back on the thread that opened it. */
    private void deliverLater() {
        if (waiting == null || scene == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Camera.PreviewCallback callback = waiting;
            Bitmap shown = scene;
            if (callback == null || shown == null || isReleased()) {
                return;
            }
            if (oneShot) {
                waiting = null;
            }
            scene = null;
            Camera.Size size = camera.getParameters().getPreviewSize();
            callback.onPreviewFrame(frame(shown, size.width, size.height), camera);
        });
    }

    /**
     * The scene as the back camera's landscape sensor sees it, width by height, as NV21: the luminance plane, then
     * the colour (V and U) of each two by two block. The sensor is mounted at 90 degrees (the scene's top is the
     * frame's right side), and the scene fills the frame's short side, from its left edge (as the scanner views lay
     * their preview out); past the scene's right edge the frame is white.
     */
    static byte[] frame(Bitmap shown, int width, int height) {
        int sceneWidth = shown.getWidth();
        int sceneHeight = shown.getHeight();
        int[] pixels = new int[sceneWidth * sceneHeight];
        shown.getPixels(pixels, 0, sceneWidth, 0, 0, sceneWidth, sceneHeight);
        byte[] data = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            // the frame's row y is the scene's column from the left (height - 1 - y), its column x the scene's row
            int sceneX = (height - 1 - y) * sceneHeight / width;
            for (int x = 0; x < width; x++) {
                int pixel = sceneX < sceneWidth ? pixels[(x * sceneHeight / width) * sceneWidth + sceneX] : Color.WHITE;
                int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
                data[y * width + x] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
                if (y % 2 == 0 && x % 2 == 0 && y + 1 < height && x + 1 < width) {
                    int uv = width * height + y / 2 * width + x;
                    data[uv] = (byte) ((500 * r - 419 * g - 81 * b) / 1000 + 128);
                    data[uv + 1] = (byte) ((-169 * r - 331 * g + 500 * b) / 1000 + 128);
                }
            }
        }
        return data;
    }

    /**
     * Stand-in for the platform's native YUV to JPEG encoder (YuvImage's, which Robolectric leaves empty: nothing is
     * written), plain: the NV21 picture's colours, within the given rectangle, compressed by the bitmap's JPEG encoder.
     * Named in robolectric.properties.
     */
    @Implements(YuvImage.class)
    public static class Jpeg {
        @RealObject
        private YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            byte[] data = image.getYuvData();
            int[] strides = image.getStrides();
            int chroma = strides[0] * image.getHeight();
            int[] pixels = new int[rect.width() * rect.height()];
            for (int y = rect.top; y < rect.bottom; y++) {
                for (int x = rect.left; x < rect.right; x++) {
                    int luma = data[y * strides[0] + x] & 0xFF;
                    int uv = chroma + y / 2 * strides[1] + x / 2 * 2;
                    int v = (data[uv] & 0xFF) - 128, u = (data[uv + 1] & 0xFF) - 128;
                    int r = Math.max(0, Math.min(255, luma + (1402 * v) / 1000));
                    int g = Math.max(0, Math.min(255, luma - (344 * u + 714 * v) / 1000));
                    int b = Math.max(0, Math.min(255, luma + (1772 * u) / 1000));
                    pixels[(y - rect.top) * rect.width() + x - rect.left] = Color.rgb(r, g, b);
                }
            }
            return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }
}
