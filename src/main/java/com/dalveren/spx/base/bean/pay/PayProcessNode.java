/*
 * Payment process stages, each carrying the integer code that request bodies such as
 * DeliveryPaymentOrderListParams send. UNKOWN maps to -1.
 */
package com.dalveren.spx.base.bean.pay;

import com.meituan.robust.ChangeQuickRedirect;

public enum PayProcessNode {
    //1 delivery, 2 pickup, 3 return
    DELIVERY(1),
    PICKUP(2),
    RETURN(3),
    UNKOWN(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    public int node;

    PayProcessNode(int node) {
        this.node = node;
    }

    /**
     * DeliveryPaymentOrderListParams stores this number, not the constant, so the codes above must
     * stay in step with the server.
     */
    public int getNode() {
        return node;
    }

}
