package com.dalveren.spx.delivery.utils;

public class ErrorCodeUtil {

    /**
     * Check Ignorable Error Code
     */
    public static boolean isIgnorableErrorCode(int errorCode) {
        final int DO_NOT_KNOW_MERCHANT_AND_OR_SHIPPER = -1300006;
        final int ERROR_CODE_BUYER_DECLINE = 142501001;

        // True for exactly these two codes. Every other code, zero included, is not ignorable.
        return errorCode == DO_NOT_KNOW_MERCHANT_AND_OR_SHIPPER || errorCode == ERROR_CODE_BUYER_DECLINE;
    }
}
