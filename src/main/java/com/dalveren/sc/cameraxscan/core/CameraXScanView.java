/*
 * A scanning view: it stacks a CameraX PreviewView under a ScanBoxView overlay. It binds Preview
 * and ImageAnalysis to a lifecycle owner and decodes analysis frames with ML Kit barcode scanning,
 * optionally alongside an extra decoder. The usual flow is startScan or startScanDelayed, then
 * startDefaultBackCamera, then startCamera, which gets the camera provider asynchronously; once
 * bound, enableAnalysisAfter switches analysisEnabled on. From then on, analyze runs per frame on
 * an IO thread: it drops frames while disabled and otherwise hands them to decodeFrame. On the
 * first non-empty result, decodeFrame pauses analysis and reports success through scanCallback. A
 * lifecycle owner must be set before starting. A non-null camera marks the bound state, and
 * stopScan clears it.
 */
package com.dalveren.sc.cameraxscan.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.Image;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.bingoogolapple.qrcode.core.ScanBoxView;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.dalveren.sc.logger.api.Logger2;

import java.util.Objects;
import java.util.concurrent.Future;

/*
over wrap and cancel 'use_cases'-select (Preview、ImageCapture、ImageAnalysis)
implement Logic as follows:
    keep using Preview(render) and ImageAnalysis(deal with every frame to get qrcodeData)
*/
@SuppressWarnings("UnusedDeclaration")
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CameraXScanView extends RelativeLayout implements ImageAnalysis.Analyzer {

  /**
   * getPreviewAndAnalyseSize picks one of these two sizes by comparing the screen's short side
   * with 1080.
   */
  public static final Size HIGH_RESOLUTION = new Size(1920, 1080);
  public static final Size LOW_RESOLUTION = new Size(1280, 720);
  // camera
  public ProcessCameraProvider cameraProvider;
  /**
   * If this is null, startCamera reports an error through onCameraError and does nothing else.
   */
  public LifecycleOwner lifecycleOwner;
  /**
   * Set only after a successful bind. startCamera treats non-null as already started; bind
   * failures and stopScan reset it to null.
   */
  public Camera camera;

  // camerax use case
  public Preview preview;
  public ImageAnalysis imageAnalysis;

  // layout
  public PreviewView previewView;
  public ScanBoxView scanBoxView;

  // quick decoder
  @Nullable public FrameDecoder extraDecoder;

  /**
   * Written on the main thread and read on the analyzer thread and in ML Kit listeners, hence
   * volatile.
   */
  public volatile boolean analysisEnabled = false;
  /**
   * Runs the delayed enable from enableAnalysisAfter.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Never null: setScanCallback substitutes the no-op instance.
   */
  @NonNull public ScanCallback scanCallback = NoOpScanCallback.INSTANCE;
  public boolean useHighPreviewSize = false;
  /**
   * Kept as one instance so that removeCallbacks in pauseAnalysis and enableAnalysisAfter can
   * cancel a pending post.
   */
  private final Runnable enableAnalysisRunnable = () -> {
    analysisEnabled = true;
    scanCallback.onScanStart();
  };

  public CameraXScanView(Context context) {
    this(context, null);
  }

  public CameraXScanView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CameraXScanView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context, attrs, defStyleAttr);

  }

  public final void initViews(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
    previewView = new PreviewView(context);
    scanBoxView = new ScanBoxView(getContext());
    scanBoxView.initCustomAttrs(context, attrs);

    LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The id must be set before the rules below reference it, because RelativeLayout aligns
    // siblings by id.
    previewView.setId(ResourceIds.camerax_camera_preview);
    addView(previewView, params);

    // Reads layout attributes from this view's own attribute set, so the box can be sized from the
    // XML that declares CameraXScanView. When attrs is null, as with the one-argument constructor,
    // it falls back to match-parent.
    LayoutParams scanBoxParams = attrs != null ? new LayoutParams(context, attrs)
        : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // Pins the box's top and bottom edges to the preview's.
    scanBoxParams.addRule(RelativeLayout.ALIGN_TOP, previewView.getId());
    scanBoxParams.addRule(RelativeLayout.ALIGN_BOTTOM, previewView.getId());
    addView(scanBoxView, scanBoxParams);
  }

  public void startDefaultBackCamera(Runnable startFinished) {
    startCamera(CameraSelector.DEFAULT_BACK_CAMERA, startFinished);
  }

  /** requires lifecycleOwner=ready, skip if started */
  @SuppressLint("RestrictedApi")
  public void startCamera(@NonNull CameraSelector cameraSelector, Runnable startFinished) {
    // When the camera is already bound, the callback runs at once and nothing is rebound.
    if (camera != null) {
      if (startFinished != null) {
        startFinished.run();
      }
      return;
    };

    // On this error path startFinished is not run, so analysis is never enabled.
    if (lifecycleOwner == null) {
      scanCallback.onCameraError(new Exception("Please set mLifecycleOwner before startCamera!"));
      return;
    }

    scanCallback.onCameraStarting();
    ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
    // The listener runs on the main executor once the provider is ready, and reads the provider
    // from cameraProviderFuture.
    ProcessCameraProvider.getInstance(getContext()).addListener(() -> {
      try {
        // cameraprovider
        cameraProvider = cameraProviderFuture.get();

        // 会调用更适配的 config
        int aspectRatio = getPreviewAndAnalyseAspectRatio();
        // Preview and analysis get the same aspect ratio and default resolution, so frames match
        // what is shown.
        Size captureSize = getPreviewAndAnalyseSize();

        // preview
        preview = new Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setDefaultResolution(captureSize)
            .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // analysis
        imageAnalysis = new ImageAnalysis.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setDefaultResolution(captureSize)
            .build();
        // analyze is therefore called off the main thread.
        imageAnalysis.setAnalyzer(CameraXExecutors.ioExecutor(), this);

        // ProcessCameraProvider is process-wide, so this unbinds every use case bound through it,
        // not just this view's.
        cameraProvider.unbindAll();
        // Binding to the owner lets CameraX open and close the camera as the owner starts and
        // stops.
        camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis);

        // startFinished runs only after onCameraStarted. In startScanDelayed, this is the point
        // where analysis gets enabled.
        scanCallback.onCameraStarted();
        if (startFinished != null) {
          startFinished.run();
        }
      } catch (Exception e) {
        // Clearing camera lets a later startCamera try again. startFinished is skipped, so
        // analysis stays off.
        camera=null;
        scanCallback.onCameraError(e);
      }

    }, ContextCompat.getMainExecutor(getContext()));
  }

  @Override
  public void analyze(@NonNull ImageProxy proxy) {
    // Every frame is reported, even while analysis is paused.
    scanCallback.onFrameReceived(proxy);

    //don't analyse if paused,(continue to render by camera-preview)
    if (!analysisEnabled) {
      // The proxy must be closed; ImageAnalysis does not deliver further frames until each one is
      // released.
      closeProxy(proxy);
      return;
    }

    // From here decodeFrame owns the proxy and closes it when ML Kit completes.
    decodeFrame(proxy);
  }

  public final void closeProxy(ImageProxy proxy) {
    if (proxy != null) {
      proxy.close();
    }
  }

  public void decodeFrame(@NonNull ImageProxy proxy) {
    // A proxy may carry no media Image; such a frame is reported as a decode error and released.
    Image mediaImage = proxy.getImage();
    if (mediaImage == null) {
      scanCallback.onDecodeError(new Exception("empty image"));
      closeProxy(proxy);
      return;
    }

    scanCallback.onDecodeStart(proxy);
    // The extra decoder is started before ML Kit so the two run in parallel. Either a null decoder
    // or a null future means no extra result for this frame.
    final Future<String> extraFuture = extraDecoder != null ? extraDecoder.decode(proxy) : null;

    // Passing the rotation lets ML Kit read the frame upright.
    InputImage image = InputImage.fromMediaImage(mediaImage, proxy.getImageInfo().getRotationDegrees());
    // Listeners added without an executor run on the main thread.
    BarcodeScanning.getClient().process(image).addOnSuccessListener((barcodes) -> {
      String result = null;
      int format = -1;
      // Takes the first barcode with a non-empty raw value. If none has one, result and format
      // come from the last barcode. Example: raw values ["", "X"] give "X"; no barcodes leave
      // result null and format -1.
      if (barcodes != null && !barcodes.isEmpty()) {
        for (Barcode barcode : barcodes) {
          result = barcode.getRawValue();
          format = barcode.getFormat();
          if (!TextUtils.isEmpty(result)) {
            break;
          }
        }
      }

      // Does not wait: the extra result counts only if that decoder had already finished when ML
      // Kit did.
      final String extraResult = getExtraDecodeResult(extraFuture);
      Logger2.verbose("CameraXScanView", "decodeData success result=" + result + (extraFuture != null ? ", extraResult="+extraResult : "."));

      // The ML Kit result wins when both decoders succeed. The extra result replaces it only when
      // ML Kit found nothing, and format then stays ML Kit's value.
      String tag = "unknown";
      boolean mainSuccess = !TextUtils.isEmpty(result);
      boolean extraSuccess = !TextUtils.isEmpty(extraResult);
      if (mainSuccess && extraSuccess) {
        tag = "allSuccess_" + (Objects.equals(result, extraResult) ? "SameResult" : "NotSameResult");
      } else if (mainSuccess) {
        tag = "mainSuccess";
      } else if (extraSuccess) {
        tag = "extraSuccess";
        result = extraResult;
      } else {
        tag = "noneSuccess";
      }

      // The event name tells serial and parallel decoding apart; the tag records which decoder
      // produced a value.
      Logger2.reportEvent(extraFuture != null ? "sc_camerax_decode_parellel" : "sc_camerax_decode", tag, 1000, 1000, -1, false);

      // Re-checked because analysis may have been paused while this frame was decoding. Frames
      // still in flight after a success therefore report nothing.
      if (analysisEnabled) {
        scanCallback.onDecodeResult(result, format);
        if (result != null && !result.isEmpty()) {
          // Pausing before onScanSuccess ensures later in-flight frames are ignored, and lets the
          // callback call resetScan to scan again.
          pauseAnalysis();
          scanCallback.onScanSuccess(result);
          // 只取第一个结果，其他数据丢弃
        }
      }
    }).addOnFailureListener((ex) -> {
      // Failures go to onDecodeError. The complete listener after this runs on success and on
      // failure alike, so the proxy is always released and the next frame can arrive.
      scanCallback.onDecodeError(ex);
    }).addOnCompleteListener((discard) -> {
      // 关闭失败也没处理
      closeProxy(proxy);
    });
  }

  public final boolean isTorchAvailable() {
    // Requires a bound camera that reports a flash unit; otherwise both torch methods do nothing.
    return camera != null && camera.getCameraInfo().hasFlashUnit();
  }

  public void turnOnTorch() {
    if (isTorchAvailable()) {
      camera.getCameraControl().enableTorch(true);
    }
  }

  public void turnOffTorch() {
    if (isTorchAvailable()) {
      camera.getCameraControl().enableTorch(false);
    }
  }

  /**
   * cancel(false) does not interrupt a decoder that is still running. Any exception from get is
   * logged, and the method returns null.
   */
  public final String getExtraDecodeResult(@Nullable Future<String> extraFuture) {
    // get extra, with no block
    if (extraFuture != null) {
      try {
        if (extraFuture.isDone()) {
          return extraFuture.get();
        } else {
          extraFuture.cancel(false);
        }
      } catch (Throwable e) {
        Logger2.warn("getExtraDecodeResult error: " + e);
      }
    }

    return null;
  }

  /**
   * These three overrides only delegate to the interface defaults, so no custom resolution or
   * coordinate transform is requested.
   */
  @Override
  public @Nullable Size getDefaultTargetResolution() {
    return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
  }

  @Override
  public int getTargetCoordinateSystem() {
    return ImageAnalysis.Analyzer.super.getTargetCoordinateSystem();
  }

  @Override
  public void updateTransform(@Nullable Matrix matrix) {
    ImageAnalysis.Analyzer.super.updateTransform(matrix);
  }

  /**
   * Pauses analysis and hides the box first. It then unbinds only when there is no owner or the
   * owner is at least STARTED; otherwise the lifecycle has already stopped the camera. Exceptions
   * are swallowed, and camera is always cleared so the next start rebinds.
   */
  public void stopScan() {
    try {
      stopAnalysisAndHide();

      //防止内部已经提前停止
      if (lifecycleOwner == null || lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        if (cameraProvider != null) {
          cameraProvider.unbindAll();
        }
      } else {
        Logger2.info("CameraXScanView", "mLifecycleOwner has stopped already, no need to manually stop.");
      }
    } catch (Exception ignored) {}

    camera = null;
  }

  public void pauseAnalysis() {
    // Frames already inside decodeFrame still finish, but their results are dropped by the
    // analysisEnabled check.
    mainHandler.removeCallbacks(enableAnalysisRunnable);
    analysisEnabled = false;
  }

  public void stopAnalysisAndHide() {
    pauseAnalysis();
    hideScanBox();
  }

  public void resetScan() {
    // After a success the camera is still bound, so startCamera returns at once and analysis is
    // re-enabled with no delay.
    startScan();
    showScanBox();
  }

  public void startScan() {
    startScanDelayed(0);
  }

  // 延迟 n 毫秒后开启扫码
  public void startScanDelayed(int msDelay) {
    // The camera start time is subtracted from the delay. Example: a 500 ms delay with a 300 ms
    // start enables after 200 ms; with a 700 ms start it enables at once. When the camera is
    // already bound, the full delay applies.
    long startRealtime = SystemClock.elapsedRealtime();
    startDefaultBackCamera(() -> {
      long consumption = SystemClock.elapsedRealtime()- startRealtime;
      enableAnalysisAfter(Math.max(msDelay - consumption, 0));
    });
  }

  /**
   * A pending delayed enable is removed by pauseAnalysis, stopScan and a later call, so it cannot
   * switch analysis on after them.
   */
  public final void enableAnalysisAfter(long delayMS) {
    // Removing first keeps at most one enable pending.
    mainHandler.removeCallbacks(enableAnalysisRunnable);
    if (delayMS > 0) {
      mainHandler.postDelayed(enableAnalysisRunnable, delayMS);
    } else {
      // The immediate path calls onScanStart synchronously on the caller's thread.
      analysisEnabled = true;
      scanCallback.onScanStart();
    }
  }

  public int getPreviewAndAnalyseAspectRatio() {
    // Always 16:9, whatever the screen shape.
    return AspectRatio.RATIO_16_9;
  }

  @NonNull
  public Size getPreviewAndAnalyseSize() {
    // The short side of the screen is compared with 1080. Example: a 1080-wide screen gets
    // 1920x1080 only when useHighPreviewSize is set; a 1440-wide screen gets it either way; a
    // 720-wide screen always gets 1280x720.
    Point displaySize = cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.getScreenResolution(getContext());
    int minSize = Math.min(displaySize.x, displaySize.y);

    if (useHighPreviewSize) {
      return minSize >= HIGH_RESOLUTION.getHeight() ? HIGH_RESOLUTION : LOW_RESOLUTION;
    } else {
      return minSize > HIGH_RESOLUTION.getHeight() ? HIGH_RESOLUTION : LOW_RESOLUTION;
    }
  }

  /**
   * Future解析扩展二维码
   */
  public interface FrameDecoder {
    /**
     * Called on the analyzer thread for each analyzed frame, before ML Kit. The future's value is
     * used only if it is done by the time ML Kit succeeds.
     */
    @Nullable
    Future<String> decode(@NonNull ImageProxy imageProxy);
  }

  public FrameDecoder getExtraDecoder() {
    return extraDecoder;
  }

  /**
   * null turns off parallel decoding and switches the reported event name back to serial.
   */
  public void setExtraDecoder(FrameDecoder extraDecoder) {
    this.extraDecoder = extraDecoder;
  }

  /**
   * Must be called before startCamera.
   */
  public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  public @NonNull  ScanBoxView getScanBoxView() {
    return scanBoxView;
  }

  // 传入null时，不执行回调
  public void setScanCallback(ScanCallback callback) {
    scanCallback = callback == null ? NoOpScanCallback.INSTANCE : callback;
  }

  /**
   * Read only inside startCamera, so a change affects the next camera bind, not the current one.
   */
  public void setUseHighPreviewSize(boolean useHighPreviewSize) {
    this.useHighPreviewSize = useHighPreviewSize;
  }

  public void hideScanBox() {
    // Both box methods tolerate a missing view.
    if (scanBoxView != null) {
      scanBoxView.setVisibility(GONE);
    }
  }

  public void showScanBox() {
    if (scanBoxView != null) {
      scanBoxView.setVisibility(VISIBLE);
    }
  }
}
