/*
 * Shows the on-hold reasons that apply to a pickup order and returns the one the user picks to the
 * caller. setupViews stores the pickup count from the launch intent and then runs the base setup;
 * showReasons keeps only reasons that PickupHelper accepts for that count. fetchOnHoldReasons
 * first waits for a location fix, stores it with LocationUtils, and only then requests reasons
 * from ConfigManager, delivering the result on the main thread. submitReason wraps the chosen item
 * in a ConfigType, sets it as an RESULT_OK result and finishes. Each method first asks PatchProxy
 * and returns early when the call is reported as supported; the lifecycle overrides bracket their
 * super calls with ActivityLifecycleManager begin and end markers.
 */
package com.dalveren.spx.pickup.ui.activity.onhold;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectOnHoldReasonActivity;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class PickupOrderOnHoldReasonActivity extends BaseSelectOnHoldReasonActivity {

    /**
     * Never assigned in this class, so it stays null unless set from outside; every
     * PatchProxy.proxy call here receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Comes from the "key_task_pickup_count" extra and is 0 when the extra is absent.
     * showReasons filters reasons with it.
     */
    public int pickupCount;

    @Override
    public void showReasons(@NonNull List<OnHoldReasonItem> reasonItemList) {
        // When the redirect reports the call as supported, the body is skipped and the adapter is
        // not updated.
        if (PatchProxy.proxy(new Object[]{reasonItemList}, this, changeQuickRedirect, false, 23880, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // A new list is built, so the caller's list is left unchanged.
        List<OnHoldReasonItem> filteredReasonList = new ArrayList<>();
        for (OnHoldReasonItem reason : reasonItemList) {
            // With no count extra, pickupCount is 0 and each reason is judged against 0.
            if (PickupHelper.isOnHoldReasonAvailable(reason, pickupCount)) {
                filteredReasonList.add(reason);
            }
        }
        // The adapter gets only the reasons that passed; if none passed it gets an empty list.
        adapter.setNewCheckedData(filteredReasonList, -1);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23878, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Set before super.setupViews(), so the count is in place for anything the base class starts
        // there.
        pickupCount = getIntent().getIntExtra("key_task_pickup_count", 0);
        super.setupViews();
        mCommonTitle.setCenterTitle(PickupStringIds.base_order_on_hold_reason);
    }

    @NonNull
    @Override
    public Single<Result<List<OnHoldReasonItem>>> fetchOnHoldReasons() {
        // The redirect may supply the whole Single, in which case no location or config request is
        // made here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23879, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The subscription, and so the start of the location request, runs on the main thread.
        return GeoInfoProvider.fetchGeoForFm("order-onhold")
                              .subscribeOn(AndroidSchedulers.mainThread())
                              .flatMap(geoInfo -> {
                                  // This check in the lambda passes a null target and true for the
                                  // static flag, unlike the instance methods.
                                  PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{geoInfo}, null, changeQuickRedirect, true, 23882,
                                          new Class[]{GeoInfo.class}, SingleSource.class);
                                  if (lambdaResult.isSupported) {
                                      return (SingleSource) lambdaResult.result;
                                  }
                                  // Converts the library GeoInfo into the app's own GeoInfo,
                                  // stamped in whole seconds; integer division truncates, so 12999
                                  // ms becomes 12.
                                  com.dalveren.spx.base.bean.location.GeoInfo spxGeoInfo =
                                          new com.dalveren.spx.base.bean.location.GeoInfo(geoInfo.getLat(), geoInfo.getLng(), System.currentTimeMillis() / 1000L);
                                  spxGeoInfo.setAccuracy(geoInfo.getAccuracy());
                                  // Speed and heading are cast down to float, which can lose
                                  // precision.
                                  spxGeoInfo.setSpeed((float) geoInfo.getSpeed());
                                  spxGeoInfo.setHeading((float) geoInfo.getHeading());
                                  // The provider is passed through
                                  // LocationUtils.getProviderPriority rather than copied as it is.
                                  spxGeoInfo.setProvider(LocationUtils.getProviderPriority(geoInfo.getProvider()));
                                  spxGeoInfo.setFakeGpsFlag(geoInfo.getFakeGpsFlag());
                                  Logger2.info("PickupOrderOnHoldReasonActivity", "get geo info success!");
                                  // The fix is stored before the reasons are requested, so it
                                  // stays stored even if that request later fails.
                                  LocationUtils.setLastGeoInfo(spxGeoInfo);
                                  return ConfigManager.getInstance().getOnHoldReasons(3);
                              })
                              .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public void submitReason(@NonNull OnHoldReasonItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 23881,
                new Class[]{OnHoldReasonItem.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // The language is read at submit time, so the description matches the language active when
        // the reason is chosen.
        boolean isLangEnglish = LanguageUtils.isEnglish();
        ConfigType configType = new ConfigType(item.getCode(),
                item.getDescription(isLangEnglish));
        Logger2.debug("PickupOrderOnHoldReasonActivity", "select on-hold reason:" + configType);
        // This key must match the one PickupOrderOnHoldReasonContract.parseResult reads.
        intent.putExtra("key_order_on_hold_reason", configType);
        // The contract returns null unless the result code is RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23883,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // createBegin and createEnd bracket super.onCreate, so the measured span covers only the
        // base class's creation work.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23884, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Same begin and end bracketing as onCreate, applied to onStart, onRestart and onResume.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23885, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23886, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
