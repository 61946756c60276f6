/*
 * Maps a paged transfer order list from JSON: a total and a list of rows, each row holding an
 * order number, a receiver address and a delivery order tag. Inside this file the name
 * TransferOrder means the nested class, which hides the Parcelable TransferOrder of the same
 * package, so the list holds the nested type.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderTag;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;

import java.util.List;

public class TransferOrderListResp {
    @SerializedName("total")
    public int                  total;
    @SerializedName("transfer_order_list")
    public List<TransferOrder>  transferOrderList;

    public int getTotal() {
        return total;
    }

    public List<TransferOrder> getTransferOrderList() {
        return transferOrderList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTransferOrderList(List<TransferOrder> transferOrderList) {
        this.transferOrderList = transferOrderList;
    }

    public static class TransferOrder implements ExpressDisplayEntity{
        @SerializedName("transfer_order")
        public String transferOrder;
        @SerializedName("receiver_address")
        public String receiverAddress;
        @SerializedName("delivery_order_tag")
        public DeliveryOrderTag deliveryOrderTag;

        public DeliveryOrderTag getDeliveryOrderTag() {
            return deliveryOrderTag;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getTransferOrder() {
            return transferOrder;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public void setTransferOrder(String transferOrder) {
            this.transferOrder = transferOrder;
        }

        @Override
        public int getItemType() {
            return 4;
        }
    }
}
