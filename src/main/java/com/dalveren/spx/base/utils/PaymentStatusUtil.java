/*
 * Translates payment method codes and payment status codes, and stores or reads the chosen
 * collection option in cached settings. The status-code getters and every status check except
 * isValidStatus take a flag that chooses between the PaymentStatus enum codes and fixed legacy
 * integers (created 2, success 3, closed 4, timed out 9). In the local bodies each getter returns
 * a code that its matching check accepts under the same flag, and isTerminalStatus combines the
 * closed, success and timeout checks. Many methods first hand their arguments to PatchProxy.proxy
 * and, when it reports isSupported, return its result without running their own body.
 * getPaymentMethodType and notifyPaymentStatus choose the same settings slot from the same feature
 * switch.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.PaymentStatus;

/**
 * Mark payment status util
 */
public class PaymentStatusUtil {
    /**
     * Passed to every PatchProxy.proxy call below as the redirect; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a payment method code to a collection type: 2 gives 3, 4 gives 10, 5 gives 12, and
     * every other input, including 0 and negative values, gives 1. For example 5 becomes 12, which
     * isPromptPay then accepts.
     */
    public static int toCollectionType(int paymentMethod) {
        switch (paymentMethod) {
            case 2:
                return 3;
            case 4:
                return 10;
            case 5:
                return 12;
            default:
                return 1;
        }
    }

    /**
     * Resolves a localized label through the context's string resources, so the context must be
     * non-null for every listed type, while an unlisted type never touches it.
     */
    public static String getPaymentMethodName(Context context, int paymentMethodType) {
        // When the proxy reports the call as supported, its result is returned and the switch
        // below never runs; every proxied method in this class follows the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, paymentMethodType}, null,
                changeQuickRedirect, true, 14145,
                new Class[] {Context.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Starts empty so that unlisted types such as 10, 11 or 13 return an empty string, never
        // null.
        String paymentMethodName = "";
        switch (paymentMethodType) {
            case 1:
                paymentMethodName = context.getString(StringResourceIds.cod_cash);
                break;
            case 2:
                paymentMethodName = context.getString(StringResourceIds.cod_bank_transfer);
                break;
            case 3:
                // Type 3 is the only case whose label depends on the environment variant; under
                // variant G it shows the same qrph label that type 9 always shows.
                if (AppEnvironment.isVariantG()) {
                    paymentMethodName = context.getString(StringResourceIds.qrph);
                } else {
                    paymentMethodName = context.getString(StringResourceIds.shopee_pay);
                }
                break;
            case 4:
                paymentMethodName = context.getString(StringResourceIds.payment_method_dragon_pay);
                break;
            case 5:
                paymentMethodName = context.getString(StringResourceIds.payment_method_payment);
                break;
            case 6:
                paymentMethodName = context.getString(StringResourceIds.payment_method_bpi);
                break;
            case 7:
                paymentMethodName = context.getString(StringResourceIds.payment_method_air_pay);
                break;
            case 8:
                paymentMethodName = context.getString(StringResourceIds.payment_va_bank);
                break;
            case 9:
                paymentMethodName = context.getString(StringResourceIds.qrph);
                break;
            case 12:
                paymentMethodName = context.getString(StringResourceIds.prompt_pay);
                break;
            default:
                break;
        }
        return paymentMethodName;
    }

    /**
     * Each flag accepts exactly one fixed code, so a code that is special under one flag is not
     * special under the other.
     */
    public static boolean isSpecialErrorCode(int spcErrorCode, boolean isNew) {
        if (isNew) {
            return spcErrorCode == -1530022;
        } else {
            return spcErrorCode == -1300017;
        }
    }

    public static boolean isClosedStatus(int status, boolean isNewStatus) {
        // The flag travels to the proxy as a byte, 1 for true and 0 for false, as in every proxied
        // method with a flag here; the declared parameter types still list boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status, (byte) (isNewStatus ? 1 : 0)}, null,
                changeQuickRedirect, true, 14133,
                new Class[] {int.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean finishedStatus = false;
        if (isNewStatus) {
            if (status == PaymentStatus.CLOSED.getStatus()) {
                finishedStatus = true;
            }
        } else {
            // Legacy closed code 4, the value getClosedStatusCode(false) returns; change both
            // together.
            if (status == 4) {
                finishedStatus = true;
            }
        }
        return finishedStatus;
    }

    public static boolean isSuccessStatus(int status, boolean isNewStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status, (byte) (isNewStatus ? 1 : 0)}, null,
                changeQuickRedirect, true, 14131,
                new Class[] {int.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean finishedStatus = false;
        if (isNewStatus) {
            // Under the new codes three statuses count as success, so full-fund and partially
            // refunded payments also pass, while getSuccessStatusCode(true) returns only SUCCESS.
            if (status == PaymentStatus.FULL_FUND.getStatus()
                    || status == PaymentStatus.SUCCESS.getStatus()
                    || status == PaymentStatus.PARTIAL_REFUND.getStatus()) {
                finishedStatus = true;
            }
        } else {
            // Legacy codes have a single success value, 3, matching getSuccessStatusCode(false).
            if (status == 3) {
                finishedStatus = true;
            }
        }
        return finishedStatus;
    }

    public static boolean isCreatedStatus(int status, boolean isNewStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status, (byte) (isNewStatus ? 1 : 0)}, null,
                changeQuickRedirect, true, 14132,
                new Class[] {int.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean finishedStatus = false;
        if (isNewStatus) {
            if (status == PaymentStatus.CREATED.getStatus()) {
                finishedStatus = true;
            }
        } else {
            // Legacy created code 2, matching getCreatedStatusCode(false).
            if (status == 2) {
                finishedStatus = true;
            }
        }
        return finishedStatus;
    }

    public static boolean isTimeOutStatus(int status, boolean isNewStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status, (byte) (isNewStatus ? 1 : 0)}, null,
                changeQuickRedirect, true, 14135,
                new Class[] {int.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean finishedStatus = false;
        if (isNewStatus) {
            if (status == PaymentStatus.TIME_OUT_CLOSED.getStatus()) {
                finishedStatus = true;
            }
        } else {
            // Legacy timeout code 9, also written out in getTimeOutStatusCode and
            // isClosedOrTimeOut.
            if (status == 9) {
                finishedStatus = true;
            }
        }
        return finishedStatus;
    }

    public static boolean isTerminalStatus(int status, boolean isNew) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status, (byte) (isNew ? 1 : 0)}, null,
                changeQuickRedirect, true, 14136,
                new Class[] {int.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With legacy codes this is true only for 3, 4 and 9, so the created code 2 is not
        // terminal; under new codes full-fund and partial-refund statuses count as terminal
        // through isSuccessStatus.
        return isClosedStatus(status, isNew) || isSuccessStatus(status, isNew) || isTimeOutStatus(status, isNew);
    }

    /**
     * Gives the code isClosedStatus accepts under the same flag: CLOSED's code when new, 4
     * otherwise.
     */
    public static int getClosedStatusCode(boolean isNew) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (isNew ? 1 : 0)}, null,
                changeQuickRedirect, true, 14137,
                new Class[] {boolean.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (isNew) {
            return PaymentStatus.CLOSED.getStatus();
        } else {
            return 4;
        }
    }

