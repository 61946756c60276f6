/*
 * Runs the app's whole startup sequence inside a Tinker ApplicationLike, so the same code serves
 * Tinker's loader and, through NoTinkerApplication, a plain Application. The constructor publishes
 * the Application in the static app field, which the static getters and most init steps read.
 * onBaseContextAttached sets up locale wrapping, MultiDex, optional Tinker and AppMonitor.
 * onCreate then brings up flags, services, networking, downloads, providers, update managers and
 * crash reporting in a fixed order, and posts Bugly setup to the main thread to run later. Methods
 * that do work first ask PatchProxy whether a Robust patch replaces them and return early if so.
 */
package com.dalveren.spx.base.common;

import config.FeatureSwitch;
import config.HttpConfig;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import bolts.Task;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.RobustCallBack;
import com.meituan.robust.RobustCallBackSample;
import com.dalveren.sc.common.base.AppException;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.provider.IMonitorServiceProvider;
import com.dalveren.spx.base.update.PatchUpdateHttpManager;
import com.dalveren.spx.base.update.UpdateHttpManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import updateui.ApkUpdateUi;

import upgrade.ApkUpdateManager;
import upgrade.PatchManager;

import util.CrashInitializer;
import util.FeatureFlags;
import util.LoadingHelper;
import util.LocaleUtils;
import util.ModuleInitializer;
import util.ScanTrackingLogger;
import util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Callable;

import locator.ServiceLocator;

import appcore.AppConfig;
import appcore.AppMonitor;

import logging.AppLogger;

import screen.ScreenAdapter;

import leak.LeakCanaryHelper;
import leak.RefWatcher;

import download.DownloadHelper;

import startup.AppInitializer;
import startup.CountryVersionProvider;

import providers.ProviderManager;

import prefetch.Prefetcher;

@Keep
public class AppApplicationLike extends DefaultApplicationLike {

    public static final String TAG = "AppApplicationLike";

    /**
     * Robust fills this when a patch is loaded; each PatchProxy.proxy call here passes it, and
     * while it is null the original method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in the constructor and read by get(), getApplicationContext() and the init steps,
     * so it is null until an instance exists.
     */
    public static Application app = null;
    /**
     * Built by initAppUpdateSdk near the end of onCreate; null before that.
     */
    public static ApkUpdateManager mApkUpdateManager = null;
    /**
     * Set true in onCreate and read through isAppColdStart; other code can reset it with
     * setAppColdStart.
     */
    public static boolean sAppColdStart;
    /**
     * True only after initOkDownload found external storage mounted and gave DownloadHelper a
     * target directory.
     */
    public static boolean isOkDownloadInit;
    /**
     * False when the Tinker flags equal TINKER_DISABLE; gates both Beta.installTinker and
     * Beta.unInit.
     */
    public final boolean mEnableTinker;

    /**
     * Result of setupLeakCanary in onCreate; RefWatcher.DISABLED when running in the LeakCanary
     * analyzer process.
     */
    public static RefWatcher refWatcher;

    public AppApplicationLike(Application application, int tinkerFlags,
        boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
        long applicationStartMillisTime, Intent tinkerResultIntent) {

        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime,
            tinkerResultIntent);

