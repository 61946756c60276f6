/*
 * Holds the Brazil SLPS variant of AppConfig. It keeps the Brazil +55 prefix and infra host but
 * points stage hosts at slps.ssc subdomains. Most flags, the token and the permission list come
 * from ConfigDefaults, with this instance passed in; only isRefreshing and supportCodTicket are
 * fixed to true. No method here calls PatchProxy, so every answer comes from the code shown or
 * from ConfigDefaults.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class BrazilSlpsConfig implements AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BrazilSlpsConfig() {
    }

    @Override
    public boolean isDebugMode() {
        return ConfigDefaults.isDebugModeByDefault(this);
    }

    @Override
    @NonNull
    public String getLocale() {
        // The locale carries the _slps suffix while getRegion returns plain br, so these two
        // values differ for this variant.
        return "br_slps";
    }

    @Override
    @NonNull
    public String getRegion() {
        return "br";
    }

    @Override
    public String getToken() {
        // Unlike BrazilConfig, which returns a fixed host, this variant takes its token from the
        // shared empty-label default.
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
        // Mixed-case Br, unlike the upper-case BR in BrazilConfig.
        return "Br";
    }

    @Override
    @NonNull
    public String getStatusText(int releaseStage) {
        // Stages 0 and 4 share the test host. Stage 3 is listed together with default, so 3 and
        // any unlisted number, such as -1 or 5, get the slps.ssc host with no stage prefix.
        switch(releaseStage) {
            case 0:
            case 4:
                return "https://slps.ssc.test.courier-br.example";
            case 1:
                return "https://slps.ssc.uat.courier-br.example";
            case 2:
                return "https://slps.ssc.staging.courier-br.example";
            case 3:
            default:
                return "https://slps.ssc.courier-br.example";
        }
    }

    @Override
    @NonNull
    public String getStatusName(int releaseStage) {
        // Empty for every stage, as in BrazilConfig.
        return "";
    }

    @Override
    @NonNull
    public String getVersionName() {
        // Same +55 prefix as BrazilConfig.
        return "+55";
    }

    @Override
    public boolean isLoggedIn() {
        return ConfigDefaults.isLoggedInByDefault(this);
    }

    @Override
    public boolean isOffline() {
        return ConfigDefaults.isOfflineByDefault(this);
    }

    @Override
    public boolean isTestMode() {
        return ConfigDefaults.isTestModeByDefault(this);
    }

    @Override
    public boolean isSandbox() {
        return ConfigDefaults.isSandboxByDefault(this);
    }

    @Override
    public boolean isPrivacyAccepted() {
        return ConfigDefaults.isPrivacyAcceptedByDefault(this);
    }

    @Override
    public boolean isPhoneVerified() {
        return ConfigDefaults.isPhoneVerifiedByDefault(this);
    }

    @Override
    public boolean isNotificationOn() {
        return ConfigDefaults.isNotificationOnByDefault(this);
    }

    @Override
    public boolean isRefreshing() {
        // Fixed to true here, while BrazilConfig asks ConfigDefaults for this flag.
        return true;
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
    public List<String> getPermissions() {
        // No local list is built; the shared default comes back instead of BrazilConfig's
        // two-entry list.
        return ConfigDefaults.getEmptyList(this);
    }
}
