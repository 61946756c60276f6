/*
 * Provides the Philippines AppConfig values, with two stage-to-host tables and +63 phone
 * formatting that keeps only the last ten characters. getTranslation builds on getVersionName.
 * Both getTranslation and getPermissions first let a Robust patch on the static
 * changeQuickRedirect hook answer. The flags mix fixed true values with ConfigDefaults lookups.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PhilippinesConfig implements AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isDebugMode() {
        return ConfigDefaults.isDebugModeByDefault(this);
    }

    @Override
    @NonNull
    public String getLocale() {
        return "ph";
    }

    @Override
    @NonNull
    public String getRegion() {
        return ConfigDefaults.getPrimaryLabel(this);
    }

    @Override
    public String getToken() {
        return ConfigDefaults.getEmptyLabel(this);
    }

    @Override
    @Nullable
    public String getCountryCode() {
        return "";
    }

    @Override
    @NonNull
    public String getTranslation(@NonNull String phoneNumber) {
        // A supporting patch returns its own String, and the length rule below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 11087, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            // Inputs shorter than 10 characters come back unchanged, with no +63. Otherwise only
            // the last 10 are kept and prefixed, so 00123456789 (11 characters) and 0123456789
            // both give +630123456789. Characters are not filtered, so any non-digits count toward
            // the ten.
            return phoneNumber.length() < 10 ? phoneNumber : this.getVersionName() + phoneNumber.substring(phoneNumber.length() - 10);
        }
    }

    @Override
    @NonNull
    public String getUserId() {
        return "https://df.infra.courier-ph.example";
    }

    @Override
    @NonNull
    public String getSessionToken() {
        return "PH";
    }

    @Override
    @NonNull
    public String getStatusText(int releaseStage) {
        // The position of case 4 after default does not change matching: stage 4 gives
        // test-stable, while 3 and any unlisted number give the default host.
        switch(releaseStage) {
            case 0:
                return "https://app.test.courier-ph.example";
            case 1:
                return "https://app.uat.courier-ph.example";
            case 2:
                return "https://app.staging.courier-ph.example";
            case 3:
            default:
                return "https://app.courier-ph.example";
            case 4:
                return "https://app.test-stable.courier-ph.example";
        }
    }

    @Override
    @NonNull
    public String getStatusName(int releaseStage) {
        // Same layout as the app-host table, with stage 4 sharing stage 0's test express host.
        switch(releaseStage) {
            case 0:
                return "https://test.express-ph.example";
            case 1:
                return "https://uat.express-ph.example";
            case 2:
                return "https://staging.express-ph.example";
            case 3:
            default:
                return "https://express-ph.example";
            case 4:
                return "https://test.express-ph.example";
        }
    }

    @Override
    @NonNull
    public String getVersionName() {
        // getTranslation prepends this only to inputs of 10 or more characters.
        return "+63";
    }

    @Override
    public boolean isVerified() {
        return ConfigDefaults.isVerifiedByDefault(this);
    }

    @Override
    public int getMaxRetry() {
        return ConfigDefaults.getDefaultCount(this);
    }

    @Override
    public boolean supportEarnings() {
        return ConfigDefaults.supportEarningsByDefault(this);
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
    public boolean isFeatureEnabled() {
        return ConfigDefaults.isFeatureEnabledByDefault(this);
    }

    @Override
    public boolean isSandbox() {
        return ConfigDefaults.isSandboxByDefault(this);
    }

    @Override
    public boolean isPhoneVerified() {
        return true;
    }

    @Override
    public boolean isPrivacyAccepted() {
        return ConfigDefaults.isPrivacyAcceptedByDefault(this);
    }

    @Override
    public boolean isTestMode() {
        return true;
    }

    @Override
    public List<String> getPermissions() {
        // If a patch answers, its list is returned and no local list is built.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11086, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            // A new list on every call, with SPEPH before PH.
            List<String> list = new ArrayList();
            list.add("SPEPH");
            list.add("PH");
            return list;
        }
    }

    @Override
    public boolean isOffline() {
        return true;
    }

    @Override
    public boolean isLoggedIn() {
        return true;
    }

    @Override
    public boolean isNotificationOn() {
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return ConfigDefaults.isRefreshingByDefault(this);
    }
}
