/*
 * Maps wallet item type codes to localized title strings, keeping a separate smaller table for
 * deposit items. It also picks an app id from the build variant. Both maps are filled once in
 * static initializers, and the titles for types 3 and 13 depend on variant checks made at class
 * load time. getTitle chooses one table by isDeposit and returns an empty string for any type
 * missing from that table. It never falls back from the deposit table to the general one. Two
 * 24-hour durations in milliseconds are also exposed.
 */
package com.dalveren.spx.wallet.constant;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.wallet.WalletStrings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WalletTitles {
    /**
     * Robust patch hook; a supported patch result short-circuits getAppId and getTitle.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 24 hours is 86,400,000 ms; same value as defaultCacheMillis.
     */
    public static final long defaultExpireMillis = TimeUnit.HOURS.toMillis(24);
    public static final long defaultCacheMillis = TimeUnit.HOURS.toMillis(24);
    /**
     * Covers every type code from 1 through 25; insertion order has no effect on a HashMap, so 12
     * before 11 is harmless.
     */
    public static final Map<Integer, Integer> titleResIdByType = new HashMap<>();

    static {
        titleResIdByType.put(1, WalletStrings.title_basic_pay);
        titleResIdByType.put(2, WalletStrings.title_basic_pay_adjustment);
        // Variant is read once at class initialization, so a later variant change does not update
        // this entry.
        titleResIdByType.put(3, AppEnvironment.isVariantF() ? WalletStrings.title_service_fee : WalletStrings.title_incentive);
        titleResIdByType.put(4, WalletStrings.title_withdraw);
        titleResIdByType.put(5, WalletStrings.title_top_up_offline);
        titleResIdByType.put(6, WalletStrings.title_penalty);
        titleResIdByType.put(7, WalletStrings.title_overpaid);
        titleResIdByType.put(8, WalletStrings.title_underpaid);
        titleResIdByType.put(9, WalletStrings.title_one_time_bonus);
        titleResIdByType.put(10, WalletStrings.title_deposit_deduction);
        titleResIdByType.put(12, WalletStrings.title_allowance);
        titleResIdByType.put(11, WalletStrings.title_tips);
        // Same load-time variant choice as type 3, here using the C variant check.
        titleResIdByType.put(13, AppEnvironment.isVariantC() ? WalletStrings.base_title_attendance_allowance : WalletStrings.base_title_bonus);
        titleResIdByType.put(14, WalletStrings.title_freelance_salary);
        titleResIdByType.put(17, WalletStrings.title_top_up_offline_adjustment);
        titleResIdByType.put(15, WalletStrings.title_deposit_adjustment);
        titleResIdByType.put(16, WalletStrings.title_penalty_adjustment);
        titleResIdByType.put(18, WalletStrings.title_write_off);
        titleResIdByType.put(19, WalletStrings.title_basic_salary);
        titleResIdByType.put(20, WalletStrings.title_withholding_tax);
        titleResIdByType.put(21, WalletStrings.title_Amortization);
        titleResIdByType.put(22, WalletStrings.title_security_bond);
        titleResIdByType.put(23, WalletStrings.base_title_advance_payment);
        titleResIdByType.put(24, WalletStrings.base_title_payment_shortage_advance_payment);
        titleResIdByType.put(25, WalletStrings.base_title_refund_excess_advance_payment);
    }

    /**
     * Holds only types 2 and 10; every other type gets an empty title when isDeposit is true.
     */
    public static final Map<Integer, Integer> depositTitleResIdByType = new HashMap<>();

    static {
        depositTitleResIdByType.put(2, WalletStrings.adjustment);
        depositTitleResIdByType.put(10, WalletStrings.title_deposit);
    }

    public static int getAppId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8369, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result);
        }
        // G is checked before F, so a build where both checks are true gets 1004.
        if (AppEnvironment.isVariantG()) {
            return 1004;
        }
        if (AppEnvironment.isVariantF()) {
            return 2012;
        }
        return 1000;
    }

    public static String getTitle(@NonNull Context context, int itemType, boolean isDeposit) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(itemType), new Byte(isDeposit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8368, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return ((String) proxyResult.result);
        }
        // A miss here returns "" even if the general table has the type, e.g. getTitle(ctx, 1,
        // true) gives "" although type 1 has a general title.
        if (isDeposit) {
            if (depositTitleResIdByType.containsKey(itemType)) {
                // containsKey guards the lookup, and every stored value is a non-null resource id,
                // so unboxing cannot throw.
                return context.getString(depositTitleResIdByType.get(itemType));
            }
        } else {
            if (titleResIdByType.containsKey(itemType)) {
                return context.getString(titleResIdByType.get(itemType));
            }
        }
        // Returned for unmapped codes such as 0 or 26, so callers get text that is empty but never
        // null.
        return "";
    }

}
