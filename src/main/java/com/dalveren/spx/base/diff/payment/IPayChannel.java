/*
 * Contract, extending IDiffValues, for the channel lists each country offers for payment,
 * settlement and cash settlement, plus a logo drawable.
 */
package com.dalveren.spx.base.diff.payment;

import androidx.annotation.DrawableRes;

import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.bean.pay.PaymentChannel;
import com.dalveren.spx.base.diff.IDiffValues;

import java.util.List;

public interface IPayChannel extends IDiffValues {
    List<PaymentChannel> getPaymentChannels();
    List<PaymentChannel> getSettlementChannels();
    List<PaymentChannel> getSettlementCashChannels();
    /**
     * Default logo for implementations that do not override it; of the classes shown, only
     * IDPayChannel does.
     */
    default @DrawableRes int getLogo() {
        return DrawableRes2.ic_shopee_logo;
    }
}
