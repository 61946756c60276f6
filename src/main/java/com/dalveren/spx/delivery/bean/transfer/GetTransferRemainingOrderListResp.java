/*
 * Response body wrapping a list of remaining orders, each with a shipment id and receiver address,
 * read by Gson from the list key.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTransferRemainingOrderListResp {
    @SerializedName("list")
    public List<GetTransferOrderInfoResp> remainingTransferOrderList;

    /**
     * Returns the parsed list as is, which is null when the list key is absent.
     */
    public List<GetTransferOrderInfoResp> getRemainingTransferOrderList() {
        return remainingTransferOrderList;
    }

    public static class GetTransferOrderInfoResp {
        @SerializedName("shipment_id")
        public String shipmentId;
        @SerializedName("receiver_address")
        public String receiverAddress;

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getShipmentId() {
            return shipmentId;
        }
    }

}
