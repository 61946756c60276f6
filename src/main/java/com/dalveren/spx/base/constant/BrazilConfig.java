/*
 * Supplies the Brazil answers for AppConfig: fixed strings, hosts and flags, with many answers
 * handed to ConfigDefaults by passing this instance along. getStatusText picks an app host from a
 * release stage number, and getTranslation hands phone number handling to ConfigDefaults.
 * getPermissions builds a two-entry list unless a Robust patch answers first. The class keeps no
 * instance state; its only field is the static Robust redirect hook.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BrazilConfig implements AppConfig {
    /**
     * Robust hot-patch hook, static so every instance shares it; getPermissions passes it to
     * PatchProxy.proxy, and the built-in code runs whenever no patch answers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isDebugMode() {
        return ConfigDefaults.isDebugModeByDefault(this);
    }

    @Override
    @NonNull
    public String getLocale() {
        return "br";
    }

    @Override
    @NonNull
    public String getRegion() {
        return ConfigDefaults.getPrimaryLabel(this);
    }

    @Override
    public String getToken() {
        // getToken returns a fixed web host here, whereas most of the other configs get it from
        // ConfigDefaults.getEmptyLabel.
        return "https://dof-invoice-web-app.services-br.example/";
    }

    @Override
    @Nullable
    public String getCountryCode() {
        // Returns an empty string rather than null, even though the method is marked @Nullable.
        return "";
    }

    @Override
    @NonNull
    public String getTranslation(@NonNull String phoneNumber) {
        // The shared helper does the work here; Brazil strips no prefix itself, unlike the
        // Indonesia and Malaysia configs.
        return ConfigDefaults.normalizeText(this, phoneNumber);
    }

    @Override
    @NonNull
    public String getUserId() {
        return "https://df.infra.courier-br.example";
    }

    @Override
    @NonNull
    public String getSessionToken() {
        return "BR";
    }

    @Override
    @NonNull
    public String getStatusText(int releaseStage) {
        // Stages 0, 1, 2 and 4 give the test, UAT, staging and test-stable hosts. There is no case
        // 3, so getStatusText(3), a negative stage or any other unlisted number falls to the
        // default host with no stage prefix.
        switch(releaseStage) {
            case 0:
                return "https://app.test.courier-br.example";
            case 1:
                return "https://app.uat.courier-br.example";
            case 2:
                return "https://app.staging.courier-br.example";
            case 4:
                return "https://app.test-stable.courier-br.example";
            default:
                return "https://app.courier-br.example";
        }
    }

    @Override
    @NonNull
    public String getStatusName(int releaseStage) {
        // Brazil defines no second host, so every stage yields the empty string.
        return "";
    }

    @Override
    @NonNull
    public String getVersionName() {
        // +55 prefix; Brazil's getTranslation delegates and does not read it here.
        return "+55";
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
        return true;
    }

    @Override
    public List<String> getPermissions() {
        // If a patch set on changeQuickRedirect supports this call, its result is cast and
        // returned as is and the list below is never built.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11074, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            // A new ArrayList is built on every call, so a caller that changes it does not affect
            // later calls; the order is BR, then SPEBR.
            List<String> list = new ArrayList();
            list.add("BR");
            list.add("SPEBR");
            return list;
        }
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return true;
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
}
