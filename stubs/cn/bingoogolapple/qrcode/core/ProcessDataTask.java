// Stand-in for BGAQRCode's ProcessDataTask: decodes one preview frame off the main thread through its Delegate,
// rotating the frame first when the screen is in portrait.
package cn.bingoogolapple.qrcode.core;

import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.AsyncTask;

public class ProcessDataTask extends AsyncTask<Void, Void, String> {
    private final Camera mCamera;
    private final byte[] mData;
    private Delegate mDelegate;
    private final int orientation;

    public ProcessDataTask(Camera camera, byte[] data, Delegate delegate, int orientation) {
        mCamera = camera;
        mData = data;
        mDelegate = delegate;
        this.orientation = orientation;
    }

    public ProcessDataTask perform() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return this;
    }

    public void cancelTask() {
        if (getStatus() != Status.FINISHED) {
            cancel(true);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        mDelegate = null;
    }

    @Override
    protected String doInBackground(Void... params) {
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        byte[] data = mData;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The camera delivers landscape frames: turn the luminance plane by 90 degrees.
            data = new byte[mData.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    data[x * height + height - y - 1] = mData[x + y * width];
                }
            }
            int tmp = width;
            width = height;
            height = tmp;
        }
        Delegate delegate = mDelegate;
        if (delegate == null) {
            return null;
        }
        try {
            return delegate.processData(data, width, height, false);
        } catch (Exception e1) {
            try {
                return delegate.processData(data, width, height, true);
            } catch (Exception e2) {
                return null;
            }
        }
    }

    public interface Delegate {
        String processData(byte[] data, int width, int height, boolean isRetry);
    }
}
