/*
 * Reads the cancel_result flag for cancelling all transfers; it is false when the key is missing.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

/**
 * 任务管理取消所有转运结果
 */
public class TransferCancelBean {

    /**
     * cancel_result : true
     */

    @SerializedName(value = "cancel_result")
    public boolean result;

    public boolean getResult() {
        return result;
    }

}
