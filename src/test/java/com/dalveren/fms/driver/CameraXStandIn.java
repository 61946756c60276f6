package com.dalveren.fms.driver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for the phone's camera as CameraX reaches it, through the Camera2 service (a device; Robolectric's camera
 * service lists no camera and its capture sessions fill no surface). What is in front of it is CameraStandIn's scene:
 * one scene (a test's, or LaunchApp's scan: step) feeds the Camera API 1 camera and this one. Named in
 * robolectric.properties:
 * - {@link Service}: the camera service lists a phone's back camera (landscape sensor at 90 degrees, limited hardware
 *   level, the preview, YUV and JPEG sizes of a phone).
 * - {@link Session}: a capture session's repeating request gives capture results at 30 frames a second and carries
 *   the scene, once, to its ImageReader targets; a burst (a photo) carries the scene, or a blank frame when none is
 *   shown, and its capture results.
 * - {@link Reader}: an ImageReader is Robolectric's legacy one under native graphics too (the start command's), whose
 *   native reader takes no frame written from Java.
 * - {@link Frame}: an ImageReader's image holds the frame that reached the reader last: YUV_420_888 planes (the
 *   scene's luminance, neutral colour) or the JPEG's bytes.
 * - {@link Display}: a SurfaceView's holder makes its surface (valid) at the size fixed for it, or at the view's size
 *   once it is laid out, and tells its callbacks, as the system does (CameraX's preview and the Camera1 views wait for
 *   it).
 * - {@link GlDisplay}: a GL surface view keeps Robolectric's plain GL shadow's behaviour (no surface, no GL thread).
 */
public final class CameraXStandIn {

    /** The last frame that reached each reader: a YUV frame as NV21 (width by height), or JPEG bytes. */
    private static final Map<ImageReader, byte[]> frames = new WeakHashMap<>();
    private static final Map<ImageReader, Long> times = new WeakHashMap<>();

    private CameraXStandIn() {
    }

    /**
     * Tells the session that repeats a request to an image reader last that a scene is shown; false when none does (the
     * scene then waits for a capture).
     */
    static boolean show() {
        for (int i = Session.open.size() - 1; i >= 0; i--) {
            if (Session.readsImages(Session.open.get(i).repeating)) {
                Session.open.get(i).deliverLater(Session.open.get(i).repeating);
                return true;
            }
        }
        return false;
    }

    @Implements(CameraManager.class)
    public static class Service extends ShadowCameraManager {

        @Implementation
        @Override
        protected String[] getCameraIdList() throws CameraAccessException {
            addBackCamera();
            return super.getCameraIdList();
        }

        @Implementation
        @Override
        protected CameraCharacteristics getCameraCharacteristics(String cameraId) {
            addBackCamera();
            return super.getCameraCharacteristics(cameraId);
        }

