// Stand-in for BGAQRCode's BGAQRCodeUtil: screen orientation and size helpers.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class BGAQRCodeUtil {

    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE of the context's resources. */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static Point getScreenResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenResolution = new Point();
        windowManager.getDefaultDisplay().getSize(screenResolution);
        return screenResolution;
    }
}
