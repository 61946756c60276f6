/*
 * Foreground service that collects device locations while the account reports isFakeLoggedIn and
 * uploads them in batches. A self-rescheduling period check on the main handler re-reads the geo
 * config from ConfigManager, stops the service once login is lost, and restarts location tracking
 * only when the config has changed. With Google Play services, accepted fixes are persisted
 * through PnDataUploader, queued in geoInfoCache and drained once per upload interval; otherwise a
 * fallback stream only caches the latest location. EventBus events set hasTodoOrder, which is sent
 * with each upload.
 */
package com.dalveren.spx.base.service;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.android.business.locate.GeoLocator2;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.DrawableRes3;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.config.RecordGeoConfigData;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.event.SwitchEvent;
import com.dalveren.spx.base.location.LocationObservables;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.manager.TrackPointFilter;
import com.dalveren.spx.base.network.PnDataUploader;
import com.dalveren.spx.base.provider.IHomePageProvider;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpLoadService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AlarmManager alarmManager;
    public PendingIntent alarmPendingIntent;
    /**
     * Null until an ExpressNumsEntity or SwitchEvent arrives; passed unchanged to every upload.
     */
    public Boolean hasTodoOrder;
    public Disposable locationDisposable;
    /**
     * Fixes awaiting upload. They are appended on an io thread and drained by
     * uploadCurrentLocation2, so every mutation holds the list's own lock.
     */
    public final LinkedList<GeoInfo> geoInfoCache = new LinkedList<>();
    /**
     * The config currently driving the location stream; NEVER means none is active. Both stream
     * branches reset it to NEVER in doFinally, which may run off the main thread, so after a
     * disposed or failed stream the next period check applies the config again.
     */
    public volatile RecordGeoConfigData geoConfig = RecordGeoConfigData.NEVER;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted on mainHandler by doPeriodCheck itself, so each run schedules the next until the
     * service is destroyed or login is lost.
     */
    public final Runnable periodCheckTask = new Runnable() {
        @Override
        public final void run() {
            UpLoadService.this.doPeriodCheck();
        }
    };
    public Disposable uploadDisposable;
    /**
     * Caps the period check at 180 000 ms, however long the configured upload interval is.
     */
    public static final long maxUploadPeriodMillis = TimeUnit.MINUTES.toMillis(3);

    /**
     * True only for API level 29 on a device whose brand is oppo in any letter case;
     * startForegroundNotification then leaves out the big-text style.
     */
    public static boolean isOppoAndroid10() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12390, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (Build.VERSION.SDK_INT == 29 && "oppo".equalsIgnoreCase(Build.BRAND)) {
            return true;
        }
        return false;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returns no binder, so clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12382, new Class[0], Void.TYPE).isSupported) {
            super.onCreate();
            Logger2.info("UpLoadService", "onCreate()...");
            // Goes to the foreground first, because a service started with startForegroundService
            // must call startForeground promptly; fixOfflineGeoStatus runs once per service
            // instance.
            startForegroundNotification();
            PnDataUploader.getInstance().fixOfflineGeoStatus();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 12383, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Logger2.info("UpLoadService", "onStartCommand...");
        // Repeated on every start command, so each startForegroundService call is matched by a
        // startForeground call.
        startForegroundNotification();
        // If the login check fails, stopSelf has already been called and EventBus registration is
        // skipped; the isRegistered check keeps repeated starts from registering twice.
        if (!doPeriodCheck()) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void startForegroundNotification() {
        NotificationCompat.Builder builder;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Below API 26 no notification is posted and the service remains a plain started service.
        if (Build.VERSION.SDK_INT >= 26) {
            AppContextHolder.createNotificationChannel(this, "notification_slient_channelid_fcm", "notification_slient_channelname_fcm", 2, null);
            NotificationCompat.Builder builder2 = new NotificationCompat.Builder(this, "notification_slient_channelid_fcm").setContentText(getString(StringResourceIds.notification_content_need_location)).setSmallIcon(DrawableRes3.spx_logo).setDefaults(1).setVibrate(new long[]{0});
            // API 30 and later, and Oppo devices on API 29, get only the plain content text; other
            // versions also get a BigTextStyle with the same string.
            if (Build.VERSION.SDK_INT >= 30 || isOppoAndroid10()) {
                builder = builder2;
            } else {
                builder = builder2.setStyle(new NotificationCompat.BigTextStyle().bigText(getString(StringResourceIds.notification_content_need_location)));
            }
            // Id 1 is reused, so later calls update the same ongoing notification instead of
            // adding another.
            startForeground(1, builder.build());
        }
    }

    public final boolean doPeriodCheck() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12384, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // No new check is posted on this path, and onDestroy removes any pending one.
        if (!AccountManager.getInstance().isFakeLoggedIn()) {
            Logger2.warn("UpLoadService", "UpLoadService doPeriodCheck no login state, just stop!");
            stopSelf();
            return false;
        }
        RecordGeoConfigData configData = ConfigManager.getInstance().getRecordGeoConfig();
        // The long cast keeps the seconds-to-milliseconds product from overflowing int. For
        // example, 60 s gives 60 000 ms, while 600 s gives 600 000 ms and is capped to 180 000 ms.
        long checkPeriod = Math.min(((long) configData.getUploadInterval()) * 1000, maxUploadPeriodMillis);
        // Reschedule the next check before applying the current config
        this.mainHandler.removeCallbacks(this.periodCheckTask);
        this.mainHandler.postDelayed(this.periodCheckTask, checkPeriod);
        applyGeoConfig(configData);
        // Each check also triggers the pending uploads and, when a provider exists for the
        // account's function type, reloads its home page.
        PnDataUploader.getInstance().triggerUploads();
        IHomePageProvider homePageProvider = DriverFunctionManager.getInstance().getHomePageProvider(AccountManager.getInstance().getFunctionType());
        if (homePageProvider != null) {
            homePageProvider.loadHomePage();
        }
        return true;
    }

    /**
     * Restarts location tracking only when the config differs from geoConfig by equals. The old
     * stream is disposed and the cache flushed before the permission check, so points gathered
     * under the old config are uploaded even when the new one cannot start.
     */
    public final void applyGeoConfig(@NonNull RecordGeoConfigData configData) {
        if (PatchProxy.proxy(new Object[]{configData}, this, changeQuickRedirect, false, 12385, new Class[]{RecordGeoConfigData.class}, Void.TYPE).isSupported) {
            return;
        }
        if (Objects.equals(this.geoConfig, configData)) {
            Logger2.debug("UpLoadService", "checkFrequency config the same: " + configData);
            return;
        }
        Logger2.info("UpLoadService", "checkFrequency config changed: " + configData);
        // Disposing runs the old stream's doFinally, which resets geoConfig to NEVER before the
        // new value is assigned below.
        DisposableUtils.dispose(this.locationDisposable);
        uploadCurrentLocation2();
        // Without the permission, geoConfig stays NEVER, so every later period check tries again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger2.warn("UpLoadService", "requestLocation no permission!!!");
            return;
        }
        // Assigned before subscribing, so a stream that fails at once still ends with geoConfig
        // reset to NEVER by its doFinally.
        this.geoConfig = configData;
        if (CommonUtils.isPlayServicesAvailable(this)) {
            Logger2.info("UpLoadService", "requestLocation google play service available");
            // Each valid fix is cached, and the cache is uploaded once per upload interval
            this.locationDisposable = LocationObservables.observeLocationWithInterval(getApplicationContext(), configData.getCollectInterval() * 1000L).map(location -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{location}, null, changeQuickRedirect, true, 12400, new Class[]{Location.class}, GeoInfo.class);
                if (result.isSupported) {
                    return (GeoInfo) result.result;
                }
                // Every raw fix, valid or not, is handed to GeoLocator2 before conversion.
                GeoLocator2.cacheLocation(location, 1);
                return LocationUtils.fromLocation(location);
            }).filter(geoInfo -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{geoInfo}, null, changeQuickRedirect, true, 12399, new Class[]{GeoInfo.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (EnvManager.isLocalOverride()) {
                    Logger2.verbose("UpLoadService", "onLocationResult() geo: " + geoInfo);
                }
                if (!geoInfo.isValid()) {
                    return false;
                }
                // Only valid points update the last known GeoInfo; when the threshold flag is on,
                // TrackPointFilter can still drop them from the stream.
                LocationUtils.setLastGeoInfo(geoInfo);
                if (!ConfigManager.getInstance().isLocationThresholdFlag2() || TrackPointFilter.getInstance().acceptPoint(geoInfo)) {
                    return true;
                }
                return false;
            }).observeOn(Schedulers.io()).doOnNext(geoInfo -> {
                if (PatchProxy.proxy(new Object[]{geoInfo}, this, changeQuickRedirect, false, 12398, new Class[]{GeoInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each point is persisted as un-uploaded before it enters the in-memory cache; the
                // later upload reports its outcome through discardOrMarkGeo.
                PnDataUploader.getInstance().saveUnUploadedGeo(Collections.singletonList(geoInfo));
                synchronized (this.geoInfoCache) {
                    GeoInfo lastGeo = this.geoInfoCache.isEmpty() ? null : this.geoInfoCache.getLast();
                    // A fix with the same timestamp replaces the previous one
                    if (lastGeo != null) {
                        // Example: when the cache ends with a point at timestamp 1000, a new point
                        // at 1000 replaces it, while a point at 1001 is appended.
                        if (lastGeo.getTimestamp() == geoInfo.getTimestamp()) {
                            this.geoInfoCache.pollLast();
                        }
                    }
                    this.geoInfoCache.add(geoInfo);
                }
            }).buffer((long) configData.getUploadInterval(), TimeUnit.SECONDS).doFinally(() -> this.geoConfig = RecordGeoConfigData.NEVER).subscribe(bufferedList -> {
                if (PatchProxy.proxy(new Object[]{bufferedList}, this, changeQuickRedirect, false, 12397, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                uploadCurrentLocation2();
            }, throwable -> {
                if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 12396, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                Logger2.error("request gmsLocation error: " + throwable);
                // An error ends the stream, and doFinally then resets geoConfig, so the next
                // period check subscribes again.
                BizTracker.reportEventWithType("request_gms_location_error", AccountManager.getInstance().getUidString());
            });
            LocationUtils.setLocateMode(0);
            return;
        }
        Logger2.warn("UpLoadService", "requestLocation google play service unavailable");
        // The missing Play services event is reported only in production.
        if (EnvManager.isProductionOnly()) {
            BizTracker.reportEventWithType("google_play_service_unavailable", AccountManager.getInstance().getUidString());
        }
        // Fallback stream: fixes only refresh GeoLocator2 and the cached coordinates, and nothing
        // is added to geoInfoCache, so this mode queues no points for upload.
        this.locationDisposable = LocationObservables.observeLocationFast(getApplicationContext()).doFinally(() -> this.geoConfig = RecordGeoConfigData.NEVER).subscribe(location -> {
            if (PatchProxy.proxy(new Object[]{location}, null, changeQuickRedirect, true, 12395, new Class[]{Location.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger2.verbose("UpLoadService", "onLocationChanged: " + location);
            GeoLocator2.cacheLocation(location, 2);
            LocationUtils.setCachedLocation(location.getLatitude(), location.getLongitude());
        }, throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 12394, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger2.error("request systemLocation error: " + throwable);
        });
        // Locate mode 1 marks this fallback, compared with 0 for the Play services stream.
        LocationUtils.setLocateMode(1);
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12388, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            Logger2.info("UpLoadService", "onDestroy()...");
            // Disposes both subscriptions and removes the pending check, cancels the alarm when
            // both its fields are set, and drops the EventBus registration.
            DisposableUtils.dispose(this.locationDisposable);
            DisposableUtils.dispose(this.uploadDisposable);
            this.mainHandler.removeCallbacks(this.periodCheckTask);
            if (!(this.alarmManager == null || this.alarmPendingIntent == null)) {
                this.alarmManager.cancel(this.alarmPendingIntent);
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(BaseEvent baseEvent) {
        if (PatchProxy.proxy(new Object[]{baseEvent}, this, changeQuickRedirect, false, 12391, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseEvent instanceof ExpressNumsEntity) {
            // Both event types write the same flag, so the latest event of either kind decides its
            // value.
            this.hasTodoOrder = Boolean.valueOf(((ExpressNumsEntity) baseEvent).isHasTodoOrder());
            Logger2.debug("UpLoadService", "onPendingOrderEvent " + this.hasTodoOrder);
        }
        if (baseEvent instanceof SwitchEvent) {
            this.hasTodoOrder = Boolean.valueOf(((SwitchEvent) baseEvent).enabled);
            Logger2.debug("UpLoadService", "onPendingOrderEvent " + this.hasTodoOrder);
        }
    }

    @AnyThread
    public final void uploadCurrentLocation2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlocked early exit. The copy below is still taken under the lock, so a point added in
        // between is either included or left for the next drain.
        if (this.geoInfoCache.isEmpty()) {
            return;
        }
        List<GeoInfo> geoInfoList;
        synchronized (this.geoInfoCache) {
            geoInfoList = new ArrayList<>(this.geoInfoCache);
            this.geoInfoCache.clear();
        }
        Logger2.debug("UpLoadService", "uploadCurrentLocation() geoInfoList size=" + geoInfoList.size());
        if (!StringCheckUtil.isCollectionEmpty(geoInfoList)) {
            // Only the latest upload is held in uploadDisposable, which onDestroy disposes.
            this.uploadDisposable = LocationUtils.uploadGeoInfosWithStatus(geoInfoList, this.hasTodoOrder).subscribe(result -> {
                if (PatchProxy.proxy(new Object[]{geoInfoList, result}, null, changeQuickRedirect, true, 12393, new Class[]{List.class, Result.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (result.isSuccess()) {
                    Logger2.info("UpLoadService", "uploadCurrentLocation() upload success, size=" + geoInfoList.size());
                    // On success, the last point in list order becomes the override geo info, and
                    // the batch is passed to discardOrMarkGeo with true.
                    LocationUtils.setOverrideGeoInfo(geoInfoList.get(geoInfoList.size() - 1));
                    PnDataUploader.getInstance().discardOrMarkGeo(geoInfoList, true);
                    return;
                }
                Logger2.info("UpLoadService", "uploadCurrentLocation() upload fail:" + result);
                // A failed Result and a transport error are handled alike: the batch goes to
                // discardOrMarkGeo with false and is not put back into geoInfoCache.
                PnDataUploader.getInstance().discardOrMarkGeo(geoInfoList, false);
            }, e -> {
                if (PatchProxy.proxy(new Object[]{geoInfoList, e}, null, changeQuickRedirect, true, 12392, new Class[]{List.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                Logger2.warn("UpLoadService", "uploadCurrentLocation() error:" + e.getMessage(), e);
                PnDataUploader.getInstance().discardOrMarkGeo(geoInfoList, false);
            });
        }
    }
}