        private void addBackCamera() {
            try {
                if (super.getCameraIdList().length > 0) {
                    return;
                }
            } catch (CameraAccessException e) {
                throw new IllegalStateException(e);
            }
            CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics set = Shadow.extract(back);
            set.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
            set.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            set.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                    CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
            set.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
            set.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
            set.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
            set.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {
                    CameraMetadata.CONTROL_AF_MODE_OFF, CameraMetadata.CONTROL_AF_MODE_AUTO,
                    CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO});
            set.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                    new Range[] {new Range<>(15, 30), new Range<>(30, 30)});
            StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
            for (Size size : new Size[] {new Size(4000, 3000), new Size(1920, 1080), new Size(1280, 720),
                    new Size(640, 480), new Size(320, 240), new Size(176, 144)}) {
                sizes.addOutputSize(ImageFormat.PRIVATE, size);
                sizes.addOutputSize(ImageFormat.YUV_420_888, size);
                sizes.addOutputSize(0x21, size); // JPEG, as the service lists it (HAL_PIXEL_FORMAT_BLOB)
            }
            set.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
            addCamera("0", back);
        }
    }

    @Implements(CameraCaptureSessionImpl.class)
    public static class Session extends ShadowCameraCaptureSessionImpl {

        private static final List<Session> open = new ArrayList<>();

        private Collection<Surface> repeating;
        private Object app;

        @Implementation
        @Override
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor,
                                                CameraCaptureSession.CaptureCallback callback)
                throws CameraAccessException {
            repeat(request, callback, executor);
            return super.setSingleRepeatingRequest(request, executor, callback);
        }

        /** A burst (CameraX's still capture): each request's frame, then its capture's start and result. */
        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor,
                                           CameraCaptureSession.CaptureCallback callback) {
            for (CaptureRequest request : requests) {
                long timestamp = deliver(targets(request));
                executor.execute(() -> captured(request, timestamp, callback));
            }
            return 1;
        }

        private void captured(CaptureRequest request, long timestamp, CameraCaptureSession.CaptureCallback callback) {
            CameraCaptureSession session = ReflectionHelpers.getField(this, "realObject");
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.SENSOR_TIMESTAMP, timestamp).build();
            ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
            callback.onCaptureStarted(session, request, timestamp, timestamp);
            callback.onCaptureCompleted(session, request, result);
        }

        @Implementation
        @Override
        protected void close() {
            open.remove(this);
            repeating = null;
            super.close();
        }

        /**
         * The request repeats: its capture results come at 30 frames a second (the 3A checks of a still capture wait
         * for them); its targets get a frame while a scene is shown. The session is open before the first result is
         * posted: that result runs on the main looper, which may come before this camera thread goes on.
         */
        private void repeat(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Executor executor) {
            repeating = targets(request);
            Collection<Surface> targets = repeating;
            open.removeIf(session -> session.app != org.robolectric.RuntimeEnvironment.getApplication());
            app = org.robolectric.RuntimeEnvironment.getApplication();
            open.remove(this);
            open.add(this);
            Handler main = new Handler(Looper.getMainLooper());
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (repeating == targets && open.contains(Session.this) && callback != null) {
                        long timestamp = android.os.SystemClock.elapsedRealtimeNanos();
                        executor.execute(() -> captured(request, timestamp, callback));
                        main.postDelayed(this, 33);
                    }
                }
            });
            if (CameraStandIn.showing()) {
                deliverLater(repeating);
            }
        }

        private static Collection<Surface> targets(CaptureRequest request) {
            return ReflectionHelpers.callInstanceMethod(request, "getTargets");
        }

        /** The shown scene comes on the main looper, to each ImageReader that the repeating request targets. */
        private void deliverLater(Collection<Surface> targets) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!open.contains(this) || !CameraStandIn.showing()) {
                    return;
                }
                deliver(targets);
            });
        }

        /** The scene (taken away) or a blank frame to each ImageReader of the targets; the frame's timestamp. */
        private static long deliver(Collection<Surface> targets) {
            long timestamp = android.os.SystemClock.elapsedRealtimeNanos();
            if (!readsImages(targets)) {
                return timestamp;
            }
            Bitmap shown = CameraStandIn.take();
            for (Surface surface : targets) {
                ImageReader reader = readerOf(surface);
                if (reader == null) {
                    continue;
                }
                synchronized (frames) {
                    frames.put(reader, frame(shown, reader));
                    times.put(reader, timestamp);
                }
                Canvas canvas = surface.lockCanvas(null);
                surface.unlockCanvasAndPost(canvas);
            }
            return timestamp;
        }

        private static boolean readsImages(Collection<Surface> targets) {
            return targets != null && targets.stream().anyMatch(surface -> readerOf(surface) != null);
        }

        private static ImageReader readerOf(Surface surface) {
            if (!surface.getClass().getName().endsWith("ShadowImageReader$FakeSurface")) {
                return null;
            }
            ShadowImageReader shadow = ReflectionHelpers.getField(surface, "this$0");
            return ReflectionHelpers.getField(shadow, "imageReader");
        }

        /** The scene as the back camera's landscape sensor sees it, in the reader's size and format. */
        private static byte[] frame(Bitmap shown, ImageReader reader) {
            int width = reader.getWidth();
            int height = reader.getHeight();
            Bitmap scene = shown != null ? shown : CameraStandIn.blank();
            if (reader.getImageFormat() != ImageFormat.JPEG) {
                return CameraStandIn.frame(scene, width, height);
            }
            // the JPEG is the sensor's picture, landscape: the scene's top at its left edge, the scene filling it
            int[] pixels = new int[scene.getWidth() * scene.getHeight()];
            scene.getPixels(pixels, 0, scene.getWidth(), 0, 0, scene.getWidth(), scene.getHeight());
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(width, height,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int sceneX = (height - 1 - y) * scene.getWidth() / height;
                    int sceneY = x * scene.getHeight() / width;
                    picture.setRGB(x, y, pixels[sceneY * scene.getWidth() + sceneX]);
                }
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(picture, "jpg", jpeg);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return jpeg.toByteArray();
        }
    }

    /** Robolectric's legacy ImageReader, in place of the native one that native graphics would pick. */
    @Implements(ImageReader.class)
    public static class Reader extends ShadowImageReader {
    }

    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {

        @RealObject
        private Image image;

        /** The time of the frame that reached the image's reader last (its capture result carries it too). */
        @Implementation
        protected long getTimestamp() {
            ImageReader reader = ReflectionHelpers.callInstanceMethod(image, "getReader");
            synchronized (frames) {
                return times.getOrDefault(reader, 0L);
            }
        }

        /** The planes of the frame that reached the image's reader last (none before a frame). */
        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long readerUsage)
                throws ReflectiveOperationException {
            ImageReader reader = ReflectionHelpers.callInstanceMethod(image, "getReader");
            byte[] data;
            synchronized (frames) {
                data = frames.get(reader);
            }
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> plane = planeClass.getDeclaredConstructor(image.getClass(), int.class, int.class,
                    ByteBuffer.class);
            plane.setAccessible(true);
            if (data == null) {
                return Array.newInstance(planeClass, 0);
            }
            Object planes = Array.newInstance(planeClass, reader.getImageFormat() == ImageFormat.JPEG ? 1 : 3);
            if (Array.getLength(planes) == 1) {
                Array.set(planes, 0, plane.newInstance(image, 0, 0, ByteBuffer.wrap(data)));
                return planes;
            }
            int width = reader.getWidth();
            int luma = width * reader.getHeight();
            // NV21 as YUV_420_888: the luminance plane, then V and U interleaved
            Array.set(planes, 0, plane.newInstance(image, width, 1, ByteBuffer.wrap(data, 0, luma).slice()));
            Array.set(planes, 1, plane.newInstance(image, width, 2,
                    ByteBuffer.wrap(data, luma + 1, data.length - luma - 1).slice()));
            Array.set(planes, 2, plane.newInstance(image, width, 2,
                    ByteBuffer.wrap(data, luma, data.length - luma - 1).slice()));
            return planes;
        }
    }

    @Implements(SurfaceView.class)
    public static class Display extends ShadowSurfaceView {

        private final Holder holder = new Holder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        /** Once the view is laid out, its surface is made at the view's size, until the app fixes one. */
        @Implementation
        @Override
        protected void onAttachedToWindow() {
            realView.post(() -> {
                if (holder.getSurface() == null && realView.getWidth() > 0 && realView.getHeight() > 0) {
                    holder.setFixedSize(realView.getWidth(), realView.getHeight());
                }
            });
        }

        static class Holder extends FakeSurfaceHolder {
            private Surface surface;
            private Rect frame;

            /** The surface is made at the fixed size, then created and changed are told, on the main looper. */
            @Override
            public void setFixedSize(int width, int height) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    boolean created = surface != null;
                    if (!created) {
                        // valid under native graphics too, where a surface made from Java gets no native buffer
                        surface = new Surface(new SurfaceTexture(false)) {
                            @Override
                            public boolean isValid() {
                                return true;
                            }
                        };
                    }
                    frame = new Rect(0, 0, width, height);
                    for (SurfaceHolder.Callback callback : new ArrayList<>(getCallbacks())) {
                        if (!created) {
                            callback.surfaceCreated(this);
                        }
                        callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
                    }
                });
            }

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public Rect getSurfaceFrame() {
                return frame;
            }
        }
    }

    /**
     * A GL surface view is a surface view too, so its shadow must be one; as Robolectric's GL shadow, it gets no
     * surface and pauses and resumes plainly (no GL runs here).
     */
    @Implements(GLSurfaceView.class)
    public static class GlDisplay extends Display {

        @Implementation
        @Override
        protected void onAttachedToWindow() {
        }

        @Implementation
        protected void onPause() {
        }

        @Implementation
        protected void onResume() {
        }
    }
}
