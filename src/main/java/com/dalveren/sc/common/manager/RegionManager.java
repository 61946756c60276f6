package com.dalveren.sc.common.manager;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.util.AppContextHolder;

import java.util.Locale;

/**
 * The country the device is in: from the mobile network, else the SIM, else the system locale.
 */
public final class RegionManager {
    private static final RegionManager INSTANCE = new RegionManager();

    private RegionManager() {
    }

    public static RegionManager getInstance() {
        return INSTANCE;
    }

    /** ISO 3166 country code in upper case, "" when unknown. */
    @NonNull
    public String getRegion() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                String country = telephony.getNetworkCountryIso();
                if (TextUtils.isEmpty(country)) {
                    country = telephony.getSimCountryIso();
                }
                if (!TextUtils.isEmpty(country)) {
                    return country.toUpperCase(Locale.ROOT);
                }
            }
        }
        return Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
    }

    public boolean isKoreanRegion() {
        return "KR".equals(getRegion());
    }
}
