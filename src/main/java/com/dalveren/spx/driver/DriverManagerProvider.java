/*
 * Exposes the driver-group provider at an ARouter path and gates facial login verification behind
 * an environment, device and variant check. bindLifecycle and startDriverManager both ask isActive
 * first. When it passes, they hand off to the FacialLoginVerificationScheduler singleton: one
 * observes checks against an activity's lifecycle, the other triggers a login check. clear
 * releases that singleton. Each patchable method first offers its call to the Robust PatchProxy
 * and returns early when the proxy reports it handled the call.
 */
package com.dalveren.spx.driver;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.provider.IDriverManagerProvider;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.driver.facialverification.schedule.FacialLoginVerificationScheduler;

/**
 * ARouter looks up this provider by this path string, so renaming it breaks lookups by callers
 * that use the path.
 */
@Route(path = "/driverGroup/provider/driverGroup")
public class DriverManagerProvider implements IDriverManagerProvider {
  /**
   * Static hook that PatchProxy.proxy reads in each method below that goes through the proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Nothing is set up here, and the context is not kept; the scheduler is reached on demand
   * through getInstance.
   */
  @Override
  public void init(Context context) {}

  @Override
  public void clear() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 435, new Class[]{},
        Void.TYPE).isSupported) {
      return;
    }
    // The release runs without the isActive check, so clearing also happens where binding was
    // skipped.
    FacialLoginVerificationScheduler.getInstance().release();
  }

  @Override
  public void bindLifecycle(@NonNull Activity activity, @NonNull LifecycleOwner owner) {
    if (PatchProxy.proxy(new Object[]{activity, owner}, this, changeQuickRedirect, false, 434,
        new Class[]{Activity.class, LifecycleOwner.class}, Void.TYPE).isSupported) {
      return;
    }
    // This is the same gate as in startDriverManager; when it fails, nothing observes the
    // lifecycle and only an info log is written.
    if (!isActive()) {
      Logger2.info("DriverManagerProvider", "current region/device not support facial verification");
      return;
    }
    FacialLoginVerificationScheduler.getInstance().observeChecks(activity, owner);
  }

  @Override
  public boolean isActive() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 432,
        new Class[]{}, Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean) result.result).booleanValue();
    }

    // A non-standard environment on a device with isNewlandDevice set is ruled out before the
    // variant check, so it returns false even on a listed variant.
    if (AppEnvironment.isNonStandardEnv() && EnvManager.isNewlandDevice) {
      return false;
    }
    // Otherwise only variants C, A2 and F are active. For example, a standard environment on
    // variant C gives true, and any other variant gives false.
    return AppEnvironment.isVariantC()
        || AppEnvironment.isVariantA2()
        || AppEnvironment.isVariantF();
  }

  @Override
  public void startDriverManager(Context context) {
    if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 433,
        new Class[]{Context.class}, Void.TYPE).isSupported) {
      return;
    }
    // When isActive is false, no login check is triggered and only the log line is written.
    if (!isActive()) {
      Logger2.info("DriverManagerProvider", "current region/device not support facial verification");
      return;
    }
    FacialLoginVerificationScheduler.getInstance().triggerLoginCheck();
  }
}
