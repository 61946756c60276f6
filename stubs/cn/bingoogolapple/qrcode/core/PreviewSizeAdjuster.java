// Stand-in for the BGAQRCode build's preview-size hook: lets the host cap the camera preview size that
// CameraPreview would otherwise pick.
package cn.bingoogolapple.qrcode.core;

public interface PreviewSizeAdjuster {
    /** Takes the preview width the camera would use and returns the width to ask for instead. */
    int adjustSize(int defaultSize);
}
