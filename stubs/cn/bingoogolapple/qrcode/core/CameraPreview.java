// Stand-in for BGAQRCode's CameraPreview: the SurfaceView that shows the camera preview, configures the
// preview size and focus, keeps auto focus going and switches the torch.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    private boolean mPreviewing = true;
    private boolean mSurfaceCreated = false;
    private PreviewSizeAdjuster mPreviewSizeAdjuster;

    public CameraPreview(Context context) {
        super(context);
    }

    public void setCamera(Camera camera) {
        mCamera = camera;
        if (mCamera != null) {
            getHolder().addCallback(this);
            if (mPreviewing) {
                requestLayout();
            } else {
                showCameraPreview();
            }
        }
    }

    public void setPreviewSizeAdjuster(PreviewSizeAdjuster adjuster) {
        mPreviewSizeAdjuster = adjuster;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mSurfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        stopCameraPreview();
        post(this::showCameraPreview);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mSurfaceCreated = false;
        stopCameraPreview();
    }

    public void showCameraPreview() {
        if (mCamera != null) {
            try {
                mPreviewing = true;
                mCamera.setPreviewDisplay(getHolder());
                configureCamera(mCamera);
                mCamera.startPreview();
                mCamera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stopCameraPreview() {
        if (mCamera != null) {
            try {
                removeCallbacks(doAutoFocus);
                mPreviewing = false;
                mCamera.cancelAutoFocus();
                mCamera.setOneShotPreviewCallback(null);
                mCamera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (mCamera == null || !mPreviewing || !mSurfaceCreated
                || !getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the preview size whose short side is nearest the screen's short side (after the adjuster, if
     * any), a continuous focus mode when there is one, and turns the display for portrait.
     */
    private void configureCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Point screen = BGAQRCodeUtil.getScreenResolution(getContext());
        int target = Math.min(screen.x, screen.y);
        if (mPreviewSizeAdjuster != null) {
            target = mPreviewSizeAdjuster.adjustSize(target);
        }
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null && !sizes.isEmpty()) {
            Camera.Size best = sizes.get(0);
            for (Camera.Size size : sizes) {
                int shortSide = Math.min(size.width, size.height);
                int bestShortSide = Math.min(best.width, best.height);
                if (Math.abs(shortSide - target) < Math.abs(bestShortSide - target)) {
                    best = size;
                }
            }
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        boolean portrait = BGAQRCodeUtil.getOrientation(getContext()) == Configuration.ORIENTATION_PORTRAIT;
        camera.setDisplayOrientation(portrait ? 90 : 0);
    }

    private final Runnable doAutoFocus = new Runnable() {
        @Override
        public void run() {
            if (mCamera != null && mPreviewing && mSurfaceCreated) {
                try {
                    mCamera.autoFocus(autoFocusCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /** Focuses again one second after each focus pass. */
    private final Camera.AutoFocusCallback autoFocusCallback = (success, camera) -> postDelayed(doAutoFocus, 1000);
}
