/*
 * Keeps the app language as a code in the "store_language" preference and turns it into a locale
 * for Android resources and into a code for the backend. getStoredLanguage falls back to a default
 * chosen by environment type, getLanguageCode overrides it with "ko" in the Korean region, and
 * localeFromCode maps codes through LOCALES_BY_CODE, falling back to English. changeAppLanguage
 * pushes that locale into the application resources, rewrites the language cookie, resets network
 * clients and translations, then finishes the activity. applyCurrentLocale and
 * wrapWithCurrentLocale apply the same locale to a given context.
 */
package com.dalveren.spx.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dalveren.sc.common.manager.RegionManager;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.language.DynamicTranslation;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.CookieHelper;
import com.dalveren.spx.base.network.NetClient;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class LanguageUtils {
    public static final Locale ENGLISH = Locale.ENGLISH;
    public static final Locale INDONESIAN = new Locale("in");
    public static final Locale MALAY = new Locale("ms");
    public static final Locale THAI = new Locale("th");
    public static final Locale VIETNAMESE = new Locale("vi");
    public static final Locale TAGALOG = new Locale("tl"); // Filipino/Tagalog
    public static final Locale TAIWAN = Locale.TAIWAN;
    public static final Locale PORTUGUESE_BRAZIL = new Locale("pt", "BR");
    public static final Locale SPANISH_MEXICO = new Locale("es", "MX");
    public static final Locale KOREAN = Locale.KOREAN;

    /**
     * Keys are the app's own stored codes, not ISO codes: "my" maps to Malay, "vn" to Vietnamese,
     * "ph" to Tagalog and "br" to Brazilian Portuguese; any other key resolves to English through
     * localeFromCode.
     */
    public static final Map<String, Locale> LOCALES_BY_CODE;

    static {
        LOCALES_BY_CODE = new ArrayMap<>();
        LOCALES_BY_CODE.put("en", ENGLISH);
        LOCALES_BY_CODE.put("id", INDONESIAN);
        LOCALES_BY_CODE.put("my", MALAY);
        LOCALES_BY_CODE.put("th", THAI);
        LOCALES_BY_CODE.put("vn", VIETNAMESE);
        LOCALES_BY_CODE.put("ph", TAGALOG);
        LOCALES_BY_CODE.put("zh-TW", TAIWAN);
        LOCALES_BY_CODE.put("br", PORTUGUESE_BRAZIL);
        LOCALES_BY_CODE.put("es-MX", SPANISH_MEXICO);
        LOCALES_BY_CODE.put("ko", KOREAN);
    }

    public static void changeAppLanguage(@NonNull Activity activity, @NonNull String language, boolean restart) {
        Logger2.info("LanguageUtils", "changeAppLanguage to " + language);
        // The preference is written only when restart is true; otherwise getCurrentLocale below
        // reads the previously stored code, and the language argument reaches only
        // DynamicTranslation.
        if (restart) {
            PreferenceUtils.putString(activity, "store_language", language);
        }

        // The locale comes from the stored preference, or "ko" in the Korean region, not from the
        // language argument directly.
        Locale locale = getCurrentLocale();
        updateResourcesLocale(activity, locale);
        // The cookie value uses the backend code, so a stored "my" sends "language=ms"; the
        // leading dot sets the cookie on the domain suffix.
        CookieHelper.getInstance().saveCookies(
                "." + EnvManager.getDomainSuffix(),
                Collections.singletonList("language=" + getBackendLanguageCode())
        );
        RuntimeInfo.deviceInfo = EnvManager.getAppKey();
        // Runs after the cookie and RuntimeInfo.deviceInfo have been updated.
        NetClient.getInstance().resetClients();
        Logger2.info("LanguageUtils", "URL ： " + RuntimeInfo.deviceInfo);
        DynamicTranslation.switchLanguage(language);
        // NEW_TASK with CLEAR_TASK starts the main screen in a fresh task with the old back stack
        // cleared; logged-out users get no new activity.
        if (AccountManager.getInstance().isLoggedIn()) {
            Intent intent = AppModeUtils.getJumpMainIntent(activity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    /**
     * Writes the environment default only when the stored value reads as null or empty.
     */
    public static void ensureStoreLanguage(Context context) {
        if (TextUtils.isEmpty(getStoredLanguage())) {
            PreferenceUtils.putString(context, "store_language", getDefaultLanguageCode());
        }
    }

    public static Locale getCurrentLocale() {
        return localeFromCode(getLanguageCode());
    }

    public static String getLanguageCode() {
        // The Korean region wins over any stored choice; "ko" has a locale but
        // getBackendLanguageCode has no case for it.
        if (RegionManager.getInstance().isKoreanRegion()) {
            return "ko";
        }
        return getStoredLanguage();
    }

    // Default language code for the current environment type
    @NonNull
    public static String getDefaultLanguageCode() {
        // Unlisted environment types, such as 4 or 6, fall through to "en"; "ph" and "ko" are
        // never returned as defaults.
        switch (AppEnvironment.getEnvType()) {
            case 1:
                return "id";
            case 2:
                return "my";
            case 3:
                return "th";
            case 5:
                return "vn";
            case 7:
            case 12:
                return "zh-TW";
            case 8:
            case 9:
                return "br";
            case 10:
            case 11:
                return "es-MX";
        }
        return "en";
    }

    @NonNull
    public static Locale localeFromCode(String code) {
        // The lookup is exact and case-sensitive, so "zh-tw" or null yields ENGLISH.
        Locale result = LOCALES_BY_CODE.get(code);
        return result == null ? ENGLISH : result;
    }

    public static String getBackendLanguageCode() {
        // Reads the stored code, not getLanguageCode, so the Korean region override does not reach
        // the backend code.
        final String languageCode = getStoredLanguage();
        if (TextUtils.isEmpty(languageCode)) {
            return "en";
        }
        // Codes are renamed where the backend spelling differs, e.g. "zh-TW" to "zh-Hant" and "br"
        // to "pt-BR"; "ph" passes through unchanged and any other code gives "en".
        switch (languageCode) {
            case "en":
                return "en";
            case "id":
                return "id";
            case "my":
                return "ms";
            case "th":
                return "th";
            case "vn":
                return "vi";
            case "ph":
                return "ph";
            case "zh-TW":
                return "zh-Hant";
            case "br":
                return "pt-BR";
            case "es-MX":
                return "es-MX";
        }
        return "en";
    }

    public static String getStoredLanguage() {
        return PreferenceUtils.getString(BaseApplication.getApp(), "store_language", getDefaultLanguageCode());
    }

    public static boolean isEnglish() {
        // Compares the stored code, so in the Korean region a stored "en" still counts as English.
        return "en".equals(getStoredLanguage());
    }

    public static boolean isNotEnglish() {
        return !isEnglish();
    }

    public static void applyCurrentLocale(Context context) {
        Locale locale = getCurrentLocale();
        // The returned context is dropped; only its side effects remain: the default locale and
        // the updated configuration of the context's own resources.
        createContextWithLocale(context, locale);
        updateResourcesLocale(context, locale);
    }

    /**
     * On API 24+ returns a new configuration context; below that, the same context with its
     * resources updated in place; null when context is null.
     */
    public static Context wrapWithCurrentLocale(@NonNull Context context) {
        Locale locale = getCurrentLocale();
        Context localizedContext = createContextWithLocale(context, locale);
        return localizedContext;
    }

    public static void updateResourcesLocale(Context context, Locale locale) {
        if (context == null || locale == null) {
            return;
        }

        // Works on the application's resources, not the passed context's, and changes the
        // Configuration object they return before pushing it back.
        Resources appResources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = appResources.getDisplayMetrics();
        Configuration config = appResources.getConfiguration();
        config.locale = locale;

        // From API 24 the locale list, default LocaleList and default Locale are also set; the
        // context from createConfigurationContext is not kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(config);
            Locale.setDefault(locale);
        }

        // Runs at every API level, so before API 24 only config.locale carries the change.
        appResources.updateConfiguration(config, metrics);
    }

    public static Context createContextWithLocale(Context context, Locale locale) {
        if (context == null || locale == null) {
            return null;
        }

        // The JVM default locale is set first, whatever the API level.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Context localizedContext = context;
        // Three branches: API 24+ also builds a new context, 17 to 23 only call setLocale, older
        // versions assign the field; updateConfiguration follows in all three.
        if (Build.VERSION.SDK_INT >= 24) {
            config.setLocale(locale);
            localizedContext = context.createConfigurationContext(config);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }

        resources.updateConfiguration(config, metrics);
        return localizedContext;
    }
}
