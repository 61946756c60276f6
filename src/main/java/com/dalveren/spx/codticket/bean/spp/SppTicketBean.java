/*
 * Carries a payment ticket's state as Gson deserializes it, where alternate keys let two response
 * shapes fill the same field. getTicketId delegates to a TicketHandlerContract service obtained
 * from CDiffManager to pick which of the two ticket ids is shown. The amount, order count and list
 * getters return fixed zero or freshly built empty values here. FeeGroup and FeeTicketGroup are
 * nested group types, and only the latter carries a deserialized order list.
 */
package com.dalveren.spx.codticket.bean.spp;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;
import com.dalveren.spx.codticket.diff.codexternal.TicketHandlerContract;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SppTicketBean implements Serializable {
    @SerializedName("fee_ticket_id")
    public String feeTicketId;
    @SerializedName("cod_ticket_id")
    public String codTicketId;
    /**
     * Gson reads "redirect_url_http" and also accepts "redirect_url"; if one JSON object holds
     * both keys, the value processed last is kept.
     */
    @SerializedName(alternate = {"redirect_url"}, value = "redirect_url_http")
    public String redirectUrl;
    @SerializedName(alternate = {"out_trade_no"}, value = "reference_id")
    public String referenceId;
    @SerializedName("currency")
    public String currency;
    @SerializedName("transaction_status")
    public int transactionStatus;
    @SerializedName("fee_ticket_status")
    public int feeTicketStatus;
    /**
     * Filled from either "transaction_sn" or "settle_transaction_id", whichever the response
     * carries.
     */
    @SerializedName(alternate = {"settle_transaction_id"}, value = "transaction_sn")
    public String transactionSn;
    /**
     * Either "update_time" or "settle_transaction_timestamp" fills this field, so its meaning
     * follows whichever response shape was parsed.
     */
    @SerializedName(alternate = {"settle_transaction_timestamp"}, value = "update_time")
    public long settleTransactionTime;
    @SerializedName("payment_option_name")
    public String paymentOption;
    @SerializedName("settle_method_text")
    public String settlementMethodText;

    /**
     * Accepts "remain_payment_time" or "remain_payment_timestamp"; stays 0 when neither key is
     * present.
     */
    @SerializedName(alternate = {"remain_payment_timestamp"}, value = "remain_payment_time")
    public long remainPaymentTime;

    @SerializedName("qr_content")
    public String qrContent;
    @SerializedName("create_payment_timestamp")
    public long createPaymentTimeStamp;

    public long getCreatePaymentTimeStamp() {
        return createPaymentTimeStamp;
    }

    /**
     * Returns a fixed 0 rather than reading any deserialized field, as does getTotalOrder.
     */
    public double getTotalAmount() {
        return 0;
    }

    public int getTotalOrder() {
        return 0;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Asks the TicketHandlerContract service registered with CDiffManager to choose between the
     * fee ticket id and the COD ticket id; the rule for that choice lives in the service, not
     * here.
     */
    public String getTicketId() {
        return CDiffManager.getInstance().getService(TicketHandlerContract.class)
                .selectDisplayName(feeTicketId, codTicketId);
    }

    /**
     * Builds a new empty list on each call, so callers may add to it without touching this bean.
     */
    public List<FeeOrderBean> getBriefFeeOrderList() {
        return new ArrayList<>();
    }

    public int getTicketStatus() {
        return feeTicketStatus;
    }

    public void setTicketStatus(int feeTicketStatus) {
        this.feeTicketStatus = feeTicketStatus;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionSn() {
        return transactionSn;
    }

    public void setTransactionSn(String transactionSn) {
        this.transactionSn = transactionSn;
    }

    public long getSettleTransactionTime() {
        return settleTransactionTime;
    }

    public void setSettleTransactionTime(long settleTransactionTime) {
        this.settleTransactionTime = settleTransactionTime;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public long getRemainPaymentTime() {
        return remainPaymentTime;
    }

    public String getSettlementMethodText() {
        return settlementMethodText;
    }

    public void setSettlementMethodText(String settlementMethodText) {
        this.settlementMethodText = settlementMethodText;
    }

    /**
     * Never null: a new empty list is returned on each call.
     */
    @NonNull
    public List<FeeGroup> getOrderGroupList() {
        return new ArrayList<>();
    }

    public String getQrContent() {
        return qrContent;
    }

    /**
     * Omits the payment option, settlement method text and payment creation time, and labels
     * settleTransactionTime as updateTime and feeTicketStatus as ticketStatus.
     */
    @Override
    public String toString() {
        return "SppTicketBean{" +
                "feeTicketId='" + feeTicketId + '\'' +
                ", codTicketId='" + codTicketId + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", referenceId='" + referenceId + '\'' +
                ", currency='" + currency + '\'' +
                ", transactionStatus=" + transactionStatus +
                ", ticketStatus=" + feeTicketStatus +
                ", transactionSn='" + transactionSn + '\'' +
                ", updateTime=" + settleTransactionTime +
                ", remainPaymentTime=" + remainPaymentTime +
                ", qrContent=" + qrContent +
                '}';
    }

    /**
     * Group that overrides getOrderList to expose the orders Gson read from "order_list".
     */
    public static class FeeTicketGroup extends FeeGroup {
        @SerializedName("order_list")
        public List<FeeOrderBean> orderList;

        @Override
        public List<FeeOrderBean> getOrderList() {
            // Returns a new list on each call: empty when "order_list" was absent or null,
            // otherwise a shallow copy, so changes to the result leave orderList intact.
            return orderList == null ? new ArrayList<>() : new ArrayList<>(orderList);
        }
    }

    /**
     * Base group keyed by "day"; its getOrderList always gives a new empty list unless a subclass
     * overrides it.
     */
    public static class FeeGroup implements Serializable {
        @SerializedName("day")
        public String day;

        public String getDay() {
            return day;
        }

        public List<FeeOrderBean> getOrderList() {
            return new ArrayList<>();
        }
    }
}
