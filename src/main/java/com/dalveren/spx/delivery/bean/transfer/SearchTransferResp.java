/*
 * Holds one transfer record read from JSON, with each public field bound to a snake_case key
 * through Gson's @SerializedName, so a missing key leaves 0 or null. Most getters return a field
 * unchanged. getDisplayId and getTotalNumberDesc branch on transferType: the value 2 selects
 * assignmentTaskId and totalAtNumber, and any other value selects shipmentId and totalOrders.
 * getTransferReason chooses between the local and the plain reason text. The two getters that
 * compute text first call the Robust PatchProxy hook, which returns a patched result when one
 * handles the call.
 */
package com.dalveren.spx.delivery.bean.transfer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.delivery.DeliveryStringIds;

public class SearchTransferResp {
    /**
     * Static hook read by PatchProxy.proxy in getTotalNumberDesc and getTransferReason; their own
     * bodies run only when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("assignment_task_id")
    public String assignmentTaskId;
    @SerializedName("ctime")
    public long   ctime;
    @SerializedName("relation_status")
    public int    relationStatus;

    public long getCtime() {
        return ctime;
    }

    public String getDisplayId() {
        // Example: transferType 2 with assignmentTaskId "AT1" and shipmentId "S9" gives "AT1",
        // while transferType 0 or 1 gives "S9".
        return transferType == 2 ? assignmentTaskId : shipmentId;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getTotalNumberDesc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3675, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Both branches format one count into a string resource. With transferType 2,
            // totalAtNumber 3 and totalOrders 40, the 3 is passed to transfer_at_num and the 40 is
            // ignored; any other type passes totalOrders to transfer_order_num instead.
            return this.transferType == 2 ? BaseApplication.getApp().getString(DeliveryStringIds.transfer_at_num, new Object[]{this.totalAtNumber}) : BaseApplication.getApp().getString(DeliveryStringIds.transfer_order_num, new Object[]{this.totalOrders});
        }
    }

    public long getTransferDriverId() {
        return transferDriverId;
    }

    public String getTransferDriverName() {
        return transferDriverName;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getTransferReason(boolean prefLocal) {
        // The boolean reaches the proxy as byte 1 or 0, declared with Boolean.TYPE as its
        // parameter class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (prefLocal ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3674, new Class[]{Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (prefLocal && !TextUtils.isEmpty(this.transferReasonLocal)) {
            return this.transferReasonLocal;
        } else {
            return this.transferReason;
        }
    }

    public long getTransferReceiveTime() {
        return transferReceiveTime;
    }

    public int getTransferStatus() {
        return transferStatus;
    }

    public int getTransferType() {
        return transferType;
    }

    public String getTransferor() {
        return transferor;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    @SerializedName("shipment_id")
    public String shipmentId;
    @SerializedName("total_orders")
    public int    totalOrders;
    @SerializedName("total_at_number")
    public int    totalAtNumber;

    @SerializedName("transfer_driver_id")
    public long   transferDriverId;
    @SerializedName("transfer_driver_name")
    public String transferDriverName;
    @SerializedName("transfer_id")
    public String transferId;
    @SerializedName("transfer_receive_time")
    public long   transferReceiveTime;
    @SerializedName("transfer_reason")
    public String transferReason;
    @SerializedName("transfer_reason_local")
    public String transferReasonLocal;
    @SerializedName("transfer_status")
    public int    transferStatus;
    @SerializedName("transferor")
    public String transferor;
    @SerializedName("type_flag")
    public int    typeFlag;

    @SerializedName("transfer_type")
    public int transferType;

}
