/*
 * Defines the integer codes for payment ways and groups them into a source-only int-def
 * annotation, so lint can check them at compile time. It also supplies the default channel list,
 * which holds only the cash code unless the patch proxy answers first.
 */
package com.dalveren.spx.base.bean.finance;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

public class FinancePayWayConst {

    public static final int PAY_WAY_CASH = 1;
    public static final int PAY_WAY_BANK_TRANSFER = 2;
    public static final int PAY_WAY_SHOPEEPAY = 3;
    public static final int PAY_WAY_DRAGON_PAY = 4;
    public static final int PAY_WAY_PAYMENT_MACHINE = 5;
    public static final int PAY_WAY_SPM = 10;
    public static final int PAY_WAY_PROMPT_PAY = 12;
    /**
     * Shares the value 12 with PAY_WAY_PROMPT_PAY but is not among the PayWayType values.
     */
    public static final int SUB_PAY_WAY_PROMPT_PAY = 12;
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static List<Integer> getDefaultChannels() {
        // When the patch proxy reports the call as supported, its result replaces the body below.
        // Otherwise the single-element cash list is returned, and that list is immutable.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10507,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<Integer>) result.result;
        }
        return Collections.singletonList(PAY_WAY_CASH);
    }

    @IntDef(value = {PAY_WAY_CASH, PAY_WAY_BANK_TRANSFER, PAY_WAY_SHOPEEPAY, PAY_WAY_DRAGON_PAY,
        PAY_WAY_PAYMENT_MACHINE, PAY_WAY_SPM, PAY_WAY_PROMPT_PAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayWayType {

    }
}
