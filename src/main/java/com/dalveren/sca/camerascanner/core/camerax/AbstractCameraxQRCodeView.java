/*
 * A RelativeLayout that stacks a full-size CameraX PreviewView under a ScanBoxView and runs
 * barcode analysis on camera frames, leaving the decoding itself to subclasses through decodeFrame
 * and decodeFrameSecondary. setLifecycleOwner must be called before startScanning. startScanning
 * asks for the camera provider asynchronously, binds a Preview and one ImageAnalysis use case to
 * that owner on the main thread, and then schedules mAnalyzeEnabled to turn on. Frames arrive on
 * CameraX's IO executor through ViewAnalyzer into analyzeFrame, where acquireImage closes and
 * drops every frame while the flag is off. The flag and the main-thread Handler are the state
 * shared by the analysis thread, the touch listener and the start and stop calls.
 */
package com.dalveren.sca.camerascanner.core.camerax;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.dalveren.sca.camerascanner.core.R;
import com.dalveren.sca.camerascanner.core.camera.bga.ScanBoxView;
import com.dalveren.sca.camerascanner.core.protocol.ScanAncillaryCallback;
import com.dalveren.sca.camerascanner.core.protocol.ScanCallback;
import com.dalveren.sca.camerascanner.core.protocol.ScanViewProtocol;
import com.dalveren.sca.camerascanner.core.protocol.impl.DefaultScanAncillaryCallback;
import com.dalveren.sca.camerascanner.core.protocol.impl.DefaultScanCallback;
import com.dalveren.sca.camerascanner.core.utils.ScanLogger;
import com.dalveren.sca.camerascanner.core.utils.ScreenUtils;

import java.util.concurrent.TimeUnit;

public abstract class AbstractCameraxQRCodeView extends RelativeLayout implements ScanViewProtocol {
    /**
     * Chosen by getPreviewAndAnalyseSize when the shorter side of the screen exceeds 1080 px;
     * otherwise LOW_RESOLUTION is used.
     */
    public static final Size HIGH_RESOLUTION = new Size(1920, 1080);
    public static final Size LOW_RESOLUTION = new Size(1280, 720);
    public Preview mPreview;
    public Camera mCamera;
    public ProcessCameraProvider mCameraProvider;
    /**
     * Written on the main thread and read on the analysis executor, hence volatile; frames are
     * decoded only while it is true.
     */
    public volatile boolean mAnalyzeEnabled = false;
    /**
     * Main-looper handler that moves callbacks off the analysis thread and runs the delayed
     * enable, which pauseAnalysis can cancel.
     */
    public final android.os.Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Never null, because both setters replace null with the default instance, so callers can
     * invoke it without checks.
     */
    @NonNull
    public ScanCallback mCameraScanCallback = DefaultScanCallback.INSTANCE;
    @NonNull
    public ScanAncillaryCallback mCameraScanCancillaryCallback = DefaultScanAncillaryCallback.INSTANCE;
    public PreviewView mPreviewView;
    public ScanBoxView mScanBoxView;
    public LifecycleOwner mLifecycleOwner;

    public AbstractCameraxQRCodeView(Context context) {
        this(context, null);
    }

