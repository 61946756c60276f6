/*
 * Supplies the Taiwan answers to AppConfig as fixed constants or ConfigDefaults calls, holding no
 * state besides the static patch hook. getPermissions and getTranslation first ask PatchProxy and
 * return its result when it is marked isSupported; every other method answers directly.
 * getTranslation prepends getVersionName's "+886" to the tail of the number. Both URL methods turn
 * an environment code into a host through the same chain of checks.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class TaiwanConfig implements AppConfig {
    /**
     * Static hook given to PatchProxy.proxy by the two hooked methods; while no supported result
     * comes back, the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<String> getPermissions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11095, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A fresh three-entry list is returned on each unpatched call, so callers may modify it
        // without affecting one another.
        ArrayList arrayList = new ArrayList();
        arrayList.add("SPXTW");
        arrayList.add("TW");
        arrayList.add("SPTO");
        return arrayList;
    }

    // Keeps the last 9 digits and prefixes them with the calling code.
    @Override
    @NonNull
    public String getTranslation(@NonNull String phoneNumber) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 11096, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (phoneNumber.length() < 9) {
            return phoneNumber;
        } else {
            // Example: "0912345678" has 10 characters, keeps "912345678" and becomes
            // "+886912345678"; an input already starting with "+886" ends with the same nine
            // characters and is not double-prefixed.
            return getVersionName() + phoneNumber.substring(phoneNumber.length() - 9);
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
        return "tw";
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
        return false;
    }

    @Override
    @Nullable
    public String getCountryCode() {
        return "";
    }

    @Override
    @NonNull
    public String getUserId() {
        return "https://df.infra.tw.parcel.example";
    }

    @Override
    public boolean isTestMode() {
        return ConfigDefaults.isTestModeByDefault(this);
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
        // Codes map as 0 to test, 1 to uat, 2 to staging and 4 to test-stable; any other value,
        // such as 3 or -1, falls to the plain api host.
        return environment != 0 ? environment != 1 ? environment != 2 ? environment != 4 ? "https://api.tw.parcel.example" : "https://test-stable.api.tw.parcel.example" : "https://staging.api.tw.parcel.example" : "https://uat.api.tw.parcel.example" : "https://test.api.tw.parcel.example";
    }

    @Override
    @NonNull
    public String getStatusName(int environment) {
        // Code 0 is handled apart, but it gives the same test host that code 4 gives in the chain
        // below.
        if (environment != 0) {
            // Example: 1 fails the first check inside the chain and returns uat, and 3 passes
            // every check and returns the plain courier host.
            return environment != 1 ? environment != 2 ? environment != 4 ? "https://tw.courier.example" : "https://test.tw.courier.example" : "https://staging.tw.courier.example" : "https://uat.tw.courier.example";
        }
        return "https://test.tw.courier.example";
    }

    @Override
    public boolean isVerified() {
        return ConfigDefaults.isVerifiedByDefault(this);
    }

    @Override
    @NonNull
    public String getVersionName() {
        // Also read by getTranslation as the prefix for rewritten numbers.
        return "+886";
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
        // Delegated, unlike the fixed 6 in the Singapore config.
        return ConfigDefaults.getDefaultCount(this);
    }

    @Override
    @NonNull
    public String getSessionToken() {
        return "TW";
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
