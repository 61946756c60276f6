/*
 * Response of a transfer order scan, split by Gson into fail_list entries and success_list
 * strings. Both getters return an empty list in place of null, so an absent key reads as no
 * results.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Transfer
 * <p>
 * TransferOrdersScanBean
 */
public class TransferOrdersScanBean {

    @SerializedName("fail_list")
    public List<TransferOrdersScanFailedBean> failList;

    @SerializedName("success_list")
    public List<String> successList;

    public List<TransferOrdersScanFailedBean> getFailList() {
        return failList == null ? Collections.emptyList() : failList;
    }

    public List<String> getSuccessList() {
        return successList == null ? Collections.emptyList() : successList;
    }

}
