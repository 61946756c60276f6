/*
 * Supplies two named startup tasks through TaskLookup: findTask builds a SyncAppInitTask for
 * "sync_application_init" and an AsyncAppInitTask for "async_application_init". Both read the
 * application context from AppContextHolder and return silently unless it is a BaseApplication.
 * The sync task runs most app setup in a fixed order. It starts with Firebase, environment and
 * CDiff, the RxJava error handler, UI helpers, the router, APM, tracing, lifecycle, storage and
 * network. It then runs the private helpers for managers, security, chat, offline schedulers,
 * network diagnosis and MMKV. The async task sets up tracking, coverage and network status and, in
 * the main process only, the SLA reporter and its startup event.
 */
package com.dalveren.spx.base.common.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.getkeepsafe.relinker.ReLinker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.ProcessUtils;
import com.dalveren.sc.common.helper.ScreenAdaptHelper;
import com.dalveren.sc.common.manager.AppStateManager;
import com.dalveren.sc.common.manager.DebugPanelCallbackDefaults;
import com.dalveren.sc.common.manager.DebugPanelManager;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.lifecycledispatch.ApplicationLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.netdiagnosis.DiagnosisManager;
import com.dalveren.sc.netdiagnosis.control.DiagnosisConfig;
import com.dalveren.sc.netdiagnosis.core.nethealth.NetHealthConfig;
import com.dalveren.sc.netdiagnosis.core.nethealth.NetHealthManager;
import com.dalveren.sc.startup.task.TaskLookup;
import com.dalveren.sc.startup.task.Task2;
import com.dalveren.sc.tracing.CachingTracer;
import com.dalveren.sc.tracing.ReportSpanBean;
import com.dalveren.sc.tracing.ReportSpanNode;
import com.dalveren.sc.tracing.SpanImpl;
import com.dalveren.spx.base.common.ApmInitializer;
import com.dalveren.spx.base.common.ApmSlpsInitializer;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.common.ChatInitTask;
import com.dalveren.spx.base.common.CommonSetupTask;
import com.dalveren.spx.base.common.ErrorInfo;
import com.dalveren.spx.base.common.init.CoreServerInitTask;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.tob.IToBAAccountDiff;
import com.dalveren.spx.base.language.DynamicTranslation;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.NetworkStatusRecorder;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.provider.IProofProvider;
import com.dalveren.spx.base.provider.IWebProvider;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.tracker.TmsTracker;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.CoverageHelper;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.LegacyTrackerDbCleaner;
import com.dalveren.spx.base.utils.PatrolReportManager;
import com.dalveren.spx.base.utils.SecuritySdkUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.capture.PictureCaptureActivity;
import com.dalveren.spx.login.ui.activity.SplashActivity;
import com.dalveren.spx.offline.OfflineManager;
import com.dalveren.spx.offline.scheduler.JobManager;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.tencent.mmkv.MMKV;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

/**
 * A new task instance is built on each lookup; every private helper below is reached only from
 * SyncAppInitTask.execute.
 */
public class AppStartupTasks implements TaskLookup {

  /**
   * Contexts that implement ErrorInfo supply their own level through getAppType; any other context
   * gets 1.
   */
  private int resolveInitLevel(Context context) {
    if (context instanceof ErrorInfo) {
      ErrorInfo errorInfo = (ErrorInfo) context;
      return errorInfo.getAppType();
    }
    return 1;
  }

  private void initChat(Application app) {
    // With the application as context, the level is its own getAppType when it implements
    // ErrorInfo, otherwise 1.
    ChatInitTask.init(app, resolveInitLevel(app));
  }

  private void initMmkv(@NonNull Context context) {
    // If the default initialization throws, the failure is recorded and a second attempt is made
    // with an explicit root under the files directory plus a loader that goes through ReLinker; a
    // second failure is only recorded, so startup continues either way.
    try {
      MMKV.initialize(context);
    } catch (Throwable t) {
      FirebaseCrashlytics.getInstance()
          .recordException(new Exception("Failed to initialize MMKV", t));

      try {
        MMKV.initialize(
            context,
            context.getFilesDir().getAbsolutePath() + "/mmkv",
            libName -> {
              ReLinker.loadLibrary(context, libName);
            });
      } catch (Throwable ignored) {
        FirebaseCrashlytics.getInstance()
            .recordException(new Exception("Failed to reload MMKV so lib", ignored));
      }
    }
  }

