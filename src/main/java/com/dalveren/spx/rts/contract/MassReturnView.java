/*
 * Screen callbacks to show a scanned order or a message, and to report duplicate scans.
 */
package com.dalveren.spx.rts.contract;

import com.dalveren.spx.base.bean.rts.ReturnOrderBean;

public interface MassReturnView {
    void showOrderDetail(ReturnOrderBean order);

    void showMessage(String msg);

    boolean isDuplicateScan(ReturnOrderBean order);
}
