/*
 * Names how a code was obtained (scan, manual input or unknown) and carries the int operation mode
 * 1, 2 or 0 that OperationInfoParams reports.
 */
package com.dalveren.spx.base.bean.report;

import com.meituan.robust.ChangeQuickRedirect;

public enum CodeGetWayEnum {
    GET_BY_SCAN(1),
    GET_BY_INPUT(2),
    GET_BY_UNKNOWN(0);

    public static ChangeQuickRedirect changeQuickRedirect;

    public int operationMode;

    CodeGetWayEnum(int operationMode) {
        this.operationMode = operationMode;
    }

    public int getOperationMode() {
        return operationMode;
    }

}
