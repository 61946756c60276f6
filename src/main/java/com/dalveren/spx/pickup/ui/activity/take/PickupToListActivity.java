/*
 * Shows the orders of one pickup TO and, when the user confirms, acts according to the request
 * type passed in by the caller: it submits a take-order for the TO, fetches the TO's order list,
 * or just returns the TO number and count. The take-order path first runs a facial-verification
 * check unless one already passed today, then sends the request through the mix order scan API.
 * Every network path sets an activity result where it has one and then finishes, whether the call
 * succeeded or failed. Order counts pushed over EventBus update the title and the count returned
 * in the fallback result.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.network.NotVerifyFaceException;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.UpdatePickupOrderParams;
import com.dalveren.spx.pickup.bean.mixscan.MixOrderScanParams;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.databinding.DialogPickupToOrderListBinding;
import com.dalveren.spx.pickup.event.PickupCountEvent;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;
import com.dalveren.spx.pickup.ui.fragment.PickupToOrderListFragment;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickupToListActivity extends BaseViewBindingActivity<DialogPickupToOrderListBinding> {
    private static final String TAG = "PickupToListActivity";
    /**
     * Request type that takes the orders of the TO; also the default.
     */
    public static final int REQUEST_CREATED_ORDER = 1100;
    /**
     * Request type that loads the order list of the TO.
     */
    public static final int REQUEST_LOAD_TO_ORDERS = 1102;
    /**
     * Initial TO order count until updates.
     */
    public int orderCount = 0;
    public String pickupToNumber;
    @Nullable
    public String taskId;
    /**
     * Holds the single in-flight request; each new request disposes the previous one first, and
     * onDestroy disposes it too.
     */
    public Disposable disposable;
    /**
     * Read from the launching intent; it defaults to REQUEST_CREATED_ORDER when the extra is
     * absent.
     */
    public int requestType;

    /**
     * The same requestCode serves as the request code for startActivityForResult and as the
     * request type this activity reads back, so callers must pass one of the REQUEST_ constants to
     * select an action.
     */
    public static void start(@NonNull final Activity activity, final String pickupTaskId,
            final String toNumber, final int requestCode) {
        final Intent intent = new Intent(activity, PickupToListActivity.class);
        intent.putExtra("pickup_task_id", pickupTaskId);
        intent.putExtra("pickup_to_number", toNumber);
        intent.putExtra("key_request_type", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarStyle(this, true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("pickup_task_id");
        pickupToNumber = getIntent().getStringExtra("pickup_to_number");
        requestType = getIntent().getIntExtra("key_request_type", REQUEST_CREATED_ORDER);
        // Without a TO number no action can run, so the screen closes at once. The EventBus
        // registration and view setup below are skipped, but the lifecycle end marker is still
        // recorded.
        if (null == pickupToNumber) {
            ToastUtils.showShortToast(R.string.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        EventBus.getDefault().register(this);
        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {
        showNumberAndCount(pickupToNumber, orderCount);

        // Fragment
        final PickupToOrderListFragment listFragment = PickupToOrderListFragment.newInstance(pickupToNumber, false);
        getSupportFragmentManager().beginTransaction().replace(
                R.id.fragment_container, listFragment).commit();

        getBinding().ivClose.setOnClickListener(v -> finish());
        // Each request type picks what confirm does. Any value other than the two constants
        // returns the number and the latest orderCount straight away, with no network call.
        getBinding().btnConfirm.setOnClickListener(v -> {
            if (REQUEST_CREATED_ORDER == requestType) {
                takeOrder();
            } else if (REQUEST_LOAD_TO_ORDERS == requestType) {
                loadOrderList();
            } else {
                final Intent intent = new Intent();
                intent.putExtra("pickup_to_number", pickupToNumber);
                intent.putExtra("pickup_to_order_count", orderCount);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @SuppressLint("AutoDispose")
    public final void takeOrder() {
        DisposableUtils.dispose(disposable);
        setLoadingVisible(true);
        BizTracker.startEventWithType("fm_np_take_order2", "TO");
        // doFinally hides the loading state on success, error or disposal alike. Both handlers
        // then finish the activity, so the screen never stays open after a submit attempt.
        disposable = takeOrderWithFacialCheck()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        BizTracker.finishEvent("fm_np_take_order2", true, null, null,
                                1, result.data.getSubmitTotalSuccess());
                        // Only a strictly successful result clears the cached task count and this
                        // task's detail. It also posts the tab update events and returns the
                        // response data to the caller.
                        PickupTaskManager.getInstance().clearTaskCount();
                        PickupTaskManager.getInstance().removeTaskDetail(taskId);
                        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                        EventBus.getDefault().post(new TabUpdateEvent(101, 10));
                        final Intent intent = new Intent();
                        intent.putExtra("pickup_to_result", (Serializable) result.data);
                        intent.putExtra("pickup_to_number", pickupToNumber);
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        SoundPlayer.playScanError();
                    }
                    finish();
                }, throwable -> {
                    ApiErrorHelper.showThrowable(throwable);
                    SoundPlayer.playScanError();
                    finish();
                });
    }

    /**
     * Resolves to a Result rather than an error whenever face verification is required, so
     * takeOrder handles that case in its normal result path.
     */
    public final Single<Result<PickupUpdateOrdersInfo>> takeOrderWithFacialCheck() {
        final UpdatePickupOrderParams params = UpdatePickupOrderParams
                .newTakeOrderParams(taskId, Collections.singletonList(pickupToNumber));
        // When the facial check has already passed today, the verification call is skipped and the
        // take-order goes out directly.
        if (PickupHelper.isFmCheckedToday()) {
            Logger2.info(TAG, "FM already checked today.");
            return scanMixOrders(params);
        }

        Logger2.info(TAG, "facialVerificationFMRoutineCheck start.");
        // A one-element array so the lambdas can record that the submit has begun. This lets the
        // error handler tell a failed verification call from a failed submit.
        final boolean[] submitStarted = {false};
        return NetworkManager.getInstance().getPickupApi().checkFacialVerification(new Object())
                .flatMap(result -> {
                    // Verification blocks the submit only when the check itself succeeded and asks
                    // for it. A non-success check result falls through and submits anyway.
                    if (result.isStrictSuccess() && result.data.shouldTriggerVerification()) {
                        Logger2.info(TAG, "facialVerificationFMRoutineCheck need verification.");
                        return Single.error(new NotVerifyFaceException());
                    } else {
                        submitStarted[0] = true;
                        return scanMixOrders(params);
                    }
                })
                .onErrorResumeNext(throwable -> {
                    // Opens the face verification screen for this task and yields a data-less
                    // Result with code 1. The chain then completes normally instead of erroring,
                    // and takeOrder's result handler runs rather than its throwable handler.
                    if (throwable instanceof NotVerifyFaceException) {
                        ARouter.getInstance().build("/facialVerify/FacialVerificationNotifyDialogActivity")
                                .withInt("key_facial_verification_scene", 3)
                                .withString("key_facial_verification_task_id", params.getPickupTaskId())
                                .navigation();
                        return Single.just(new Result<>(null, 1));
                    } else if (submitStarted[0]) {
                        return Single.error(throwable);
                    } else {
                        return scanMixOrders(params);
                    }
                });
    }

    /**
     * Upload update take order request through Mix Order Scan API.
     * <p>
     * Save a copy for offline sync.
     */
    public final Single<Result<PickupUpdateOrdersInfo>> scanMixOrders(final UpdatePickupOrderParams params) {
        return NetworkManager.getInstance().getPickupApi()
                .scanAwbs(null, MixOrderScanParams.from(params))
                .map(result -> {
                    // On success the raw response is first handed to the offline sync manager and
                    // then wrapped as PickupUpdateOrdersInfo. On failure the retcode and message
                    // are kept but the data is null.
                    if (result.isStrictSuccess()) {
                        OfflineSyncManager.handleOrderScanResultDefault(new OfflinePickupUpdateOrdersInfo(result.data), null);
                        return new Result<>(new PickupUpdateOrdersInfo(result.data));
                    } else {
                        return new Result<PickupUpdateOrdersInfo>(null, result.retcode, result.message);
                    }
                });
    }

    @SuppressLint("AutoDispose")
    public final void loadOrderList() {
        DisposableUtils.dispose(disposable);
        setLoadingVisible(true);
        // Unlike takeOrder, this chain is moved between threads by ioToMain, so both handlers run
        // on the main thread.
        disposable = NetworkManager.getInstance().getPickupApi().getSptPickupOrderList(pickupToNumber, 1, 9999)
                .compose(IoMainSchedulers.ioToMain())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        final Intent intent = new Intent();
                        // The list is copied into an ArrayList because putParcelableArrayListExtra
                        // only accepts that type.
                        intent.putParcelableArrayListExtra("pickup_order_list", new ArrayList<>(result.data.getList()));
                        intent.putExtra("pickup_to_number", pickupToNumber);
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                    finish();
                }, throwable -> {
                    ApiErrorHelper.showThrowable(throwable);
                    finish();
                });
    }

    /**
     * Show TO number and create order count.
     *
     * @param pickupToNumber pickup TO number
     * @param newOrderCount  new order count of [pickupToNumber]
     */
    public final void showNumberAndCount(final String pickupToNumber, final int newOrderCount) {
        // Only a positive count is stored and shown beside the number. For example, an event with
        // 5 sets the title to the formatted number-and-count string and orderCount to 5. A later
        // event with 0 shows just the number but leaves orderCount at 5.
        if (newOrderCount > 0) {
            getBinding().tvTitle.setText(getString(R.string.to_number_and_count, pickupToNumber, newOrderCount));
            this.orderCount = newOrderCount;
        } else {
            // This branch shows the field pickupToNumber rather than the parameter; both are the
            // same for every call in this class.
            getBinding().tvTitle.setText(this.pickupToNumber);
        }
    }

    @Override
    public void onStart() {
        // Each lifecycle override brackets the super call with begin and end markers for the
        // lifecycle manager.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onDestroy() {
        DisposableUtils.dispose(disposable);
        super.onDestroy();
        // Unregisters after super.onDestroy, so count events stop reaching this activity only once
        // it is torn down.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can update the title view directly. The count
     * comes from the event's arg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final PickupCountEvent event) {
        showNumberAndCount(pickupToNumber, event.getArg());
    }
}
