/*
 * Holds one static method, showToast, with the same parameters as ScanResultView's showMessage; it
 * shows only the message as a short toast.
 */
package com.dalveren.spx.pickup.contract;

import com.dalveren.spx.base.utils.ToastUtils;

public final class ScanResultViewHelper {

    public static void showToast(
            final ScanResultView _this,
            String title,
            String message,
            boolean btnClose,
            boolean keepShowing) {
        ToastUtils.showShortToast(message);
    }
}
