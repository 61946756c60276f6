/*
 * Request parameter object that carries a single payment reference id.
 */
package com.dalveren.spx.delivery.bean.pay;

public class ReferenceIdParams {
    public ReferenceIdParams(String referenceId) {
        this.reference_id = referenceId;
    }

    public String reference_id;
}
