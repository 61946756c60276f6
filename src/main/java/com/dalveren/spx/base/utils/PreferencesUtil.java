/*
 * Maintains per-day SharedPreferences entries whose keys are a prefix followed by a yyyy-MM-dd
 * date. buildDailyKey makes today's key. Given the same prefix, clearExpiredKeys removes every
 * matching key dated on another day. Both use the default locale and time zone, so keys made and
 * checked on one device agree.
 */
package com.dalveren.spx.base.utils;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class PreferencesUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Removes keys of the form prefix + date whose date is not today.
    public static void clearExpiredKeys(SharedPreferences sharedPreferences, @NonNull String prefix) {
        if (!PatchProxy.proxy(new Object[]{sharedPreferences, prefix}, null, changeQuickRedirect, true, 14182, new Class[]{SharedPreferences.class, String.class}, Void.TYPE).isSupported) {
            Map<String, ?> all = sharedPreferences.getAll();
            if (all != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // All removals go through one editor, committed by a single apply at the end,
                // which writes asynchronously.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar instance = Calendar.getInstance();
                Iterator<String> it = all.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (next.startsWith(prefix)) {
                        String substring = next.substring(prefix.length());
                        try {
                            Calendar keyDate = Calendar.getInstance();
                            // A suffix that does not parse throws, is logged below and leaves the
                            // key in place. A key equal to the prefix has an empty suffix and
                            // takes that path.
                            Date parse = simpleDateFormat.parse(substring);
                            if (parse != null) {
                                keyDate.setTime(parse);
                            }
                            // Only today's date survives; past and future dates are both removed.
                            // With prefix scan_, scan_ plus yesterday's date is removed and scan_
                            // plus today's date is kept.
                            if (keyDate.get(Calendar.YEAR) != instance.get(Calendar.YEAR) || keyDate.get(Calendar.DAY_OF_YEAR) != instance.get(Calendar.DAY_OF_YEAR)) {
                                edit.remove(next);
                            }
                        } catch (Exception unused) {
                            Logger2.error("SharedPreferencesUtils", "Failed to clear cache. keyPrefix:" + prefix + " dateString:" + substring);
                        }
                    }
                }
                edit.apply();
            }
        }
    }

    // Appends today's date (yyyy-MM-dd) to the given prefix.
    @NonNull
    public static String buildDailyKey(String prefix) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{prefix}, null, changeQuickRedirect, true, 14183, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // Uses the same pattern as clearExpiredKeys, so a key built here on a given day is
            // kept by it on that day.
            return prefix + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            return "";
        }
    }
}
