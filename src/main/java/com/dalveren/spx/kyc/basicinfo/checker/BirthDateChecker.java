/*
 * Accepts a birth date, given in epoch milliseconds, only when the person is at least 18 and under
 * 101 years old today. isValidNumber works out whole years of age in the device's default
 * calendar. isValid hands text to the shared Checker default, and getErrorHint supplies the
 * birth-date message or an empty string.
 */
package com.dalveren.spx.kyc.basicinfo.checker;

import android.content.Context;
import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.kyc.StringResourceIds;

import java.util.Calendar;

public final class BirthDateChecker implements Checker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class keeps no instance state, so this one shared object serves every caller.
     */
    public static final BirthDateChecker INSTANCE = new BirthDateChecker();

    @Override
    public boolean isValidNumber(long number) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(number)}, this, changeQuickRedirect, false, 1581, new Class[]{Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Both calendars use the default time zone, so the same instant can fall on a different
        // birth day for devices in different zones.
        final Calendar bc = Calendar.getInstance();
        bc.setTimeInMillis(number);
        final int year = bc.get(Calendar.YEAR);
        final Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(System.currentTimeMillis());
        // Age is the difference of calendar years, less one if the birthday has not yet come this
        // year. Born on 31 Dec 2006, dates in 2024 before 31 Dec give 17.
        final boolean beforeBirthday = cal2.get(Calendar.MONTH) < bc.get(Calendar.MONTH)
                || (cal2.get(Calendar.MONTH) == bc.get(Calendar.MONTH)
                && cal2.get(Calendar.DAY_OF_MONTH) < bc.get(Calendar.DAY_OF_MONTH));
        final int age = cal2.get(Calendar.YEAR) - year - (beforeBirthday ? 1 : 0);
        // The lower bound is inclusive and the upper one exclusive, so ages 18 through 100 pass.
        // Someone whose 18th birthday is tomorrow is 17 and fails. On the birthday itself the day
        // is equal, not earlier, so the person counts as 18 and passes.
        return 18 <= age && 101 > age;
    }

    @Override
    public boolean isValid(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1583, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Text handling lives in Checker.DefaultImpls, and this instance is passed in as the
        // checker it works for.
        return Checker.DefaultImpls.isValid(this, text);
    }

    @Override
    public String getErrorHint(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1582, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String hint = "";
        try {
            // A null context or null string leaves the hint empty. A lookup error, such as a
            // missing resource, is logged and also yields the empty string, so the unpatched path
            // never returns null.
            Resources resources = context != null ? context.getResources() : null;
            String tempHint = resources != null ? resources.getString(StringResourceIds.birth_date_error_hint) : null;
            if (tempHint != null) {
                hint = tempHint;
            }
        } catch (Exception e) {
            Logger2.error("Failed to get error hint", e);
        }
        return hint;
    }
}
