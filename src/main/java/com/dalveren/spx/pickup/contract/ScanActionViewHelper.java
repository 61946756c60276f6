/*
 * Static fallbacks for four of ScanActionView's nine methods, each given the view as _this.
 */
package com.dalveren.spx.pickup.contract;

import com.dalveren.spx.base.utils.ToastUtils;

/**
 * Only showMessage does anything; setLoading, showError and setButtonEnabled ignore all arguments.
 */
public final class ScanActionViewHelper {

    public static void setLoading(final ScanActionView _this, boolean loading) {}

    public static void showError(
            final ScanActionView _this, String title, String message) {}

    public static void setButtonEnabled(final ScanActionView _this, boolean enabled) {}

    /**
     * Shows message as a short toast. title, btnClose and keepShowing have no effect, and the view
     * is never called.
     */
    public static void showMessage(
            final ScanActionView _this,
            String title,
            String message,
            boolean btnClose,
            boolean keepShowing) {
        ToastUtils.showShortToast(message);
    }
}
