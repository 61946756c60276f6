/*
 * Shows the handover progress of one pickup task with a barcode of its task id, and reloads that
 * progress in the background every 30 seconds while the screen is open. onCreate reads the task id
 * and quick-pickup flag from the intent, builds the barcode off the main thread, registers for
 * EventBus events and schedules the first reload. Each time onDataLoaded receives progress, it
 * derives the pending count, updates the counters and schedules the next reload, so the reloads
 * run as a chain. The Next button uses the pending count to choose between the on-hold screen and
 * a handover confirmation that goes through the presenter, whose result comes back in
 * onHandShakeSuccess.
 */
package com.dalveren.spx.pickup.ui.handshake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.BarcodeUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.bean.handover.HandoverProcessBean;
import com.dalveren.spx.pickup.contract.HandShakeViewHelper;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter;
import com.dalveren.spx.pickup.databinding.ActivityHandoverProcessBinding;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.HandoverProofHelper;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.HandoverDialogHelper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HandoverProcessActivity extends BaseViewBindingDetailLoadingActivity<HandoverProcessBean,
    ActivityHandoverProcessBinding> implements HandShakeView {
    /** EXTRA */
    private static final String EXTRA_TASK_ID = "task_id";
    /**
     * Intent extra keys written by launch and read back in onCreate.
     */
    private static final String EXTRA_QUICK_PICKUP = "quick_pickup";
    /** EXTRA END */

    public final PickupTaskUpdatePresenter presenter = new PickupTaskUpdatePresenter();

    /**
     * Copied from the intent in onCreate. Used for the barcode, the reload requests and every
     * handover screen this one opens.
     */
    public String taskId;
    public boolean quickPickup;
    /**
     * Orders neither handed over nor handed over on hold. Set only by onDataLoaded and stays 0
     * until the first load.
     */
    public int pendingQuantity;
    public int handoverGranularity;
    /**
     * The reload chain that is scheduled now. It is disposed before another one is started, so
     * only one reload waits at a time.
     */
    public Disposable checkDisposable;


    /** HandShakeView implement BEGIN **/
    @Override
    public void showTip(@NonNull String  message) {
        HandShakeViewHelper.showTip(this, message);
    }

    @Override
    public void showError(String  error) {
        HandShakeViewHelper.showError(this, error);
    }

    @Override
    public void setLoading(boolean  isLoading) {
        // Blocks taps on Next while loading, so a second confirmation cannot start during a
        // request.
        getBinding().tvNext.setClickable(!isLoading);
        setLoadingVisible(isLoading);
    }

    @Override
    public void setRefreshing(boolean  isRefreshing) {
        HandShakeViewHelper.setRefreshing(this, isRefreshing);
    }

    @Override
    public void onHandShakeSuccess(@NonNull HandShakeHandoverModel  handover, HandShakeSuccessInfo  successInfo) {
        // An on-hold handover shows its result in a dialog on this screen. Any other handover
        // opens the status screen with the handed-over and on-hold counts.
        if (handover.isOnHoldAction()) {
            HandoverDialogHelper.showOnHoldSuccess(this, successInfo, handover.getHandoverTaskId(), this.quickPickup, handover.getHandoverGranularity());
        } else {
            HandShakeStatusUpdatedActivity
                .launch(this, handover.getHandoverTaskId(), successInfo.getHandOverQuantity(),
                    successInfo.getHandoverOnHoldQuantity(), this.quickPickup, handover.getHandoverGranularity());
        }
    }

    @Override
    public void onHandShakeFailed() {
    }

    @Override
    public void onDataLoaded(@NonNull HandoverProcessBean  handoverProcess) {
        // Example: with total 10, handed over 6 and handed over on hold 1, the pending count is 3,
        // so Next opens the on-hold screen. With total 10, handed over 9 and on hold 1, it is 0,
        // so Next asks to confirm the handover.
        pendingQuantity = handoverProcess.getTotalOrder() - handoverProcess.getHandoverOrder() - handoverProcess.getHandedOverOnHoldQuantity();
        getBinding().tvToHandoverCount.setText(Integer.toString(pendingQuantity));
        getBinding().tvHandoverCount.setText(Integer.toString(handoverProcess.getHandoverOrder()));
        // Next stays disabled until at least one order has been handed over.
        getBinding().tvNext.setEnabled(handoverProcess.getHandoverOrder() > 0);
        getBinding().tvTotalOrderCount.setText(Integer.toString(handoverProcess.getTotalOrder()));
        handoverGranularity = handoverProcess.getHandoverGranularity();
        getBinding().tvHandoverOnholdCount.setText(Integer.toString(handoverProcess.getHandedOverOnHoldQuantity()));
        // Cancels any reload that is still waiting, then starts a new 30-second wait. Each load
        // restarts the countdown, and reloads never stack.
        DisposableUtils.dispose(checkDisposable);
        checkHandoverProcessInterval();
    }
    /** HandShakeView implement END **/

    public static void launch(@NonNull Context context, @NonNull String taskId, @NonNull boolean quickPickup) {
        Intent intent = new Intent(context, HandoverProcessActivity.class);
        intent.putExtra(HandoverProcessActivity.EXTRA_TASK_ID, taskId);
        intent.putExtra(HandoverProcessActivity.EXTRA_QUICK_PICKUP, quickPickup);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle  savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        taskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        quickPickup = getIntent().getBooleanExtra(EXTRA_QUICK_PICKUP, false);
        // FLAG_SECURE keeps the window, including the barcode, out of screenshots and the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        getBinding().commonTitle.setOnRightClickListener(v -> dismissLoading());

        getBinding().tvNext.setOnClickListener(v -> {
            // The pending count comes from the last load, so a tap before the first load always
            // takes the confirmation path.
            if (pendingQuantity > 0) {
                HandShakeOnHoldActivity.launch(this, taskId, quickPickup, handoverGranularity);
            } else {
                HandShakeHandoverModel handover = new HandShakeHandoverModel(taskId,
                    HandoverProofHelper.instance().getProofRule(), this.quickPickup, handoverGranularity);
                HandoverDialogHelper.confirmHandover(this, handover, presenter);
            }
        });

        presenter.attachView(this);

        initLoadingHelper(getBinding().container, null, null);

        // The barcode spans the screen width less 64 dp, converted to pixels.
        int qrCodeWidth = ViewUtils.getScreenWidth() - ViewUtils.dp2px(64f);
        // The bitmap is encoded on an IO thread and delivered on the main thread. autoDispose
        // drops the result if the screen's lifecycle has already ended.
        Single.fromCallable(() -> {
            return new Result<>(BarcodeUtils.createBarcode(taskId, qrCodeWidth, 3));
        }).compose(IoMainSchedulers.<Result<Bitmap>> ioToMainTransformer())
            .as(autoDispose())
            .subscribe(r -> {
                // A Result that is not a strict success is reported as an API result. A thrown
                // error is shown to the user and logged.
                if (r.isStrictSuccess()) {
                    getBinding().ivBarcode.setImageBitmap(r.data);
                } else {
                    ApiErrorHelper.reportResult(r);
                }
            }, e -> {
                ApiErrorHelper.showThrowable(e);
                Logger2.warn("create barcode fail:" + e);
            });

        // Registered before the reloads begin and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Schedules the first reload. Later reloads are scheduled from onDataLoaded or from the
        // error path.
        checkHandoverProcessInterval();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.presenter.detachView();
        // Stops the waiting reload so that its callback cannot update views after the screen is
        // destroyed.
        DisposableUtils.dispose(checkDisposable);
    }

    @Override
    public void onNewIntent(Intent  intent) {
        super.onNewIntent(intent);
        dismissLoading();
    }

    @Override
    public void finish() {
        // Posts a tab update on every exit that goes through finish. Its arg is 7, so this
        // screen's own subscriber, which is still registered at this point, ignores it.
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
        super.finish();
    }

    @Override
    public Single<Result<HandoverProcessBean>> requestData() {
        return requestHandoverProcess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent  event) {
        // Only a TabUpdateEvent with event 101 and arg 0 dismisses the loading state. Other events
        // are ignored.
        if ((event instanceof TabUpdateEvent) && event.getEvent() == 101
            && event.getArg() == 0) {
            dismissLoading();
        }
    }

    // Reloads the handover progress after 30 seconds; on error the check is scheduled again.
    @SuppressLint("AutoDispose")
    public final void checkHandoverProcessInterval() {
        // After the 30-second delay the progress is requested and the result is delivered on the
        // main thread. A successful result goes through onDataLoaded, which schedules the next
        // reload. A Result that is not a strict success is only logged and schedules nothing, so
        // reloading stops after it.
        checkDisposable = Single.just(1)
            .delay(30, TimeUnit.SECONDS)
            .flatMap(new Function<Integer, SingleSource<Result<HandoverProcessBean>>>() {
                @Override
                public SingleSource<Result<HandoverProcessBean>> apply(Integer  integer) throws Exception {
                    return requestHandoverProcess();
                }
            })
            .compose(IoMainSchedulers.<Result<HandoverProcessBean>> ioToMainTransformer())
            .subscribe(new Consumer<Result<HandoverProcessBean>>() {
                @Override
                public void accept(Result<HandoverProcessBean>  result) throws Exception {
                    if (result.isStrictSuccess()) {
                        onDataLoaded(result.data);
                    } else {
                        Logger2.error("HandoverProcessActivity2", "checkHandoverProcessInterval fail " + result);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable  e) throws Exception {
                    Logger2.error("HandoverProcessActivity2", "checkHandoverProcessInterval fail " + e.toString());
                    // Overwrites checkDisposable with a new chain that waits another 30 seconds. A
                    // run of errors keeps retrying at that pace until the screen is destroyed.
                    checkHandoverProcessInterval();
                }
            });
    }

    public final Single<Result<HandoverProcessBean>> requestHandoverProcess() {
        // Serves both the base class's loading through requestData and the periodic reload, and
        // always uses the short-timeout service.
        return NetworkManager.getInstance().getShortTimeoutService().getHandoverTaskProcess(this.taskId);
    }

    @Override public void onRestart() {
        // Each lifecycle callback wraps its super call between the manager's begin and end hooks,
        // so the framework's work falls between the two.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

}
