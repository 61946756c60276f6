/*
 * Carries a payment-collection push payload that Gson fills from the JSON keys named in the
 * SerializedName annotations, including a list of paid orders with COD and ASF amounts. The order
 * count and the order list both read through getFeeOrderList, which replaces a missing list with
 * an empty one, so neither returns null. Each method that computes something first calls
 * PatchProxy.proxy and returns the patch result when it is supported; otherwise it runs its own
 * body. BriefPaidOrder.getFee turns one order's two amounts into a localized fee line.
 */
package com.dalveren.spx.base.bean.push;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.utils.FormatUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PushShopeepayCollectionEntity implements PushEntity {

    /**
     * Static hook handed to every PatchProxy.proxy call in this class; a method runs its own body
     * only when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("transaction_sn")
    public String transactionSn;

    @SerializedName("transaction_success_time")
    public long transactionSuccessTime;

    @SerializedName("currency")
    public String currency;

    @SerializedName("amount")
    public long amount;

    @SerializedName("buyer_name")
    public String receiver;

    /**
     * Null when the payload has no fee_order_list, so read it through getFeeOrderList rather than
     * directly.
     */
    @SerializedName("fee_order_list")
    public List<BriefPaidOrder> feeOrderList;

    @SerializedName("payment_channel")
    public int payChannel; // 支付方式

    @SerializedName("payment_channel_text")
    public String paymentChannelText; // 支付方式名称

    @SerializedName("payment_status")
    public int payFeeStatus; // 支付状态

    @SerializedName("out_trade_no")
    public String outTradeNo; // 支付平台的外部流水号

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Counts the null-safe list, so a payload without orders gives 0 instead of throwing.
     */
    public int getOrderCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10665, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getFeeOrderList().size();
    }

    /**
     * Returns the deserialized list itself when present, so a caller's changes alter this entity;
     * when absent it returns Collections.emptyList, which throws UnsupportedOperationException on
     * add.
     */
    @NonNull public List<BriefPaidOrder> getOrderList(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10666, new Class[0],
                List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return getFeeOrderList();
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getPayFeeStatus() {
        return payFeeStatus;
    }

    public String getPaymentChannelText() {
        return paymentChannelText;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTransactionSn() {
        return transactionSn;
    }

    public long getTransactionSuccessTime() {
        return transactionSuccessTime;
    }

    @NonNull private List<BriefPaidOrder> getFeeOrderList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10664, new Class[0],
                List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Substitutes the shared immutable empty list for null, which keeps the NonNull contract
        // of the two public order accessors.
        return feeOrderList == null ? Collections.emptyList() : feeOrderList;
    }

    @Override public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10667, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints only the first six fields, leaving out payment channel, channel text, status and
        // outTradeNo; a null order list prints as null.
        return "PushShopeepayCollectionEntity{"
                + "transactionSn='" + transactionSn + '\''
                + ", transactionSuccessTime=" + transactionSuccessTime
                + ", currency='" + currency + '\''
                + ", amount=" + amount
                + ", receiver='" + receiver + '\''
                + ", feeOrderList=" + feeOrderList
                + '}';
    }

    /**
     * Delegates to the shared default, which does nothing, so the notification id is not kept on
     * this entity.
     */
    @Override
    public void setNotificationId(long notificationId) {
        PushEntityDefaults.$default$setNotificationId(this, notificationId);
    }

    /**
     * One paid shipment within the collection; its amounts are doubles, unlike the long amount of
     * the parent.
     */
    public static class BriefPaidOrder implements Serializable{

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("shipment_id")
        public String shipmentId;  // 快递sn号

        @SerializedName("cod_payment_amount")
        public double codAmount;   // cod金额

        @SerializedName("forward_shipping_fee_amount")
        public double asfAmount;   // asf费用

        public String getShipmentId() {
            return shipmentId;
        }

        public double getAsfAmount() {
            return asfAmount;
        }

        public double getCodAmount() {
            return codAmount;
        }

        /**
         * Picks a string template from which amounts are positive: cod 12.5 with asf 3 fills
         * ship_cod_asf with both values, cod 12.5 with asf 0 fills ship_cod, and cod 0 falls
         * through to ship_asf.
         */
        public String getFee(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10663,
                    new Class[]{Context.class}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (codAmount > 0 && asfAmount > 0) {
                return context.getString(StringResourceIds.ship_cod_asf,
                        FormatUtils.formatDecimalAmount(codAmount, true),
                        FormatUtils.formatDecimalAmount(asfAmount, true));
            } else if (codAmount > 0) {
                return context.getString(StringResourceIds.ship_cod,
                        FormatUtils.formatDecimalAmount(codAmount, true));
            } else {
                // Reached whenever codAmount is not positive, even when asfAmount is also zero or
                // negative, so an order with no fees still shows the ASF template with its zero
                // amount.
                return context.getString(StringResourceIds.ship_asf,
                        FormatUtils.formatDecimalAmount(asfAmount, true));
            }
        }
    }
}
