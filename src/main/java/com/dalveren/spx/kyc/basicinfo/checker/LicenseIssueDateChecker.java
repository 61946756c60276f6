/*
 * Accepts a license issue date, given in epoch milliseconds, from the 1970 epoch up to and
 * including the current instant. Text is handed to Checker's shared default, and getErrorHint
 * supplies the issue-date message or an empty string.
 */
package com.dalveren.spx.kyc.basicinfo.checker;

import android.content.Context;
import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.kyc.StringResourceIds;

public final class LicenseIssueDateChecker implements Checker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LicenseIssueDateChecker INSTANCE = new LicenseIssueDateChecker();

    /**
     * This method has no patch hook. Any non-negative value up to the current time passes. Times
     * before 1970 and future dates fail.
     */
    @Override
    public boolean isValidNumber(long number) {
        return number >= 0L && number <= System.currentTimeMillis();
    }

    @Override
    public boolean isValid(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1607, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Shared text handling lives in Checker.DefaultImpls, and this instance is passed in so it
        // applies to this checker's range.
        return Checker.DefaultImpls.isValid(this, text);
    }

    @Override
    public String getErrorHint(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1606, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same fallback as the other checkers: an empty string on a null context, a null string,
        // or a logged lookup failure.
        String hint = "";
        try {
            Resources resources = context != null ? context.getResources() : null;
            String tempHint = resources != null ? resources.getString(StringResourceIds.license_issue_date_error_hint) : null;
            if (tempHint != null) {
                hint = tempHint;
            }
        } catch (Exception e) {
            Logger2.error("Failed to get error hint", e);
        }
        return hint;
    }
}