    public AbstractCameraxQRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractCameraxQRCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * 初始化方法
     *
     * @param context
     * @param attrs
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initView(Context context, AttributeSet attrs, int defStyle) {
        mPreviewView = new PreviewView(context);
        mScanBoxView = new ScanBoxView(getContext());
        // The scan box receives the same attrs that inflated this view.
        mScanBoxView.init(null, attrs);

        LayoutParams previewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mPreviewView.setId(R.id.camerax_camera_preview);
        // Added first so that the scan box, added after it, draws on top of the preview.
        addView(mPreviewView, previewParams);

        // Built from attrs when present, so the layout attributes given to this view also apply
        // to the scan box. Without attrs the scan box fills the parent.
        LayoutParams scanBoxParams = attrs == null
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(context, attrs);
        // 将边框视图直接添加到容器上
        scanBoxParams.addRule(RelativeLayout.ALIGN_TOP, mPreviewView.getId());
        // Aligning both top and bottom to the preview makes the scan box span exactly the
        // preview's height, whatever height the layout params ask for.
        scanBoxParams.addRule(RelativeLayout.ALIGN_BOTTOM, mPreviewView.getId());
        addView(mScanBoxView, scanBoxParams);
        // a short single-finger tap focuses and meters at the touched point
        mPreviewView.setOnTouchListener((v, event) -> {
            boolean singleTouch = event.getPointerCount() == 1;
            boolean inShortTime = event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout();
            // Only the down event of a one-finger touch triggers focus; moves, ups and
            // multi-finger gestures return false.
            if (event.getAction() == MotionEvent.ACTION_DOWN && singleTouch && inShortTime) {
                ScanLogger.debug("CameraxQRCodeView", "onTouch focus point");
                // The preview view's factory maps view coordinates onto the camera, including
                // rotation and cropping.
                MeteringPointFactory factory = mPreviewView.getMeteringPointFactory();
                MeteringPoint point = factory.createPoint(event.getX(), event.getY());
                // Autofocus, auto-exposure and auto-white-balance all meter around the same tapped
                // point.
                FocusMeteringAction action = new FocusMeteringAction.Builder(point,
                        FocusMeteringAction.FLAG_AF | FocusMeteringAction.FLAG_AE | FocusMeteringAction.FLAG_AWB)
                        //手动cancel的话几秒后有需要指定时间。
                        .setAutoCancelDuration(1000, TimeUnit.MILLISECONDS)
                        .build();
                // A tap made before the camera is bound, or after stopCamera cleared it, is
                // consumed without effect.
                if (mCamera != null) {
                    mCamera.getCameraControl().startFocusAndMetering(action);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Subclasses can override this; preview and analysis are both built with this ratio, so the
     * analysed frames have the same shape as what is shown.
     */
    public int getPreviewAndAnalyseAspectRatio() {
        return AspectRatio.RATIO_16_9;
    }

    @Override
    public void setScanAlgorithmStrategy(int strategy) {
    }

    @Override
    public void setCameraScanAncillaryCallback(ScanAncillaryCallback scanAncillaryCallback) {
        // Null restores the default instance, keeping the field's non-null rule.
        mCameraScanCancillaryCallback = (scanAncillaryCallback == null) ? DefaultScanAncillaryCallback.INSTANCE : scanAncillaryCallback;
    }

    @Override
    public void setCameraScanCallback(ScanCallback cameraScanCallback) {
        this.mCameraScanCallback = (cameraScanCallback == null) ? DefaultScanCallback.INSTANCE : cameraScanCallback;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
    }

    public void showScanBox() {
        if (mScanBoxView != null) {
            mScanBoxView.setVisibility(VISIBLE);
        }
    }

    public void hideScanBox() {
        if (mScanBoxView != null) {
            mScanBoxView.setVisibility(GONE);
        }
    }

    @Override
    public void turnOnTorch() {
        // Does nothing when no camera is bound yet or the lens has no flash unit.
        if (isFlashAvailable()) {
            mCamera.getCameraControl().enableTorch(true);
        }
    }

    @Override
    public void turnOffTorch() {
        if (isFlashAvailable()) {
            mCamera.getCameraControl().enableTorch(false);
        }
    }

    @Override
    public void startScanning() {
        // Even a zero delay goes through the handler, so analysis starts on a later main-loop turn
        // rather than inside this call.
        startCameraWithDelay(0);
    }

    @Override
    public void stopScanning() {
        // Leaves the camera bound and the preview running; only decoding stops and the scan box is
        // hidden.
        pauseAnalysis();
        hideScanBox();
    }

    @Override
    public void resumeScanning() {
        // If the camera is still bound, startCamera only runs the enable step, so resuming does
        // not rebind the use cases.
        startScanning();
        showScanBox();
    }

    @Override
    public void stopCamera() {
        // Called before anything is torn down, so it still fires if the steps below throw.
        mCameraScanCallback.onCameraClosing();
        try {
            stopScanning();
            // Unbinds only when there is no owner or the owner is at least STARTED; for a stopped
            // or destroyed owner it just logs.
            if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState()
                    .isAtLeast(Lifecycle.State.STARTED)) {
                ScanLogger.warn("CameraxQRCodeView", "lifecycleOwner has stopped already, no need to manually stop.");
            } else if (mCameraProvider != null) {
                mCameraProvider.unbindAll();
            }
        } catch (Exception e) {
            ScanLogger.error("CameraxQRCodeView", "stopCamera exception");
        }
        // Cleared in every case, so the next startCamera rebinds instead of taking its
        // early-return path.
        mCamera = null;
    }

    public final boolean isFlashAvailable() {
        return mCamera != null && mCamera.getCameraInfo().hasFlashUnit();
    }

    @SuppressLint("RestrictedApi")
    public void startCamera(@NonNull CameraSelector cameraSelector, Runnable onStart) {
        // Already bound, so provider lookup and binding are skipped and onStart runs synchronously
        // on the caller's thread.
        if (mCamera != null) {
            if (onStart != null) {
                onStart.run();
            }
            return;
        }
        // Binding needs an owner, so the error is reported and the camera is not started.
        if (mLifecycleOwner == null) {
            mCameraScanCallback.onStartCameraError(
                    new Exception("Please set mLifecycleOwner before startCamera!"));
            return;
        }
        mCameraScanCallback.onStartCamera();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        // The listener runs on the main executor once the provider future completes, so binding
        // and the success callback happen on the main thread.
        ProcessCameraProvider.getInstance(getContext()).addListener(() -> {
            try {
                // The owner may have been destroyed while the provider was loading, and CameraX
                // refuses to bind use cases to a destroyed lifecycle.
                if (mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    mCameraScanCallback.onStartCameraError(new Exception("LifecycleCamera with destroyed lifecycle!"));
                    return;
                }
                mCameraProvider = cameraProviderFuture.get();
                int previewAndAnalyseAspectRatio = getPreviewAndAnalyseAspectRatio();
                Size previewAndAnalyseSize = getPreviewAndAnalyseSize();
                mPreview = new Preview.Builder().setTargetAspectRatio(previewAndAnalyseAspectRatio)
                        .setDefaultResolution(previewAndAnalyseSize)
                        .build();
                mPreview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

                ImageAnalysis analyzer1 =
                        new ImageAnalysis.Builder().setTargetAspectRatio(previewAndAnalyseAspectRatio)
                                .setDefaultResolution(previewAndAnalyseSize)
                                .build();
                // CameraXExecutors comes from CameraX's internal impl package, which is what the
                // RestrictedApi suppression on this method covers; frames are analysed on its IO
                // executor, off the UI thread.
                analyzer1.setAnalyzer(CameraXExecutors.ioExecutor(),
                        getAnalyzer1());

                // Removes every use case bound through the provider, so only the two below remain
                // bound.
                mCameraProvider.unbindAll();

                mCamera = mCameraProvider.bindToLifecycle(mLifecycleOwner, cameraSelector,
                        mPreview,
                        analyzer1);

                mCameraScanCallback.onStartCameraSuccess();
                if (onStart != null) {
                    onStart.run();
                }
            } catch (Exception exception) {
                // Reset so that a later start attempt goes through binding again rather than
                // taking the already-bound path.
                mCamera = null;
                mCameraScanCallback.onStartCameraError(exception);
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    public void startBackCamera(Runnable onStart) {
        startCamera(CameraSelector.DEFAULT_BACK_CAMERA, onStart);
    }

    @NonNull
    public Size getPreviewAndAnalyseSize() {
        Point screenMetrics = ScreenUtils.getScreenSize(getContext());
        // Example: a 1440x3200 screen has a shorter side of 1440, which is more than 1080, so
        // 1920x1080 is used; a 1080x2400 screen gives 1080, which is not greater, so 1280x720.
        if (Math.min(screenMetrics.x, screenMetrics.y) > HIGH_RESOLUTION.getHeight()) {
            return HIGH_RESOLUTION;
        } else {
            return LOW_RESOLUTION;
        }
    }

    public final void startCameraWithDelay(int delayMs) {
        long start = SystemClock.elapsedRealtime();
        startBackCamera(() -> {
            long conmsume = SystemClock.elapsedRealtime() - start;
            // Subtracts camera start-up time from the requested delay: a 500 ms delay with 200 ms
            // of start-up waits 300 ms more, and start-up longer than the delay clamps to 0.
            enableAnalysisAfter(Math.max(delayMs - conmsume, 0));
        });
    }

    public final void enableAnalysisAfter(long duration) {
        // Posted with this view as token, so pauseAnalysis can remove it without the other posts.
        mHandler.postAtTime(() -> {
            mAnalyzeEnabled = true;
            mCameraScanCancillaryCallback.onStartPreview();
        }, this, SystemClock.uptimeMillis() + duration);
    }

    public void pauseAnalysis() {
        // Cancels a pending enable first, so a stop that arrives during the delay keeps analysis
        // off.
        mHandler.removeCallbacksAndMessages(this);
        mAnalyzeEnabled = false;
        mCameraScanCallback.onScanPaused();
    }

    @NonNull
    public ImageAnalysis.Analyzer getAnalyzer1() {
        return new ViewAnalyzer(this);
    }

    @NonNull
    public ImageAnalysis.Analyzer getAnalyzer2() {
        return new SecondaryAnalyzer(this);
    }

    public void analyzeFrame(ImageProxy imageProxy) {
        Image image = acquireImage(imageProxy);
        mCameraScanCancillaryCallback.onGetPreviewData(imageProxy);
        if (image != null) {
            // decodeFrame takes over the open proxy and is responsible for closing it.
            decodeFrame(imageProxy, image);
        }
    }

    public void analyzeFrameSecondary(ImageProxy imageProxy) {
        Image image = acquireImage(imageProxy);
        if (image != null) {
            decodeFrameSecondary(imageProxy, image);
        }
    }

    /**
     * Implementations must close imageProxy when done; under ImageAnalysis's default keep-latest
     * strategy, no new frame is delivered until the current one is closed.
     */
    public abstract void decodeFrame(@NonNull ImageProxy imageProxy, @NonNull Image image);

    public abstract void decodeFrameSecondary(@NonNull ImageProxy imageProxy, @NonNull Image image);

    public final Image acquireImage(@NonNull ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        // Frames that arrive while analysis is paused, or that have no backing Image, are closed
        // at once so the analyzer keeps receiving new ones.
        if (image == null || !mAnalyzeEnabled) {
            closeProxy(imageProxy);
            return null;
        }
        return image;
    }

    public void closeProxy(ImageProxy imageProxy) {
        // Tolerates null so callers can close unconditionally.
        if (imageProxy != null) {
            imageProxy.close();
        }
    }
}
