package com.dalveren.spx.pickup.ui.activity.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.pickup.bean.PickupOrderOrFeeDisplayEntity;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.databinding.ActivityQuickPickupHandoverListBinding;
import com.dalveren.spx.pickup.event.quick.QuickPickupStatusEvent;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.handover.HandoverScanActivity;
import com.dalveren.spx.pickup.ui.handover.HandoverSignatureActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class QuickPickupMixScanHandoverListActivity extends
        BaseViewBindingPagingActivity<PickupOrderOrFeeDisplayEntity, ActivityQuickPickupHandoverListBinding>
{
    /**
     * Static hook PatchProxy reads at the top of each method to decide whether a patched body
     * should run instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String taskId;
    /**
     * Chooses the positive-button action in setupViews: 9 and 10 get listeners, any other value
     * gets none.
     */
    public int pickupType;
    /**
     * Used only by the type-10 button; it may be null if the caller passed none, in which case
     * that button does nothing.
     */
    public PickupTaskDetailBean taskDetail;

    public static void launchWithTaskDetail(Context context, PickupTaskDetailBean taskDetail, String taskId, int pickupType) {
        if (PatchProxy.proxy(new Object[]{context, taskDetail, taskId, new Integer(pickupType)}, null, changeQuickRedirect, true, 24066, new Class[]{Context.class, PickupTaskDetailBean.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, QuickPickupMixScanHandoverListActivity.class);
        intent.putExtra("pickup_task_id", taskId);
        intent.putExtra("pickup_task_detail_bean", taskDetail);
        intent.putExtra("quick_pickup_type", pickupType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24067, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("pickup_task_id");
        // Missing extra defaults to 0, which matches neither button branch.
        pickupType = getIntent().getIntExtra("quick_pickup_type", 0);

        taskDetail = (PickupTaskDetailBean) getIntent().getSerializableExtra("pickup_task_detail_bean");

        // Without a task id neither the list request nor the detail refresh can run, so the screen
        // closes before setup.
        if (TextUtils.isEmpty(taskId)) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        setupViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public Single<Result<PagingBean<PickupOrderOrFeeDisplayEntity>>> loadPagingBean(final int start, final int count,
                                                                                    boolean autoRefresh) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(count), new Byte(autoRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24070, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return NetworkManager.getInstance().getShortTimeoutService()
                .getQuickPickupOrderList(taskId, 0, start, count, null)
                .map(response -> {
                    // count is included in the dispatch arguments because the lambda reads it to
                    // decide whether the page is full.
                    PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{new Integer(count), response}, null, changeQuickRedirect, true, 24071, new Class[]{Integer.TYPE, Result.class}, Result.class);
                    if (dispatchResult.isSupported) {
                        return (Result) dispatchResult.result;
                    }
                    if (response.isStrictSuccess()) {
                        EventBus.getDefault().post(new QuickPickupStatusEvent(response.data.getPendingInboundCount(),
                                response.data.getInboundedCount()));
                        // The orders are copied into a new list so appending the summary row
                        // leaves the response's own list untouched.
                        List<PickupOrderOrFeeDisplayEntity> finalData = new ArrayList<>(response.data.getPickedUpOrderList());
                        int size = finalData.size();
                        // The task detail itself is appended as a trailing entry once the page is not full
                        if (AppEnvironment.isVariantI() && response.data.getTotal() > 0 && size < count) {
                            finalData.add(response.data);
                        }
                        // Reporting the order count rather than the row count keeps the extra
                        // summary row out of the page-size figure.
                        return new Result<>(new PagingBean<>(size, finalData));
                    }
                    // Failures yield an empty page that carries retcode and message for the base
                    // class.
                    return new Result<>(PagingBean.fromList(null), response.retcode, response.message);
                });
    }

    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The task id doubles as the screen title.
        this.getBinding().commonTitle.setCenterTitle(taskId);
        this.getBinding().tvOfflineQuickPickupHint.setVisibility(View.VISIBLE);

        // Rows are rendered by the adapter defined in QuickPickupOrderDetailPageActivity, which
        // accepts both orders and the appended detail row.
        initPaging(this.getBinding().swipeRefreshLayout, this.getBinding().recyclerView,
                new QuickPickupOrderDetailPageActivity.PickupOrderOrFeeAdapter());
        if (pickupType == 9) {
            this.getBinding().tvPositive.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24076, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The tracking event is logged before the detail request starts, so it fires even
                // if the request fails.
                TrackingUtils.logEvent("btn_fm_qpt_handover_detail_handover");
                refreshPickupTask();
            });
        } else if (pickupType == 10) {
            this.getBinding().tvPositive.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24075, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (taskDetail != null) {
                    HandoverSignatureActivity.launch(this, taskDetail, true);
                }
            });
        }
    }

    public final void refreshPickupTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loading is shown here and hidden in doFinally, which runs after either the success or
        // the error callback.
        setLoadingVisible(true);
        // The subscription is registered with the base class through addDisposables.
        addDisposables(
                NetworkManager.getInstance().getShortTimeoutService().getQuickPickupDetail(taskId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24074, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            setLoadingVisible(false);
                        })
                        .subscribe(result -> {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24073, new Class[]{Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A result that is not a strict success shows the server message and
                            // does not navigate.
                            if (result.isStrictSuccess()) {
                                LegacyLogUtils.logWarn("refreshPickupTask get newer bean, refresh counts.");
                                PickupTaskDetailBean bean = result.data;
                                if (bean != null) {
                                    // The quantity is forced to 1 before the handover scan screen
                                    // is opened; a null bean skips this but is still passed to
                                    // launch.
                                    bean.setPickupTaskQuantity(1);
                                }

                                HandoverScanActivity.launch(this,
                                        bean, false, true);
                            } else {
                                LegacyLogUtils.logWarn("get detail failed: " + result.retcode + " " + result.message);
                                // Failure logs the code and message, then hands the result to
                                // ApiErrorHelper for display.
                                ApiErrorHelper.reportResult(result);
                            }
                        }, e -> {
                            if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 24072, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Network or parsing errors are shown to the user and logged at fatal
                            // level; no navigation happens.
                            ApiErrorHelper.showThrowable(e);
                            LegacyLogUtils.logFatal("get detail error: " + e);
                        }));
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each lifecycle override wraps its super call in begin and end markers for the lifecycle
        // manager.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

}
