/*
 * Drives one legacy android.hardware.Camera device for preview and video recording, with integer
 * camera ids. initialize must run first: it stores the context and config, starts the IO thread
 * and finds the first front and back camera. openCamera opens the device on the IO thread, then on
 * the main thread fills the three size tables and gives the caller a SurfaceCallback; each
 * surfaceChanged restarts the preview with a ratio and size picked from those tables.
 * startVideoRecord unlocks the camera into a MediaRecorder that shares the captured surface, and
 * stopVideoRecord stops it on the IO thread and reports the file path on the main thread.
 */
package com.dalveren.sc.media.camera;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.media.camera.callback.ActionCallback;
import com.dalveren.sc.media.camera.callback.PathCallback;
import com.dalveren.sc.media.camera.callback.ResultCallback;
import com.dalveren.sc.media.camera.callback.SurfaceResultCallback;
import com.dalveren.sc.media.camera.utils.CameraSizeUtils;
import com.dalveren.sc.media.camera.utils.Logger2;
import com.dalveren.sc.media.camera.utils.OrientationUtils;
import com.dalveren.sc.media.camera.utils.ProfileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public final class Camera1Capture implements CameraController<Integer> {

  // 1: off, 2: auto, 3: on, 4: torch
  public static final HashMap<Integer, String> FLASH_MODES = new HashMap<>(4);

  static {
    // The integer keys are the flash codes that getFlashMode returns and setFlashMode accepts; any
    // code outside 1–4 maps to null, which setFlashMode rejects.
    FLASH_MODES.put(1, Camera.Parameters.FLASH_MODE_OFF);
    FLASH_MODES.put(2, Camera.Parameters.FLASH_MODE_AUTO);
    FLASH_MODES.put(3, Camera.Parameters.FLASH_MODE_ON);
    FLASH_MODES.put(4, Camera.Parameters.FLASH_MODE_TORCH);
  }

  /**
   * isSizeLargeEnough drops any size with either side below this value from all three tables:
   * 640x480 is kept, but 320x240 and 800x400 are dropped.
   */
  private static final int MIN_SIZE_LIMIT = 480;
  private static final String TAG = "Camera1Capture";

  /**
   * Null before initialize and after destroy; runOnMainThread and runOnIoThread then drop their
   * runnables without running them.
   */
  public CameraThreadManager threadManager;
  public Context context;
  public CameraConfig config;
  public Camera camera;

  public CameraIdInfo<Integer> frontCameraInfo;
  public CameraIdInfo<Integer> backCameraInfo;

  /**
   * Set by openCamera before the open is tried, so it holds the requested id even if Camera.open
   * fails; getFacing, updateDisplayOrientation and prepareRecorder all read it.
   */
  public int cameraId;
  /**
   * Set by startPreview and cleared by closeCamera, so that a restarted preview is stopped before
   * its size is changed.
   */
  public boolean previewing;
  /**
   * Taken from the holder in surfaceChanged and later given to MediaRecorder as its preview
   * display.
   */
  public Surface surface;

  /**
   * Refilled by collectSupportedSizes on each open; each table groups sizes by aspect ratio.
   */
  public final ResolutionsByRatio previewSizes = new ResolutionsByRatio();
  public final ResolutionsByRatio pictureSizes = new ResolutionsByRatio();
  public final ResolutionsByRatio videoSizes = new ResolutionsByRatio();
  /**
   * Picked by configurePreviewSize; it stays null until the first preview starts.
   */
  @Nullable public AspectRatio aspectRatio;

  /**
   * Non-null from prepareRecorder until releaseRecorder; recordingPath is set only after start
   * succeeds and cleared only after stop succeeds.
   */
  public MediaRecorder recorder;
  public String recordingPath;

  public boolean isInitialized() {
    return context != null && threadManager != null;
  }

  public boolean isCameraOpen() {
    return camera != null;
  }

  public void runOnMainThread(Runnable runnable) {
    // The field is read once into a local, so a destroy that nulls it on another thread cannot
    // cause a NullPointerException between the check and the post.
    CameraThreadManager threadManager = this.threadManager;
    if (threadManager != null) {
      threadManager.postToMain(runnable);
    }
  }

  public void runOnIoThread(Runnable runnable) {
    CameraThreadManager threadManager = this.threadManager;
    if (threadManager != null) {
      threadManager.postToIo(runnable);
    }
  }

  public int getCameraCount() {
    return Camera.getNumberOfCameras();
  }

  @Override
  public void initialize(@NonNull Context context, @NonNull CameraConfig config) {
    // Failures are logged and reported, not thrown, so a failed initialize can leave context,
    // config and threadManager set while the camera infos stay null.
    try {
      this.context = context;
      this.config = config;
      threadManager = new CameraThreadManager();
      threadManager.startIoThread();

      // Each lookup keeps the first camera id with that facing, or null if the device has none,
      // which hasBothFacings and getCameraIdByFacing depend on.
      this.frontCameraInfo = findCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT);
      this.backCameraInfo = findCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK);
      Logger2.info(TAG, "Initialized");
    } catch (Exception e) {
      Logger2.errorWithThrowable(TAG, "Initialize failed: ", e);
      ErrorReporter.getInstance().reportThrowable(e);
    }
  }

  @Override
  public void destroy() {
    // Only the context and threads are dropped here; isInitialized becomes false, so later
    // openCamera calls fail, while the camera and recorder fields are left as they are.
    context = null;
    if (threadManager != null) {
      // Quitting the HandlerThread discards runnables still queued for the IO thread.
      threadManager.release();
      threadManager = null;
    }
    Logger2.info(TAG, "destroyed");
  }

  @Override
  public void openCamera(@NonNull Integer cameraId, SurfaceResultCallback<Integer> callback) {
    // Both checks report on the caller's thread, while results after a successful post arrive on
    // the main thread.
    if (!isInitialized()) {
      RuntimeException exception =
          new RuntimeException("Open camera failed, not call initialize method.");
      Logger2.error(TAG, exception.getMessage());
      if (callback != null) {
        callback.onError(exception);
      }
      return;
    }
    if (cameraId == null) {
      RuntimeException exception =
          new RuntimeException("Open camera failed, camera id is null.");
      Logger2.error(TAG, exception.getMessage());
      if (callback != null) {
        callback.onError(exception);
      }
      return;
    }
    this.cameraId = cameraId;
    threadManager.postToIo(
        () -> {
          try {
            Logger2.debug(TAG, "Start open camera");
            // Camera.open can block, so it runs on the IO thread; the field is written here and
            // read in the main-thread runnable below.
            camera = Camera.open(cameraId);
            threadManager.postToMain(
                () -> {
                  // The camera can be null here if closeCamera ran before this runnable; the
                  // caller then gets no callback at all.
                  if (camera == null) {
                    return;
                  }
                  try {
                    // Sizes are collected before the surface callback is handed out, because
                    // startPreview reads previewSizes.
                    collectSupportedSizes(camera);
                    Logger2.debug(TAG, "Camera opened");
                    if (callback != null) {
                      SurfaceCallback surfaceCallback = new SurfaceCallback();
                      // The caller gets the configured ratio as a float, for example 16:9 as about
                      // 1.78, to lay out its view; the SurfaceCallback then starts the preview
                      // once the surface has a size.
                      callback.onSurfaceReady(cameraId, config.getAspectRatio().toFloat(),
                          surfaceCallback);
                    }
                  } catch (Exception e) {
                    Logger2.errorWithThrowable(TAG, "getCameraSupportedSizes failed: ", e);
                    if (callback != null) {
                      callback.onError(e);
                    }
                  }
                });
          } catch (Exception e) {
            Logger2.errorWithThrowable(TAG, "Open camera failed: ", e);
            // threadManager can be null here if destroy ran while the open was in progress, and
            // the error is then dropped.
            if (callback != null && threadManager != null) {
              threadManager.postToMain(() -> callback.onError(e));
            }
          }
        });
  }

  /** Restarts the camera preview on the given holder, sized for the given surface size. */
  public void startPreview(SurfaceHolder holder, @NonNull Resolution surfaceSize) {
    try {
      // Preview size can only be changed while the preview is stopped, so a running preview is
      // stopped before it is set up again.
      if (previewing) {
        camera.stopPreview();
      }
      // Flash from the config is applied only to the back camera.
      if (isBackFacing()) {
        setFlashMode(config.getFlashMode());
      }
      setContinuousPictureFocus();
      // Size and display orientation are set before the display is attached and the preview
      // starts.
      configurePreviewSize(surfaceSize);
      updateDisplayOrientation();
      camera.setPreviewDisplay(holder);
      camera.startPreview();
      previewing = true;
    } catch (Exception e) {
      Logger2.errorWithThrowable(TAG, "Start preview failed: ", e);
      // On failure previewing keeps its old value, and the error is only logged and reported.
      ErrorReporter.getInstance().reportThrowable(e);
    }
  }

  public void configurePreviewSize(Resolution surfaceSize) {
    // Full-screen mode picks the supported ratio closest to the surface; otherwise the configured
    // ratio is checked against the supported ones.
    if (config.isPreviewFullScreen()) {
      aspectRatio = CameraSizeUtils.findClosestAspectRatio(previewSizes, surfaceSize, false);
    } else {
      aspectRatio = CameraSizeUtils.chooseValidAspectRatio(previewSizes, config.getAspectRatio());
    }
    Resolution previewSize =
        CameraSizeUtils.findMatchingSize(previewSizes.getSizes(aspectRatio), surfaceSize, false);
    Logger2.debug(TAG, "surfaceSize: " + surfaceSize + ", previewSize: " + previewSize);
    Camera.Parameters parameters = camera.getParameters();
    parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
    camera.setParameters(parameters);
  }

  @Override
  public void closeCamera(ResultCallback<Integer> callback) {
    // When no camera is open this does nothing and the callback is never called; the recorder is
    // not touched.
    if (camera != null) {
      try {
        Logger2.debug(TAG, "Camera.release() start");
        camera.release();
        Logger2.debug(TAG, "Camera.release() end");
        previewing = false;
        camera = null;
        Logger2.debug(TAG, "Camera closed");
        if (callback != null) {
          callback.onSuccess(cameraId);
        }
      } catch (Exception e) {
        Logger2.errorWithThrowable(TAG, "Camera closed failed: ", e);
        if (callback != null) {
          callback.onError(e);
        }
      }
    }
  }

  public boolean isSizeLargeEnough(Camera.Size size) {
    return size != null && size.width >= MIN_SIZE_LIMIT && size.height >= MIN_SIZE_LIMIT;
  }

  public void collectSupportedSizes(Camera camera) {
    Camera.Parameters parameters = camera.getParameters();
    // preview sizes
    previewSizes.clear();
    for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
      if (isSizeLargeEnough(size)) {
        previewSizes.addSize(new Resolution(size.width, size.height));
      }
    }
    Logger2.debug(TAG, "supportedPreviewSizes: " + previewSizes);

    // picture sizes
    pictureSizes.clear();
    for (Camera.Size size : parameters.getSupportedPictureSizes()) {
      if (isSizeLargeEnough(size)) {
        pictureSizes.addSize(new Resolution(size.width, size.height));
      }
    }
    Logger2.debug(TAG, "supportedPictureSizes: " + pictureSizes);

    // video sizes
    videoSizes.clear();
    // Android returns null here when video sizes are not listed apart from preview sizes, and
    // videoSizes then stays empty.
    List<Camera.Size> supportedVideoSizes = parameters.getSupportedVideoSizes();
    if (supportedVideoSizes != null) {
      for (Camera.Size size : supportedVideoSizes) {
        if (isSizeLargeEnough(size)) {
          videoSizes.addSize(new Resolution(size.width, size.height));
        }
      }
    }
    Logger2.debug(TAG, "supportedVideoSizes: " + videoSizes);
  }

  public void prepareRecorder(Camera camera, String outputFilePath) throws IOException {
    // The setters below follow MediaRecorder's required order: the camera and sources come first,
    // then the output format, then the size, rate and encoders, then the output file and prepare.
    recorder = config.isUseFixedMediaRecorder() ? new FixedMediaRecorder() : new MediaRecorder();
    // The camera must be unlocked before MediaRecorder can take it through setCamera;
    // startVideoRecord locks it again if setup fails.
    camera.unlock();
    final CamcorderProfile profile =
        ProfileUtils.getCamcorderProfile(cameraId, config.getVideoQuality());
    recorder.setCamera(camera);
    recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
    recorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
    recorder.setOutputFormat(profile.fileFormat);
    recorder.setVideoFrameRate(profile.videoFrameRate);
    // The profile's frame size is only the target; the size set on the recorder comes from
    // videoSizes at the default 16:9 ratio.
    Resolution expectVideoSize = new Resolution(profile.videoFrameWidth, profile.videoFrameHeight);
    Resolution actualVideoSize =
        CameraSizeUtils.findSizeAtLeast(videoSizes, CameraDefaults.DEFAULT_RATIO, expectVideoSize);
    Logger2.debug(TAG, "expectVideoSize: " + expectVideoSize + ", actualVideoSize: " + actualVideoSize);
    recorder.setVideoSize(actualVideoSize.getWidth(), actualVideoSize.getHeight());
    recorder.setVideoEncodingBitRate(profile.videoBitRate);
    recorder.setVideoEncoder(profile.videoCodec);
    recorder.setAudioChannels(profile.audioChannels);
    recorder.setAudioSamplingRate(profile.audioSampleRate);
    recorder.setAudioEncodingBitRate(profile.audioBitRate);
    recorder.setAudioEncoder(profile.audioCodec);
    recorder.setOutputFile(outputFilePath);
    // The hint is worked out from the current facing, so the front and back cameras can get
    // different rotations.
    int orientation = OrientationUtils.getOrientationHint(context, this.facingOf(cameraId));
    recorder.setOrientationHint(orientation);
    // This is the surface from the last surfaceChanged, so a preview must have started before
    // recording.
    recorder.setPreviewDisplay(surface);
    recorder.prepare();
    // The listener is set after prepare; it only logs and reports errors and does not stop or
    // release the recorder.
    recorder.setOnErrorListener((mediaRecorder, what, extra) -> {
      String message = "MediaRecorder recording error, extra: " + extra;
      Logger2.error(TAG, message);
      ErrorReporter.getInstance().reportMessage(message);
    });
  }

  @Override
  public void startVideoRecord(@NonNull File outputFile, ActionCallback callback) {
    if (!isCameraOpen()) {
      RuntimeException exception =
          new RuntimeException("Start video record failed, camera is not opened.");
      Logger2.error(TAG, exception.getMessage());
      if (callback != null) {
        callback.onError(exception);
      }
      return;
    }
    if (outputFile == null) {
      RuntimeException exception =
          new RuntimeException("Start video record failed, outputFile is null.");
      Logger2.error(TAG, exception.getMessage());
      if (callback != null) {
        callback.onError(exception);
      }
      return;
    }
    try {
      // setFocusMode writes its own parameters first; the parameters read on the next line already
      // include the video focus mode.
      setContinuousVideoFocus();
      Camera.Parameters parameters = camera.getParameters();
      if (parameters.isVideoStabilizationSupported()) {
        parameters.setVideoStabilization(true);
      }
      camera.setParameters(parameters);
      prepareRecorder(camera, outputFile.getPath());
      recorder.start();
      Logger2.debug(TAG, "Start video record");
      if (callback != null) {
        // stopRecording needs recordingPath, which is set only after onComplete returns.
        callback.onComplete();
      }
      this.recordingPath = outputFile.getPath();
    } catch (Exception e) {
      Logger2.errorWithThrowable(TAG, "Start video record failed: ", e);
      // On failure the recorder is released and the camera locked again, so the app can use the
      // camera for preview.
      releaseRecorder();
      try {
        camera.lock();
      } catch (Exception lockException) {
        Logger2.errorWithThrowable(TAG, "Camera lock failed: ", lockException);
      }
      if (callback != null) {
        callback.onError(e);
      }
    }
  }

  public void releaseRecorder() {
    try {
      // recorder is set to null only if release does not throw.
      if (recorder != null) {
        recorder.release();
        recorder = null;
      }
    } catch (Exception e) {
      Logger2.errorWithThrowable(TAG, "Release media recorder failed: ", e);
      ErrorReporter.getInstance().reportThrowable(e);
    }
  }

  @WorkerThread
  public void stopRecording(PathCallback callback) {
    // Recording counts as active only when both the recorder and the path are set.
    if (recorder != null && recordingPath != null) {
      try {
        Logger2.debug(TAG, "MediaRecorder.stop() start");
        recorder.stop();
        Logger2.debug(TAG, "MediaRecorder.stop() end");
        if (callback != null) {
          // The path is passed to the callback before recordingPath is cleared.
          callback.onSuccess(recordingPath);
        }
        this.recordingPath = null;
      } catch (Exception e) {
        Logger2.errorWithThrowable(TAG, "Stop video record failed: ", e);
        if (callback != null) {
          callback.onError(e);
        }
      } finally {
        // The recorder is released whether stop succeeded or failed; the camera is not locked
        // again here.
        releaseRecorder();
      }
    } else {
      Exception exception =
          new RuntimeException("Stop video record failed, not video in recording.");
      Logger2.error(TAG, exception.getMessage());
      if (callback != null) {
        callback.onError(exception);
      }
    }
  }

  @Override
  public void stopVideoRecord(PathCallback callback) {
    // If destroy has already run, the runnable is dropped and the callback is never called.
    runOnIoThread(
        () ->
            stopRecording(
                new PathCallback() {
                  @Override
                  public void onSuccess(String path) {
                    runOnMainThread(
                        () -> {
                          if (callback != null) {
                            callback.onSuccess(path);
                          }
                        });
                  }

                  @Override
                  public void onError(Throwable throwable) {
                    runOnMainThread(
                        () -> {
                          if (callback != null) {
                            callback.onError(throwable);
                          }
                        });
                  }
                }));
  }

  @Override
  public boolean hasBothFacings() {
    return this.frontCameraInfo != null && this.backCameraInfo != null;
  }

  @Override
  public int getFacing() {
    return facingOf(cameraId);
  }

  public CameraIdInfo<Integer> findCameraInfo(int facing) {
    // getCameraCount is called on each pass, and Camera.getCameraInfo fills a fresh CameraInfo for
    // each index.
    for (int i = 0; i < getCameraCount(); i++) {
      Camera.CameraInfo info = new Camera.CameraInfo();
      Camera.getCameraInfo(i, info);
      if (info.facing == facing) {
        return new CameraIdInfo<>(i, info.orientation);
      }
    }
    return null;
  }

  // 1: front, 2: back
  public int facingOf(int cameraId) {
    int facing;
    // Any id other than the front camera's counts as back, even when there is no front camera:
    // with back 0 and front 1, facingOf(1) is 1 and facingOf(5) is 2.
    if (frontCameraInfo != null && cameraId == frontCameraInfo.getCameraId()) {
      facing = 1;
    } else {
      facing = 2;
    }
    return facing;
  }

  @Override
  public boolean isBackFacing() {
    return getFacing() == 2;
  }

  @Override
  public Integer getCameraIdByFacing(int facing) {
    // Returns null for codes other than 1 and 2, or when no camera has that facing.
    if (facing == 1 && this.frontCameraInfo != null) {
      return this.frontCameraInfo.getCameraId();
    } else if (facing == 2 && this.backCameraInfo != null) {
      return this.backCameraInfo.getCameraId();
    }
    return null;
  }

  public void setFocusMode(@NonNull Camera camera, @NonNull String focusMode) {
    try {
      Camera.Parameters parameters = camera.getParameters();
      List<String> supportedFocusModes = parameters.getSupportedFocusModes();
      // If the requested mode is unsupported, auto is tried instead; if neither is supported, the
      // parameters are written back unchanged, and a null list skips the write.
      if (supportedFocusModes != null) {
        if (supportedFocusModes.contains(focusMode)) {
          parameters.setFocusMode(focusMode);
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
          parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
      }
    } catch (Exception e) {
      Logger2.errorWithThrowable(TAG, "Set focusMode=" + focusMode + " failed: ", e);
      ErrorReporter.getInstance().reportThrowable(e);
    }
  }

  public void setContinuousVideoFocus() {
    setFocusMode(camera, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
  }

  public void setContinuousPictureFocus() {
    setFocusMode(camera, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
  }

  @Override
  public int getFlashMode() {
    // Returns -1 when the camera is closed, when it reports no flash mode, or when its mode has no
    // entry in FLASH_MODES.
    if (!isCameraOpen()) {
      Logger2.error(TAG, "Get flash mode failed, camera is not opened");
      return -1;
    }
    int flashMode = -1;
    try {
      Camera.Parameters parameters = camera.getParameters();
      String currentMode = parameters.getFlashMode();
      if (currentMode != null) {
        for (Integer supportFlashMode : FLASH_MODES.keySet()) {
          if (currentMode.equals(FLASH_MODES.get(supportFlashMode))) {
            flashMode = supportFlashMode;
            break;
          }
        }
      }
    } catch (Exception e) {
      Logger2.errorWithThrowable(TAG, "Get flash mode failed: ", e);
      ErrorReporter.getInstance().reportThrowable(e);
    }
    return flashMode;
  }

  @Override
  public void setFlashMode(int flashMode) {
    if (!isCameraOpen()) {
      Logger2.error(TAG, "Set flash mode failed, camera is not opened");
      return;
    }
    try {
      Camera.Parameters parameters = camera.getParameters();
      List<String> supportFlashModes = parameters.getSupportedFlashModes();
      if (supportFlashModes == null || supportFlashModes.isEmpty()) {
        String message = "Set flash mode failed, supported flash mode list is empty";
        Logger2.error(TAG, message);
        ErrorReporter.getInstance().reportMessage(message);
        return;
      }
      String flashModeStr = FLASH_MODES.get(flashMode);
      // Codes with no entry and modes the camera does not support are both logged and reported,
      // and the parameters are left unchanged.
      if (flashModeStr != null && supportFlashModes.contains(flashModeStr)) {
        parameters.setFlashMode(flashModeStr);
        camera.setParameters(parameters);
      } else {
        String message = "Set flash mode failed, no support flashMode=" + flashMode;
        Logger2.error(TAG, message);
        ErrorReporter.getInstance().reportMessage(message);
      }
    } catch (Exception e) {
      Logger2.errorWithThrowable(TAG, "Set flash mode failed: ", e);
      ErrorReporter.getInstance().reportThrowable(e);
    }
  }

  public void updateDisplayOrientation() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    // The CameraInfo is read again on each call, so the rotation follows cameraId and the
    // context's current display.
    Camera.getCameraInfo(cameraId, info);
    int previewDisplayOrientation = OrientationUtils.getDisplayOrientation(context, info);
    camera.setDisplayOrientation(previewDisplayOrientation);
  }

  /**
   * As an inner class it works on the outer instance's surface and preview state; each
   * surfaceChanged, including size changes, restarts the preview.
   */
  public class SurfaceCallback implements SurfaceHolder.Callback {

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
      Logger2.info(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      Logger2.info(TAG, "surfaceChanged");
      surface = holder.getSurface();
      startPreview(holder, new Resolution(width, height));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
      Logger2.info(TAG, "surfaceDestroyed");
    }
  }

}
