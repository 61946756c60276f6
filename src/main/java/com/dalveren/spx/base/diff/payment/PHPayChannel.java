/*
 * Payment channels for country code 4: three payment channels in a fixed order, one settlement
 * channel and no cash settlement channel, with the interface's default logo.
 */
package com.dalveren.spx.base.diff.payment;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.bean.pay.PaymentChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@CountrySupport(supportCountries = 4)
public class PHPayChannel implements IPayChannel {
    @Override
    public List<PaymentChannel> getPaymentChannels() {
        // ArrayList keeps insertion order, so the three channels come back in the order they are
        // added.
        List<PaymentChannel> list = new ArrayList<>();
        list.add(PaymentChannel.SHOPEE_PAY);
        list.add(PaymentChannel.BPI);
        list.add(PaymentChannel.GCASH);
        return list;
    }

    @Override
    public List<PaymentChannel> getSettlementChannels() {
        List<PaymentChannel> list = new ArrayList<>();
        list.add(PaymentChannel.DRAGON_PAY);
        return list;
    }

    @Override
    public List<PaymentChannel> getSettlementCashChannels() {
        return Collections.emptyList();
    }
}
