/*
 * Shows the orders picked up under one quick-pickup task as a paged list, and can also serve as a
 * scan-result screen with a button bar that leads to signing. launch and launchWithScanHistory
 * pack the task id, title and optional scan history into intent extras. onCreate reads them back,
 * finishing with an error when the task id is empty, and otherwise lets setupViews pick a mode and
 * hand a row adapter to initPaging. The base paging class then pulls pages through loadPagingBean,
 * which also posts the pending and inbounded counts on the EventBus. Every method first asks
 * Robust's PatchProxy whether a patched body should run instead, returning early if so.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.databinding.ActivityQuickPickupResultBinding;
import com.dalveren.spx.pickup.event.quick.QuickPickupStatusEvent;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.PickupHelper;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;

public class QuickPickupEndTabListActivity
        extends BaseViewBindingPagingActivity<PickupOrderBean, ActivityQuickPickupResultBinding> {
    /**
     * Static hook that PatchProxy consults at the top of each method below to decide whether a
     * patched body replaces the normal one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only when the screen was opened through launchWithScanHistory with a history; that
     * switches setupViews into scan-result mode.
     */
    public PickupScanHistoryInfo scanHistoryInfo;
    public String taskId;
    public String pageTitle;

    /**
     * Plain list mode: delegates with a null scan history, so setupViews hides the button bar and
     * uses the page title.
     */
    public static void launch(Context context, String taskId, String pageTitle) {
        if (PatchProxy.proxy(new Object[]{context, taskId, pageTitle}, null, changeQuickRedirect, true, 24055, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        launchWithScanHistory(context, taskId, pageTitle, null);
    }

    public static void launchWithScanHistory(Context context, String taskId, String pageTitle,
                                             PickupScanHistoryInfo scanHistoryInfo) {
        if (PatchProxy.proxy(new Object[]{context, taskId, pageTitle, scanHistoryInfo}, null, changeQuickRedirect, true, 24056, new Class[]{Context.class, String.class, String.class, PickupScanHistoryInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The three extra keys written here must match the ones read in onCreate; the scan history
        // is later read back with getSerializableExtra.
        Intent intent = new Intent(context, QuickPickupEndTabListActivity.class);
        intent.putExtra("pickup_task_id", taskId);
        intent.putExtra("pickup_scan_history_info", scanHistoryInfo);
        intent.putExtra("pickup_order_page_title", pageTitle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24057, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd bracket creation; the early-return branch below also calls
        // createEnd so each begin is paired.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        scanHistoryInfo = (PickupScanHistoryInfo) getIntent().getSerializableExtra("pickup_scan_history_info");
        taskId = getIntent().getStringExtra("pickup_task_id");
        pageTitle = getIntent().getStringExtra("pickup_order_page_title");
        // A missing or empty task id means no request can be built, so the screen closes before
        // any views or paging are set up.
        if (TextUtils.isEmpty(taskId)) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        setupViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public Single<Result<PagingBean<PickupOrderBean>>> loadPagingBean(final int start, final int count,
                                                                      boolean autoRefresh) {
        // autoRefresh is boxed as a byte only for the patch dispatch; the request itself ignores
        // it.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(count), new Byte(autoRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24059, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // start and count pass straight through as the page window, while the second and last
        // arguments are fixed at 0 and null.
        return NetworkManager.getInstance().getShortTimeoutService()
                .getQuickPickupOrderList(taskId, 0, start, count, null)
                .map(response -> {
                    PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 24060, new Class[]{Result.class}, Result.class);
                    if (dispatchResult.isSupported) {
                        return (Result) dispatchResult.result;
                    }
                    // On strict success the counts are broadcast and only the picked-up order list
                    // becomes the page; on failure an empty page carries retcode and message so
                    // the base class can surface the error.
                    if (response.isStrictSuccess()) {
                        EventBus.getDefault().post(new QuickPickupStatusEvent(response.data.getPendingInboundCount(),
                                response.data.getInboundedCount()));
                        return new Result<>(PagingBean.fromList(response.data.getPickedUpOrderList()));
                    }
                    return new Result<>(PagingBean.fromList(null), response.retcode, response.message);
                });
    }

    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The bar is shown first and hidden again in list mode, so only scan-result mode leaves it
        // visible.
        this.getBinding().llBtn.setVisibility(View.VISIBLE);
        if (scanHistoryInfo != null) {
            // Pull-to-refresh is turned off in scan-result mode, so the list is loaded only by the
            // paging setup.
            this.getBinding().swipeRefreshLayout.setEnabled(false);
            this.getBinding().commonTitle.setCenterTitle(PickupStringIds.scan_result);
            this.getBinding().llBtn.setVisibility(View.VISIBLE);
            // In scan-result mode the hint text acts as a close action.
            this.getBinding().tvOfflineQuickPickupHint.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24062, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            });
            this.getBinding().tvPositive.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24061, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passes both the scan history and the task id into the signature step.
                QuickPickupSignatureActivity.startFromScanHistory(this, scanHistoryInfo, taskId);
            });
        }
        else {
            // A non-empty caller title wins; otherwise the generic order-list title is used.
            if (!TextUtils.isEmpty(pageTitle)) {
                this.getBinding().commonTitle.setCenterTitle(pageTitle);
            }
            else {
                this.getBinding().commonTitle.setCenterTitle(PickupStringIds.title_order_list);
            }
            this.getBinding().llBtn.setVisibility(View.GONE);
        }
        initPaging(this.getBinding().swipeRefreshLayout, this.getBinding().rvResult,
                new BaseQuickAdapter<PickupOrderBean, BaseViewHolder>(PickupLayoutRes.item_quick_pickup_end_tab_result) {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, PickupOrderBean item) {
                        // Only one tracking number is shown per row, checked in order: third-party
                        // number, then SLS number, then shipment id or tracking number.
                        if (PickupHelper.shouldDisplay3PLTN()) {
                            helper.setText(ViewIdResources.tv_order_id, item.getThirdPartyTrackingNum());
                        }
                        else if (PickupHelper.shouldDisplaySLSTN()) {
                            helper.setText(ViewIdResources.tv_order_id,
                                item.getSlsTrackingNumber());
                        }
                        else {
                            helper.setText(ViewIdResources.tv_order_id,
                                item.getShipmentIdOrTrackingNumber());
                        }
                        // Rows are recycled, so the status view is hidden at the start of every
                        // bind and only shown again by one of the status branches.
                        TextView statusView = helper.getView(ViewIdResources.tv_order_status);
                        statusView.setVisibility(View.GONE);
                        // On the first bind of a view its original text colours are saved in a tag
                        // keyed by the view id, and every bind restores them; without this a
                        // recycled row that was once red would stay red.
                        if (statusView.getTag(ViewIdResources.tv_order_status) == null) {
                            statusView.setTag(ViewIdResources.tv_order_status, statusView.getTextColors());
                        }
                        statusView.setTextColor((ColorStateList) statusView.getTag(ViewIdResources.tv_order_status));
                        // Status 10 shows a handed-over label; statuses 15 and 4 show a red
                        // on-hold label except on variant A2; any other status leaves the label
                        // hidden.
                        if (item.getStatus() == 10) {
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setText(PickupStringIds.title_pickup_order_handed_over);
                        }
                        else if (!AppEnvironment.isVariantA2() && (item.getStatus() == 15 || item.getStatus() == 4)) {
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setText(PickupStringIds.quickpickup_handover_onhold);
                            statusView.setTextColor(
                                    helper.getView(ViewIdResources.tv_order_status).getContext().getResources().getColor(ColorRes2.red));
                        }
                    }
                });
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each lifecycle override wraps the super call in begin and end markers for the lifecycle
        // manager.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24065, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
