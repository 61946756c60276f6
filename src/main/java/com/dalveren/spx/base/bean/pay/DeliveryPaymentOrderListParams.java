/*
 * Request body naming the shipments to pay for, with the process stage, pay way and an optional QR
 * flag. The three constructors fill progressively more fields. The first leaves processNode at 0,
 * which matches no PayProcessNode code. isUseQrph stays null unless the four-argument constructor
 * is used, and Gson by default omits null fields from the output.
 */
package com.dalveren.spx.base.bean.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryPaymentOrderListParams {
    @SerializedName("shipment_id_list")
    public List<String> shipmentIdList;
    @SerializedName("process_node")
    public int processNode;
    @SerializedName("payway")
    public int payWay;
    @SerializedName("is_use_qrph")
    public Boolean isUseQrph;

    public DeliveryPaymentOrderListParams(List<String> shipmentIdList, int payWay) {
        this.shipmentIdList = shipmentIdList;
        this.payWay = payWay;
    }

    public DeliveryPaymentOrderListParams(List<String> shipmentIdList, PayProcessNode processNode, int payWay) {
        this.shipmentIdList = shipmentIdList;
        // getNode() is called on the argument, so passing a null stage throws
        // NullPointerException.
        this.processNode = processNode.getNode();
        this.payWay = payWay;
    }

    public DeliveryPaymentOrderListParams(List<String> shipmentIdList, PayProcessNode processNode, boolean isUseQrph, int payWay) {
        this.shipmentIdList = shipmentIdList;
        this.processNode = processNode.getNode();
        // Autoboxed into the Boolean field, so after this constructor the flag is always sent, as
        // true or false.
        this.isUseQrph = isUseQrph;
        this.payWay = payWay;
    }
}
