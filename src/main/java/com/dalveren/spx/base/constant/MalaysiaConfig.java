/*
 * Provides Malaysia's AppConfig values: two stage-to-host tables, +60 phone formatting and mostly
 * fixed flags. getTranslation applies the same stripping rule as the Indonesia config, using 60,
 * and builds its result from getVersionName. getMaxRetry returns 4 instead of the shared default
 * count. getTranslation and getPermissions first give a Robust patch on the static
 * changeQuickRedirect hook a chance to answer.
 */
package com.dalveren.spx.base.constant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MalaysiaConfig implements AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isDebugMode() {
        return ConfigDefaults.isDebugModeByDefault(this);
    }

    @Override
    @NonNull
    public String getLocale() {
        return "my";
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
        // A supporting patch returns its own String, and the prefix stripping below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 11084, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            // Removes the 60 digits, then at most one leading 0. For example 60123456 becomes
            // 123456, 0123456 becomes 123456, and 600123 becomes 0123 and then 123.
            if (phoneNumber.startsWith("60")) {
                phoneNumber = phoneNumber.substring(2);
            }

            if (phoneNumber.startsWith("0")) {
                phoneNumber = phoneNumber.substring(1);
            }

            // Prefixes +60, so 60123456 and 0123456 both end as +60123456. An empty input returns
            // just +60.
            return this.getVersionName() + phoneNumber;
        }
    }

    @Override
    @NonNull
    public String getUserId() {
        return "https://df.infra.courier-my.example";
    }

    @Override
    @NonNull
    public String getSessionToken() {
        return "MY";
    }

    @Override
    @NonNull
    public String getStatusText(int releaseStage) {
        // case 4 sits after default, but the order of labels in a switch does not matter: 4 still
        // gets the test-stable host, while 3 and any unlisted number get the default host.
        switch(releaseStage) {
            case 0:
                return "https://app.test.courier-my.example";
            case 1:
                return "https://app.uat.courier-my.example";
            case 2:
                return "https://app.staging.courier-my.example";
            case 3:
            default:
                return "https://app.courier-my.example";
            case 4:
                return "https://app.test-stable.courier-my.example";
        }
    }

    @Override
    @NonNull
    public String getStatusName(int releaseStage) {
        // Same layout as the app-host table above, except that stage 4 points back to the test
        // express host rather than a test-stable one.
        switch(releaseStage) {
            case 0:
                return "https://test.express-my.example";
            case 1:
                return "https://uat.express-my.example";
            case 2:
                return "https://staging.express-my.example";
            case 3:
            default:
                return "https://express-my.example";
            case 4:
                return "https://test.express-my.example";
        }
    }

    @Override
    @NonNull
    public String getVersionName() {
        // getTranslation reads this as the prefix of every formatted number.
        return "+60";
    }

    @Override
    public int getMaxRetry() {
        // Fixed at 4 instead of ConfigDefaults.getDefaultCount, unlike the other configs.
        return 4;
    }

    @Override
    public boolean isVerified() {
        return true;
    }

    @Override
    public boolean isNotificationOn() {
        return true;
    }

    @Override
    public boolean supportEarnings() {
        return ConfigDefaults.supportEarningsByDefault(this);
    }

    @Override
    public boolean isRefreshing() {
        return ConfigDefaults.isRefreshingByDefault(this);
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
        // If a patch answers, its list is returned as is and the local list is not built.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11083, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List)proxyResult.result;
        } else {
            // A fresh list on every call, with SPXMY before MY.
            List<String> list = new ArrayList();
            list.add("SPXMY");
            list.add("MY");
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
    public boolean supportCorrectAddress() {
        return true;
    }

    @Override
    public boolean isFeatureEnabled() {
        return ConfigDefaults.isFeatureEnabledByDefault(this);
    }
}