    public static boolean isClosedOrTimeOut(int status, boolean isNew) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status, (byte) (isNew ? 1 : 0)}, null,
                changeQuickRedirect, true, 14134,
                new Class[] {int.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // For legacy codes this matches 4 or 9, like isClosedStatus and
        // isTimeOutStatus.
        if (!isNew) {
            return status == 4 || status == 9;
        }
        // Compares the enum codes directly rather than calling isClosedStatus and isTimeOutStatus,
        // so a change to either check must be repeated here; success codes are left out, unlike
        // isTerminalStatus.
        return status == PaymentStatus.CLOSED.getStatus() || status == PaymentStatus.TIME_OUT_CLOSED.getStatus();
    }

    /**
     * Gives the code isCreatedStatus accepts under the same flag; getPendingStatus returns this
     * too.
     */
    public static int getCreatedStatusCode(boolean isNew) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (isNew ? 1 : 0)}, null,
                changeQuickRedirect, true, 14138,
                new Class[] {boolean.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (isNew) {
            return PaymentStatus.CREATED.getStatus();
        } else {
            return 2;
        }
    }

    /**
     * Gives SUCCESS's code or 3, each accepted by isSuccessStatus under the same flag.
     */
    public static int getSuccessStatusCode(boolean isNew) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (isNew ? 1 : 0)}, null,
                changeQuickRedirect, true, 14140,
                new Class[] {boolean.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (isNew) {
            return PaymentStatus.SUCCESS.getStatus();
        } else {
            return 3;
        }
    }

    /**
     * Gives the code isTimeOutStatus accepts under the same flag; getExpiredStatus returns this
     * too.
     */
    public static int getTimeOutStatusCode(boolean isNew) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (isNew ? 1 : 0)}, null,
                changeQuickRedirect, true, 14139,
                new Class[] {boolean.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (isNew) {
            return PaymentStatus.TIME_OUT_CLOSED.getStatus();
        } else {
            return 9;
        }
    }

    /**
     * Takes no flag and checks only the PaymentStatus enum codes, scanning values() on each call
     * and returning on the first match; any code that no enum constant carries returns false.
     */
    public static boolean isValidStatus(int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status}, null,
                changeQuickRedirect, true, 14130,
                new Class[] {int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        PaymentStatus[] paymentStatus = PaymentStatus.values();
        for (PaymentStatus ps : paymentStatus) {
            if (ps.getStatus() == status) {
                return true;
            }
        }
        return false;
    }

    /** Stores the chosen collection option, as notifyPaymentStatus does. */
    public static void savePaymentOption(int paymentOption) {
        // The slot written depends on the settlement switch as it stands at the moment of the
        // call.
        notifyPaymentStatus(paymentOption);
    }

    /** The QR options (ShopeePay, payment, PromptPay) go to the QR payment; cash does not. */
    public static boolean isQrPaymentOption(int paymentOption) {
        return PaymentCollectionOption.isPayByNewSystem(paymentOption);
    }

    /**
     * Reads the stored collection option from whichever cached setting the settlement switch
     * selects.
     */
    public static int getPaymentMethodType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 14141,
                new Class[] {}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int paymentMethod;
        // notifyPaymentStatus picks its write slot with the same switch, so if the switch changes
        // between a write and a read, this reads the other slot; each branch passes a different
        // PaymentCollectionOption type to its getter.
        if (FeatureSwitchUtil.supportShopeePaymentSettlement()) {
            paymentMethod = CacheAccess.AppSettings.getSpmCollectionOption(PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_PAYMENT.getType());
        } else {
            paymentMethod = CacheAccess.AppSettings.getCollectionOption(PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.getType());
        }
        return paymentMethod;
    }

    /**
     * Writes the given type into the cached setting chosen by the settlement switch; only
     * isSupported is checked on the proxy result since there is no value to return.
     */
    public static void notifyPaymentStatus(int paymentMethodType) {
        if (PatchProxy.proxy(new Object[]{paymentMethodType}, null,
                changeQuickRedirect, true, 14142,
                new Class[] {int.class}, void.class).isSupported) {
            return;
        }
        if (FeatureSwitchUtil.supportShopeePaymentSettlement()) {
            CacheAccess.AppSettings.setSpmCollectionOption(paymentMethodType);
        } else {
            CacheAccess.AppSettings.setCollectionOption(paymentMethodType);
        }
    }

    public static boolean isSupportedPaymentMethod(int paymentMethodType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paymentMethodType}, null,
                changeQuickRedirect, true, 14143,
                new Class[] {int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Compares against the codes of three PaymentCollectionOption constants; every other code
        // returns false.
        return paymentMethodType == PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.getType()
                || paymentMethodType == PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_PAYMENT.getType()
                || paymentMethodType == PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_PROMPT_PAY.getType();
    }

    public static boolean isShopeePayOrPrompt(int paymentMethodType) {
        // Uses the literal codes 3 and 12, which toCollectionType produces from inputs 2 and 5.
        return paymentMethodType == 3
                || paymentMethodType == 12;
    }

    public static boolean isPromptPay(int paymentMethodType) {
        // Only code 12; isShopeePayOrPrompt accepts it as well.
        return paymentMethodType == 12;
    }

    /** The pending (created) status code. */
    public static int getPendingStatus(boolean isNew) {
        return getCreatedStatusCode(isNew);
    }

    /** The timed-out status code. */
    public static int getExpiredStatus(boolean isNew) {
        return getTimeOutStatusCode(isNew);
    }

    /** The QR payments (ShopeePay and PromptPay) run out of time; cash does not. */
    public static boolean hasExpiry(int paymentMethodType) {
        // Same test as isShopeePayOrPrompt, so changing the codes accepted there changes which
        // methods have an expiry.
        return isShopeePayOrPrompt(paymentMethodType);
    }
}
