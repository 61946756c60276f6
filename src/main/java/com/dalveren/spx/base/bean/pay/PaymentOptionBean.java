/*
 * Display model for one selectable payment option. It holds the option code, a description that is
 * already text (PaymentChannel keeps a resource id instead), an icon resource, recommend and
 * dragon-pay flags, and an optional list of PaymentChannel sub-choices. The short constructor
 * leaves that list null.
 */
package com.dalveren.spx.base.bean.pay;

import androidx.annotation.DrawableRes;

import java.io.Serializable;
import java.util.List;

public class PaymentOptionBean implements Serializable {
    public int paymentOption;
    public String paymentOptionDescription;
    @DrawableRes
    public int iconResId;

    public boolean isRecommend;
    public boolean isDragonPay;

    public List<PaymentChannel> paymentChannels;

    public PaymentOptionBean(int paymentOption, String paymentOptionDescription, int iconResId, boolean isRecommend,
            boolean isDragonPay) {
        // Delegates with null channels, so getPaymentChannels returns null rather than an empty
        // list, and callers must check before iterating.
        this(paymentOption, paymentOptionDescription, iconResId, isRecommend, isDragonPay, null);
    }

    public PaymentOptionBean(int paymentOption, String paymentOptionDescription, int iconResId, boolean isRecommend,
                             boolean isDragonPay, List<PaymentChannel> paymentChannels) {
        this.paymentOption = paymentOption;
        this.paymentOptionDescription = paymentOptionDescription;
        this.iconResId = iconResId;
        this.isRecommend = isRecommend;
        this.isDragonPay = isDragonPay;
        // Stores the caller's list reference directly, so later changes to that list are seen
        // through getPaymentChannels.
        this.paymentChannels = paymentChannels;
    }

    public int getIconResId() {
        return iconResId;
    }

    public List<PaymentChannel> getPaymentChannels() {
        return paymentChannels;
    }

    public int getPaymentOption() {
        return paymentOption;
    }

    public String getPaymentOptionDescription() {
        return paymentOptionDescription;
    }

    public boolean isDragonPay() {
        return isDragonPay;
    }

    public boolean isRecommend() {
        return isRecommend;
    }
}
