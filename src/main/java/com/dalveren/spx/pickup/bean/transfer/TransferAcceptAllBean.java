/*
 * Reads the accept_result flag for accepting all transfers. Gson leaves it false if the key is
 * missing.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

/**
 * 收件员全部转入结果
 */
public class TransferAcceptAllBean {

    /**
     * accept_result: true
     */

    @SerializedName(value = "accept_result")
    public boolean result;

    public boolean getResult() {
        return result;
    }

}
