/*
 * Holds the app's server environment as a mutable static int and derives host prefixes, domain
 * suffixes, service URLs and an environment name from it at call time. setEnvironment is the
 * method here that changes the value: it logs, assigns the field and stores it through
 * CacheAccess.DebugSettings. Strings built before a change keep the old environment. Device flags
 * are fixed once from Build.BRAND when the class loads. Many methods first hand the call to
 * PatchProxy and return its result when it reports isSupported.
 */
package com.dalveren.spx.base.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;

public class EnvManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The comparison ignores case, so "eltalia" or "ELTALIA" also match; both flags are computed
     * once and never change afterwards.
     */
    public static final boolean isEltaLiaDevice = "EltaLia".equalsIgnoreCase(Build.BRAND);
    public static final boolean isNewlandDevice = "Newland".equalsIgnoreCase(Build.BRAND);

    /** Set only in debug builds; this build is a release build. */
    public static final boolean isDebug = false;

    // 0 test, 1 uat, 2 staging, 3 live, 4 stable
    public static int environment = 3;

    public static String getHostPrefix() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13781, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Stable (4) shares test's prefix and staging (2) shares uat's. The dotted form is used
        // when AppEnvironment.isAnyVariantE() is true, e.g. uat gives "uat." instead of "uat".
        // Live and any unknown value give an empty prefix.
        switch (environment) {
            case 0:
            case 4:
                return AppEnvironment.isAnyVariantE() ? "test." : "test";
            case 2:
            case 1:
                return AppEnvironment.isAnyVariantE() ? "uat." : "uat";
            case 3:
                return "";
            default:
                return "";
        }
    }

    public static String getCurrentEnvName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13780, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return toEnvName(environment);
    }

    public static String getUserAgentTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13786, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Application application = BaseApplication.getApp();
        // For example, version name 2.1 and code 210 give "app_and_2.1_210_" followed by the API
        // prefix.
        return "app_and_" + AppContextHolder.getVersionName(application) + "_" + AppContextHolder.getVersionCode(application) + "_" + AppEnvironment.getApiPrefix();
    }

    public static boolean isDebugEnvironment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13785, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        isLocalOverride();
        return false;
    }

    public static boolean isPreviewEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13787, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Because isLocalOverride returns false, this reduces to "not live": every value except 3,
        // including unknown ones, enables preview. isProductionOnly below is its exact negation.
        return isLocalOverride() || getEnvironmentValue() != 3;
    }

    public static boolean isProductionOnly() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13788, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !isLocalOverride() && getEnvironmentValue() == 3;
    }

    public static boolean isNonLiveEnv() {
        // Only test and stable count; uat and staging return false even though getHostPrefix gives
        // them a non-empty prefix.
        return environment == 0 || environment == 4;
    }

    public static int getDeviceType() {
        // 2 for Newland, 4 for EltaLia, 1 for any other brand.
        return isNewlandDevice ? 2 : isEltaLiaDevice ? 4 : 1;
    }

    public static int getEnvironmentValue() {
        return environment;
    }

    @NonNull
    public static String getAppKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13776, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Passes the constant 3 rather than the environment field, so the key stays the same after
        // setEnvironment; getMainDomain and getRegionCode also pass the constant 3.
        return AppEnvironment.getRegionLabel(3);
    }

    public static String getPartnerApiHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13783, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example, live gives "partner.api.company.<tag>:20443" and uat gives
        // "partner.api.uat.company.<tag>:20443", with the tag from
        // AppEnvironment.getEncodedPlatformTag().
        return "partner.api." + getDomainSuffix() + ":20443";
    }

    public static String getDomainSuffix() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13782, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only live omits the environment label. Staging (2) yields "staging.company." plus the
        // tag, and an out-of-range value yields "unknown.company." plus the tag, because toEnvName
        // falls back to "unknown".
        if (environment == 3) {
            return "company." + AppEnvironment.getEncodedPlatformTag();
        } else {
            return getCurrentEnvName() + ".company." + AppEnvironment.getEncodedPlatformTag();
        }
    }

    public static String getDriverAccountsUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13784, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "https://driver.business.accounts." + getDomainSuffix();
    }

    /** The parcel tracking page that a buyer's link opens ("<base>/#/detail/<order id>"). */
    public static String getTrackingBaseUrl() {
        // Gets the environment label from getDomainSuffix, like the driver accounts URL, but has
        // no PatchProxy check.
        return "https://tracking." + getDomainSuffix();
    }

    @NonNull
    public static String getMainDomain() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13778, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppEnvironment.getBaseDomain(3);
    }

    @NonNull
    public static String getRegionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13777, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppEnvironment.getResourceText(3);
    }

    public static void initEnvironment(Context context, int env) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(env)}, null, changeQuickRedirect, true, 13775,
                new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LegacyLogUtils.logWarn("App init debug=false, env=" + toEnvName(environment));
        // Only AppEnvironment receives env here; this class's environment field is not assigned,
        // so its getters keep their value until setEnvironment runs.
        AppEnvironment.setEnvironment(env);
    }

    /**
     * Any int outside 0–4 gives "unknown", and getDomainSuffix then puts that word into host
     * names.
     */
    public static String toEnvName(int env) {
        switch (env) {
            case 0:
                return "test";
            case 4:
                return "stable";
            case 2:
                return "staging";
            case 1:
                return "uat";
            case 3:
                return "live";
            default:
                return "unknown";
        }
    }

    /** The host that the images' relative paths hang under: the app's server (ImagePickerLayout, the order detail's video frame). */
    @NonNull
    public static String getImageHost() {
        return EnvUtils.getBaseUrl();
    }

    public static boolean isLocalOverride() {
        // Returns false, so isDebugEnvironment, isPreviewEnabled and isProductionOnly depend only
        // on the environment value.
        return false;
    }

    @NonNull
    public static String getPatrolBaseUrl() {
        // Unlike getHostPrefix, stable and staging each have their own host here, and live and
        // unknown values share the default host.
        switch (environment) {
            case 0:
                return "https://patrol.test.company.example";
            case 4:
                return "https://patrol.test-stable.company.example";
            case 2:
                return "https://patrol.staging.company.example";
            case 1:
                return "https://patrol.uat.company.example";
            case 3:
            default:
                return "https://patrol.company.example";
        }
    }

    public static void setEnvironment(int newEnv) {
        if (PatchProxy.proxy(new Object[]{new Integer(newEnv)}, null, changeQuickRedirect, true, 13779, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cached debug IP and fte values are read for the log before the new environment is
        // stored.
        LegacyLogUtils.logWarn("setEnv newEnv=" + EnvManager.toEnvName(newEnv) + ", debugIp=" + CacheAccess.DebugSettings.getDebugIp() + ", fte=" + CacheAccess.DebugSettings.getFte());
        // The field is assigned before CacheAccess is updated, so every getter in this class uses
        // newEnv from here on.
        environment = newEnv;
        CacheAccess.DebugSettings.setEnv(newEnv);
    }
}