  private void initNetDiagnosis(@NonNull Context context) {
    // The environment name comes from EnvManager and the country field from the API prefix, so
    // EnvManager must already be initialized, as the sync task does earlier.
    DiagnosisConfig.DiagnosisConfigBuilder builder = new DiagnosisConfig.DiagnosisConfigBuilder();
    builder.withProject("SPX");
    builder.withSubProject("Driver");
    builder.withEnv(EnvManager.toEnvName(EnvManager.getEnvironmentValue()));
    builder.withCountry(AppEnvironment.getApiPrefix());
    DiagnosisConfig config = builder.build();
    DiagnosisManager nativeManager = DiagnosisManager.getInstance();
    nativeManager.initialize(context, config, false);
    // Diagnosis logging is on for every environment value except 3, which also disables the debug
    // panel in setupManagers.
    nativeManager.setLogEnabled(EnvManager.getEnvironmentValue() != 3);
    NetHealthConfig.getInstance().setTriggerOn(true);
    NetHealthConfig.getInstance().setStrategyCount(3);
    // Mixes a relative path with absolute URLs; the list is passed unchanged to NetHealthManager.
    List<String> ignoreDiagnosisSets =
        Arrays.asList(
            "/api/log_bff/tracking",
            "https://autobahn.test.example",
            "https://autobahn.example",
            "https://c-api-bit");
    NetHealthManager.getInstance().addIgnoredHosts(ignoreDiagnosisSets);
  }

  private void initOfflineScheduler(@NonNull Application app) {
    // Each provider lookup may return null when no module supplies it; that scheduler is then
    // skipped and the rest still register.
    IProofProvider proofProvider = Router2.getProvider(IProofProvider.class);
    if (proofProvider != null) {
      proofProvider.getProofScheduler(app);
    }

    IDeliveryProvider deliveryProvider = Router2.getProvider(IDeliveryProvider.class);
    if (deliveryProvider != null) {
      JobManager jobManager = deliveryProvider.getSchedulerTask();
      OfflineManager.getInstance(app).registerScheduler(jobManager);
    }

    IPickupProvider pickupProvider = Router2.getProvider(IPickupProvider.class);
    if (pickupProvider != null) {
      OfflineManager.getInstance(app).registerScheduler(pickupProvider.getPickupScheduler());
    }
  }

  private void setupManagers(Application app) {
    // The callback lets the debug panel toggle translation keys; storing the flag is followed by
    // reapplying the current locale and refreshing dynamic translation.
    DebugPanelManager.getInstance()
        .setCallback(
            new DebugPanelManager.Callback() {
              @Override
              public boolean isShowTranslationKey() {
                return CacheAccess.DebugSettings.isShowTransifyKey();
              }

              @Override
              public void setShowTranslationKey(boolean isShow) {
                CacheAccess.DebugSettings.setShowTransifyKey(isShow);
                LanguageUtils.applyCurrentLocale(AppContextHolder.getContext());
                DynamicTranslation.updateEnableState();
              }

              @Override
              public boolean isEnabled() {
                int env = EnvManager.getEnvironmentValue();
                // The panel is enabled for every environment value except 2 and 3.
                return env != 2 && env != 3;
              }

              @Override
              public void prepare() {
                DebugPanelCallbackDefaults.prepare(this);
              }

              @Override
              public boolean isAvailable() {
                return DebugPanelCallbackDefaults.isAvailable(this);
              }
            });
    // The splash class and the listener are registered before init is called with the application.
    AppStateManager.getInstance().setSplashActivity(SplashActivity.class.getName());
    AppStateManager.getInstance()
        .addListener(
            new AppStateManager.Listener() {
              @Override
              public void onBackground(Activity activity) {
                // The panel is hidden whenever the app goes to the background and reattached to
                // whichever activity brings it back to the foreground.
                DebugPanelManager.getInstance().hide();
              }

              @Override
              public void onForeground(Activity activity) {
                DebugPanelManager.getInstance().show(activity);
              }

              @Override
              public boolean isEnabled() {
                return true;
              }
            });
    AppStateManager.getInstance().init(false, app);
  }

