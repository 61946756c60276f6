/*
 * Payment channels for country code 5: two payment channels, one of them internet banking, one
 * settlement channel, no cash settlement, and the default logo.
 */
package com.dalveren.spx.base.diff.payment;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.bean.pay.PaymentChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@CountrySupport(supportCountries = 5)
public class VNPayChannel implements IPayChannel {
    @Override
    public List<PaymentChannel> getPaymentChannels() {
        List<PaymentChannel> list = new ArrayList<>();
        list.add(PaymentChannel.SHOPEE_PAY);
        list.add(PaymentChannel.IBANKING);
        return list;
    }

    @Override
    public List<PaymentChannel> getSettlementChannels() {
        List<PaymentChannel> list = new ArrayList<>();
        list.add(PaymentChannel.BIDV);
        return list;
    }

    @Override
    public List<PaymentChannel> getSettlementCashChannels() {
        // Returns an immutable empty list, unlike the fresh ArrayLists that the other two methods
        // return.
        return Collections.emptyList();
    }
}
