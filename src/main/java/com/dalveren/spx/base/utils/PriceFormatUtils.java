package com.dalveren.spx.base.utils;

public final class PriceFormatUtils {

    private PriceFormatUtils() {
    }

    /** Thousands-grouped amount with up to three decimals, e.g. 1234.5 gives "1,234.5", plus the currency when asked. */
    public static String format(double amount, boolean appendCurrency) {
        return FormatUtils.formatDecimalAmount(amount, appendCurrency);
    }
}
