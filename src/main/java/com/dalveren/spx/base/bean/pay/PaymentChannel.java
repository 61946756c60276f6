/*
 * Lists payment channels. Each constant ties a numeric option code to a string resource for its
 * label and a drawable for its icon, taken from StringResourceIds and DrawableRes2. Several
 * channels share the same icon. Java serializes enum constants by name, so renaming a constant
 * breaks reading stored instances, while changing its code does not.
 */
package com.dalveren.spx.base.bean.pay;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;

import java.io.Serializable;

public enum PaymentChannel implements Serializable {
    /**
     * Codes run from 1 to 11 without gaps or repeats. The enum offers no lookup by code, so
     * callers must scan values() for a match.
     */
    SHOPEE_PAY(1,  StringResourceIds.shopee_pay, DrawableRes2.ic_payment_shopeepay_deep),
    BPI(2, StringResourceIds.payment_bpi, DrawableRes2.ic_payment_bpi),
    GCASH(3, StringResourceIds.payment_gcash, DrawableRes2.ic_payment_gcash),
    IBANKING(4, StringResourceIds.payment_ibanking, DrawableRes2.ic_payment_ibanking),
    VA_BANK_TRANSFER(5, StringResourceIds.payment_va_bank, DrawableRes2.ic_payment_shopeepay),
    DRAGON_PAY(6, StringResourceIds.payment_method_dragon_pay, DrawableRes2.ic_payment_shopeepay),
    SEABANK(7, StringResourceIds.bank_name_seabank_brief, DrawableRes2.ic_seabank),
    ID_VA_BANK_TRANSFER(8, StringResourceIds.payment_va_bank_transfer, DrawableRes2.ic_payment_shopeepay),
    ID_AUTO_APPROVE(9, StringResourceIds.payment_auto_approve, DrawableRes2.ic_payment_shopeepay),
    ID_CASH_MANUALLY_CHECK(10, StringResourceIds.payment_manually_check, DrawableRes2.ic_bank_transfer_option),
    BIDV(11, StringResourceIds.settlement_payment_method_BIDV, DrawableRes2.ic_payment_shopeepay);

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are public and not final, so any assignment changes the shared constant for the
     * whole app.
     */
    public int paymentOption;
    public int iconResId;
    public int paymentOptionDescription;

    /**
     * Arguments come in the order code, label, icon, which differs from the field order above.
     * Both resource ids are plain ints, so swapping them still compiles, and only the resource
     * annotations let lint catch it.
     */
    PaymentChannel(int paymentOption, @StringRes int paymentOptionDescription, @DrawableRes int iconResId) {
        this.paymentOption = paymentOption;
        this.paymentOptionDescription = paymentOptionDescription;
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPaymentOption() {
        return paymentOption;
    }

    @StringRes
    public int getPaymentOptionDescription() {
        return paymentOptionDescription;
    }
}
