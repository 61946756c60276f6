/*
 * Supplies the Thailand answers to AppConfig through fixed constants and ConfigDefaults calls,
 * keeping no state apart from the static patch hook. getPermissions and getTranslation consult
 * PatchProxy first and return its result when it is marked isSupported, so only those two results
 * can be patched. getTranslation reads getVersionName for its "+66" prefix. More flags are fixed
 * to true here than in the Taiwan configs, including isDebugMode and isNotificationOn.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ThailandConfig implements AppConfig {
    /**
     * Static hook passed to PatchProxy.proxy by both hooked methods; without a supported result,
     * the bodies run normally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<String> getPermissions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11092, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Each unpatched call builds a fresh two-entry list, so callers can change it freely.
        ArrayList arrayList = new ArrayList();
        arrayList.add("SPXTH");
        arrayList.add("TH");
        return arrayList;
    }

    // Keeps the last 9 digits and prefixes them with the calling code.
    @Override
    @NonNull
    public String getTranslation(@NonNull String phoneNumber) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 11093, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (phoneNumber.length() < 9) {
            return phoneNumber;
        } else {
            // Example: "0812345678" keeps "812345678" and becomes "+66812345678"; an input already
            // carrying "+66" reduces to the same nine characters, so it is not prefixed twice.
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
        return "th";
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
        // Fixed true rather than the ConfigDefaults value used by the Singapore and Taiwan
        // configs.
        return true;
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
        return "25550100";
    }

    @Override
    @NonNull
    public String getUserId() {
        return "https://df.infra.sz.th.parcel.example";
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
        return true;
    }

    @Override
    @NonNull
    public String getStatusText(int environment) {
        // The chain maps 0 to test, 1 to uat, 2 to staging and 4 to test-stable, and sends any
        // other code, such as 3, to the plain api host.
        return environment != 0 ? environment != 1 ? environment != 2 ? environment != 4 ? "https://api.th.parcel.example" : "https://test-stable.api.th.parcel.example" : "https://staging.api.th.parcel.example" : "https://uat.api.th.parcel.example" : "https://test.api.th.parcel.example";
    }

    @Override
    @NonNull
    public String getStatusName(int environment) {
        // Code 0 is returned below and shares the test host with code 4 from the chain.
        if (environment != 0) {
            // Example: 4 passes the first two checks, fails environment != 4 and returns the test
            // host; 7 returns the plain courier host.
            return environment != 1 ? environment != 2 ? environment != 4 ? "https://th.courier.example" : "https://test.th.courier.example" : "https://staging.th.courier.example" : "https://uat.th.courier.example";
        }
        return "https://test.th.courier.example";
    }

    @Override
    public boolean isVerified() {
        return ConfigDefaults.isVerifiedByDefault(this);
    }

    @Override
    @NonNull
    public String getVersionName() {
        // Also used by getTranslation as the prefix for rewritten numbers.
        return "+66";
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
        return "TH";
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
