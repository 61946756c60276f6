/*
 * Supplies the Vietnam answers to AppConfig as fixed constants or ConfigDefaults calls, with only
 * the static patch hook as state. getPermissions and getTranslation first ask PatchProxy and
 * return its result when it is marked isSupported; every other method answers directly.
 * getTranslation prepends getVersionName's "+84". Unlike the other configs, isVerified is fixed to
 * true while isPhoneVerified is delegated.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class VietnamConfig implements AppConfig {
    /**
     * Static hook shared by the two hooked methods; a result not marked isSupported leaves the
     * normal body in charge.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<String> getPermissions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11101, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new list is returned on every unpatched call, so modifying it does not affect later
        // callers.
        ArrayList arrayList = new ArrayList();
        arrayList.add("SPXVN");
        arrayList.add("VN");
        return arrayList;
    }

    // Keeps the last 9 digits and prefixes them with the calling code.
    @Override
    @NonNull
    public String getTranslation(@NonNull String phoneNumber) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 11102, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (phoneNumber.length() < 9) {
            return phoneNumber;
        } else {
            // Example: "0912345678" keeps "912345678" and returns "+84912345678"; "+84912345678"
            // ends in the same nine characters and yields the same result.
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
        return "vn";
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
        return true;
    }

    @Override
    public boolean isPhoneVerified() {
        // Delegated, whereas the other configs here fix this to true.
        return ConfigDefaults.isPhoneVerifiedByDefault(this);
    }

    @Override
    public boolean isOffline() {
        return true;
    }

    @Override
    @Nullable
    public String getCountryCode() {
        return "";
    }

    @Override
    @NonNull
    public String getUserId() {
        return "https://df.infra.sz.vn.parcel.example";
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
        return true;
    }

    @Override
    @NonNull
    public String getStatusText(int environment) {
        // 0 yields test, 1 uat, 2 staging, 4 test-stable; 3, negatives and every other code reach
        // the plain api host.
        return environment != 0 ? environment != 1 ? environment != 2 ? environment != 4 ? "https://api.vn.parcel.example" : "https://test-stable.api.vn.parcel.example" : "https://staging.api.vn.parcel.example" : "https://uat.api.vn.parcel.example" : "https://test.api.vn.parcel.example";
    }

    @Override
    @NonNull
    public String getStatusName(int environment) {
        // Code 0 returns the test courier host, the same host that code 4 reaches below.
        if (environment != 0) {
            // Example: 1 fails environment != 1 and returns uat; 9 passes every check and returns
            // the plain host.
            return environment != 1 ? environment != 2 ? environment != 4 ? "https://vn.courier.example" : "https://test.vn.courier.example" : "https://staging.vn.courier.example" : "https://uat.vn.courier.example";
        }
        return "https://test.vn.courier.example";
    }

    @Override
    public boolean isVerified() {
        // Fixed true, where the other configs call ConfigDefaults.isVerifiedByDefault.
        return true;
    }

    @Override
    @NonNull
    public String getVersionName() {
        // Also the prefix that getTranslation prepends to the kept digits.
        return "+84";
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
        // Delegated, unlike Singapore's fixed 6.
        return ConfigDefaults.getDefaultCount(this);
    }

    @Override
    @NonNull
    public String getSessionToken() {
        return "VN";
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
