/*
 * Holds the detail of one AT transfer read from JSON, with each field bound to its snake_case key
 * by Gson. Counts, codes, flags and times arrive as raw numbers, and the getters return them
 * unchanged. isCancelable turns the cancelable flag into a boolean. The two getTransferReason
 * overloads differ in whether the local text is considered, and only the boolean overload goes
 * through the Robust PatchProxy hook.
 */
package com.dalveren.spx.delivery.bean.transfer.atdimension;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AtTransferDetailResp {
    /**
     * Static hook read by PatchProxy.proxy in getTransferReason(boolean); when the proxy result is
     * not supported, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("transfer_driver_id")
    public long   transferDriverId;
    @SerializedName("transfer_driver_name")
    public String transferDriverName;
    @SerializedName("transfer_id")
    public String transferId;
    @SerializedName("transfer_reason")
    public String transferReason;
    @SerializedName("transfer_reason_local")
    public String transferReasonLocal;
    @SerializedName("transfer_status")
    public int    transferStatus;
    @SerializedName("receive_driver_id")
    public long   receiveDriverId;
    @SerializedName("receive_driver_name")
    public String receiveDriverName;
    @SerializedName("canceled_orders")
    public int    canceledOrders;
    @SerializedName("receive_status")
    public int    receiveStatus;
    @SerializedName("total_orders")
    public int    totalOrders;
    @SerializedName("transfer_reason_code")
    public int    transferReasonCode;
    /**
     * Read as an int and turned into a boolean only by isCancelable.
     */
    @SerializedName("is_cancelable_flag")
    public int    isCancelableFlag;
    @SerializedName("reject_reason")
    public String rejectReason;
    @SerializedName("reason_type")
    public int    reasonType;
    /**
     * Returned raw by getIsRemainingFlag; this class gives it no boolean view.
     */
    @SerializedName("is_remaining_flag")
    public int    isRemainingFlag;
    @SerializedName("ctime")
    public long   ctime;
    @SerializedName("mtime")
    public long   mtime;
    @SerializedName("transfer_approved_time")
    public long   transferApprovedTime;
    @SerializedName("transfered_orders")
    public int    transferedOrders;

    public int getCanceledOrders() {
        return canceledOrders;
    }

    public long getCtime() {
        return ctime;
    }

    public int getIsCancelableFlag() {
        return isCancelableFlag;
    }

    public int getIsRemainingFlag() {
        return isRemainingFlag;
    }

    public long getMtime() {
        return mtime;
    }

    public int getReasonType() {
        return reasonType;
    }

    public long getReceiveDriverId() {
        return receiveDriverId;
    }

    public String getReceiveDriverName() {
        return receiveDriverName;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public long getTransferApprovedTime() {
        return transferApprovedTime;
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
        // The boolean reaches the proxy as byte 1 or 0, declared with boolean.class, which is the
        // same Class object as Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (prefLocal ? 1 : 0)}, this, changeQuickRedirect, false, 3681, new Class[]{boolean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (prefLocal && !TextUtils.isEmpty(this.transferReasonLocal)) {
            return this.transferReasonLocal;
        } else {
            return this.transferReason;
        }
    }

    public int getTransferReasonCode() {
        return transferReasonCode;
    }

    public String getTransferReasonLocal() {
        return transferReasonLocal;
    }

    public int getTransferStatus() {
        return transferStatus;
    }

    public int getTransferedOrders() {
        return transferedOrders;
    }

    public boolean isCancelable() {
        // Any positive value counts as cancelable: 1 gives true, while 0 and negative values give
        // false.
        return isCancelableFlag > 0;
    }

    /**
     * Returns the plain reason directly, skipping both the local text and the patch hook, unlike
     * getTransferReason(boolean).
     */
    public String getTransferReason() {
        return transferReason;
    }

}
