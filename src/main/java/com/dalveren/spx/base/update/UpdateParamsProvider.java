/*
 * Provides the update SDK's request settings from the app environment, device flags and remote
 * config: a name label chosen by build variant, a timeout value, the app key and a header map.
 * Every getter except getTimeout first lets a Robust hot patch answer and falls back to the local
 * logic.
 */
package com.dalveren.spx.base.update;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.update.UpdateRequestConfig;

import java.util.HashMap;
import java.util.Map;

public class UpdateParamsProvider implements UpdateRequestConfig{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A single map is reused by every getHeaders call. Entries are overwritten in place and the
     * same instance is returned, so all callers share it.
     */
    public final Map<String, String> params = new HashMap<>();

    @Override public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 13719, new Class[0],
                String.class
        );
        if (!proxyResult.isSupported) {
            // The checks run in order, so a build that is both SLPS and variant K gets "SLPS
            // Driver", and anything that is neither falls to "SPX Driver".
            String midDomain = null;
            if (AppEnvironment.isSlpsDriver()) {
                midDomain = "SLPS Driver";
            } else if (AppEnvironment.isVariantK()) {
                midDomain = "TALLY Driver";
            } else {
                midDomain = "SPX Driver";
            }

            return midDomain;
        } else {
            return (String) proxyResult.result;
        }
    }

    @Override public int getTimeout() {
        // Newland and EltaLia devices get 2, all others 1.
        return !EnvManager.isNewlandDevice && !EnvManager.isEltaLiaDevice ? 1 : 2;
    }

    @Override public String getAppKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 13718, new Class[0],
                String.class
        );
        if (!proxyResult.isSupported) {
            // The key comes from EnvManager, unlike the "cid" header, which uses
            // AppEnvironment.getAppKey().
            return EnvManager.getAppKey();
        } else {
            return (String) proxyResult.result;
        }
    }

    @Override public Map<String, String> getHeaders() {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 13720, new Class[0],
                Map.class
        );
        if (!proxyResult.isSupported) {
            params.put("cid", AppEnvironment.getAppKey());
            params.put("user_id", AccountManager.getInstance().getUidString());
            // Resume support is sent as "true" only when remote config enables both the new update
            // SDK and resume transfer.
            params.put("support_resume_transfer", RemoteConfigManager.getInstance().isNewUpdateSdkEnable() && RemoteConfigManager.getInstance().isResumeTransferEnabled() ? "true" : "false");
            long foregroundDownloadThreshold = RemoteConfigManager.getInstance().getNewUpdateSdkForegroundDownloadThreshold();
            // Both download thresholds are floored at 3. A remote value of 1 is sent as "3", while
            // 7 stays "7".
            params.put("foreground_download_times_threshold", String.valueOf(Math.max(foregroundDownloadThreshold, 3)));
            long backgroundDownloadThreshold = RemoteConfigManager.getInstance().getNewUpdateSdkBackgroundDownloadThreshold();
            params.put("background_download_times_threshold", String.valueOf(Math.max(backgroundDownloadThreshold, 3)));
            return params;
        } else {
            return (Map) proxyResult.result;
        }
    }
}
