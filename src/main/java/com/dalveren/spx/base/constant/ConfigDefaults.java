/*
 * Static fallback values for AppConfig queries, each taking the config as its first argument.
 * Every boolean default returns false, so flags read as off. The rest return the raw text
 * unchanged, the count 3, the config's locale, an empty string or an empty list.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class ConfigDefaults {

    public static boolean isLoggedInByDefault(AppConfig config) {
        return false;
    }

    public static boolean isRefreshingByDefault(AppConfig config) {
        return false;
    }

    public static boolean isVerifiedByDefault(AppConfig config) {
        return false;
    }

    public static boolean isNotificationOnByDefault(AppConfig config) {
        return false;
    }

    public static boolean isPrivacyAcceptedByDefault(AppConfig config) {
        return false;
    }

    public static boolean isOfflineByDefault(AppConfig config) {
        return false;
    }

    public static boolean isDebugModeByDefault(AppConfig config) {
        return false;
    }

    public static boolean isSandboxByDefault(AppConfig config) {
        return false;
    }

    public static boolean isFeatureEnabledByDefault(AppConfig config) {
        return false;
    }

    public static boolean supportCodTicketByDefault(AppConfig config) {
        return false;
    }

    public static boolean supportCorrectAddressByDefault(AppConfig config) {
        return false;
    }

    public static boolean supportEarningsByDefault(AppConfig config) {
        return false;
    }

    public static boolean isTestModeByDefault(AppConfig config) {
        return false;
    }

    public static boolean isPhoneVerifiedByDefault(AppConfig config) {
        return false;
    }

    /**
     * Returns raw as given, so the result is non-null only when raw is.
     */
    @NonNull
    public static String normalizeText(AppConfig config, String raw) {
        return raw;
    }

    public static int getDefaultCount(AppConfig config) {
        return 3;
    }

    /**
     * This is the only default that reads the config: it calls getLocale, so config must be
     * non-null here, unlike the other methods, which ignore it.
     */
    @NonNull
    public static String getPrimaryLabel(AppConfig config) {
        return config.getLocale();
    }

    public static String getEmptyLabel(AppConfig config) {
        return "";
    }

    /**
     * Collections.emptyList is immutable, so calling add on the returned list throws
     * UnsupportedOperationException.
     */
    public static List getEmptyList(AppConfig config) {
        return Collections.emptyList();
    }
}
