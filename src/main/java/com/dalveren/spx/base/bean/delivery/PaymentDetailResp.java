/*
 * Gson response holding one entry per shipment, each pairing a shipment id with its list of
 * `PaymentDetailBean` fees.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentDetailResp {

    @SerializedName("fee_resp_list")
    public List<FeeRespList> feeRespList;

    public List<FeeRespList> getFeeRespList() {
        return feeRespList;
    }


    /**
     * One shipment's entry: the shipment id plus its fee records.
     */
    public static class FeeRespList {

        @SerializedName("shipment_id")
        public String shipmentId;
        @SerializedName("fee_list")
        public List<PaymentDetailBean> feeList;

        public List<PaymentDetailBean> getFeeList() {
            return feeList;
        }

        public String getShipmentId() {
            return shipmentId;
        }
    }
}
