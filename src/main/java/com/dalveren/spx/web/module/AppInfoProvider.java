/*
 * Supplies app details to the web SDK through IApplicationProvider. On each call, getAppInfo
 * gathers language, platform tag, device id, client name and environment name from shared helpers,
 * and adds a fixed version string. The remaining methods give fixed answers or have empty bodies.
 */
package com.dalveren.spx.web.module;

import android.content.Context;

import com.dalveren.addon.application.IApplicationProvider;
import com.dalveren.addon.application.proto.AdvertisingIdListener;
import com.dalveren.addon.application.proto.ApplicationData;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LanguageUtils;

public class AppInfoProvider implements IApplicationProvider {

    @Override
    public ApplicationData getAppInfo() {
        ApplicationData.Builder builder = new ApplicationData.Builder();
        builder.appLanguage(LanguageUtils.getStoredLanguage())
                .appCountry(AppEnvironment.getPlatformTag())
                .appDeviceID(CommonUtils.getDeviceId())
                .appVersion("6.9.9")
                .clientName(AppEnvironment.getAppName(AppContextHolder.getApplication()))
                .appEnvironment(EnvManager.getCurrentEnvName());
        return builder.build();
    }

    @Override
    public boolean is3mu1at0r(Context context) {
        return false;
    }

    @Override
    public boolean getJai1br3akOrR00ted(Context context) {
        return false;
    }

    /**
     * Empty body, so the listener is never called.
     */
    @Override
    public void getAdvertisingId(Context context, AdvertisingIdListener listener) {

    }

    @Override
    public void restartApp() {

    }
}
