/*
 * Read-only contract that other code queries for session tokens, user and region data, feature and
 * mode flags, translations, status labels and a retry limit.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface AppConfig {
    String getToken();

    @NonNull
    String getSessionToken();

    @NonNull
    String getUserId();

    @NonNull
    String getRegion();

    @NonNull
    String getLocale();

    @NonNull
    String getVersionName();

    boolean isLoggedIn();

    boolean isRefreshing();

    boolean isVerified();

    boolean isNotificationOn();

    boolean isPrivacyAccepted();

    boolean isFeatureEnabled();

    boolean supportEarnings();

    boolean supportCodTicket();

    boolean supportCorrectAddress();

    @NonNull
    String getTranslation(@NonNull String key);

    /**
     * Unlike most string getters here, the country code may be null, and callers must check it.
     */
    @Nullable
    String getCountryCode();

    boolean isOffline();

    List<String> getPermissions();

    boolean isDebugMode();

    boolean isSandbox();

    boolean isTestMode();

    boolean isPhoneVerified();

    /**
     * Maps an integer status code to a non-null display string. The contract leaves the handling
     * of unknown codes to the implementation.
     */
    @NonNull
    String getStatusName(int statusCode);

    @NonNull
    String getStatusText(int statusCode);

    int getMaxRetry();
}
