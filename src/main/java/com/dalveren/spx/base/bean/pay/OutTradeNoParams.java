/*
 * Request body carrying a single value under the JSON key out_trade_no.
 */
package com.dalveren.spx.base.bean.pay;

import com.google.gson.annotations.SerializedName;

public class OutTradeNoParams {
    @SerializedName("out_trade_no")
    public String outTradeNo;

    public OutTradeNoParams(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