        app = application;
        mEnableTinker = tinkerFlags != ShareConstants.TINKER_DISABLE;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        // When a Robust patch handles this method it runs instead and the body is skipped; the
        // same guard opens the other methods.
        if (PatchProxy.proxy(new Object[]{callbacks}, this, changeQuickRedirect, false, 7444, new Class[]{Application.ActivityLifecycleCallbacks.class}, Void.TYPE).isSupported) {
            return;
        }
        // This delegate is not an Application itself, so registration goes to the real Application
        // it wraps.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        if (PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, 7440, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // LocaleUtils must be initialised before wrap builds the locale-adjusted context handed to
        // Tinker's base class.
        LocaleUtils.init(base);
        super.onBaseContextAttached(LocaleUtils.wrap(base));
        // MultiDex.install has to come before Beta.installTinker so classes in secondary dex files
        // can be loaded on devices older than Lollipop.
        MultiDex.install(base);
        if (mEnableTinker) {
            Beta.installTinker(this);
        }
        // AppMonitor starts before onCreate, using the Application stored by the constructor.
        AppMonitor.INSTANCE.init(app);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 7442, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Re-applies the locale held by LocaleUtils to the Application after each configuration
        // change.
        LocaleUtils.updateConfiguration(getApplication());
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        // LeakCanary is installed before the remaining startup steps.
        refWatcher = setupLeakCanary();
        // Initialize feature flags
        FeatureFlags.init(getApplication(), getCountryVersionFromApp());
        // Initialize service locator
        ServiceLocator.init(FeatureSwitch.getEnvironment());
        // ServiceLocator is initialised above this point; initLaterOnMain later depends on
        // ServiceLocator.getInstance() returning it.
        new AppInitializer(getApplication()).run();
        // RxJava 2 sends undeliverable errors to the thread's uncaught-exception handler, which
        // normally ends the process; with this handler they are only logged with their stack
        // trace.
        RxJavaPlugins.setErrorHandler(t -> {
            if (PatchProxy.proxy(new Object[]{t}, null, changeQuickRedirect, true, 7448, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.error("an unhandled throwable when using RxJava, \n throwable = " + Log.getStackTraceString(t));
        });
        LoadingHelper.init(getApplication());
        ToastUtils.init(getApplication());
        ScreenAdapter.init(app);
        ScreenAdapter.setDensity(app, 360.0F, 0);
        ScanTrackingLogger.init(getApplicationContext());
        ModuleInitializer.init();

        initOkDownload();

        // With prefetch on, Prefetcher runs; otherwise remote config refreshes fire-and-forget on
        // the io scheduler, and because subscribe has no error consumer any failure reaches the
        // RxJava handler set above.
        if (FeatureSwitch.isPrefetchEnabled()) {
            new Prefetcher().run();
        } else {
            AppConfig.getInstance()
                .refreshRemoteConfig()
                .subscribeOn(Schedulers.io())
                .subscribe();
        }
        setAppColdStart(true);
        // Posted to the main looper; since onCreate itself runs on the main thread, Bugly setup
        // and the network-status query run only after onCreate returns.
        AndroidSchedulers.mainThread().scheduleDirect(this::initLaterOnMain);

        // ProviderManager must be ready before initAppUpdateSdk asks it for the monitor provider.
        ProviderManager.init(getApplication(), FeatureFlags.isDebug());
        // Resolves the feature providers eagerly and logs any that have no implementation.
        new ProviderInitTask(get()).run();
        initAppUpdateSdk();
        CrashInitializer.init(app);
    }

    private void initOkDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7445, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //必须调用初始化
        OkGo.getInstance().init(getApplication());
        // Without mounted external storage no target directory is set and isOkDownloadInit stays
        // false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File root = getApplicationContext().getExternalFilesDir(null);
            String path;
            // getExternalFilesDir can return null; the fallback builds the app-specific path by
            // hand, e.g. external root plus /Android/data/<package>/files.
            if (root != null) {
                path = root.getAbsolutePath();
            } else {
                String para = "/Android/data/" + app.getPackageName() + File.separator + "files";
                path = Environment.getExternalStorageDirectory().getPath() + para;
            }
            isOkDownloadInit = true;
            DownloadHelper.getInstance().setTargetDir(path);
        }
    }

    @Override
    public void onTerminate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onTerminate();
        // Beta.unInit only pairs with the Beta.installTinker call made when Tinker is enabled.
        if (mEnableTinker) {
            Beta.unInit();
        }
    }

    public void initLaterOnMain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initBuglySdk();
        // Looks up IAppDiff from the ServiceLocator initialised in onCreate and asks it for the
        // network status.
        ServiceLocator.getInstance().getService(IAppDiff.class).getNetworkStatus();
    }

    public void initLaterOnIo() {
    }

    private void initBuglySdk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7446, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Hotfix patches are downloaded and applied automatically, and the user is not prompted to
        // restart.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        Beta.canNotifyUserRestart = false;
        // The listener only logs each patch stage under TAG.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onApplySuccess(String msg) {
                AppLogger.d(TAG, "onApplySuccess: " + msg);
            }

            @Override
            public void onPatchReceived(String path) {
                AppLogger.d(TAG, "onPatchReceived: " + path);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // Guards against totalLength 0; e.g. savedLength 512 of totalLength 2048 gives
                // 512*100/2048 = 25, logged as 25%.
                AppLogger.d(TAG,
                    "onDownloadReceived: " + String.format(Locale.getDefault(), "%s %d%%",
                        Beta.strNotificationDownloading,
                        (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)));
            }

            @Override
            public void onDownloadSuccess(String msg) {
                AppLogger.d(TAG, "onDownloadSuccess: " + msg);
            }

            @Override
            public void onDownloadFailure(String msg) {
                AppLogger.d(TAG, "onDownloadFailure: " + msg);
            }

            @Override
            public void onApplyFailure(String msg) {
                AppLogger.d(TAG, "onApplyFailure: " + msg);
            }

            @Override
            public void onPatchRollback() {
                AppLogger.d(TAG, "onPatchRollback");
            }
        };

        // The third Bugly.init argument turns on Bugly's debug output only in debug builds.
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        if (FeatureFlags.isDebug()) {
            Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", true);
        } else {
            Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        }
        // The user id lookup runs on a Bolts background thread, keeping AppConfig access off the
        // main thread that runs initLaterOnMain.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                CrashReport.setUserId(AppConfig.getInstance()
                    .getUserId());
                return null;
            }
        });
    }

    /**
     * Returns the same object as getApplicationContext(), without synchronisation.
     */
    public static Application get() {
        return app;
    }

    public static synchronized Application getApplicationContext() {
        return app;
    }

    public static RefWatcher getRefWatcher() {
        return refWatcher;
    }

    public static ApkUpdateManager getApkUpdateManager() {
        return mApkUpdateManager;
    }

    public RefWatcher setupLeakCanary() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7447, new Class[0], RefWatcher.class);
        if (result.isSupported) {
            return (RefWatcher) result.result;
        }
        if (LeakCanaryHelper.isInAnalyzerProcess(getApplication())) {
            // This process is dedicated to LeakCanary for heap analysis. You should not init your app in this
            // process.
            return RefWatcher.DISABLED;
        }
        // Installs LeakCanary in the normal app process and returns its watcher.
        return LeakCanaryHelper.install(getApplication());
    }

    private int getCountryVersionFromApp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7438, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Both Application bases in this package implement CountryVersionProvider, so the default
        // of 1 applies only to some other Application.
        if (app instanceof CountryVersionProvider) {
            return ((CountryVersionProvider) app).getCountryVersion();
        }
        return 1;
    }

    private void initAppUpdateSdk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The APK update manager is always built; only the patch manager below depends on the
        // update switch.
        mApkUpdateManager = new ApkUpdateManager.Builder().setContext(app)
                .setHttpManager(new UpdateHttpManager(null))
                .setUi(new ApkUpdateUi(app))
                .setConfig(HttpConfig.DEFAULT )
                .build();
        if (!FeatureSwitch.isUpdateDisabled()) {
            // The monitor provider's Robust callback is used when present; a missing provider or a
            // null callback falls back to RobustCallBackSample.
            IMonitorServiceProvider monitor = ProviderManager.getProvider(IMonitorServiceProvider.class);
            RobustCallBack callBack = null;
            if (monitor != null) {
                callBack = monitor.getCallBack();
            }
            PatchManager.Builder patchBuilder = new PatchManager.Builder().setContext(app)
                    .setConfig(HttpConfig.DEFAULT)
                    .setHttpManager(new PatchUpdateHttpManager(null));
            patchBuilder.setCallback(callBack == null ? new RobustCallBackSample() : callBack);
            patchBuilder.build();
        }
    }

    public static boolean isAppColdStart() {
        return sAppColdStart;
    }

    public static void setAppColdStart(boolean appColdStart) {
        sAppColdStart = appColdStart;
    }

    private void registerUncaughtExceptionHandler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Routes uncaught exceptions on every thread to AppException's handler, replacing any
        // earlier default handler.
        Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler());
    }
}
