/*
 * Static notify helpers that take a ReturnUpdateView together with either an order and its update
 * info or an integer status.
 */
package com.dalveren.spx.rts.contract;

import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.rts.bean.ReturnUpdateOrderInfo;

public final class ReturnContractUtils {

    public static void notifyUpdate(ReturnUpdateView updateView, ReturnOrderBean orderBean, ReturnUpdateOrderInfo returnOrderInfo) {
    }

    public static void notifyStatus(ReturnUpdateView updateView, int status) {
    }
}
