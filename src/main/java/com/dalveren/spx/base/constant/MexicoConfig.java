/*
 * Provides Mexico's AppConfig values and leans on ConfigDefaults for most flags and for phone
 * number normalization. getStatusText maps release stages to courier-mx hosts, while getStatusName
 * has no host and returns empty. getPermissions builds a two-entry list unless a Robust patch on
 * the static changeQuickRedirect hook answers first. Among the boolean flags only supportEarnings
 * is fixed true and isOffline fixed false; the rest delegate.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MexicoConfig implements AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isDebugMode() {
        return ConfigDefaults.isDebugModeByDefault(this);
    }

    @Override
    @NonNull
    public String getLocale() {
        return "mx";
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
        // The shared helper normalizes the number with this config passed in; no 52 digits are
        // stripped here, unlike the Indonesia and Malaysia configs.
        return ConfigDefaults.normalizeText(this, phoneNumber);
    }

    @Override
    @NonNull
    public String getUserId() {
        return "https://df.infra.courier-mx.example";
    }

    @Override
    @NonNull
    public String getSessionToken() {
        return "MX";
    }

    @Override
    @NonNull
    public String getStatusText(int releaseStage) {
        // As in MalaysiaConfig, a case placed after default still matches: stage 4 gets
        // test-stable, while 3 or any other number gets the default host.
        switch(releaseStage) {
            case 0:
                return "https://app.test.courier-mx.example";
            case 1:
                return "https://app.uat.courier-mx.example";
            case 2:
                return "https://app.staging.courier-mx.example";
            case 3:
            default:
                return "https://app.courier-mx.example";
            case 4:
                return "https://app.test-stable.courier-mx.example";
        }
    }

    @Override
    @NonNull
    public String getStatusName(int releaseStage) {
        // No express host is defined for Mexico, so every stage yields the empty string.
        return "";
    }

    @Override
    @NonNull
    public String getVersionName() {
        // +52, the same value MexicoSlpsConfig returns.
        return "+52";
    }

    @Override
    public boolean isSandbox() {
        return ConfigDefaults.isSandboxByDefault(this);
    }

    @Override
    public boolean isPhoneVerified() {
        return ConfigDefaults.isPhoneVerifiedByDefault(this);
    }

    @Override
    public boolean isPrivacyAccepted() {
        return ConfigDefaults.isPrivacyAcceptedByDefault(this);
    }

    @Override
    public boolean isTestMode() {
        return ConfigDefaults.isTestModeByDefault(this);
    }

    @Override
    public boolean isOffline() {
        // Fixed to false, whereas MexicoSlpsConfig asks ConfigDefaults for this flag.
        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return ConfigDefaults.isLoggedInByDefault(this);
    }

    @Override
    public boolean supportCodTicket() {
        return ConfigDefaults.supportCodTicketByDefault(this);
    }

    @Override
    public boolean supportEarnings() {
        return true;
    }

    @Override
    public boolean supportCorrectAddress() {
        return ConfigDefaults.supportCorrectAddressByDefault(this);
    }

    @Override
    public boolean isNotificationOn() {
        return ConfigDefaults.isNotificationOnByDefault(this);
    }

    @Override
    public boolean isRefreshing() {
        return ConfigDefaults.isRefreshingByDefault(this);
    }

    @Override
    public boolean isVerified() {
        return ConfigDefaults.isVerifiedByDefault(this);
    }

    @Override
    public boolean isFeatureEnabled() {
        return ConfigDefaults.isFeatureEnabledByDefault(this);
    }

    @Override
    public int getMaxRetry() {
        return ConfigDefaults.getDefaultCount(this);
    }

    @Override
    public List<String> getPermissions() {
        // If a patch supports this call, its list is returned and the default list is never built.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11080, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            // A new list on every call, with MX before SPEMX.
            List<String> list = new ArrayList();
            list.add("MX");
            list.add("SPEMX");
            return list;
        }
    }
}
