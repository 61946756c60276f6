/*
 * Lists the payment states, each tied to an explicit int code from 1 to 6 in declaration order.
 */
package com.dalveren.spx.base.constant;

import com.meituan.robust.ChangeQuickRedirect;

public enum PaymentStatus {
    CREATED(1),  // 表示已創建支付
    SUCCESS(2), PARTIAL_REFUND(3), FULL_FUND(4),
    CLOSED(5), TIME_OUT_CLOSED(6);
    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;

    /**
     * The codes are passed in explicitly, so they differ from ordinal(), which starts at 0:
     * SUCCESS.ordinal() is 1 but its status is 2.
     */
    PaymentStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
