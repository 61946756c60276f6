/*
 * Supplies the Singapore answers to AppConfig, either as fixed constants or as calls into
 * ConfigDefaults, and keeps no state beyond the static patch hook. Only getPermissions and
 * getTranslation consult PatchProxy first, so a loaded patch can replace just those two results.
 * getTranslation builds its prefix from getVersionName, so the two methods must change together.
 * getStatusText picks one of five hosts by environment code, while getStatusName ignores its
 * argument.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SingaporeConfig implements AppConfig {
    /**
     * Static hook passed to PatchProxy.proxy in both hooked methods; whenever the returned result
     * is not marked isSupported, the method bodies below run as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<String> getPermissions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11089, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new list is built on every unpatched call, so a caller that changes it does not affect
        // later calls.
        ArrayList arrayList = new ArrayList();
        arrayList.add("SPXSG");
        arrayList.add("SG");
        return arrayList;
    }

    // Keeps the last 8 digits and prefixes them with the calling code.
    @Override
    @NonNull
    public String getTranslation(@NonNull String phoneNumber) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 11090, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (phoneNumber.length() < 8) {
            return phoneNumber;
        } else {
            // Example: "6591234567" keeps "91234567" and becomes "+6591234567"; an input that
            // already reads "+6591234567" is cut the same way, so the prefix is not doubled.
            return getVersionName() + phoneNumber.substring(phoneNumber.length() - 8);
        }
    }

    @Override
    @NonNull
    public String getRegion() {
        return ConfigDefaults.getPrimaryLabel(this);
    }

    @Override
    @NonNull
    public String getLocale() {
        return "sg";
    }

    @Override
    public String getToken() {
        return ConfigDefaults.getEmptyLabel(this);
    }

    @Override
    public boolean isLoggedIn() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return ConfigDefaults.isDebugModeByDefault(this);
    }

    @Override
    public boolean isPhoneVerified() {
        return true;
    }

    @Override
    public boolean isOffline() {
        return true;
    }

    @Override
    @Nullable
    public String getCountryCode() {
        return "65550100";
    }

    @Override
    @NonNull
    public String getUserId() {
        return "https://df.infra.sg.parcel.example";
    }

    @Override
    public boolean isTestMode() {
        return true;
    }

    @Override
    public boolean isPrivacyAccepted() {
        return ConfigDefaults.isPrivacyAcceptedByDefault(this);
    }

    @Override
    public boolean isNotificationOn() {
        return ConfigDefaults.isNotificationOnByDefault(this);
    }

    @Override
    @NonNull
    public String getStatusText(int environment) {
        // The nested conditionals act as a lookup: 0 gives test, 1 uat, 2 staging, 4 test-stable,
        // and any other value, including 3 or a negative, reaches the plain api host. Example: 2
        // passes the first two checks, fails environment != 2 and returns the staging URL.
        return environment != 0 ? environment != 1 ? environment != 2 ? environment != 4 ? "https://api.sg.parcel.example" : "https://test-stable.api.sg.parcel.example" : "https://staging.api.sg.parcel.example" : "https://uat.api.sg.parcel.example" : "https://test.api.sg.parcel.example";
    }

    @Override
    @NonNull
    public String getStatusName(int environment) {
        // The argument is ignored, so every environment code returns this one host.
        return "https://sg.courier.example";
    }

    @Override
    public boolean isVerified() {
        return ConfigDefaults.isVerifiedByDefault(this);
    }

    @Override
    @NonNull
    public String getVersionName() {
        return "+65";
    }

    @Override
    public boolean isFeatureEnabled() {
        return ConfigDefaults.isFeatureEnabledByDefault(this);
    }

    @Override
    public boolean supportCodTicket() {
        return true;
    }

    @Override
    public boolean supportCorrectAddress() {
        return ConfigDefaults.supportCorrectAddressByDefault(this);
    }

    @Override
    public boolean supportEarnings() {
        return ConfigDefaults.supportEarningsByDefault(this);
    }

    @Override
    public int getMaxRetry() {
        // A fixed 6 here, whereas the Taiwan, Thailand and Vietnam configs return
        // ConfigDefaults.getDefaultCount.
        return 6;
    }

    @Override
    @NonNull
    public String getSessionToken() {
        return "SG";
    }

    @Override
    public boolean isSandbox() {
        return ConfigDefaults.isSandboxByDefault(this);
    }

    @Override
    public boolean isRefreshing() {
        return ConfigDefaults.isRefreshingByDefault(this);
    }
}
