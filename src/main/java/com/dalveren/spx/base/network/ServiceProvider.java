/*
 * Process-wide holder of API client objects, each built on first request from one of NetClient's
 * service factories and cached in its own field. The factories used are the default, Pfb, config
 * and long-timeout services. Every getter asks the patch proxy first and returns its result
 * without caching when supported. The constructor subscribes reset() to NetClient's client-reset
 * event, so after a reset every getter rebuilds its client from the new client instead of
 * returning one made before it.
 */
package com.dalveren.spx.base.network;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.network.service.ChatApi;
import com.dalveren.spx.base.network.service.ConfigApi;
import com.dalveren.spx.base.network.service.DeliveryOrderApi;
import com.dalveren.spx.base.network.service.DriverApi;
import com.dalveren.spx.base.network.service.ImageStatisticsApi;
import com.dalveren.spx.base.network.service.LogUploadApi;
import com.dalveren.spx.base.network.service.PatrolReportApi;
import com.dalveren.spx.base.network.service.PfbSearchApi;
import com.dalveren.spx.p2p.network.service.P2PDriverApiService;
import com.dalveren.spx.login.network.service.DriverReportService;

public class ServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DriverApi jService;
    public ConfigApi commonService;
    public LogUploadApi imageService;
    public DeliveryOrderApi driverService;
    public DeliveryOrderApi taskService;
    public P2PDriverApiService p2pService;
    public PfbSearchApi uploadService;
    public PatrolReportApi accountService;
    public ChatApi configService;
    public DriverReportService loginService;
    public ImageStatisticsApi profileService;

    /**
     * Each construction adds its own reset listener; the shared instance from SingletonHolder adds
     * one.
     */
    public ServiceProvider() {
        // 在重置的时候 重置组件内的接口
        NetClient.getInstance().addOnClientResetListener(this::reset);
    }

    /**
     * Returns the patch result when supported; otherwise returns SingletonHolder.INSTANCE, which
     * is created when that holder class is first initialized.
     */
    public static ServiceProvider getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12254, new Class[0], ServiceProvider.class);
        if (result.isSupported) {
            return (ServiceProvider) result.result;
        } else {
            return SingletonHolder.getInstance();
        }
    }

    /**
     * Clears all eleven cached clients so each getter creates a new one on its next call; a cached
     * field that is not cleared here keeps its old client after a client reset.
     */
    public void reset() {
        jService = null;
        commonService = null;
        imageService = null;
        driverService = null;
        taskService = null;
        p2pService = null;
        uploadService = null;
        accountService = null;
        configService = null;
        loginService = null;
        profileService = null;
    }

    /**
     * Builds a DriverApi from the default service and caches it in jService.
     */
    @NonNull
    public DriverApi getAccountService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12255, new Class[0], DriverApi.class);
        if (result.isSupported) {
            return (DriverApi) result.result;
        } else {
            if (jService == null) {
                jService = NetClient.getDefaultService().create(DriverApi.class);
            }
            return jService;
        }
    }

    /**
     * Builds a LogUploadApi from the default service and caches it in imageService.
     */
    @NonNull
    public LogUploadApi getUploadService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12257, new Class[0], LogUploadApi.class);
        if (result.isSupported) {
            return (LogUploadApi) result.result;
        } else {
            if (imageService == null) {
                imageService = NetClient.getDefaultService().create(LogUploadApi.class);
            }
            return imageService;
        }
    }

    /**
     * Unlike most getters, this one builds its PfbSearchApi from NetClient's Pfb service and
     * caches it in uploadService.
     */
    @NonNull
    public PfbSearchApi getImageService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12263, new Class[0], PfbSearchApi.class);
        if (result.isSupported) {
            return (PfbSearchApi) result.result;
        } else {
            if (uploadService == null) {
                uploadService = NetClient.getPfbService().create(PfbSearchApi.class);
            }
            return uploadService;
        }
    }

    /**
     * Builds a PatrolReportApi from NetClient's config service and caches it in accountService.
     */
    @NonNull
    public PatrolReportApi getProfileService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12264, new Class[0], PatrolReportApi.class);
        if (result.isSupported) {
            return (PatrolReportApi) result.result;
        } else {
            if (accountService == null) {
                accountService = NetClient.getConfigService().create(PatrolReportApi.class);
            }
            return accountService;
        }
    }

    /**
     * Builds a P2PDriverApiService from the default service and caches it in p2pService.
     */
    @NonNull
    public P2PDriverApiService getP2pService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12260, new Class[0], P2PDriverApiService.class);
        if (result.isSupported) {
            return (P2PDriverApiService) result.result;
        } else {
            if (p2pService == null) {
                p2pService = NetClient.getDefaultService().create(P2PDriverApiService.class);
            }
            return p2pService;
        }
    }

    /**
     * Builds an ImageStatisticsApi from the default service and caches it in profileService.
     */
    @NonNull
    public ImageStatisticsApi getTaskServiceV2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12261, new Class[0], ImageStatisticsApi.class);
        if (result.isSupported) {
            return (ImageStatisticsApi) result.result;
        } else {
            if (profileService == null) {
                profileService = NetClient.getDefaultService().create(ImageStatisticsApi.class);
            }
            return profileService;
        }
    }

    /**
     * Returns a DeliveryOrderApi built from the long-timeout service and cached in taskService,
     * separate from the default-service one that getDriverService caches in driverService.
     */
    @NonNull
    public DeliveryOrderApi getTaskService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12259, new Class[0], DeliveryOrderApi.class);
        if (result.isSupported) {
            return (DeliveryOrderApi) result.result;
        } else {
            if (taskService == null) {
                taskService = NetClient.getLongTimeoutService().create(DeliveryOrderApi.class);
            }
            return taskService;
        }
    }

    /**
     * Builds a DeliveryOrderApi from the default service and caches it in driverService; the two
     * DeliveryOrderApi fields are filled and cleared independently.
     */
    @NonNull
    public DeliveryOrderApi getDriverService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12258, new Class[0], DeliveryOrderApi.class);
        if (result.isSupported) {
            return (DeliveryOrderApi) result.result;
        } else {
            if (driverService == null) {
                driverService = NetClient.getDefaultService().create(DeliveryOrderApi.class);
            }
            return driverService;
        }
    }

    /**
     * Builds a ConfigApi from the default service and caches it in commonService.
     */
    @NonNull
    public ConfigApi getCommonService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12256, new Class[0], ConfigApi.class);
        if (result.isSupported) {
            return (ConfigApi) result.result;
        } else {
            if (commonService == null) {
                commonService = NetClient.getDefaultService().create(ConfigApi.class);
            }
            return commonService;
        }
    }

    /**
     * Builds a ChatApi from the default service and caches it in configService.
     */
    @NonNull
    public ChatApi getConfigService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12262, new Class[0], ChatApi.class);
        if (result.isSupported) {
            return (ChatApi) result.result;
        } else {
            if (configService == null) {
                configService = NetClient.getDefaultService().create(ChatApi.class);
            }
            return configService;
        }
    }

    /**
     * Builds a DriverReportService from the default service and caches it in loginService.
     */
    public DriverReportService getLoginService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12265, new Class[0], DriverReportService.class);
        if (result.isSupported) {
            return (DriverReportService) result.result;
        } else {
            if (loginService == null) {
                loginService = NetClient.getDefaultService().create(DriverReportService.class);
            }
            return loginService;
        }
    }

    /**
     * Holds the shared ServiceProvider; it is constructed during this class's initialization,
     * which the JVM runs once on first access.
     */
    public static class SingletonHolder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();

        public static ServiceProvider getInstance() {
            return INSTANCE;
        }
    }
}
