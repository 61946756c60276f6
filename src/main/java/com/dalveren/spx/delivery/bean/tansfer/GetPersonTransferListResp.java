/*
 * Response entry for one transfer in a list: Gson fills the public fields from snake_case keys and
 * the getters return them unchanged. Only getTransferReason chooses a value, after a PatchProxy
 * check that lets an installed patch answer instead; transferStatus alone has a setter, so callers
 * can change it after parsing.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetPersonTransferListResp {
    /**
     * Static hook handed to PatchProxy on each getTransferReason call; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * total_orders : 20
     * transfer_id : mdsnakdwm3t3wdda
     * ctime : 1625585401
     * transfer_reason : reason_code
     * transfer_reason_local : reason_local
     * transfer_driver_id : 1234513
     */

    @SerializedName("total_orders")
    public int totalOrders;
    @SerializedName("transfer_id")
    public String transferId;
    @SerializedName("ctime")
    public long ctime;
    @SerializedName("transfer_reason")
    public String transferReason;
    @SerializedName("transfer_reason_local")
    public String transferReasonLocal;
    @SerializedName("transfer_driver_id")
    public long transferDriverId;
    @SerializedName("transfer_status")
    public int transferStatus;

    public long getCtime() {
        return ctime;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public long getTransferDriverId() {
        return transferDriverId;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getTransferReason(boolean isEn) {
        // Robust hot-patch hook
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isEn ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 10202, new Class[]{boolean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // isEn true with a non-null, non-empty local text returns that text; isEn false, or a null
        // or empty local text, falls back to transferReason, which may itself be null.
        if (isEn && !TextUtils.isEmpty(transferReasonLocal)) {
            return transferReasonLocal;
        }
        return transferReason;
    }

    public int getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(int transferStatus) {
        this.transferStatus = transferStatus;
    }
}
