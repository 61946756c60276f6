/*
 * Provides Indonesia's AppConfig values, with two stage-to-host tables and its own phone number
 * formatting. getTranslation strips a leading 62, then a leading 0, and prepends getVersionName,
 * so those two methods must stay in step. Most flags are fixed to true. getTranslation and
 * getPermissions first offer the call to a Robust patch through the static changeQuickRedirect
 * hook.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class IndonesiaConfig implements AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isDebugMode() {
        return ConfigDefaults.isDebugModeByDefault(this);
    }

    @Override
    @NonNull
    public String getLocale() {
        return "id";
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
        // A fixed digit string, unlike the empty value the other configs return; it is returned
        // exactly as written.
        return "081200000000";
    }

    @Override
    @NonNull
    public String getTranslation(@NonNull String phoneNumber) {
        // A patch that supports this call skips the formatting below, and its String result is
        // returned unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 11078, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            // The 62 country digits are removed first so that numbers written with and without
            // them end up alike; for example 62812345 becomes 812345.
            if (phoneNumber.startsWith("62")) {
                phoneNumber = phoneNumber.substring(2);
            }

            // This runs after the 62 check, so 620812 loses both prefixes: 620812, then 0812, then
            // 812. Only one zero is dropped, so 00812 becomes 0812.
            if (phoneNumber.startsWith("0")) {
                phoneNumber = phoneNumber.substring(1);
            }

            // Prepends +62, so 0812 gives +62812 and an empty input gives just +62. A null input
            // throws NullPointerException at startsWith, which is why the parameter is @NonNull.
            return this.getVersionName() + phoneNumber;
        }
    }

    @Override
    @NonNull
    public String getUserId() {
        return "https://df.infra.sz.courier-id.example";
    }

    @Override
    @NonNull
    public String getSessionToken() {
        return "ID";
    }

    @Override
    @NonNull
    public String getStatusText(int releaseStage) {
        // Stages 0, 1, 2 and 4 map to the test, UAT, staging and test-stable hosts; stage 3 and
        // any unknown number fall to the default host.
        switch(releaseStage) {
            case 0:
                return "https://app.test.courier-id.example";
            case 1:
                return "https://app.uat.courier-id.example";
            case 2:
                return "https://app.staging.courier-id.example";
            case 4:
                return "https://app.test-stable.courier-id.example";
            default:
                return "https://app.courier-id.example";
        }
    }

    @Override
    @NonNull
    public String getStatusName(int releaseStage) {
        // A parallel table for the express host. Stage 4 reuses the stage 0 test host because this
        // table has no test-stable entry.
        switch(releaseStage) {
            case 0:
                return "https://test.express-id.example";
            case 1:
                return "https://uat.express-id.example";
            case 2:
                return "https://staging.express-id.example";
            case 4:
                return "https://test.express-id.example";
            default:
                return "https://express-id.example";
        }
    }

    @Override
    @NonNull
    public String getVersionName() {
        // This is the prefix getTranslation prepends, so changing it changes every formatted
        // number.
        return "+62";
    }

    @Override
    public boolean isSandbox() {
        return true;
    }

    @Override
    public boolean isPhoneVerified() {
        return true;
    }

    @Override
    public boolean isPrivacyAccepted() {
        return true;
    }

    @Override
    public boolean isTestMode() {
        return true;
    }

    @Override
    public List<String> getPermissions() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11077, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            // A new list on every call, with SPXID before ID.
            List<String> list = new ArrayList();
            list.add("SPXID");
            list.add("ID");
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
    public boolean supportCodTicket() {
        return true;
    }

    @Override
    public boolean supportEarnings() {
        return true;
    }

    @Override
    public boolean supportCorrectAddress() {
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

    @Override
    public boolean isVerified() {
        return true;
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
