/*
 * Collection method codes 1, 3, 10 and 12, with static predicates that classify a raw int code.
 * The single-code checks compare against one constant's type. The two composite checks combine
 * them and are first offered to PatchProxy. Cash (1) and any code not listed here satisfy neither
 * composite check.
 */
package com.dalveren.spx.base.bean.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public enum PaymentCollectionOption {

    PAYMENT_COLLECTION_METHOD_CASH(1),
    PAYMENT_COLLECTION_METHOD_SHOPEE_PAY(3),
    PAYMENT_COLLECTION_METHOD_PAYMENT(10),
    PAYMENT_COLLECTION_METHOD_PROMPT_PAY(12),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;

    PaymentCollectionOption(int type) {
        this.type = type;
    }

    /**
     * True for code 3 or 12. Example: 12 fails isPayByShopeePay, then passes isPayByPromptPay, so
     * the result is true.
     */
    public static boolean isPayByMigrateCollectionSystem(int collectionMethod) {
        // A static method, so it passes null as the receiver and true as the static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collectionMethod}, null, changeQuickRedirect, true,
                10597, new Class[]{int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return isPayByShopeePay(collectionMethod) || isPayByPromptPay(collectionMethod);
        }
    }

    /**
     * Example traces: 10 passes the first test directly; 3 fails it but passes through
     * isPayByMigrateCollectionSystem; 1 fails both and returns false.
     */
    public static boolean isPayByNewSystem(int collectionMethod) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collectionMethod}, null, changeQuickRedirect, true,
                10596, new Class[]{int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // When a patch is active, this call can run patched logic for the second test.
            return isPayByShopeePayment(collectionMethod) || isPayByMigrateCollectionSystem(collectionMethod);
        }
    }

    public static boolean isPayByPromptPay(int collectionMethod) {
        return PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_PROMPT_PAY.type == collectionMethod;
    }

    public static boolean isPayByShopeePay(int collectionMethod) {
        return PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.type == collectionMethod;
    }

    public static boolean isPayByShopeePayment(int collectionMethod) {
        return PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_PAYMENT.type == collectionMethod;
    }

    public int getType() {
        return type;
    }

}
