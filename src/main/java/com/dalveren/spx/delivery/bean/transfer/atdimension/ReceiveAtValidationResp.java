/*
 * Gson-parsed reply holding only the transfer_id string, read through getTransferId and null when
 * the key is missing.
 */
package com.dalveren.spx.delivery.bean.transfer.atdimension;

import com.google.gson.annotations.SerializedName;

/**
 * 为 AT 维度交接接收验证的返回实体类
 */
public class ReceiveAtValidationResp {
    @SerializedName("transfer_id")
    public String transferId;

    public String getTransferId() {
        return transferId;
    }
}
