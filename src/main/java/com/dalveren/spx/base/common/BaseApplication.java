/*
 * Abstract application base that wires up process start-up. On creation it records itself as the
 * global application, sets up the context holder, logging and a LeakCanary watcher, and starts a
 * startup task chain with its sync stage named as the await task. It then initializes Firebase and
 * installs a crash handler chosen by whether this is the main process. Static helpers called later
 * read the stored application, so they need onCreate to have run first. One picks an APK update
 * path from a remote flag and, outside the SLPS driver build, sets up patch downloads. Another
 * prepares OkGo and the download folder. All methods but the plain getters first defer to the
 * Robust patch proxy.
 */
package com.dalveren.spx.base.common;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.RobustCallBack;
import com.meituan.robust.RobustCallBackSample;
import com.dalveren.sc.common.base.CommonApplication;
import com.dalveren.sc.common.base.utils.ProcessUtils;
import com.dalveren.sc.common.router.ServiceRouter;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.android.business.logger.LoggerMgr;
import com.dalveren.sc.logger.api.ScLogger;
import com.dalveren.sc.startup.StartupManager;
import com.dalveren.sc.startup.task.project.ProjectTask;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.log.SpxLogConfig;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.oom.OOMHelper;
import com.dalveren.spx.base.provider.IMonitorServiceProvider;
import com.dalveren.spx.base.common.startup.AppStartupTasks;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.update.PatchUpdateHttpManager;
import com.dalveren.spx.base.update.UpdateHttpManager;
import com.dalveren.spx.base.update.ActivityUpdateTrigger;
import com.dalveren.spx.base.update.UpdateInitConfig;
import com.dalveren.spx.base.update.UpdateParamsProvider;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.DeviceInfoUtil;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.login.ui.activity.SplashActivity;
import com.dalveren.update.ApkUpdateManager;
import com.dalveren.update.PatchUpdateManager;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.UpdateManager;
import com.dalveren.update.checker.UpdateRequestChecker;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseApplication extends CommonApplication implements ErrorInfo, Configuration.Provider {
   /**
    * Set in onCreate and read by every static helper; before that it is null, so the helpers
    * require onCreate to have run.
    */
   public static Application application;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Filled in onCreate by createLeakWatcher; it holds RefWatcher.DISABLED when running inside
    * LeakCanary's analyzer process.
    */
   public static RefWatcher leakWatcher;
   /**
    * Set only on the older update path of checkAndInstallUpdate; stays null while the new update
    * SDK flag is on.
    */
   public static ApkUpdateManager apkUpdater;
   /**
    * Turns true only once initStorageAndNetwork finds mounted external storage and sets the
    * download folder; nothing here resets it.
    */
   public static boolean externalStorageReady;

   public static ApkUpdateManager getApkUpdater() {
      return apkUpdater;
   }

   public static String getAppName() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10806, new Class[0],
            String.class);
      if (result.isSupported) {
         return (String) result.result;
      }
      // Since this class implements ErrorInfo, any instance stored by onCreate takes this branch;
      // the fixed key is returned only when application is null or a foreign Application.
      if (application instanceof ErrorInfo) {
         String appName = ((ErrorInfo)application).getAppKey();
         return appName;
      } else {
         return "ssc-spx-android";
      }
   }

   public static Application getApp() {
      return application;
   }

   @Nullable
   public static RefWatcher getLeakWatcher() {
      return leakWatcher;
   }

   public static void checkAndInstallUpdate() {
      if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10805, new Class[0], void.class).isSupported) {
         return;
      }
      // The remote flag picks between the new UpdateManager SDK, configured from remote settings,
      // and the older ApkUpdateManager kept in apkUpdater.
      if (RemoteConfigManager.getInstance().isNewUpdateSdkEnable()) {
         ArrayList<UpdateRequestChecker.Condition> checkers = new ArrayList<>();
         // The single condition added is true only for a SplashActivity instance.
         checkers.add(activity -> activity instanceof SplashActivity);
         // Silent mode, check interval and remind time all come from this remote config object.
         UpdateInitConfig initConfig = RemoteConfigManager.getInstance().getNewUpdateSdkInitConfig();
         UpdateConfig.Builder builder = UpdateConfig.newBuilder();
         builder.setApplication(application);
         builder.setProductName("SPX");
         builder.setAppType("driver");
         builder.setSilentMode(initConfig.getUseNotDisturbMode());
         builder.setIntervalMillis(initConfig.getVersionCheckInterval());
         builder.setCheckTime(initConfig.getRemindTime());
         builder.setHttpParamsProvider(new UpdateParamsProvider());
         builder.setExceptionHandler(throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 10815,
                  new Class[]{Throwable.class}, void.class).isSupported) {
               return;
            }
            BizTracker.reportError("base_install_apk_error");
            // The business error above is reported on every failure, while the Crashlytics report
            // is left to runWithProbability, which is given 1000 for IO failures and 1 for all
            // others.
            CommonUtils.runWithProbability(CommonUtils.isIoException(throwable) ? 1000 : 1, () -> {
               if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 10816,
                     new Class[]{Throwable.class}, void.class).isSupported) {
                  return;
               }
               FirebaseCrashlytics.getInstance().recordException(new Exception("Update apk error ", throwable));
            });
         });
         builder.setLogger((tag, msg, throwable) -> {
            if (PatchProxy.proxy(new Object[]{tag, msg, throwable}, null, changeQuickRedirect, true, 10814,
                  new Class[]{String.class, String.class, Throwable.class}, void.class).isSupported) {
               return;
            }
            // Only the tag and message are forwarded; the throwable is not passed to ScLogger.
            ScLogger.info(tag, msg);
         });
         builder.setCheckers(checkers);
         UpdateConfig config = builder.build();
         UpdateManager.getInstance().init(config);
      } else {
         ApkUpdateManager.Builder apkBuilder = ((ApkUpdateManager.Builder)((ApkUpdateManager.Builder)((ApkUpdateManager.Builder)((ApkUpdateManager.Builder)new ApkUpdateManager.Builder()
                        .setApplication(application))
                     .setHttpManager(new UpdateHttpManager(null)))
                  .setTrigger(new ActivityUpdateTrigger(application)))
               .setAppKey(AppEnvironment.getAppKey()))
            .setAppType("driver");
         apkBuilder.setErrorListener(e -> {
            if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 10813,
                  new Class[]{Exception.class}, void.class).isSupported) {
               return;
            }
            // On this older path every install error goes both to the business tracker and to
            // Crashlytics, with no probability gate.
            BizTracker.reportError("base_install_apk_error");
            FirebaseCrashlytics.getInstance().recordException(new Exception("Install apk error ", e));
         });
         apkUpdater = (ApkUpdateManager)apkBuilder.build();
      }

      // Patch-download setup is skipped for the SLPS driver build; for all other builds it runs
      // whichever APK update path was taken above.
      if (!AppEnvironment.isSlpsDriver()) {
         IMonitorServiceProvider provider = ServiceRouter.getService(IMonitorServiceProvider.class);
         RobustCallBack callBack = null;
         // The router may have no monitor service, or the service may return no callback; in
         // either case RobustCallBackSample is used, so setRobustCallBack never gets null.
         if (provider != null) {
            callBack = provider.getPatchCallback();
         }

         PatchUpdateManager.Builder builder = (PatchUpdateManager.Builder)((PatchUpdateManager.Builder)((PatchUpdateManager.Builder)new PatchUpdateManager.Builder().setApplication(application))
               .setAppKey(AppEnvironment.getAppKey()))
            .setHttpManager(new PatchUpdateHttpManager(null));
         if (callBack == null) {
            callBack = new RobustCallBackSample();
         }

         builder.setRobustCallBack(callBack);
         builder.build();
      }
   }

   public static void initStorageAndNetwork() {
      if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10810, new Class[0], void.class).isSupported) {
         return;
      }
      // OkGo is initialized with the stored application whether or not external storage is
      // available.
      OkGo.getInstance().init(application);
      // "mounted" is Environment.MEDIA_MOUNTED; in any other state the download folder stays unset
      // and externalStorageReady stays false.
      if (Environment.getExternalStorageState().equals("mounted")) {
         File externalFilesDir = getApp().getExternalFilesDir(null);
         String file;
         // getExternalFilesDir can return null, and the app-specific path is then built by hand,
         // e.g. package com.example gives <external root>/Android/data/com.example/files.
         if (externalFilesDir == null) {
            file = Environment.getExternalStorageDirectory().getPath()
               + "/Android/data/"
               + application.getPackageName()
               + File.separator
               + "files";
         } else {
            file = externalFilesDir.getAbsolutePath();
         }

         externalStorageReady = true;
         com.lzy.okserver.OkDownload.getInstance().setFolder(file);
      }
   }

   @MainThread
   public static void initAppOnMainThread() {
      if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10803, new Class[0], void.class).isSupported) {
         return;
      }
      // The cold-start hook runs only while the debug flag is still on, and the flag is cleared
      // right after, so a repeat call skips the hook.
      if (CommonApplication.isDebugEnabled()) {
         AccountManager.getInstance().handleAppColdStartDone();
      }

      CommonApplication.setDebugEnabled(false);
   }

   public static void initUtils(Context context) {
      if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 10808, new Class[]{Context.class},
            void.class).isSupported) {
         return;
      }
      // The stored-language check runs before the context is wrapped with the current locale; keep
      // that order.
      LanguageUtils.ensureStoreLanguage(context);
      LanguageUtils.wrapWithCurrentLocale(context);
   }

   @Override
   @TargetApi(14)
   public void attachBaseContext(Context base) {
      if (PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, 10807, new Class[]{Context.class},
            void.class).isSupported) {
         return;
      }
      super.attachBaseContext(base);
      // MultiDex is installed as soon as the base context is attached, before onCreate, so classes
      // in secondary dex files can load during start-up on devices that need it.
      MultiDex.install(base);
   }

   @Override
   public void onCreate() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10804, new Class[0], void.class).isSupported) {
         return;
      }
      super.onCreate();
      // Stored before anything else so that the static helpers and getAppName see this instance.
      application = this;
      AppContextHolder.init(this, EnvManager.isPreviewEnabled());
      LoggerMgr.init(this, SpxLogConfig.INSTANCE);
      // Called on the instance, so a subclass override of createLeakWatcher takes effect here.
      leakWatcher = this.createLeakWatcher();
      AppStartupTasks startupTasks = new AppStartupTasks();
      // Start-up work runs as a chain named application_init with two named tasks from
      // AppStartupTasks; the sync stage is set as the task to await, and production mode follows
      // EnvManager.isProductionOnly().
      ProjectTask.TaskRegistry taskRegistry = new ProjectTask.TaskRegistry(startupTasks);
      ProjectTask.ChainBuilder chainBuilder = new ProjectTask.ChainBuilder("application_init", taskRegistry);
      chainBuilder.addNamedTask("sync_application_init");
      chainBuilder.addNamedTask("async_application_init");
      StartupManager startup = StartupManager.getInstance();
      startup.setAwaitTaskName("sync_application_init");
      startup.setProductionMode(EnvManager.isProductionOnly());
      startup.start(chainBuilder.build());
      // Firebase is set up after the startup chain has been started and before Crashlytics is used
      // below.
      FirebaseApp.initializeApp(CommonApplication.getAppContext());
      // The main process keeps Crashlytics collection except on the one device model checked, and
      // its handler wraps the previous default handler; other processes turn collection off and
      // get a handler that is not given the previous one.
      if (ProcessUtils.instance.isMainProcess(this)) {
         if (DeviceInfoUtil.isVivoV2030()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
         }

         Thread.setDefaultUncaughtExceptionHandler(new MainProcessExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
      } else {
         FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
         Thread.setDefaultUncaughtExceptionHandler(new SubProcessExceptionHandler());
      }

      OOMHelper.init(this);
   }

   @Override
   @NonNull
   public androidx.work.Configuration getWorkManagerConfiguration() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10812, new Class[0],
            Configuration.class);
      if (result.isSupported) {
         return (Configuration) result.result;
      }
      // Returns a default WorkManager Configuration with nothing customized, and logs the warning
      // on every call.
      ScLogger.warn("getWorkManagerConfiguration called from NoTinkerApplication");
      return new Configuration.Builder().build();
   }

   @Override
   public void onConfigurationChanged(android.content.res.Configuration newConfig) {
      if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 10809,
            new Class[]{android.content.res.Configuration.class}, void.class).isSupported) {
         return;
      }
      super.onConfigurationChanged(newConfig);
      // The app's own locale is reapplied after super has handled the new configuration.
      LanguageUtils.applyCurrentLocale(this);
   }

   @Nullable
   public RefWatcher createLeakWatcher() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10811, new Class[0],
            RefWatcher.class);
      if (result.isSupported) {
         return (RefWatcher) result.result;
      }
      // Inside LeakCanary's analyzer process no watcher is installed; everywhere else
      // LeakCanary.install both installs the watcher and returns it.
      return LeakCanary.isInAnalyzerProcess(this) ? RefWatcher.DISABLED : LeakCanary.install(this);
   }
}
