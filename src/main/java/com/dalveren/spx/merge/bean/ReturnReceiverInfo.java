/*
 * Describes one return receiver group as parsed by Gson: the address point, the receiver's contact
 * details, two fee-payment flags, an SP flag and the return orders in the group. The constructor
 * and getters are plain field access; only toString goes through PatchProxy, so a hot patch can
 * replace its output.
 */
package com.dalveren.spx.merge.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.merge.MergeReturnOrderBean;

import java.util.List;

public class ReturnReceiverInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The snake_case JSON keys map onto these camelCase fields; renaming a Java field leaves
     * parsing unchanged, while editing a key string changes which JSON value fills the field.
     */
    @SerializedName("address_point_id")
    public String addressPointId;
    @SerializedName("receiver_name")
    public String receiverName;
    @SerializedName("receiver_address")
    public String receiverAddress;
    @SerializedName("receiver_phone")
    public String receiverPhone;
    /**
     * Primitive booleans stay false when their key is absent from the JSON.
     */
    @SerializedName("return_fee_need_pay")
    public boolean returnFeeNeedPay;
    @SerializedName("forward_fee_need_pay")
    public boolean forwardFeeNeedPay;

    @SerializedName("sp_flag")
    public boolean spFlag;
    /**
     * Can be null when the JSON has no order_list, and getOrderList returns it unchanged, so
     * callers have to check for null.
     */
    @SerializedName("order_list")
    public List<MergeReturnOrderBean> orderList;

    public ReturnReceiverInfo(String addressPointId,
                              String receiverName,
                              String receiverAddress,
                              String receiverPhone,
                              boolean returnFeeNeedPay,
                              boolean forwardFeeNeedPay,
                              boolean spFlag,
                              List<MergeReturnOrderBean> orderList) {
        this.addressPointId = addressPointId;
        this.receiverName = receiverName;
        this.receiverAddress = receiverAddress;
        this.receiverPhone = receiverPhone;
        this.returnFeeNeedPay = returnFeeNeedPay;
        this.forwardFeeNeedPay = forwardFeeNeedPay;
        this.spFlag = spFlag;
        this.orderList = orderList;
    }

    public String getAddressPointId() {
        return addressPointId;
    }

    public List<MergeReturnOrderBean> getOrderList() {
        return orderList;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public boolean isForwardFeeNeedPay() {
        return forwardFeeNeedPay;
    }

    public boolean isReturnFeeNeedPay() {
        return returnFeeNeedPay;
    }

    /**
     * Exposes spFlag under a different name; both refer to the value read from the sp_flag key.
     */
    public boolean isSpOrder() {
        return spFlag;
    }

    @Override
    public String toString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2275, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // orderList is printed through List.toString, so each order's own toString decides how it
        // looks; a null list prints as "null".
        return "ReturnReceiverInfo{" +
                "addressPointId='" + addressPointId + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", returnFeeNeedPay=" + returnFeeNeedPay +
                ", forwardFeeNeedPay=" + forwardFeeNeedPay +
                ", spFlag=" + spFlag +
                ", orderList=" + orderList +
                '}';
    }
}
