/*
 * Wraps the list of reject reasons Gson reads from the reject_reason_list key.
 */
package com.dalveren.spx.p2p.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class P2PRejectReasonInfo {
    @SerializedName("reject_reason_list")
    public List<P2PRejectReasonItem> rejectReasonList;

    public @NonNull List<P2PRejectReasonItem> getRejectReasonList() {
        if (rejectReasonList == null) {
            return Collections.emptyList();
        }
        return rejectReasonList;
    }

    public void setRejectReasonList(List<P2PRejectReasonItem> rejectReasonList) {
        this.rejectReasonList = rejectReasonList;
    }
}
