/*
 * Adds a nonce string to SendSmsResp, so one response carries both the SMS interval time and the
 * nonce.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;

public class VerifySmsResp extends SendSmsResp{
    @SerializedName("nonce")
    public String nonce;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
