/*
 * Holds a static dispatch method whose body ignores every argument and does nothing.
 */
package com.dalveren.spx.delivery.helper;

import com.dalveren.spx.base.bean.QrCodeBean;

public final class QrCodeDispatcher {

    public static void dispatchQrResult(
            PaymentQrCodeRequester.QrCodeListener listener,
            boolean success,
            QrCodeBean data
    ) {
        // No-op.
    }
}
