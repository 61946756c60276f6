package com.dalveren.spx.rts.contract;

import androidx.annotation.NonNull;

import io.opentracing.d;

public interface ReturnOrderContract {

    /**
     * value must not be null here. confirmOrder has no such annotation.
     */
    void updateOrder(String orderId, @NonNull String value);

    void confirmOrder(String orderId, String value);

    void checkOrder(String orderId);

    void queryOrder(String orderId, d span);

    void release();
}
