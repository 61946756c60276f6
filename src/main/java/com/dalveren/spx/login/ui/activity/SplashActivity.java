/*
 * Decides where a cold start goes and then hands off to another screen. onCreate creates a
 * SplashViewModel and calls checkLoginState2. In debug builds with network, checkLoginState2 first
 * asks the backend whether this device is a ToB device and uses the whitelist login, the normal
 * view-model login or the login screen. Otherwise a fully logged-in account opens its relevant
 * page, and anyone else is sent to login. A one-time CPU ABI report is also scheduled. Every
 * method and lambda first offers the call to PatchProxy and skips its own body when a patch
 * handles it.
 */
package com.dalveren.spx.login.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.CommonApplication;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.spx.base.bean.user.login.CheckToBDeviceInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.diff.tob.IToBAAccountDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.DeviceInfoUtil;
import com.dalveren.spx.login.helper.LoginEventMonitor;
import com.dalveren.spx.login.helper.LoginHelper;
import com.dalveren.spx.login.tob.viewmodule.SplashViewModel;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Static, so it lasts across recreations of this activity for the whole process; it blocks
    * repeat scheduling of the CPU report.
    */
   public static boolean cpuInfoReported;
   /**
    * Assigned in onCreate before routing starts, because loginNormally, loginToB and the ToB
    * failure callback all dereference it.
    */
   public SplashViewModel viewModel;

   public final void checkLoginState2() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15720, new Class[0], Void.TYPE).isSupported) {
         boolean isDebug = CommonApplication.isDebugEnabled();
         // Runs on every route, before any navigation decision.
         BaseApplication.initAppOnMainThread();
         // The ToB check needs both debug mode and a connection; for example, a debug build that
         // is offline and logged in falls through to openRelevantPage.
         if (isDebug && NetworkUtils2.isNetworkConnected(this.getApplicationContext())) {
            this.checkToBAccount();
         } else if (AccountManager.getInstance().isFullyLoggedIn()) {
            // Launch extras are forwarded when present, and null is passed when there is no
            // intent.
            AppModeUtils.openRelevantPage(this, this.getIntent() == null ? null : this.getIntent().getExtras());
            this.finish();
         } else {
            this.exitToNext(false, false);
         }

      }
   }

   public final void checkToBAccount() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15721, new Class[0], Void.TYPE).isSupported) {
         // When the ToB diff reports no support, no network call is made and the normal cold-start
         // login runs directly.
         if (CDiffManager.getInstance().getDiff(IToBAAccountDiff.class).supportToBAccount()) {
            LoginEventMonitor.INSTANCE.startTobCheck();
            // The subscription is handed to addDisposables, and results are observed on the main
            // thread so navigation and view-model calls run on the UI thread.
            this.addDisposables(LoginHelper.checkToBDevice().observeOn(AndroidSchedulers.mainThread()).subscribe((result) -> {
               if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 15728, new Class[]{Result.class}, Void.TYPE).isSupported) {
                  LoginEventMonitor.INSTANCE.endTobCheckTiming();
                  // Only a strict success routes by whitelist membership. Any other result is
                  // reported, sends the user to login with a transition, and then reports its
                  // retcode to the view model.
                  if (result.isStrictSuccess()) {
                     if (result.data.isInWhitelist()) {
                        this.loginToB();
                     } else {
                        this.loginNormally();
                     }
                  } else {
                     ApiErrorHelper.reportResult(result);
                     this.exitToNext(true, false);
                     this.viewModel.reportTokenLoginCode(result.retcode);
                  }
               }

            }, (throwable) -> {
               // The error path ends timing, logs and shows the throwable, and exits to login with
               // a transition; unlike a failed result, it reports no retcode.
               if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 15727, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                  LoginEventMonitor.INSTANCE.endTobCheckTiming();
                  LegacyLogUtils.logFatal("checkToBDevice error: " + throwable);
                  ApiErrorHelper.showThrowable(throwable);
                  this.exitToNext(true, false);
               }

            }));
         } else {
            this.loginNormally();
         }
      }
   }

   public final void loginNormally() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15723, new Class[0], Void.TYPE).isSupported) {
         LegacyLogUtils.logWarn("SplashActivity", "tryNormalColdStartLogin");
         // The activity is passed only through a WeakReference, so the view model's hold does not
         // keep a finished activity reachable.
         this.viewModel.startColdStartLogin(new WeakReference(this));
      }
   }

   public final void loginToB() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15722, new Class[0], Void.TYPE).isSupported) {
         LegacyLogUtils.logWarn("SplashActivity", "tryToBColdStartLogin");
         // Unlike loginNormally, this passes the activity itself to the view model.
         this.viewModel.checkLoginAndNavigate(this);
      }
   }

   // Reports the device's supported CPU ABIs once per process, off the main thread.
   public static void reportCpuInfo() {
      if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15725, new Class[0], Void.TYPE).isSupported) {
         // The flag is set right after the task is scheduled, not when the report finishes, so
         // later calls in the same process return at once.
         if (!cpuInfoReported) {
            Scheduler io = Schedulers.io();
            // The device queries and the report run on the IO scheduler, keeping them off the
            // caller's thread.
            io.scheduleDirect(() -> {
               if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15726, new Class[0], Void.TYPE).isSupported) {
                  String type = DeviceInfoUtil.getManufacturer();
                  String api;
                  if (DeviceInfoUtil.isEmulator()) {
                     // On an emulator the model is appended, e.g. manufacturer "X" and model "Y"
                     // give "X#Y", and the event name switches to the emulator one.
                     type = type + "#" + DeviceInfoUtil.getModel();
                     api = "emulator_support_cpu_list";
                  } else {
                     api = "machine_support_cpu_list";
                  }

                  // Sends the supported ABI list under the chosen event name, with the
                  // manufacturer string as the type.
                  BizTracker.emptyReport(api, DeviceInfoUtil.getSupportedAbis(), null, 1, 1, -1L, type, false);
               }

            });
            cpuInfoReported = true;
         }
      }
   }

   public void exitToNext(boolean needTransition, boolean toMyFragment) {
      if (!PatchProxy.proxy(new Object[]{new Byte(needTransition ? (byte) 1 : (byte) 0), new Byte(toMyFragment ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15724, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
         // The login screen is launched before finish; every caller in this class passes false for
         // toMyFragment.
         AppModeUtils.jumpToLogin2(this, toMyFragment);
         this.finish();
         if (needTransition) {
            // Only the two ToB failure paths ask for this exit animation;
            // overridePendingTransition is called after finish so the pair applies to this exit.
            this.overridePendingTransition(17432576, 17432577);
         }

      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15719, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
         // createBegin and createEnd bracket the whole create, so the routing and the report
         // scheduling fall inside the measured span.
         ActivityLifecycleManager.createBegin(this);
         super.onCreate(savedInstanceState);
         // No layout is inflated; an empty FrameLayout serves as content while routing decides
         // where to go.
         this.setContentView(new FrameLayout(this));
         this.viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
         // Must follow the viewModel assignment, since routing may call into the view model.
         this.checkLoginState2();
         reportCpuInfo();
         ActivityLifecycleManager.createEnd(this);
      }
   }

   @Override
   public void onRestart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15730, new Class[0], Void.TYPE).isSupported) {
         // restartBegin and restartEnd bracket the superclass call, so the lifecycle monitor times
         // it.
         ActivityLifecycleManager.restartBegin(this);
         super.onRestart();
         ActivityLifecycleManager.restartEnd(this);
      }
   }

   @Override
   public void onResume() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15731, new Class[0], Void.TYPE).isSupported) {
         // Same begin and end bracketing as onCreate, applied to resume.
         ActivityLifecycleManager.resumeBegin(this);
         super.onResume();
         ActivityLifecycleManager.resumeEnd(this);
      }
   }

   @Override
   public void onStart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15729, new Class[0], Void.TYPE).isSupported) {
         // Same begin and end bracketing, applied to start.
         ActivityLifecycleManager.startBegin(this);
         super.onStart();
         ActivityLifecycleManager.startEnd(this);
      }
   }
}
