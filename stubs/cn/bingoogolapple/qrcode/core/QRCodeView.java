// Stand-in for BGAQRCode's QRCodeView: a camera preview with a scan box that, while spotting, hands preview
// frames to a ProcessDataTask and reports a decoded text to its Delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback, ProcessDataTask.Delegate {
    /** Delay before the first frame is asked for after startSpot, so the camera can focus. */
    private static final int DEFAULT_SPOT_DELAY = 1500;

    protected Camera mCamera;
    protected CameraPreview mPreview;
    protected ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    protected Handler mHandler;
    protected boolean mSpotAble = false;
    protected ProcessDataTask mProcessDataTask;
    protected int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public QRCodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new Handler(Looper.getMainLooper());
        mPreview = new CameraPreview(getContext());
        mPreview.setId(generateViewId());
        addView(mPreview);
        mScanBoxView = new ScanBoxView(getContext());
        mScanBoxView.initCustomAttrs(context, attrs);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, mPreview.getId());
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, mPreview.getId());
        addView(mScanBoxView, layoutParams);
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setPreviewSizeAdjuster(PreviewSizeAdjuster adjuster) {
        mPreview.setPreviewSizeAdjuster(adjuster);
    }

    /** Opens the back camera, if none is open yet, and shows its preview. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
            mPreview.setCamera(mCamera);
        } catch (Exception e) {
            e.printStackTrace();
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        try {
            stopSpot();
            if (mCamera != null) {
                mPreview.stopCameraPreview();
                mPreview.setCamera(null);
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startSpot() {
        startSpotDelay(DEFAULT_SPOT_DELAY);
    }

    /** Starts the camera if needed and asks for the first frame after delay milliseconds. */
    public void startSpotDelay(int delay) {
        mSpotAble = true;
        startCamera();
        mHandler.removeCallbacks(mOneShotPreviewCallbackTask);
        mHandler.postDelayed(mOneShotPreviewCallbackTask, delay);
    }

    /** Resumes spotting after a focus pause of delay milliseconds, as after a checked result. */
    public void setFocusDelay(int delay) {
        startSpotDelay(delay);
    }

    public void stopSpot() {
        cancelProcessDataTask();
        mSpotAble = false;
        if (mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mHandler.removeCallbacks(mOneShotPreviewCallbackTask);
    }

    public void openFlash() {
        mPreview.openFlashlight();
    }

    public void closeFlash() {
        mPreview.closeFlashlight();
    }

    public void destroy() {
        stopCamera();
        mDelegate = null;
    }

    public void cancelProcessDataTask() {
        if (mProcessDataTask != null) {
            mProcessDataTask.cancelTask();
            mProcessDataTask = null;
        }
    }

    /** Asks the camera for one more frame; false when the camera refused (e.g. already released). */
    public boolean requestPreviewFrame(Camera camera, Camera.PreviewCallback previewCallback) {
        try {
            camera.setOneShotPreviewCallback(previewCallback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (mSpotAble) {
            cancelProcessDataTask();
            mProcessDataTask = new ProcessDataTask(camera, data, this, BGAQRCodeUtil.getOrientation(getContext())) {
                @Override
                protected void onPostExecute(String result) {
                    if (mSpotAble) {
                        if (mDelegate != null && !TextUtils.isEmpty(result)) {
                            try {
                                mDelegate.onScanQRCodeSuccess(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            requestPreviewFrame(camera, QRCodeView.this);
                        }
                    }
                }
            }.perform();
        }
    }

    private final Runnable mOneShotPreviewCallbackTask = new Runnable() {
        @Override
        public void run() {
            if (mCamera != null && mSpotAble) {
                requestPreviewFrame(mCamera, QRCodeView.this);
            }
        }
    };

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        default void onScanQRCodeOpenCameraError() {
        }
    }
}
