package com.dalveren.spx.delivery.utils;

public class ErrorCodeUtil {

    /** Accepting the task needs the driver's confirmation first (ScanActivity asks and retries). */
    public static final int ERROR_CODE_ACCEPT_NEEDS_CONFIRM = 142501002;
    /** The delivery task is not complete yet (DetailPageActivity offers to complete it). */
    public static final int ERROR_CODE_DELIVERY_NOT_COMPLETE = 142501003;

    public static boolean needsConfirm(int errorCode) {
        return errorCode == ERROR_CODE_ACCEPT_NEEDS_CONFIRM;
    }

    public static boolean isDeliveryNotComplete(int errorCode) {
        return errorCode == ERROR_CODE_DELIVERY_NOT_COMPLETE;
    }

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
