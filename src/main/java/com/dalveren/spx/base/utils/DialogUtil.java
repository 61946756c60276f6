/*
 * Dismisses a dialog only when it is showing and its activity is not finishing, either at once or
 * after a delay on the main looper. dismissDialog and dismissDialogDelayed are plain aliases. They
 * skip their own PatchProxy check and rely on the one inside the method they call.
 */
package com.dalveren.spx.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.logger.api.Logger2;

public class DialogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dismissDelayed(Dialog dialog, Activity activity, long delayMillis) {
        if (!PatchProxy.proxy(new Object[]{dialog, activity, new Long(delayMillis)}, null, changeQuickRedirect, true, 13897, new Class[]{Dialog.class, Activity.class, Long.TYPE}, Void.TYPE).isSupported) {
            // A new main-looper Handler is used, so the dismiss runs on the main thread whatever
            // thread called. The dialog and activity stay referenced until the delay passes, and
            // the posted runnable makes its own patch check before dismissing.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!PatchProxy.proxy(new Object[]{dialog, activity}, null, changeQuickRedirect, true, 13898, new Class[]{Dialog.class, Activity.class}, Void.TYPE).isSupported) {
                    dismissSafely(dialog, activity);
                }
            }, delayMillis);
        }
    }

    // Dismisses the dialog only while it is showing and its activity is alive.
    public static void dismissSafely(Dialog dialog, Activity activity) {
        if (!PatchProxy.proxy(new Object[]{dialog, activity}, null, changeQuickRedirect, true, 13896, new Class[]{Dialog.class, Activity.class}, Void.TYPE).isSupported) {
            try {
                if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            } catch (Throwable th) {
                Logger2.warn("dismiss dialog error: " + th);
            }
        }
    }

    public static void dismissDialog(Dialog dialog, Activity activity) {
        dismissSafely(dialog, activity);
    }

    public static void dismissDialogDelayed(Dialog dialog, Activity activity, long delayMillis) {
        dismissDelayed(dialog, activity, delayMillis);
    }
}
