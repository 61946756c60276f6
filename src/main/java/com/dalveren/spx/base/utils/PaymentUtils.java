package com.dalveren.spx.base.utils;

public final class PaymentUtils {

    private PaymentUtils() {
    }

    /** True for the cash-on-delivery method "COD", in any case. */
    public static boolean isCod(String paymentMethod) {
        return StringListUtils.isCod(paymentMethod);
    }
}
