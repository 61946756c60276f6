/*
 * Runs the camera scan loop on top of the library's scanner view. startSpotDelay marks a start as
 * under way, starts the library preview and, after the delay, opens a preview timing event and a
 * frame_preview span under parentSpan. Each onPreviewFrame closes that timing, then hands the
 * frame to a primary ScanDecodeTask. With parallel decoding, it can also hand the frame to a
 * second task with its own reader while the primary task is busy. Both tasks decode through
 * DecodeCallback, and a non-empty result stops scanning and goes to the delegate that setDelegate
 * wrapped. stopSpot clears the flags startingSpot and spotScheduled, which these steps share.
 */
package com.dalveren.spx.base.widget;

import com.dalveren.sc.tracing.CachingTracer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.tracker.BizTracker;

import io.opentracing.Span;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Adds these on top of ZXingView: a restart when the surface changes mid-preview, an optional second
 * decoder with its own reader, timing events and spans, an optional display-area crop, and a
 * preview-size cap.
 */
public class FixZxingView extends ZXingView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True from each startSpotDelay until the next primary decode task is created or stopSpot
     * runs, so only the first primary task after a start gets true as its last argument.
     */
    public boolean spotScheduled = false;
    public boolean skipDefaultSpotDelay = false;
    /**
     * True while a start is under way. startSpotDelay sets it, and it is cleared when
     * requestPreviewFrame or stopSpot runs. surfaceChanged restarts scanning only when it is
     * false.
     */
    public boolean startingSpot = false;
    /**
     * enableParallelDecode is the requested setting. parallelDecode is the copy taken at the last
     * startSpotDelay, and it is the one that onPreviewFrame and the task callbacks read.
     */
    public boolean enableParallelDecode = false;
    public boolean parallelDecode = false;

    /**
     * Separate reader used only by the second decode task, so the two tasks never share one ZXing
     * reader's state. It is configured with the library's QR decoder hints.
     */
    public MultiFormatReader qrReader;

    /**
     * Non-null only while the second task runs. onPreviewFrame starts at most one at a time, and
     * cancelProcessDataTask cancels it.
     */
    public cn.bingoogolapple.qrcode.core.ProcessDataTask secondDecodeTask;

    /**
     * Read once at construction and passed unchanged to every decode task.
     */
    public int rotation;
    /**
     * parentSpan is supplied from outside through setParentSpan. previewSpan covers the time from
     * the delayed start to the first frame, and onPreviewFrame finishes and clears it.
     */
    public Span parentSpan;
    public Span previewSpan;

    public boolean onlyDecodeDisplayArea = false;

    public FixZxingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FixZxingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        mPreview.getHolder().addCallback(mPreview);

        rotation = cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.getOrientation(context);

        qrReader = new MultiFormatReader();
        qrReader.setHints(cn.bingoogolapple.qrcode.zxing.QRCodeDecoder.HINTS);

        mPreview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                // Only the change callback acts. Creation and destruction are left to the preview
                // view's own callback, added first in this constructor.
                Logger2.info("FixZxingView", "surfaceChanged width=" + width + ", height=" + height);

                // Previewing but no spot is being started: the surface change may have stopped scanning
                if (mSpotAble && !startingSpot) {
                    Logger2.warn("FixZxingView", "surfaceChanged startSpot again");
                    BizTracker.reportEventWithType("scan_optimize_relative", "restartSpot");
                    startSpotDelay(0);
                }
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

            }
        });
    }

    /**
     * Cancels the library's own task first, then the second decode task. Dropping the reference
     * lets onPreviewFrame start a new second task later.
     */
    @Override
    public void cancelProcessDataTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14483, new Class[0],
                void.class).isSupported) {
            return;
        }

        super.cancelProcessDataTask();

        if (secondDecodeTask != null) {
            secondDecodeTask.cancelTask();
            secondDecodeTask = null;
        }
    }

    @Override
    public boolean requestPreviewFrame(Camera camera, Camera.PreviewCallback previewCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{camera, previewCallback}, this,
                changeQuickRedirect, false, 14482, new Class[]{Camera.class, Camera.PreviewCallback.class},
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Frames are being requested again, so the start is complete. From here on, a surface
        // change triggers a restart.
        startingSpot = false;

        return super.requestPreviewFrame(camera, previewCallback);
    }

    public void setParentSpan(Span span) {
        parentSpan = span;
    }

    @Override
    public void startSpot() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14479, new Class[0],
                void.class).isSupported) {
            return;
        }

        // When set, replaces the delay that super.startSpot() would use with an immediate start.
        if (skipDefaultSpotDelay) {
            startSpotDelay(0);
        } else {
            super.startSpot();
        }
    }

    @Override
    public void startSpotDelay(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 14480,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // Set before super.startSpotDelay, so a surface change during the start does not restart it a second
        // time. It is cleared again in requestPreviewFrame(Camera, PreviewCallback) and stopSpot().
        startingSpot = true;

        try {
            super.startSpotDelay(i);
        } catch (Exception e) {
            Logger2.warn("FixZxingView", "startSpotDelay error: " + e);
            cn.bingoogolapple.qrcode.core.QRCodeView.Delegate delegate = mDelegate;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }

        // Stops any preview timing still open from an earlier start before the delayed block opens
        // a new one.
        BizTracker.stopEvent("base_time_scan_preview", false);
        Logger2.debug("FixZxingView", "startSpotDelay, delay=" + i);
        // Runs on the main thread after i milliseconds. With 0 it is posted without delay, and
        // with 500 the timing event and span open half a second later. onPreviewFrame closes both.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14488,
                    new Class[0], void.class).isSupported) {
                return;
            }

            BizTracker.startEventWithRatio("base_time_scan_preview", null, 1000);
            previewSpan = CachingTracer.getCurrent().buildSpan("frame_preview").asChildOf(parentSpan).start();
        }, i, TimeUnit.MILLISECONDS);

        // Set after super.startSpotDelay returns, including after it threw.
        spotScheduled = true;

        // Read on each start, so setEnableParallelDecode takes effect from the next startSpotDelay call.
        parallelDecode = enableParallelDecode;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (PatchProxy.proxy(new Object[]{data, camera}, this, changeQuickRedirect, false,
                14484, new Class[]{byte[].class, Camera.class}, void.class).isSupported) {
            return;
        }

        // Every frame stops the preview timing. Only the first frame after a start finds
        // previewSpan, which is finished once and cleared.
        BizTracker.stopEvent("base_time_scan_preview", true);
        if (previewSpan != null) {
            previewSpan.finish();
            previewSpan = null;
        }

        // Frames that arrive while mSpotAble is false are ignored entirely.
        if (mSpotAble) {
            if (mProcessDataTask == null) {
                Logger2.verbose("FixZxingView", "onPreviewFrame post to mProcessDataTask");
                // The primary task decodes with the library's mMultiFormatReader and passes 0 and
                // the current spotScheduled value as its last two arguments.
                mProcessDataTask = new ScanDecodeTask(camera, data, new DecodeCallback(mMultiFormatReader), rotation, parentSpan, 0,
                        spotScheduled) {
                    @Override
                    public void onPostExecute(String result) {
                        super.onPostExecute(result);

                        Logger2.verbose("FixZxingView", "onScanQRCode in mProcessDataTask, result=" + result);
                        // Clearing the field lets the next frame start a new primary task.
                        FixZxingView.this.mProcessDataTask = null;
                        if (FixZxingView.this.mSpotAble) {
                            if (FixZxingView.this.mDelegate == null || TextUtils.isEmpty(result)) {
                                // An empty result, or any result when there is no delegate, asks
                                // for the next frame here only without parallel decoding. With
                                // parallel decoding, the end of onPreviewFrame has already
                                // requested one.
                                if (!parallelDecode) {
                                    FixZxingView.this.requestPreviewFrame(camera, FixZxingView.this);
                                }
                            } else {
                                // stopSpot() resets the flags before the delegate gets the result.
                                // Exceptions thrown by the delegate are swallowed.
                                FixZxingView.this.stopSpot();
                                try {
                                    FixZxingView.this.mDelegate.onScanQRCodeSuccess(result);
                                } catch (Exception ex) {
                                    // ignore
                                }
                            }
                        }
                    }

                }.perform();

                // Cleared after the first primary task, so later primary tasks get false.
                spotScheduled = false;
            } else {
                // A second task starts only while the primary task is busy and no second task is
                // already running. Otherwise the frame is dropped.
                if (parallelDecode && secondDecodeTask == null) {
                    Logger2.verbose("FixZxingView", "onPreviewFrame post to mProcessDataTask2");
                    // Decodes with qrReader and passes 2 and false. This task never requests
                    // frames itself.
                    secondDecodeTask = new ScanDecodeTask(camera, data, new DecodeCallback(qrReader), rotation,
                            parentSpan, 2, false) {
                        @Override
                        public void onPostExecute(String result) {
                            super.onPostExecute(result);

                            Logger2.verbose("FixZxingView", "onScanQRCode in mProcessDataTask2, result=" + result);
                            secondDecodeTask = null;
                            // Unlike the primary task, an empty result here does nothing, because
                            // frames keep coming from the request at the end of onPreviewFrame.
                            if (FixZxingView.this.mSpotAble && FixZxingView.this.mDelegate != null
                                    && !TextUtils.isEmpty(result)) {
                                FixZxingView.this.stopSpot();
                                try {
                                    FixZxingView.this.mDelegate.onScanQRCodeSuccess(result);
                                } catch (Exception ex) {
                                    // ignore
                                }
                            }
                        }
                    }.perform();
                } else {
                    Logger2.verbose("FixZxingView", "onPreviewFrame skip frame");
                }
            }

            // With parallel decoding the next frame is requested right away
            if (parallelDecode) {
                requestPreviewFrame(camera, FixZxingView.this);
            }
        }
    }

    public void setEnableParallelDecode(boolean enableParallelDecode) {
        this.enableParallelDecode = enableParallelDecode;
    }

    @Override
    public void stopSpot() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14481, new Class[0],
                void.class).isSupported) {
            return;
        }

        // Runs the library stop first, then clears both start flags so neither carries over into
        // the next start.
        super.stopSpot();
        spotScheduled = false;
        startingSpot = false;
    }

    @Override
    public void setDelegate(cn.bingoogolapple.qrcode.core.QRCodeView.Delegate delegate) {
        if (PatchProxy.proxy(new Object[]{delegate}, this, changeQuickRedirect, false, 14478,
                new Class[]{cn.bingoogolapple.qrcode.core.QRCodeView.Delegate.class}, void.class).isSupported) {
            return;
        }

        // Wraps a non-null delegate so camera-open errors are also reported. Null is passed
        // through, and mDelegate then holds the wrapper rather than the caller's object.
        super.setDelegate(delegate != null ? new ScanCallbackWrapper(delegate) : null);
    }

    /**
     * Forwards both callbacks unchanged and adds an error report after the camera-open error
     * callback.
     */
    public static class ScanCallbackWrapper implements cn.bingoogolapple.qrcode.core.QRCodeView.Delegate {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final cn.bingoogolapple.qrcode.core.QRCodeView.Delegate delegate;

        public ScanCallbackWrapper(cn.bingoogolapple.qrcode.core.QRCodeView.Delegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onScanQRCodeSuccess(String s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 14476,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }

            if (delegate != null) {
                delegate.onScanQRCodeSuccess(s);
            }
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14477, new Class[0],
                    void.class).isSupported) {
                return;
            }

            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            // Reported even when the wrapped delegate is null.
            BizTracker.reportError("base_scan_open_camera_error");
        }
    }

    /**
     * Decodes one frame with the given reader: the primary task passes the library's reader, and
     * the second task passes qrReader.
     */
    public class DecodeCallback implements cn.bingoogolapple.qrcode.core.ProcessDataTask.Delegate {

        @NonNull
        public final MultiFormatReader reader;

        public DecodeCallback(@NonNull MultiFormatReader qrReader) {
            reader = qrReader;
        }

        @Override
        public String processData(byte[] data, int width, int height, boolean multiDecode) {
            // Both timing events start for every frame. The one matching the outcome is ended or
            // stopped with true, and the other is stopped with false.
            BizTracker.startEventWithRatio("base_time_scan_decode_result", null, 1000);
            BizTracker.startEventWithRatio("base_time_scan_decode_empty", null, 1000);

            Result decodeResult = null;

            try {
                // The display crop is only a fallback when getScanBoxAreaRect gives no rect. If both give null,
                // the whole frame is decoded.
                Rect cropRect = FixZxingView.this.mScanBoxView.getScanBoxAreaRect(height);
                if (cropRect == null) {
                    cropRect = getDisplayCropRect(width, height);
                }
                // The crop rect's left, top, width and height select the luminance region. With no
                // rect, the full width-by-height frame is used.
                PlanarYUVLuminanceSource pSource = cropRect != null ? new PlanarYUVLuminanceSource(data, width,
                        height, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), false)
                        : new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(pSource));
                // decodeWithState throws when no code is found, and the catch turns that into a
                // null result.
                decodeResult = reader.decodeWithState(bitmap);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Reset in finally, so state from this frame never carries into the next decode
                // with the same reader, even after a throw.
                reader.reset();
            }

            String result = null;
            Enum format = null;
            if (decodeResult != null) {
                result = decodeResult.getText();
                format = decodeResult.getBarcodeFormat();
            }

            // An empty string counts as no result, the same as null.
            if (!TextUtils.isEmpty(result)) {
                BizTracker.endEvent("base_time_scan_decode_result", format != null ? format.toString() : "Unknown");
                BizTracker.stopEvent("base_time_scan_decode_empty", false);
            } else {
                BizTracker.stopEvent("base_time_scan_decode_result", false);
                BizTracker.stopEvent("base_time_scan_decode_empty", true);
            }

            // Null or empty means nothing was decoded, and both task callbacks treat that as a
            // miss.
            return result;
        }
    }

    /**
     * Caps the size at 1080 and lowers anything from 721 to 1079 to 720. For example, 1440 gives
     * 1080, 960 gives 720, and 720 and 640 stay unchanged.
     */
    public static class PreviewSizeAdjuster implements cn.bingoogolapple.qrcode.core.PreviewSizeAdjuster {

        @Override
        public int adjustSize(int defaultSize) {
            int width = defaultSize;
            if (defaultSize >= 1080) {
                width = 1080;
            } else if (defaultSize > 720) {
                width = 720;
            }
            return width;
        }
    }

    /**
     * Installs the adjuster when enabled. False sets null, which leaves preview sizing to the
     * library.
     */
    public void setEnableAdjustPreviewSize(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 14486, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        if (enable) {
            setPreviewSizeAdjuster(new PreviewSizeAdjuster());
        } else {
            setPreviewSizeAdjuster(null);
        }
    }

    public void setSkipDefaultStartSpotDelay(boolean skip) {
        this.skipDefaultSpotDelay = skip;
    }

    /**
     * getDisplayCropRect reads this on every decode, so a change applies from the next frame.
     */
    public void setOnlyDecodeDisplayArea(boolean onlyDecodeDisplayArea) {
        this.onlyDecodeDisplayArea = onlyDecodeDisplayArea;
    }

    /**
     * Returns a crop only when onlyDecodeDisplayArea is set and the preview has a measured width.
     * The view's size is scaled by frame width over preview width. For a 1280x720 frame and a
     * preview width of 640 the ratio is 2, so a 640x300 view becomes 0,0 to 1280x600, which fits
     * and is returned. A result larger than the frame is reported and null is returned, as it is
     * when the preview width is 0.
     */
    public Rect getDisplayCropRect(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, 14487, new Class[]{int.class, int.class}, Rect.class);
        if (result.isSupported) {
            return (Rect) result.result;
        }

        if (onlyDecodeDisplayArea) {
            int displayWidth = mPreview.getMeasuredWidth();
            if (displayWidth > 0) {
                double ratio = width * 1.0 / displayWidth;
                Rect displayCropRect = new Rect(0, 0, getWidth(), getHeight());
                // Compound assignment on an int truncates the scaled value: 300 times 1.5 gives
                // 450, and 301 times 1.5 gives 451.
                displayCropRect.right *= ratio;
                displayCropRect.bottom *= ratio;
                if (displayCropRect.right <= width && displayCropRect.bottom <= height) {
                    return displayCropRect;
                } else {
                    BizTracker.reportEventWithType("scan_optimize_relative", "wrongCropSize");
                }
            }
        }

        return null;
    }
}
