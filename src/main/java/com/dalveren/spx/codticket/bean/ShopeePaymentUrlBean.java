/*
 * Gson-mapped reply to a payment-link request: order count, total amount, out-trade number,
 * redirect URL, user token and ticket number, each exposed through a getter.
 */
package com.dalveren.spx.codticket.bean;

import com.google.gson.annotations.SerializedName;

public class ShopeePaymentUrlBean {
    @SerializedName("total_order")
    public int totalOrder;
    /**
     * The total amount arrives as text here, unlike the long raw amount on a ticket. Any parsing
     * is left to the caller.
     */
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("out_trade_no")
    public String outTradeNo;
    @SerializedName(value = "redirect_url_http")
    public String redirectUrl;
    @SerializedName("user_token")
    public String userToken;
    @SerializedName("ticket_no")
    public String ticketNo;

    public int getTotalOrder() {
        return totalOrder;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getTicketNo() {
        return ticketNo;
    }
}
