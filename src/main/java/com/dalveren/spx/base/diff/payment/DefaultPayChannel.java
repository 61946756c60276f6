/*
 * Fallback payment-channel source, marked @CountrySupport with no country list, that offers no
 * payment, settlement or cash-settlement channel and keeps the interface's default logo.
 */
package com.dalveren.spx.base.diff.payment;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.bean.pay.PaymentChannel;

import java.util.Collections;
import java.util.List;

@CountrySupport
public class DefaultPayChannel implements IPayChannel {
    @Override
    public List<PaymentChannel> getPaymentChannels() {
        // Collections.emptyList() is immutable, so callers must not add to the returned list.
        return Collections.emptyList();
    }

    @Override
    public List<PaymentChannel> getSettlementChannels() {
        return Collections.emptyList();
    }

    @Override
    public List<PaymentChannel> getSettlementCashChannels() {
        return Collections.emptyList();
    }
}
