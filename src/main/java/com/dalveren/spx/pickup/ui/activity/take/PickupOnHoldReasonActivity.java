/*
 * Lets the user pick an on-hold reason for a pickup task, then opens the remark screen, adding a
 * geofence check and an out-of-area reason step for on-site reasons. The task comes in as a
 * serialized intent extra that isIntentValid reads, and submitReason branches on the chosen
 * reason. checkTaskGeofence gets the location and asks the server whether the task is out of area.
 * requestOutOfAreaReasons opens the out-of-area picker under request code 111 only when reasons
 * are configured, and onActivityResult carries the picked reason on to the remark screen. Errors
 * and empty responses fall back to goToAddRemark.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.OutOfAreaReasonConfig;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectOnHoldReasonActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.geofence.OutOfAreaReasonActivity;
import com.dalveren.spx.pickup.geofence.bean.OperateGeoBean;
import com.dalveren.spx.pickup.geofence.bean.OutOfAreaListBean;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.model.PickupOnholdTaskModel;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.activity.PickupOnholdTaskAddRemarkActivity;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PickupOnHoldReasonActivity extends BaseSelectOnHoldReasonActivity {

    /**
     * Set by isIntentValid; the later methods use it without a null check, so they rely on that
     * validation having passed.
     */
    public PickupTaskBean pickupTaskBean;
    /**
     * Kept so onDestroy can cancel a geofence request still in flight; the out-of-area reason
     * request relies on autoDispose instead.
     */
    public Disposable geofenceDisposable;

    /**
     * The bean goes under the same key that isIntentValid reads back.
     */
    public static void start(Context context, PickupTaskBean pickupTaskBean) {
        Intent intent = new Intent(context, PickupOnHoldReasonActivity.class);
        intent.putExtra("key_pickup_task_bean", pickupTaskBean);
        context.startActivity(intent);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // A missing extra gives null and so false; an extra of another type would throw
        // ClassCastException at this cast.
        pickupTaskBean = (PickupTaskBean) getIntent().getSerializableExtra("key_pickup_task_bean");
        return pickupTaskBean != null;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        mCommonTitle.setCenterTitle(PickupStringIds.base_task_on_hold_reason);
    }

    @NonNull
    @Override
    public Single<Result<List<OnHoldReasonItem>>> fetchOnHoldReasons() {
        return ConfigManager.getInstance()
                .getOnHoldReasons(5);
    }

    @Override
    public void submitReason(@NonNull OnHoldReasonItem selectedReason) {
        // Only on-site reasons need a location check; any other reason goes straight to the remark
        // screen.
        if (selectedReason.isOnSiteReason()) {
            checkTaskGeofence();
        } else {
            goToAddRemark();
        }
    }

    @SuppressLint("AutoDispose")
    public final void checkTaskGeofence() {
        // With the toggle off, the geofence check is skipped and the flow behaves as for a
        // non-on-site reason.
        if (!FeatureToggles.isPickupGeoFenceOnHoldEnabled()) {
            Logger2.info("PickupOnHoldReasonActiv", "checkTaskGeofence, not support alert");
            goToAddRemark();
        } else {
            // The loading state shown here is hidden in doFinally, after either a result or an
            // error.
            setLoadingVisible(true);
            final String taskId = pickupTaskBean.getTaskId();
            // The request takes a list of task ids, but only this task is sent, so the first entry
            // of the reply is read as this task's answer.
            final List<String> list = new ArrayList<>();
            list.add(taskId);
            // Location is fetched first and fed into the out-of-area request; ioToMainTransformer
            // makes the subscriber callbacks run on the main thread.
            geofenceDisposable = GeoInfoProvider.fetchGeoForFm("task-onhold")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<GeoInfo, SingleSource<Result<OutOfAreaListBean>>>() {
                        @Override
                        public SingleSource<Result<OutOfAreaListBean>> apply(GeoInfo geoInfo) {
                            return NetworkManager.getInstance().getShortTimeoutService()
                                    .getAllOutOfAreaList(new OperateGeoBean(list, geoInfo.getLat(), geoInfo.getLng()));
                        }
                    })
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            setLoadingVisible(false);
                        }
                    })
                    .subscribe(new Consumer<Result<OutOfAreaListBean>>() {
                        @Override
                        public void accept(Result<OutOfAreaListBean> result) {
                            // Example: a strict success with the list [{outOfArea=true}] leads to
                            // the reason picker; a failure, an empty list or outOfArea=false goes
                            // to remarks.
                            if (result.isStrictSuccess() && !result.data.getOutOfAreaList().isEmpty()) {
                                if (result.data.getOutOfAreaList().get(0).isOutOfArea()) {
                                    requestOutOfAreaReasons();
                                } else {
                                    goToAddRemark();
                                }
                            } else {
                                goToAddRemark();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Location or network errors are logged and do not block the hold; the
                            // user continues to remarks.
                            Logger2.warn("PickupOnHoldReasonActiv", "validTaskInArea error ", throwable);
                            goToAddRemark();
                        }
                    });
        }
    }

    /**
     * Builds the model without an out-of-area reason; onActivityResult builds the variant that
     * carries one.
     */
    public final void goToAddRemark() {
        PickupOnholdTaskAddRemarkActivity.start(this, new PickupOnholdTaskModel(pickupTaskBean, selectedReason));
    }

    /**
     * The picker is opened only when the config holds at least one reason; otherwise, or on error,
     * the flow continues to remarks.
     */
    public final void requestOutOfAreaReasons() {
        setLoadingVisible(true);
        ConfigManager.getInstance().getPickupHoldModel()
                .fetch(5)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        setLoadingVisible(false);
                    }
                })
                .as(autoDispose())
                .subscribe(new Consumer<Result<OutOfAreaReasonConfig>>() {
                               @Override
                               public void accept(Result<OutOfAreaReasonConfig> outOfAreaReasonConfigResult) {
                                   if (outOfAreaReasonConfigResult.isStrictSuccess() && !outOfAreaReasonConfigResult.data.getReasons()
                                           .isEmpty()) {
                                       // Request code 111 must match the check in
                                       // onActivityResult, or the picked reason is never
                                       // delivered.
                                       OutOfAreaReasonActivity.startForResult(PickupOnHoldReasonActivity.this,
                                               111);
                                   } else {
                                       goToAddRemark();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                goToAddRemark();
                                Logger2.error("getOutOfAreaReasonConfigModel error", throwable);
                            }
                        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data does nothing, which leaves the user on this screen.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            // A missing extra leaves the reason null, and that null is still set on the model.
            final String outOfAreaReason = data.getStringExtra("key_select_reason");
            PickupOnholdTaskModel pickupOnholdTaskModel = new PickupOnholdTaskModel(pickupTaskBean, selectedReason);
            pickupOnholdTaskModel.setOutOfAreaReason(outOfAreaReason);
            PickupOnholdTaskAddRemarkActivity.start(this, pickupOnholdTaskModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an unfinished geofence request so that its callbacks cannot start screens after
        // this activity is destroyed.
        DisposableUtils.dispose(geofenceDisposable);
    }
}
