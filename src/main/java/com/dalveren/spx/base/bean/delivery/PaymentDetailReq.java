/*
 * Gson request body asking for payment details of one shipment: the constructor puts the given id
 * in the shipment list, fee type 1 in the fee-type list, and keeps the payment-info flag at true.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailReq {
    /**
     * The only fee type the constructor ever adds.
     */
    public static final int FEE_TYPE_ALL = 1;

    @SerializedName("fee_type_list")
    public List<Integer> feeTypeList = new ArrayList<>();

    @SerializedName("need_payment_info")
    public boolean neePaymentInfo = true;

    @SerializedName("shipment_id_list")
    public List<String> shipmentIdList = new ArrayList<>();

    public PaymentDetailReq(String shipmentId) {
        feeTypeList.add(FEE_TYPE_ALL);
        shipmentIdList.add(shipmentId);
    }

}