  @NonNull
  @Override
  public Task2 findTask(@NonNull String name) {
    switch (name) {
      case "sync_application_init":
        return new SyncAppInitTask("sync_application_init");
      case "async_application_init":
        return new AsyncAppInitTask("async_application_init");
      // Any other name yields null, so the lookup offers only these two tasks.
      default:
        return null;
    }
  }

  public final class SyncAppInitTask extends Task2 {
    public SyncAppInitTask(@NonNull String name) {
      // Passes false as Task2's second argument; AsyncAppInitTask passes true.
      super(name, false);
    }

    @Override
    public void execute(@NonNull String taskName) {
      Logger2.info(
          "ApplicationInitTaskCreator",
          "SyncApplicationInitTask run() start.... thread:"
              + Thread.currentThread().getName());
      Context appContext = AppContextHolder.getContext().getApplicationContext();
      // Without a BaseApplication, the whole sync setup is skipped and no end log is written.
      if (!(appContext instanceof BaseApplication)) {

        return;
      }

      BaseApplication baseApplication = (BaseApplication) appContext;

      // Firebase is set up first, before any Crashlytics call later in this task, including those
      // in the RxJava handler and initMmkv.
      FirebaseApp.initializeApp(baseApplication);
      Logger2.debug(
          "ApplicationInitTaskCreator",
          "getApplicationId: " + FirebaseApp.getInstance().getOptions().getApplicationId());
      // Environment setup precedes CDiffManager.init and every EnvManager query below, such as
      // isLocalOverride and getEnvironmentValue.
      EnvManager.initEnvironment(appContext, resolveInitLevel(appContext));
      CDiffManager.init(AppEnvironment.getEnvType());

      // Sound loading is handed to a background thread instead of running on this one.
      ThreadUtils.runInBackground(
          new Runnable() {
            @Override
            public void run() {
              SoundPlayer.loadSounds(appContext);
            }
          });

      new CommonSetupTask().run();

      // Global sink for errors RxJava cannot deliver to a subscriber; it replaces RxJava's default
      // of rethrowing them, logs each one and reports it to Crashlytics and as an SLA event.
      RxJavaPlugins.setErrorHandler(
          (throwable) -> {
            Logger2.warn(
                "ApplicationInitTaskCreator",
                "an unhandled throwable when using RxJava, \n throwable = "
                    + Log.getStackTraceString(throwable));

            // Only the throwable and its direct cause are checked; IO errors are reported through
            // runWithProbability with 10000 and under a separate SLA name, while all others are
            // always reported.
            boolean isIoException =
                CommonUtils.isIoException(throwable)
                    || CommonUtils.isIoException(throwable.getCause());
            if (isIoException) {
              CommonUtils.runWithProbability(
                  10000,
                  () -> {
                    FirebaseCrashlytics.getInstance()
                        .recordException(new Exception("Unhandled IOException: ", throwable));

                    SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
                    builder.setName("/custom/api/driver/exception_handler_io");
                    builder.setMsg(throwable.toString());
                    MonitorCore.getInstance().reportSlaEvent(builder.build());
                  });
            } else {
              FirebaseCrashlytics.getInstance().recordException(throwable);

              SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
              builder.setName("/custom/api/driver/exception_handler");
              builder.setMsg(throwable.toString());
              MonitorCore.getInstance().reportSlaEvent(builder.build());
            }
          });

      ToastUtils.init(appContext);
      ScreenAdaptHelper.init(baseApplication);
      ScreenAdaptHelper.adapt(baseApplication, 360.0f, 0);

      // The router is initialized before every Router2.getProvider lookup, both the web provider
      // below and those in initOfflineScheduler.
      Router2.init(baseApplication, EnvManager.isLocalOverride());
      IWebProvider webProvider = Router2.getProvider(IWebProvider.class);
      if (webProvider != null) {
        webProvider.openWebPage();
      }

      AppActivityManager.INSTANCE.registerLifecycle(baseApplication);
      BaseApplication.initUtils(appContext);

      // Exactly one APM initializer runs, chosen by isSlpsDriver.
      if (!AppEnvironment.isSlpsDriver()) {
        ApmInitializer.create(baseApplication);
      } else {
        ApmSlpsInitializer.create(baseApplication);
      }

      TmsTracker.init(baseApplication);

      // registerIfAbsent keeps an already registered global tracer. This listener ignores span
      // starts and non-root finishes. For a finished root span it collects the trace statistics on
      // the IO scheduler and hands the span list and root node to BizTracker, logging them only
      // under local override.
      io.opentracing.util.GlobalTracer.registerIfAbsent(
          new CachingTracer(
              new CachingTracer.SpanListener() {
                @Override
                public void onSpanStarted(
                    @NonNull CachingTracer tracer, @NonNull SpanImpl span) {}

                @Override
                public void onSpanFinished(
                    @NonNull CachingTracer tracer, @NonNull SpanImpl span) {
                  if (!span.isRoot()) {
                    return;
                  }
                  Schedulers.io().scheduleDirect(
                      () -> {
                        Pair<List<ReportSpanBean>, ReportSpanNode> pair =
                            tracer.getTraceStats(span.getTraceId(), true, false);
                        List<ReportSpanBean> list = pair.first;
                        if (EnvManager.isLocalOverride()) {
                          Logger2.debug(
                              "onSpanFinished traceId="
                                  + span.getTraceId()
                                  + ", name="
                                  + span.getName()
                                  + ", root="
                                  + pair.second
                                  + ", \nlist="
                                  + list);
                        }
                        BizTracker.trackTrace(span, list, pair.second);
                      });
                }
              }));

      ApplicationLifecycleManager.getInstance(appContext)
          .onAppInit(appContext, EnvManager.isLocalOverride());
      BaseApplication.initStorageAndNetwork();
      BaseApplication.checkAndInstallUpdate();

      CDiffManager.getInstance()
          .getService(IToBAAccountDiff.class)
          .getNetworkStatus();

      // Core server init runs only when the account diff service reports ToB account support.
      if (CDiffManager.getInstance().getService(IToBAAccountDiff.class).supportToBAccount()) {
        new CoreServerInitTask().run();
      }

      // The offline login is started only in the main process and subscribed without an error
      // consumer, so its errors go to the RxJava handler set above.
      if (AppContextHolder.isMainProcess(appContext)) {
        AccountManager.getInstance()
            .tryColdStartOfflineLogin()
            .subscribeOn(Schedulers.io())
            .subscribe();
      }
      // These helpers run after the router, lifecycle and storage setup above; setupManagers and
      // initChat receive the application itself.
      setupManagers(baseApplication);
      SecuritySdkUtils.initSecuritySdk(appContext);
      initChat(baseApplication);
      initOfflineScheduler(baseApplication);
      initNetDiagnosis(appContext);
      // initMmkv catches its own failures, so the remaining steps still run when MMKV cannot
      // start.
      initMmkv(appContext);
      ConfigManager.getInstance().loadPickupConfig();
      // Sets PictureCaptureActivity as the class ShowImagesLayout uses for taking pictures.
      ShowImagesLayout.setCustomTakePictureClz(PictureCaptureActivity.class);
      Logger2.info(
          "ApplicationInitTaskCreator",
          "SyncApplicationInitTask run() end.... thread:"
              + Thread.currentThread().getName());
    }
  }

