/*
 * Reports each Robust hotfix lifecycle callback twice: as a Firebase Analytics event carrying a
 * common bundle of account, region, device and time fields, and as a BizTracker event named for
 * the stage. Exceptions and log lines from the patching library go to Crashlytics instead. The
 * Analytics events reuse built-in event names, one per stage, so in Analytics a stage is told
 * apart only by the event name it was logged under.
 */
package com.dalveren.sc.monitor.service.hotfix;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.RobustCallBack;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.CommonUtils;

public class HotfixCallback implements RobustCallBack {

  /**
   * Builds a fresh bundle on every call, so the creative fields that one stage adds never carry
   * over into another event. The timestamp is taken at build time, in milliseconds.
   */
  public final Bundle createEventBundle() {
    Bundle bundle = new Bundle();
    bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, AccountManager.getInstance().getUid2());
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, AccountManager.getInstance().getName());
    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, AppEnvironment.getRegionCode());
    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, Build.MODEL);
    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, Build.VERSION.RELEASE);
    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "6.9.9");
    bundle.putLong(FirebaseAnalytics.Param.ITEM_CATEGORY5, System.currentTimeMillis());
    return bundle;
  }

  @Override
  public void exceptionNotify(Throwable throwable, String className) {
    FirebaseCrashlytics.getInstance().recordException(throwable);
    FirebaseCrashlytics.getInstance().log(className);
  }

  @Override
  public void logNotify(String log, String where) {
    // Message and location are joined with no separator, so a caller that wants one must include
    // it.
    FirebaseCrashlytics.getInstance().log(log + where);
  }

  @Override
  public void onPatchApplied(Context context, String creativeName, String creativeSlot) {
    Bundle bundle = createEventBundle();
    bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName);
    bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot);
    // The patch-applied stage is logged as ADD_TO_CART. The downloaded, fetched and fetch-attempt
    // stages use ADD_SHIPPING_INFO, ADD_PAYMENT_INFO and SELECT_ITEM.
    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);

    //Tracking event when hotfix is applied
    BizTracker.reportEventWithType("hotfix_on_patch_applied", creativeSlot);
  }

  @Override
  public void onPatchDownloaded(Context context, String creativeName, String creativeSlot) {
    Bundle bundle = createEventBundle();
    bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName);
    bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot);
    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, bundle);

    //Tracking event when hotfix is downloaded
    BizTracker.reportEventWithType("hotfix_on_patch_downloaded", creativeSlot);
  }

  @Override
  public void onPatchFetched(Context context, String creativeName, String creativeSlot, int result) {
    Bundle bundle = createEventBundle();
    bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName);
    bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot);
    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle);

    //Tracking event when hotfix is fetched
    BizTracker.reportEventWithType("hotfix_on_patch_fetched", creativeSlot);
  }

  @Override
  public void onTryFetchPatchInfo(Context context) {
    Bundle bundle = createEventBundle();
    // Unlike the other stages, no creative name or slot is added here, and the BizTracker event
    // has no type argument.
    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle);

    //Tracking event when hotfix tries fetching patch
    BizTracker.reportEvent("hotfix_try_fetch_patch");

    // Report auto time enabled
    if (CommonUtils.isAutoTimeEnabled(context)) {
      // Sent only when CommonUtils reports that the device's automatic time setting is on.
      BizTracker.reportEvent("event_start_auto_time");
    }
  }

}
