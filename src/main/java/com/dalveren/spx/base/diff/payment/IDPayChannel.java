/*
 * Payment channels for country code 1: one payment channel, two settlement channels
 * (virtual-account bank transfer and auto approve), one manual-check cash settlement channel, and
 * its own logo in place of the interface default.
 */
package com.dalveren.spx.base.diff.payment;

import androidx.annotation.DrawableRes;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.bean.pay.PaymentChannel;

import java.util.ArrayList;
import java.util.List;

@CountrySupport(supportCountries = 1)
public class IDPayChannel implements IPayChannel {
    @Override
    public List<PaymentChannel> getPaymentChannels() {
        // Each call builds a fresh mutable ArrayList, so a caller may change its copy without
        // affecting later calls.
        List<PaymentChannel> list = new ArrayList<>();
        list.add(PaymentChannel.SHOPEE_PAY);
        return list;
    }

    @Override
    public List<PaymentChannel> getSettlementChannels() {
        List<PaymentChannel> list = new ArrayList<>();
        list.add(PaymentChannel.ID_VA_BANK_TRANSFER);
        list.add(PaymentChannel.ID_AUTO_APPROVE);
        return list;
    }

    @Override
    public List<PaymentChannel> getSettlementCashChannels() {
        List<PaymentChannel> list = new ArrayList<>();
        list.add(PaymentChannel.ID_CASH_MANUALLY_CHECK);
        return list;
    }

    /**
     * Replaces the interface's default logo with this country's own drawable.
     */
    @Override
    public @DrawableRes int getLogo() {
        return DrawableRes2.ic_shopee_logo_id;
    }
}
