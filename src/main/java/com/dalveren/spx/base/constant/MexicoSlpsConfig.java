/*
 * Holds the Mexico SLPS variant of AppConfig. It keeps MexicoConfig's +52 prefix, infra host and
 * MX token but points stage hosts at slps.ssc subdomains. Most flags, the token and the permission
 * list come from ConfigDefaults with this instance passed in; only isRefreshing and
 * supportCodTicket are fixed to true. No method here calls PatchProxy, so every answer comes from
 * the code shown or from ConfigDefaults.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MexicoSlpsConfig implements AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MexicoSlpsConfig() {
    }

    @Override
    public boolean isDebugMode() {
        return ConfigDefaults.isDebugModeByDefault(this);
    }

    @Override
    @NonNull
    public String getLocale() {
        // The locale carries the _slps suffix while getRegion reports plain mx, so the two values
        // differ for this variant.
        return "mx_slps";
    }

    @Override
    @NonNull
    public String getRegion() {
        return "mx";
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
        // Normalization goes through the shared helper, as in MexicoConfig.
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
        // Upper-case MX, the same as MexicoConfig, whereas BrazilSlpsConfig uses Br.
        return "MX";
    }

    @Override
    @NonNull
    public String getStatusText(int releaseStage) {
        // Stages 0 and 4 share the test host. Stage 3 is grouped with default, so 3 and any
        // unlisted number get the slps.ssc host with no stage prefix.
        switch(releaseStage) {
            case 0:
            case 4:
                return "https://slps.ssc.test.courier-mx.example";
            case 1:
                return "https://slps.ssc.uat.courier-mx.example";
            case 2:
                return "https://slps.ssc.staging.courier-mx.example";
            case 3:
            default:
                return "https://slps.ssc.courier-mx.example";
        }
    }

    @Override
    @NonNull
    public String getStatusName(int releaseStage) {
        // Empty for every stage.
        return "";
    }

    @Override
    @NonNull
    public String getVersionName() {
        return "+52";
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
        // Fixed to true here, while MexicoConfig asks ConfigDefaults.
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
        // Returns the shared default list instead of MexicoConfig's two-entry list.
        return ConfigDefaults.getEmptyList(this);
    }
}
