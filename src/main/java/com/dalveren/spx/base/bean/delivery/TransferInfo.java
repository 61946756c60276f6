/*
 * Carries a shipment transfer's id and its reason text in two forms, read from JSON through Gson
 * keys. getTransferReason picks between the local and the default reason, and it is routed through
 * PatchProxy first in the same way as the delivery beans.
 */
package com.dalveren.spx.base.bean.delivery;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class TransferInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("transfer_id")
    public String transferId;

    @SerializedName("transfer_reason")
    public String transferReason;

    @SerializedName("transfer_reason_local")
    public String transferReasonLocal;

    public String getTransferId() {
        return transferId;
    }

    /**
     * The local text wins only when useLocal is true and transferReasonLocal is non-empty; for
     * example useLocal true with a local reason of "" returns transferReason, which may itself be
     * null. The boolean is passed to the proxy as a Byte of 1 or 0.
     */
    public String getTransferReason(boolean useLocal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(useLocal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10506, new Class[]{Boolean.TYPE}, String.class);
        if (result.isSupported)
            return (String) result.result;
        return useLocal && !TextUtils.isEmpty(transferReasonLocal) ? transferReasonLocal : transferReason;
    }
}