  public final class AsyncAppInitTask extends Task2 {
    public AsyncAppInitTask(@NonNull String name) {
      super(name, true);
    }

    @Override
    public void execute(@NonNull String taskName) {
      Logger2.info(
          "ApplicationInitTaskCreator",
          "AsyncApplicationInitTask run() start.... thread:"
              + Thread.currentThread().getName());
      Context appContext = AppContextHolder.getContext().getApplicationContext();
      // Same guard as the sync task: no BaseApplication means no async setup.
      if (!(appContext instanceof BaseApplication)) {
        return;
      }
      LegacyTrackerDbCleaner.checkLegacyDB(appContext);
      TrackingUtils.initTracker(appContext);
      CoverageHelper.initCoverage(appContext);
      NetworkStatusRecorder.updateNetworkStatus();
      PatrolReportManager.getInstance().registerForegroundListener();
      // SLA reporting is initialized and the startup event sent only in the main process, checked
      // here through ProcessUtils.
      if (ProcessUtils.INSTANCE.checkMainProcess(appContext)) {
        SlaReporter.init(appContext);
        // The startup event carries code 200 and a zero duration.
        SlaReporter.reportCustomSlaEvent("/custom/api/driver/startup", 200, 0L, 0, null);
      }
      Logger2.info(
          "ApplicationInitTaskCreator",
          "AsyncApplicationInitTask run() end.... thread:"
              + Thread.currentThread().getName());
    }
  }
}
