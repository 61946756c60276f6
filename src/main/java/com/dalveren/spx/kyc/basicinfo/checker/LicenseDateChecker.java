/*
 * Accepts a license date only when it falls on a calendar day before today. It compares year,
 * month and day in the default time zone rather than raw milliseconds, so the time of day is
 * ignored. Text validation and the error message follow the same pattern as the other checkers.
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

public final class LicenseDateChecker implements Checker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LicenseDateChecker INSTANCE = new LicenseDateChecker();

    @Override
    public boolean isValidNumber(long number) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(number)}, this, changeQuickRedirect, false, 1602, new Class[]{Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // One Calendar is reused here. Today's fields are read first and then it is moved to the
        // input, so reading them after setTimeInMillis would compare the input with itself.
        final Calendar cal = Calendar.getInstance();
        final int currentYear = cal.get(Calendar.YEAR);
        // The +1 turns zero-based months into 1 to 12 on both sides, which leaves every comparison
        // unchanged.
        final int currentMonth = cal.get(Calendar.MONTH) + 1;
        final int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTimeInMillis(number);
        final int inputYear = cal.get(Calendar.YEAR);
        final int inputMonth = cal.get(Calendar.MONTH) + 1;
        final int inputDay = cal.get(Calendar.DAY_OF_MONTH);
        // Worked cases, with today the 10th of some month: the 9th passes, and the 10th fails
        // because the day must be strictly earlier. Any earlier month or year passes, and any
        // later year falls through to false.
        if (inputYear < currentYear) {
            return true;
        }
        if (inputYear == currentYear) {
            if (inputMonth < currentMonth) {
                return true;
            }
            return inputMonth == currentMonth && inputDay < currentDay;
        }
        return false;
    }

    @Override
    public boolean isValid(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1604, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Delegates to Checker.DefaultImpls with this checker as the receiver.
        return Checker.DefaultImpls.isValid(this, text);
    }

    @Override
    public String getErrorHint(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1603, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Stays empty on a null context, a null string, or a logged lookup failure.
        String hint = "";
        try {
            Resources resources = context != null ? context.getResources() : null;
            String tempHint = resources != null ? resources.getString(StringResourceIds.license_date_error_hint) : null;
            if (tempHint != null) {
                hint = tempHint;
            }
        } catch (Exception e) {
            Logger2.error("Failed to get error hint", e);
        }
        return hint;
    }
}
