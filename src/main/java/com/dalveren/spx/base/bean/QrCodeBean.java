/*
 * Holds a payment QR code response that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and exposes it through the payment QR interface it implements. After parsing, only
 * the remaining payment time and the transaction status can be overwritten, through the two
 * setters. The other values are read back unchanged. Each order in codList and feeOrderList is a
 * BriefCodOrder, which builds its own fee text from string resources and decides whether it counts
 * as paid.
 */
package com.dalveren.spx.base.bean;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.pay.IShopeePayQrcodeBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.utils.FormatUtils;

import java.io.Serializable;
import java.util.List;

public class QrCodeBean implements IShopeePayQrcodeBean {


    /**
     * out_trade_no : 012684224945846161409300370612011
     * create_payment_timestamp : 2000
     * remain_payment_timestamp : 30000
     * payment_status : 0101
     * qr_expire : 12210213112100
     * qr_content : 001245545455
     * qr_url : https://qr.example/code
     * currency : MYR
     * amount : 14288990000
     * cod_list : [{"shipment_id":"CA00000001"}]
     * un_cod_list : ["shipment_id"]
     */

    @SerializedName("out_trade_no")
    public String outTradeNo;

    /**
     * Fallback payment id; getPaymentId returns it only when outTradeNo is null or empty.
     */
    @SerializedName("reference_id")
    public String referenceId;

    @SerializedName("create_payment_timestamp")
    public long createPaymentTimeStamp;

    @SerializedName("remain_payment_timestamp")
    public long remainPaymentTimestamp;

    /**
     * Gson fills this from either the "transaction_status" key or the alternate "payment_status"
     * key. If neither key is present, it stays 0.
     */
    @SerializedName(alternate = "payment_status", value = "transaction_status")
    public int transactionStatus;

    @SerializedName("qr_expire")
    public long qrExpire;

    @SerializedName("qr_content")
    public String qrContent;

    @SerializedName("qr_url")
    public String qrUrl;

    @SerializedName("currency")
    public String currency;

    /**
     * Whole-order amount kept as a long, unlike the per-order amounts in BriefCodOrder, which are
     * doubles.
     */
    @SerializedName("amount")
    public long amount;

    @SerializedName("cod_list")
    public List<BriefCodOrder> codList;

    @SerializedName("un_cod_list")
    public List<String> unCodList;

    /**
     * The JSON key is buyer_name but the field is receiver; it is read through getReceiver.
     */
    @SerializedName("buyer_name")
    public String receiver;

    @SerializedName("non_fee_order_id_list")
    public List<String> nonFeeOrderIdList;

    @SerializedName("fee_order_list")
    public List<BriefCodOrder> feeOrderList;

    @Override
    public long getAmount() {
        return amount;
    }

    public List<BriefCodOrder> getCodList() {
        return codList;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    public List<BriefCodOrder> getFeeOrderList() {
        return feeOrderList;
    }

    public List<String> getNonFeeOrderList() {
        return nonFeeOrderIdList;
    }

    @Override
    public String getPaymentId() {
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty outTradeNo falls back
        // to referenceId. The result can still be null if referenceId is also absent.
        return TextUtils.isEmpty(outTradeNo) ? referenceId : outTradeNo;
    }

    @Override
    public long getQrCodeGenerationTime() {
        return createPaymentTimeStamp;
    }

    @Override
    public String getQrContent() {
        return qrContent;
    }

    public long getQrExpire() {
        return qrExpire;
    }

    @Override
    public String getQrUrl() {
        return qrUrl;
    }

    /**
     * Returns the same field as getRemainPaymentTimestamp, so setRemainPaymentTime changes what
     * both getters report.
     */
    @Override
    public long getReaminPaymentTime() {
        return remainPaymentTimestamp;
    }

    public String getReceiver() {
        return receiver;
    }

    public long getRemainPaymentTimestamp() {
        return remainPaymentTimestamp;
    }

    @Override
    public int getTransactionStatus() {
        return transactionStatus;
    }

    public List<String> getUnCodList() {
        return unCodList;
    }

    /**
     * Overwrites the parsed value in place; nothing else in this class recomputes it.
     */
    @Override
    public void setRemainPaymentTime(long remainPaymentTimestamp) {
        this.remainPaymentTimestamp = remainPaymentTimestamp;
    }

    @Override
    public void setTransactionStatus(int paymentStatus) {
        this.transactionStatus = paymentStatus;
    }

    /**
     * One order entry inside the lists; Serializable, so it can be passed around whole. Gson fills
     * all fields except shipmentId, which the constructor can also set.
     */
    public static class BriefCodOrder implements Serializable {

        @SerializedName("shipment_id")
        public String shipmentId;

        @SerializedName("status")
        public int codStatus;

        @SerializedName("cod_payment_amount")
        public double codPaymentAmount;

        // double is not precise, 9.50000000001 will be displyed as 9.5, 0.1+0.2=0.30000000004
        @SerializedName("forward_shipping_fee_amount")
        public double forwardShippingFeeAmount;

        @SerializedName("forward_status")
        public int asfStatus;

        /**
         * Sets only shipmentId; statuses and amounts keep their defaults of 0 until Gson or a
         * caller sets them.
         */
        public BriefCodOrder(String shipmentId) {
            this.shipmentId = shipmentId;
        }

        public int getAsfStatus() {
            return asfStatus;
        }

        public double getCodPaymentAmount() {
            return codPaymentAmount;
        }

        public int getCodStatus() {
            return codStatus;
        }

        /**
         * Picks one of three resource strings. With cod 9.5 and fee 2.0, both are positive, so
         * ship_cod_asf gets both formatted amounts. With cod 9.5 and fee 0, ship_cod gets only the
         * cod amount. With cod 0, ship_asf is used even when the fee is also 0.
         */
        public String getFee(Context context) {
            if (codPaymentAmount > 0 && forwardShippingFeeAmount > 0) {
                return context.getString(StringResourceIds.ship_cod_asf, FormatUtils.formatDecimalAmount(codPaymentAmount, true), FormatUtils.formatDecimalAmount(forwardShippingFeeAmount, true));
            } else if (codPaymentAmount > 0) {
                return context.getString(StringResourceIds.ship_cod, FormatUtils.formatDecimalAmount(codPaymentAmount, true));
            }
            return context.getString(StringResourceIds.ship_asf, FormatUtils.formatDecimalAmount(forwardShippingFeeAmount, true));
        }

        public double getForwardShippingFeeAmount() {
            return forwardShippingFeeAmount;
        }

        public String getShipmentId() {
            return shipmentId;
        }

        /**
         * True when codStatus is 9, whatever the environment. Otherwise it is true only when
         * AppEnvironment.isDriverOrVariantL() holds and asfStatus is 5. Any other combination
         * gives false.
         */
        public boolean isPaid() {
            return getCodStatus() == 9 || (AppEnvironment.isDriverOrVariantL() && getAsfStatus() == 5);
        }
    }
}
