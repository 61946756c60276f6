/*
 * Shows one pickup task and drives it through its status changes. The intent's task bean renders
 * the screen at once, then loadData merges detail from the local cache or the server, a single
 * shop when needed, parcel-size config and the payment result. bindTaskDetail copies the loaded
 * values into taskBean, which every renderer and click handler reads. Status updates go through
 * updateTaskStatus; in offline mode a failed or slow request is written to the local cache and
 * queued for upload instead. queryDataFromCache, reset before each refresh, decides whether the
 * local cache or the server is read first.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.PageLoadHelper;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.utils.TextHelper;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.config.PickupTagDisplayBean;
import com.dalveren.spx.base.bean.pay.OrdersPayResultBean;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.helper.PickupUnifyTracker;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.provider.IMergePickupReturnProvider;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.TrackingOnPageChangeListener;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.PickupTagHelper;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.PreferredTimeView;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupDetailCombinedInfo;
import com.dalveren.spx.pickup.bean.PickupSignatureParams;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.UpdateTaskParams;
import com.dalveren.spx.pickup.bean.config.ParcelSizeItem;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.bean.transfer.TransferHandoverParams;
import com.dalveren.spx.pickup.databinding.PickupActivityTaskDetailBinding;
import com.dalveren.spx.pickup.databinding.PickupLayoutTaskDetailHeaderBinding;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.diff.IPupDiff;
import com.dalveren.spx.pickup.event.PickupCountPairEvent;
import com.dalveren.spx.pickup.geofence.OutOfAreaReasonContract;
import com.dalveren.spx.pickup.geofence.bean.OperateGeoBean;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.checkin.CheckInHelper;
import com.dalveren.spx.pickup.checkin.CheckInManager;
import com.dalveren.spx.pickup.manager.PickupConfigCacheManager;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.model.HandoverProofHelper;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.PickupDownloadJob;
import com.dalveren.spx.pickup.offline.PickupUploadJob;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;
import com.dalveren.spx.pickup.ui.activity.print.PickupTaskPrintAwbActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupPendingOrdersActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScannedOrdersActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupOnHoldReasonActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupTakeResultActivity;
import com.dalveren.spx.pickup.ui.adapter.GeneralPickupTaskAdapter;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupShopFragment;
import com.dalveren.spx.pickup.ui.handover.HandoverSignatureActivity;
import com.dalveren.spx.pickup.utils.PickupUtils;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.update.UpdateManager;

import io.opentracing.Span;
import com.dalveren.sc.tracing.CachingTracer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies the loadData/onDataLoaded cycle typed on PickupDetailCombinedInfo and
 * the view binding reached through vb(). The activity is its own click listener, so the action
 * buttons, header views and title icon all route into onClick, which dispatches on the view id.
 */
public class PickupTaskDetailActivity
    extends BaseViewBindingDetailLoadingActivity<PickupDetailCombinedInfo, PickupActivityTaskDetailBinding>
    implements View.OnClickListener {

    public static final String TAG = PickupTaskDetailActivity.class.getSimpleName();

    /**
     * Holds the single-shop fragment container, or null when the multi-shop pager is active.
     * bindTaskInfo uses that null to choose between showShopFragment and the pager, and the
     * fragment's scroll-range callback skips resizing while it is null.
     */
    public FrameLayout shopInfoContainer;
    /**
     * Points at whichever header layout updateBindingForShops picked: singleTaskDetailHeader for
     * the single-shop layout, taskDetailHeader for the pager. Both headers get click listeners in
     * initViews, so clicks work whichever one is current.
     */
    public PickupLayoutTaskDetailHeaderBinding headerBinding;
    /**
     * Read from the intent in onCreate and replaced by onNewIntent. bindTaskDetail overwrites its
     * counts, status and address fields from each loaded detail, and some flows set its status to
     * 8 locally before any reload.
     */
    public PickupTaskBean taskBean;
    /**
     * The most recently loaded detail. It stays null until the first load finishes, which is why
     * the disable, map, handover and on-hold popup paths check for null or fall back.
     */
    public PickupTaskDetailBean taskDetailBean;
    /**
     * Built once by setupShopPager; a non-null value means the pager and its tabs already exist
     * and must not be set up again.
     */
    public PagerAdapter pagerAdapter;
    /**
     * Holds two titles set in initViews before the first bindTaskInfo. The pager's page count
     * comes from this array, so it always has exactly two pages.
     */
    public String[] tabTitles;

    /**
     * Keeps at most one status request alive: updateTaskStatus disposes the previous one before
     * starting another, and onDestroy disposes it.
     */
    public Disposable updateStatusDisposable;
    @Nullable
    public OrdersPayResultBean ordersPayResult;

    /**
     * Registered in onCreate and launched by fetchOutOfAreaReasons. Its result is a reason string
     * that starts a status-6 update.
     */
    public ActivityResultLauncher<Void> outOfAreaReasonLauncher;

    /**
     * When true, fetchTaskDetail tries the local task cache before the network. It starts true for
     * the first load. Before each later refresh it is set to whether the task's upload job still
     * has pending uploads in offline mode, or to false otherwise.
     */
    public boolean queryDataFromCache = true;
    /**
     * Taken from the intent extra; when true, back navigation goes to the merge home route instead
     * of the previous screen.
     */
    public boolean fromMergeSubmitResult = false;
    /**
     * Makes showShopFragment add the fragment only once; later calls only update the existing
     * fragment's search type.
     */
    public boolean shopFragmentAdded = false;

    /**
     * Reports only statuses 8, 10 and 6; any other status reports nothing. isOnline is checked
     * first, then isOffline, and only when both are false does isLocalError pick the error event
     * over the fail event. For example, a status-8 update that falls back offline calls this
     * twice: first (false, true, false), which reports fm_task_arrived_online_error, then (false,
     * true, true) after queuing, which reports fm_task_arrived_with_offline.
     */
    public static void trackStatusUpdate(
        int status,
        boolean isOnline,
        boolean isLocalError,
        boolean isOffline
    ) {
        if (status == 8) {
            if (isOnline) {
                BizTracker.reportEvent("fm_task_arrived_online");
            } else if (isOffline) {
                BizTracker.reportEvent("fm_task_arrived_with_offline");
            } else {
                BizTracker.reportError(isLocalError ? "fm_task_arrived_online_error" : "fm_task_arrived_online_fail");
            }
        } else if (status == 10) {
            if (isOnline) {
                BizTracker.reportEvent("fm_task_handover_online");
            } else if (isOffline) {
                BizTracker.reportEvent("fm_task_handed_over_with_offline");
            } else {
                BizTracker.reportError(isLocalError ? "fm_task_handed_over_online_error" : "fm_task_handed_over_online_fail");
            }
        } else if (status == 6) {
            if (isOnline) {
                BizTracker.reportEvent("fm_task_disable_online");
            } else if (isOffline) {
                BizTracker.reportEvent("fm_task_disable_with_offline");
            } else {
                BizTracker.reportError(isLocalError ? "fm_task_disable_online_error" : "fm_task_disable_online_fail");
            }
        }
    }

    /** The id of the task this screen shows (null before its intent is read). */
    public String getPickupTaskId() {
        return taskBean == null ? null : taskBean.getTaskId();
    }

    /**
     * Opens the detail screen with no submit-success toast and without the merge-result back
     * behaviour.
     */
    public static void launch(
        Context context,
        PickupTaskBean taskBean,
        boolean isFromPush
    ) {
        launchDetail(context, taskBean, isFromPush, false, false);
    }

    /**
     * The three extras are read again by onCreate and onNewIntent under the same keys. The time
     * event is stopped and the task manager and pickup utilities are reset before the screen
     * starts, so it begins with fresh shared state.
     */
    public static void launchDetail(Context context, PickupTaskBean bean, boolean isFromPush,
        boolean showTaskSubmitSuccess, boolean fromMergeSubmitResult) {
        Intent intent = new Intent(context, PickupTaskDetailActivity.class);
        intent.putExtra("from_merge_submit_result", fromMergeSubmitResult);
        intent.putExtra("pickup_task_bean", bean);
        intent.putExtra("show_submit_success", showTaskSubmitSuccess);
        // For push launches, FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing
        // instance of this screen rather than piling another copy on top.
        if (isFromPush) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        BizTracker.stopEvent("fm_time_np_total", false);
        PickupTaskManager.getInstance().reset();
        PickupUtils.reset();
        context.startActivity(intent);
    }

    /**
     * Chooses the positive and negative labels and icons from taskBean's status and pending count;
     * a label of 0 hides that button. isNoPendingOnHold is true only when the pending quantity is
     * exactly 0. For example, status 8 with pending 0 and on-hold 0 shows scan plus the no-order
     * label, while on-hold 3 hides the negative button. onPositiveClicked and onNegativeClicked
     * branch on the same status and pending checks, so the two must change together.
     */
    public final void updateActionButtons() {
        int status = taskBean.getStatus();
        int pending = taskBean.getPendingQuantity();
        boolean isNoPendingOnHold = pending == 0;

        int onHoldQuantity = taskBean.getOnHoldQuantity();
        // A negative on-hold count with status 8 and nothing pending hides the whole button bar.
        // The return also skips setStatusTip, so the status tip keeps whatever it showed before.
        if (status == 8 && isNoPendingOnHold && onHoldQuantity < 0) {
            vb().buttonLayout.setVisibility(View.GONE);
            return;
        }

        vb().buttonLayout.setVisibility(View.VISIBLE);

        // Direct scan mode labels the no-order action task_no_order; otherwise it is labelled
        // disable. showDisableDialog uses the same rule for its cancel button.
        int noOrderStringId =
            AppEnvironment.isDirectScanMode() ? PickupStringIds.task_no_order : PickupStringIds.disable;

        // These stay 0 for every status except 6, and a text id of 0 makes setStatusTip hide the
        // tip.
        int statusText = 0;
        int statusIcon = 0;
        int statusBackground = 0;

        switch (status) {
            case 0:
                setActionButton(
                    vb().positiveText,
                    PickupStringIds.accept,
                    0
                );
                setActionButton(
                    vb().negativeText,
                    isNoPendingOnHold ? noOrderStringId
                        : PickupStringIds.reject,
                    0
                );
                break;
            case 8:
                setActionButton(
                    vb().positiveText,
                    PickupStringIds.scan,
                    DrawableRes2.icon_scan
                );
                if (isNoPendingOnHold) {
                    setActionButton(
                        vb().negativeText,
                        onHoldQuantity == 0 ? noOrderStringId : 0,
                        0
                    );
                } else {
                    setActionButton(
                        vb().negativeText,
                        PickupStringIds.base_order_on_hold,
                        0
                    );
                }
                break;
            // Statuses 9 and 3 share one layout. With nothing pending, positive opens the
            // signature flow and negative rescans; with orders pending, positive scans and
            // negative opens the on-hold list.
            case 9:
            case 3:
                if (isNoPendingOnHold) {
                    setActionButton(
                        vb().positiveText,
                        PickupStringIds.signature,
                        0
                    );
                    setActionButton(
                        vb().negativeText,
                        PickupStringIds.scan,
                        DrawableRes2.ic_scan_orange
                    );
                } else {
                    setActionButton(
                        vb().positiveText,
                        PickupStringIds.scan,
                        DrawableRes2.icon_scan
                    );
                    setActionButton(
                        vb().negativeText,
                        PickupStringIds.base_order_on_hold,
                        0
                    );
                }
                break;
            // In direct scan mode positive scans at once; otherwise it shows the arrived label and
            // onPositiveClicked first updates the status to 8. The negative on-hold label appears
            // only in direct scan mode, so with orders pending outside that mode the negative
            // button is hidden.
            case 2:
                if (AppEnvironment.isDirectScanMode()) {
                    setActionButton(
                        vb().positiveText,
                        PickupStringIds.scan,
                        DrawableRes2.icon_scan
                    );
                } else {
                    setActionButton(
                        vb().positiveText,
                        PickupStringIds.arrived,
                        0
                    );
                }
                setActionButton(
                    vb().negativeText,
                    isNoPendingOnHold ? noOrderStringId
                        : (AppEnvironment.isDirectScanMode() ?
                            PickupStringIds.base_order_on_hold
                            : 0),
                    0
                );
                break;
            // In the skip, handshake and driver-to-station handover modes both buttons are hidden,
            // but the bar itself stays visible.
            case 7:
                if (HandoverTypeResolver.isSkipHandover() || HandoverTypeResolver.isHandShakeMode()
                    || HandoverTypeResolver.isDriverToStation()) {
                    setActionButton(
                        vb().positiveText,
                        0,
                        0
                    );
                    setActionButton(
                        vb().negativeText,
                        0,
                        0
                    );
                } else {
                    setActionButton(
                        vb().positiveText,
                        PickupStringIds.hand_over,
                        0
                    );
                    setActionButton(
                        vb().negativeText,
                        0,
                        0
                    );
                }
                break;
            // Status 6 is the only case that sets a status tip, and it also hides the button bar.
            case 6:
                statusText = PickupStringIds.pickup_title_disabled_task;
                statusIcon = DrawableRes2.ic_rejected;
                statusBackground = ColorRes2.text_color_performance_c;
                vb().buttonLayout.setVisibility(View.GONE);
                break;
            default:
                vb().buttonLayout.setVisibility(View.GONE);
                break;
        }

        // Runs after every switch case, so statuses other than 6 clear any tip left from an
        // earlier bind.
        setStatusTip(
            statusText,
            statusIcon,
            statusBackground
        );
    }

    /**
     * A text id of 0 hides the button. Otherwise the label is shown with the drawable on the start
     * side, which follows the layout direction, and a drawable id of 0 leaves no icon.
     */
    public final void setActionButton(
        TextView button,
        @StringRes int textId,
        @DrawableRes int drawableId
    ) {
        if (textId == 0) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(textId);
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
        }
    }

    /**
     * Only the header's top padding changes: 12dp when there is no tip and 8dp when the tip is
     * shown above it, with the other three paddings kept. dp2px converts using the screen density,
     * so at density 2 that is 24px or 16px.
     */
    public final void setStatusTip(
        @StringRes int textId,
        @DrawableRes int iconId,
        @DrawableRes int backgroundId
    ) {
        TextView statusText = vb().statusHeaderText;

        View headerView = headerBinding.getRoot();
        if (textId == 0) {
            int top = ViewUtils.dp2px(this, 12f);
            headerView.setPadding(
                headerView.getPaddingLeft(),
                top,
                headerView.getPaddingRight(),
                headerView.getPaddingBottom()
            );
            statusText.setVisibility(View.GONE);
        } else {
            int top = ViewUtils.dp2px(this, 8f);
            headerView.setPadding(
                headerView.getPaddingLeft(),
                top,
                headerView.getPaddingRight(),
                headerView.getPaddingBottom()
            );
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(textId);
            statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
            statusText.setBackgroundResource(backgroundId);
        }
    }

    /**
     * Despite the name, this shows the check-in popup. onClick calls it in place of any action
     * while isCheckInPending is true, and hideLoadingView closes it again.
     */
    public void showLoadingView() {
        vb().checkInPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the loading-duration event that initViews started under the same toggle-chosen name.
     * The view binding is timed as an update_view child span of the page span, and page completion
     * is reported afterwards.
     */
    @Override
    public void onDataLoaded(@NonNull PickupDetailCombinedInfo data) {
        String eventNameTaskDetailLoadingDuration = FeatureToggles.isPickupOfflineModeEnabled()
            ? "fm_offline_task_detail_page_loading_duration"
            : "fm_task_detail_page_loading_duration";
        BizTracker.stopEvent(eventNameTaskDetailLoadingDuration, true);
        Span span = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("update_view").asChildOf(getPageSpan()).start();
        bindTaskDetail(data, false);
        span.finish();
        onDataLoadFinished();
    }

    /**
     * Copies counts, cash, status, version, address, time slot, name, assignment, point id and
     * tags from the loaded detail into taskBean. The button logic, header, click handlers and the
     * activities launched with taskBean all read that object, so anything not copied here stays at
     * its intent value. isRefresh only changes which tab-update event is posted.
     */
    public final void bindTaskDetail(@NonNull PickupDetailCombinedInfo data, boolean isRefresh) {
        PickupTaskDetailBean detailBean = data.getTaskDetailBean();
        taskBean.setPendingQuantity(detailBean.getPendingOrderQuantity());
        taskBean.setPickUpQuantity(detailBean.getPickUpOrderQuantity());
        taskBean.setOnHoldQuantity(detailBean.getOnHoldOrderQuantity());
        taskBean.setDropOffQuantity(detailBean.getDropOffOrderQuantity());
        taskBean.setTotalCash(detailBean.getTotalCash());
        taskBean.setTotalSettlement(detailBean.getTotalSettlement());
        taskBean.setStatus(detailBean.getStatus());
        taskBean.setTaskVersion(detailBean.getTaskVersion());
        taskBean.setCustomerCount(detailBean.getCustomerCount());
        taskBean.setPickupPointAddress(detailBean.getPickupPointAddress());
        taskBean.setPreferredPickupTimeSlot(detailBean.getPreferredPickupTimeSlot());
        taskBean.setClosingTimeFlag(detailBean.getClosingTimeFlag());
        taskBean.setPupName(detailBean.getPupName());
        taskBean.setAssignmentType(detailBean.getAssignmentType());
        taskBean.setPickupPointId(detailBean.getPickupPointId());
        taskBean.setTagList(detailBean.getTagList());

        // When the bean from the intent is itself a detail bean, its separate on-hold field is
        // updated as well, so both quantities stay in step.
        if (taskBean instanceof PickupTaskDetailBean) {
            ((PickupTaskDetailBean) taskBean).setOnHoldOrderQuantity(detailBean.getOnHoldOrderQuantity());
        }

        taskDetailBean = detailBean;
        // The pickup task quantity is set to 1 because the detail screen always stands for exactly
        // one task.
        taskDetailBean.setPickupTaskQuantity(1);
        vb().buttonLayout.setVisibility(View.VISIBLE);

        // The payment dialog appears only when a payment result was loaded and its pending amount
        // is above zero. The dialog is shown before bindTaskInfo, while the screen is rebound
        // behind it.
        if (ordersPayResult != null && ordersPayResult.getPendingPaymentAmount() > 0) {
            PickupUpdateOrdersInfo paymentTask =
                PickupHelper.buildPendingPayUpdateInfo(ordersPayResult, taskBean.getTaskId());
            showPaymentTaskInfoDialog(paymentTask);
        }
        bindTaskInfo(data, isRefresh);
        IMergePickupReturnProvider provider = Router2
            .getService(IMergePickupReturnProvider.class);
        // With no merge provider registered, only the two stored ids are skipped; the screen has
        // already been bound by this point.
        if (provider == null) {
            return;
        }
        provider.putString("address_point_id", detailBean.getPickupPointId());
        provider.putString("last_pickup_task_id", detailBean.getTaskId());
    }

    /**
     * Disabling needs a network connection; without one a toast is shown. When the diff supports
     * trip groups, the loaded detail must allow disabling a previous task. If the detail has not
     * loaded yet, the tap does nothing and shows no toast.
     */
    public final void onDisableClicked() {
        if (!NetworkUtils2.isNetworkConnected(this)) {
            ToastUtils.showShortToast(AppContextHolder.getString(PickupStringIds.no_network_disable_tips));
        } else if (CDiffManager.getInstance().getDiff(IPickupDiff.class).supportTripGroup()) {
            if (taskDetailBean != null) {
                if (taskDetailBean.isAllowPreviousTaskDisable()) {
                    showDisableDialog();
                } else {
                    ToastUtils.showShortToast(PickupStringIds.to_pickup_tasks_not_disabled_hint);
                }
            }
        } else {
            showDisableDialog();
        }
    }

    /**
     * Only statuses 8, 2 and 0 show the dialog; for other statuses only the tracking event fires.
     * The confirm button calls the seller, and the disable flow continues from the cancel button,
     * which is labelled with the no-order or disable text.
     */
    public final void showDisableDialog() {
        trackPageEvent("disable_btn");

        int rejectText = AppEnvironment.isDirectScanMode() ? PickupStringIds.task_no_order : PickupStringIds.disable;
        switch (taskBean.getStatus()) {
            case 8:
            case 2:
            case 0:
                new FluentDialog(this, PickupLayoutRes.dialog_notify_normal_new)
                    .setText(ViewIdResources.tv_title, PickupStringIds.title_notification)
                    .setText(ViewIdResources.tv_message, PickupStringIds.msg_no_pending_order_to_pickup_redirect)
                    .setText(ViewIdResources.tv_confirm, PickupStringIds.call)
                    .setText(ViewIdResources.tv_cancel, rejectText)
                    .setViewVisibility(ViewIdResources.divider_button, View.VISIBLE)
                    .setOnClickListener(
                        ViewIdResources.tv_confirm, view -> {
                            trackPageEvent("disable_alert_call_btn");
                            ShareHelper.sharePhone(view.getContext(), taskBean.getSellerContact());

                        }
                    )
                    .setOnClickListener(ViewIdResources.tv_cancel, view -> validateAreaBeforeDisable())
                    .show();
                break;
            default:
                break;
        }
    }

    /**
     * While loading, both action buttons are made unclickable so a second tap cannot start another
     * status request before the current one ends.
     */
    @Override
    public void setLoadingVisible(boolean isLoading) {
        super.setLoadingVisible(isLoading);
        vb().positiveText.setClickable(!isLoading);
        vb().negativeText.setClickable(!isLoading);
    }

    /**
     * A negative on-hold count blanks all three labels. Otherwise the pending count goes into
     * tvOnHoldTip, the picked-up tab count into tvPendingTip and the on-hold count into
     * tvHintAbnormalTaskOrder, each clamped to at least 0 (for example -2 shows 0). The values
     * come from this.taskBean, which is the same object bindHeader passes in.
     */
    public final void bindNormalCounts(
        PickupLayoutTaskDetailHeaderBinding headerBinding,
        PickupTaskBean taskBean
    ) {
        headerBinding.groupNormalTaskStatus.setVisibility(View.VISIBLE);
        headerBinding.clAbnormalTaskOrderCount.setVisibility(View.GONE);

        if (taskBean.getOnHoldQuantity() < 0) {
            headerBinding.tvOnHoldTip.setText("");
            headerBinding.tvPendingTip.setText("");
            headerBinding.tvHintAbnormalTaskOrder.setText("");
        } else {
            headerBinding.tvOnHoldTip.setText(
                String.valueOf(Math.max(0, this.taskBean.getPendingQuantity()))
            );
            headerBinding.tvPendingTip.setText(
                String.valueOf(Math.max(0, this.taskBean.getPickedUpTabCount()))
            );
            headerBinding.tvHintAbnormalTaskOrder.setText(
                String.valueOf(Math.max(0, this.taskBean.getOnHoldQuantity()))
            );
        }
    }

    /**
     * The dialog has a single OK button and cannot be cancelled, so the courier can only leave
     * through OK, which opens the take-result screen with the pending-payment details built in
     * bindTaskDetail.
     */
    public final void showPaymentTaskInfoDialog(PickupUpdateOrdersInfo orderPayTaskInfo) {
        FluentDialog dialog = new FluentDialog(this, PickupLayoutRes.dialog_notify_normal_new)
            .setText(
                ViewIdResources.tv_title, PickupStringIds.asf_payment_task_info_title
            )
            .setText(
                ViewIdResources.tv_message, PickupStringIds.asf_payment_task_info_content
            )
            .setText(
                ViewIdResources.tv_confirm, PickupStringIds.ok
            )
            .setViewVisibility(ViewIdResources.tv_cancel, View.GONE);
        dialog.setOnClickListener(
            ViewIdResources.tv_confirm, view ->
                PickupTakeResultActivity
                    .launch(this, taskBean, orderPayTaskInfo, true, true)
        );
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The popup wraps its content and closes on an outside touch. Its y offset is the anchor's
     * on-screen y plus 7dp; for example, an anchor at y 400px at density 2 gives 414px, with the
     * popup centred horizontally and measured from the top.
     */
    public final void showPopupTip(View contentView, View anchor) {
        new CustomPopWindow.PopupWindowBuilder(this)
            .setContentView(contentView)
            .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(true)
            .create()
            .showAtLocation(
                this,
                anchor,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                0,
                ViewUtils.getLocationY(anchor) + ViewUtils.dp2px(this, 7f)
            );
    }

    /**
     * Temporary and drop-off layouts show only the picked-up tab count, clamped to at least 0, in
     * place of the three normal counts.
     */
    public final void bindTemporaryCounts(
        PickupLayoutTaskDetailHeaderBinding headerBinding,
        PickupTaskBean taskBean
    ) {
        headerBinding.groupNormalTaskStatus.setVisibility(View.GONE);
        headerBinding.clAbnormalTaskOrderCount.setVisibility(View.VISIBLE);
        headerBinding.tvAbnormalTaskCount.setText(
            String.valueOf(Math.max(0, taskBean.getPickedUpTabCount()))
        );
    }

    /**
     * Without the pickup_disable_geofence grey-scale feature the task is disabled straight away.
     * Otherwise the current location is fetched and the server checks whether this one task is out
     * of area. Only when the first entry is flagged out of area is a reason requested. A failed
     * result, an empty list, an in-area entry or any error all disable without a reason.
     */
    @SuppressLint("AutoDispose")
    public final void validateAreaBeforeDisable() {
        boolean isPickupDisableGeofence = GreyScaleManager.getInstance()
            .isFunctionSupported("pickup_disable_geofence");

        if (!isPickupDisableGeofence) {
            Logger.info(TAG, "without disable geofence");
            updateStatusThen(6, this::onTaskReadyToScan);
            return;
        }
        Logger.info(TAG, "disable geofence");
        setLoadingVisible(true);

        List<String> taskIds = new ArrayList<>();
        taskIds.add(taskBean.getTaskId());
        // addDisposables ties the request to the activity so it is disposed with it. The location
        // fetch is subscribed on the main thread before the chain moves through IoMainSchedulers.
        addDisposables(
            GeoInfoProvider
                .fetchGeoForFm("pickup-disable")
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(geoInfo -> NetworkManager
                    .getInstance()
                    .getPickupApi()
                    .getAllOutOfAreaList(new OperateGeoBean(taskIds, geoInfo.getLat(), geoInfo.getLng()))
                )
                .compose(IoMainSchedulers.ioToMain())
                .subscribe(
                    result -> {
                        setLoadingVisible(false);
                        if (result.isStrictSuccess() && !result.data.getOutOfAreaList().isEmpty()) {
                            if (result.data.getOutOfAreaList().get(0).isOutOfArea()) {
                                fetchOutOfAreaReasons();
                            } else {
                                updateStatusThen(6, this::onTaskReadyToScan);
                            }
                        } else {
                            updateStatusThen(6, this::onTaskReadyToScan);
                        }
                    },
                    throwable -> {
                        setLoadingVisible(false);
                        updateStatusThen(6, this::onTaskReadyToScan);
                        Logger.warn(TAG, "validTaskInArea error ", throwable);
                    }
                )
        );
    }

    /**
     * Loads the hold-reason config; when it returns at least one reason, the out-of-area picker
     * opens, and its result is handled in registerOutOfAreaLauncher. An empty config or an error
     * disables without a reason, so the flow never stops without a result. doFinally clears the
     * loading state on every outcome.
     */
    public final void fetchOutOfAreaReasons() {
        setLoadingVisible(true);
        ConfigManager.getInstance().getPickupHoldModel().load(5).compose(IoMainSchedulers.ioToMain())
            .doFinally(() -> setLoadingVisible(false))
            .as(autoDispose())
            .subscribe(
                result -> {
                    if (result.isStrictSuccess()
                        && !result.data.getReasons().isEmpty()) {
                        outOfAreaReasonLauncher.launch(null);
                    } else {
                        updateStatusThen(6, this::onTaskReadyToScan);
                    }
                }, throwable -> {
                    updateStatusThen(6, this::onTaskReadyToScan);
                    Logger.error(TAG, "getOutOfAreaReasonConfigModel error", throwable);
                }
            );
    }

    /**
     * In offline mode, checks on an io thread whether the task's upload job still holds unsent
     * changes and shows the offline-data label only when it does. autoDispose drops the result if
     * the activity is gone first. Otherwise it only logs.
     */
    public final void refreshOfflineBadge() {
        if (FeatureToggles.isPickupOfflineModeEnabled() && taskBean != null) {
            Single.fromCallable(
                () -> OfflinePickupScheduler.getInstance().getOrCreateUploadJob(taskBean.getTaskId()).hasPendingUploads()
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).as(autoDispose())
                .subscribe(
                    initialOffline -> vb().offlineDataStatusText.setVisibility(
                        initialOffline ? View.VISIBLE
                            : View.GONE));
            return;
        }
        LegacyLogUtils.logError(PickupTaskDetailActivity.class.getSimpleName(), " onResume mTaskBean == null");
    }

    /**
     * A task with several shops gets the tabbed pager unless it is a drop-off or temporary task.
     * Every other case uses the single container and its header. This must run before bindHeader
     * because it decides which header binding the rest of the bind writes to.
     */
    public final void updateBindingForShops() {
        boolean isMultipleShops = taskBean.hasMultipleShop();
        LegacyLogUtils.logInfo("updateBindingIfNeeded hasMultipleShop=" + isMultipleShops);
        if (isMultipleShops && !isDropOffOrTemporaryTask(taskBean)) {
            setupShopPager();
        } else {
            vb().shopWithoutStatusContainer.setVisibility(View.VISIBLE);
            vb().multipleShopContainer.setVisibility(View.GONE);
            headerBinding = vb().singleTaskDetailHeader;
            shopInfoContainer = vb().shopInfoContainer;
        }
    }

    /**
     * Starts a location fetch and discards the value; only the side effects of fetchGeoForFm
     * matter here, ahead of the geofence check in validateAreaBeforeDisable.
     */
    @SuppressLint("AutoDispose")
    public final void prefetchLocation() {
        GeoInfoProvider
            .fetchGeoForFm("task-ops")
            .subscribe();
    }

    /**
     * Runs only in offline mode once a detail has loaded. Each call installs a new touch listener,
     * replacing the old one, and then recomputes visibility. Index 2 of the relative compound
     * drawables is the end drawable. The label is shown only while the detail has no pending
     * orders, as checked on an io thread.
     */
    public final void refreshOnlineOnlyTip() {
        if (FeatureToggles.isPickupOfflineModeEnabled() && taskDetailBean != null) {
            vb().onlineOnlyOperationText.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Drawable helpDrawable = vb().onlineOnlyOperationText.getCompoundDrawablesRelative()[2];
                        if (helpDrawable == null) {
                            return false;
                        }
                        // Only the initial press is tested, so one touch opens at most one dialog.
                        // The listener always returns false, so the view still gets its normal
                        // touch handling.
                        if (event.getAction() != MotionEvent.ACTION_DOWN) {
                            return false;
                        }
                        // Only a touch on the trailing help icon opens the tip dialog.
                        if (event.getX()
                            > vb().onlineOnlyOperationText.getWidth()
                            - vb().onlineOnlyOperationText.getPaddingEnd()
                            - helpDrawable.getIntrinsicWidth()) {
                            new FluentDialog(v.getContext(), PickupLayoutRes.dialog_notify_normal_new)
                                .setViewVisibility(ViewIdResources.tv_title, View.GONE)
                                .setText(ViewIdResources.tv_message, PickupStringIds.pickup_only_support_online_operations_now_tips)
                                .setText(ViewIdResources.tv_confirm, PickupStringIds.got_it)
                                .setViewVisibility(ViewIdResources.tv_cancel, View.GONE)
                                .setOnClickListener(ViewIdResources.tv_confirm, null)
                                .show();
                        }
                        return false;
                    }
                }
            );

            Single
                .fromCallable(() -> PickupTaskHelper.hasPendingOrders(taskDetailBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDispose())
                .subscribe(value -> vb().onlineOnlyOperationText.setVisibility(value ? View.GONE : View.VISIBLE));
            return;
        }
        Logger.debug(PickupTaskDetailActivity.class.getSimpleName(), " onResume mTaskBean == null");
    }

    /**
     * Only a strict success closes the check-in popup and shows the success toast. Any other
     * result leaves the popup open, and a thrown error is shown through ApiErrorHelper. doFinally
     * clears the loading state either way.
     */
    @SuppressLint("AutoDispose")
    public final void performCheckIn() {
        setLoadingVisible(true);
        addDisposables(
            CheckInManager.getInstance().checkIn()
                .compose(IoMainSchedulers.ioToMain())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(
                    result -> {
                        if (result.isStrictSuccess()) {
                            hideLoadingView();
                            CheckInHelper.showSuccessToast(this);
                        }
                    },
                    ApiErrorHelper::showThrowable
                )
        );
    }

    /**
     * Switches to the pager containers and header on every call, but builds the adapter only once.
     * Page 0 is the in-progress shop list and also gets the header anchor; page 1 is the done
     * list. Both pages share the swipe layout. POSITION_NONE makes notifyDataSetChanged recreate
     * the fragments rather than keep stale ones.
     */
    public final void setupShopPager() {
        vb().shopWithoutStatusContainer.setVisibility(View.GONE);
        vb().multipleShopContainer.setVisibility(View.VISIBLE);
        headerBinding = vb().taskDetailHeader;
        shopInfoContainer = null;

        if (pagerAdapter != null) {
            return;
        }
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        GeneralPickupShopFragment pickupFragment = GeneralPickupShopFragment.newInstance(
                            taskBean.getTaskId(),
                            0,
                            false
                        );
                        pickupFragment.setAnchorView(headerBinding.headerAnchor);
                        pickupFragment.setSwipeRefreshLayout(vb().swipeRefreshLayout);
                        return pickupFragment;
                    case 1:
                        GeneralPickupShopFragment orderPageFragmentPickedUp = GeneralPickupShopFragment
                            .newInstance(taskBean.getTaskId(), 1, false);
                        orderPageFragmentPickedUp.setSwipeRefreshLayout(vb().swipeRefreshLayout);
                        return orderPageFragmentPickedUp;
                    default:
                        // Only positions 0 and 1 are valid, which matches the two entries in
                        // tabTitles.
                        throw new IllegalArgumentException("Pickup shop page get wrong position: " + position);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        vb().viewPager.setAdapter(pagerAdapter);
        // The tracking page name is fm_task_info_done_tab for page 1 and fm_task_info_progress_tab
        // for every other page.
        vb().viewPager
            .addOnPageChangeListener(
                new TrackingOnPageChangeListener() {
                    @Override
                    public String getPageName(int position) {
                        return position == 1 ? "fm_task_info_done_tab" : "fm_task_info_progress_tab";
                    }
                }
            );
        // setupWithViewPager builds the tabs from getPageTitle; updateTabCount later rewrites
        // those tab labels with counts.
        vb().tabLayout.setupWithViewPager(vb().viewPager);
    }

    /**
     * Used as the success callback after a disable. It drops the manager's cached detail for this
     * task, sets the local status to 8 and redraws the buttons at once. It then posts
     * TabUpdateEvent(101, 7), which this activity receives in onMessageEvent to reload the detail,
     * so the local status lasts only until that reload binds.
     */
    public final void onTaskReadyToScan() {
        PickupTaskManager.getInstance().removeTaskDetail(taskBean.getTaskId());
        taskBean.setStatus(8);
        updateActionButtons();
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
    }

    /**
     * Writes the tab title followed by the count in brackets; for example count 3 on tab 0 becomes
     * tabTitles[0] + " (3)". When the tab view has the standard text1 TextView, TextHelper fits
     * the text into 140dp using " (" as the marker; otherwise the text is set on the tab directly.
     */
    public final void updateTabCount(int position, int count) {
        if (position < 0 || position > tabTitles.length) {
            return;
        }

        TabLayout.Tab tab = vb().tabLayout.getTabAt(position);
        if (tab != null) {
            String tabTextWithUnp = tabTitles[position] + " (" + count + ")";
            View view = tab.view;
            TextView textView = view.findViewById(android.R.id.text1);
            if (textView != null) {
                textView.setText(TextHelper.ellipsizeText(
                    textView, tabTextWithUnp, " (", ViewUtils.dp2px(this, 140f)));
            } else {
                tab.setText(tabTextWithUnp);
            }
        }
    }

    /**
     * In offline mode, once a detail exists, queues a download job for the task so the scheduler
     * can keep its data for offline use. It is called at the end of every bindTaskInfo.
     */
    public final void cacheOfflineTask() {
        if (!FeatureToggles.isPickupOfflineModeEnabled()) {
            return;
        }

        if (taskDetailBean == null) {
            return;
        }

        PickupDownloadJob downloadJob = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskDetailBean.getTaskId());
        OfflinePickupScheduler.getInstance().addDownload(downloadJob);
    }

    /**
     * The first count of the pair goes to tab 0 and the second to tab 1.
     */
    public final void updateTabCountsFromEvent(PickupCountPairEvent event) {
        updateTabCount(0, event.getFirstCount());
        updateTabCount(1, event.getSecondCount());
    }

    /**
     * Loads the task detail, attaches a single shop when needed, and zips in the payment result. A
     * detail that is not a strict success passes through with null data and the detail's retcode
     * and message. A failed payment fetch turns the whole result into that failure even when the
     * detail loaded; a successful one is stored in ordersPayResult for bindTaskDetail.
     */
    @Override
    public Single<Result<PickupDetailCombinedInfo>> loadData() {
        return fetchTaskDetail()
            .flatMap(
                result -> {
                    PickupDetailCombinedInfo detailCombinedInfo = null;
                    if (result.isStrictSuccess()) {
                        detailCombinedInfo = new PickupDetailCombinedInfo(result.data);
                        PickupTaskDetailBean taskDetailBean = detailCombinedInfo.getTaskDetailBean();
                        // Non-PUP tasks carry their shop inside the detail. PUP tasks need a
                        // separate shop request, and only when the customer count is exactly 1;
                        // for other counts no single shop is set.
                        if (!taskDetailBean.isPupTask()) {
                            detailCombinedInfo.setSingleShopBean(taskDetailBean.getShopFromTask());
                        } else {
                            if (taskDetailBean.getCustomerCount() == 1) {
                                // In offline mode with cache-first reads and shop data already
                                // saved, the shop is read from the local job. If that read is not
                                // a strict success, it falls back to the network through
                                // fetchFirstShop.
                                if (FeatureToggles.isPickupOfflineModeEnabled() && queryDataFromCache
                                    && taskDetailBean.isHaveShopData()) {
                                    final PickupDetailCombinedInfo infoFinal = detailCombinedInfo;
                                    return OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskDetailBean.getTaskId())
                                        .loadSingleShop(getPageSpan()).flatMap(it -> {
                                            if (it.isStrictSuccess()) {
                                                infoFinal.setSingleShopBean(it.data);
                                                return Single.just(
                                                    new Result<>(
                                                        infoFinal,
                                                        it.retcode,
                                                        it.message
                                                    )
                                                );
                                            }
                                            return fetchFirstShop(
                                                infoFinal,
                                                taskDetailBean
                                            );
                                        });
                                }
                                return fetchFirstShop(detailCombinedInfo, taskDetailBean);
                            }
                        }
                    }
                    return Single.just(new Result<>(detailCombinedInfo, result.retcode, result.message));
                })
            .zipWith(
                PickupHelper.fetchOrdersPayResult(
                    true,
                    taskBean.getTaskId()
                ),
                (result, resultPayment) -> {
                    if (resultPayment.isSuccess()) {
                        ordersPayResult = resultPayment.data;
                        return result;
                    } else {
                        return Result.convertToNewResult(resultPayment);
                    }
                }
            );
    }

    @Nullable
    public String getTaskIdOrNull() {
        return (taskBean == null) ? null : taskBean.getTaskId();
    }

    public final void updateStatusThen(
        int status,
        Runnable updateRunnable
    ) {
        updateTaskStatus(status, "", updateRunnable);
    }

    /**
     * Fetches the detail through the IPupDiff variant and zips it with the config request. In
     * offline mode a strict-success detail is marked as having detail data, stamped with the
     * driver id and server time, and written to the task's download job. Caching happens before
     * the config check, so the detail is stored even when the config fails and the returned result
     * becomes that failure with null data.
     */
    public final Single<Result<PickupTaskDetailBean>> fetchTaskDetailRemote(
        Single<Result<List<ParcelSizeItem>>> fetchConfigIfNeeded
    ) {
        return CDiffManager
            .getInstance()
            .getDiff(IPupDiff.class)
            .getPickupTaskDetailCompat(getPageTraceId(), taskBean.getTaskId())
            .zipWith(
                fetchConfigIfNeeded,
                (result, configResult) -> {
                    if (FeatureToggles.isPickupOfflineModeEnabled() && result.isStrictSuccess()) {
                        result.data.setHaveDetailData(true);
                        Span span = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("update_task_cache").asChildOf(getPageSpan()).start();
                        result.data.setDriverId(AccountManager.getInstance().getUid2());
                        result.data.setPickupTaskDetailCacheTime(NetClient.getServerTime());
                        OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskBean.getTaskId()).updateTaskDetail(result.data);
                        span.finish();
                    }
                    if (configResult.isSuccess()) {
                        return result;
                    }
                    return Result.convertToNewResult(configResult, null);
                }
            );
    }

    /**
     * With handover enabled, status 10 goes to the signature V4 endpoint with the proof rule, with
     * no offline fallback and no tracking. Every other update goes through
     * buildUpdateStatusRequest. Both branches run updateRunnable on the main thread only after
     * success, refresh the task count, and clear loading in doFinally. The reason is sent only
     * when it is not empty.
     */
    @SuppressLint("AutoDispose")
    public final void updateTaskStatus(
        int status,
        String reason,
        Runnable updateRunnable
    ) {
        // Disposing the previous request first keeps an older response from running its callback
        // after a newer update has started.
        DisposableUtils.dispose(updateStatusDisposable);

        setLoadingVisible(true);
        List<String> taskIds = new ArrayList<>();
        taskIds.add(taskBean.getTaskId());
        if (HandoverTypeResolver.isHandoverEnabled() && status == 10) {
            PickupSignatureParams signatureParams = new PickupSignatureParams(
                taskIds, null, null,
                HandoverProofHelper.instance().getProofRule(), null, null, null
            );
            updateStatusDisposable = NetworkManager.getInstance().getPickupApi().handoverPickupTaskSignV4(signatureParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false)).subscribe(
                    result -> {
                        if (result.isSuccess()) {
                            PickupTaskManager.getInstance().fetchTaskCount().subscribe();
                            if (updateRunnable != null) {
                                updateRunnable.run();
                            }
                        } else {
                            ApiErrorHelper.reportResult(result);
                        }
                    },
                    throwable -> {
                        LegacyLogUtils.logError("update status error: " + throwable);
                        ApiErrorHelper.showThrowable(throwable);
                    }
                );
        } else {
            UpdateTaskParams requestBean = new UpdateTaskParams(taskIds, status);
            if (!TextUtils.isEmpty(reason)) {
                requestBean.setOutOfAreaReason(reason);
            }

            Single<Result<Object>> request = buildUpdateStatusRequest(
                status,
                requestBean
            );

            // In offline mode every status except 6 gains a fallback. Status 8 falls back only on
            // an error, while other statuses also give up after 2500 ms. Both the timeout and any
            // error become a result with retcode 989900003, which the steps below treat as a local
            // save. Status 6 keeps the plain request, so its errors reach the error handler.
            if (FeatureToggles.isPickupOfflineModeEnabled() && status != 6) {
                if (status != 8) {
                    request = request.timeout(
                        2500,
                        TimeUnit.MILLISECONDS,
                        Schedulers.io(),
                        Single.just(
                            new Result<>(
                                null, 989900003
                            )
                        )
                    );
                }
                request = request
                    .onErrorReturn(
                        throwable -> {
                            LegacyLogUtils.logError(" updateTaskStatus error = " + throwable);
                            return new Result<>(
                                null, 989900003
                            );
                        }
                    );
            }

            // Offline records are stamped with NetClient's server time, so an uncalibrated clock
            // is reported before one might be used.
            if (!NetClient.isTimeSynced()) {
                BizTracker.reportEventWithType("time_not_calibrated", "updateTaskStatus");
            }

            // This map runs before observeOn(main), so the cache and queue writes run on the
            // thread that delivered the response: an io thread when the timeout fires.
            updateStatusDisposable = request
                .map(it -> {
                    // 989900003: the request failed or timed out, so the status change is kept locally for upload
                    if (it.retcode == 989900003) {
                        trackStatusUpdate(status, false, true, false);
                        PickupTaskDetailBean dbBean = OfflinePickupScheduler.getInstance()
                            .getOrCreateDetailJob(taskBean.getTaskId()).getCachedTaskDetail();
                        // Without a cached detail nothing can be saved locally, so a 989900005
                        // result with a message is returned; the subscriber treats it as an
                        // ordinary failure and reports it.
                        if (dbBean == null) {
                            return new Result<>(
                                null,
                                989900005,
                                AppContextHolder.getString(
                                    PickupStringIds.pickup_offline_task_is_not_exist_when_offline_operation
                                )
                            );
                        }
                        dbBean.setStatus(status);

                        // For status 10 the cached handed-over total is set to the cached
                        // pickup-complete quantity, so local counts match a finished handover.
                        if (status == 10) {
                            dbBean.setHandedOverTotalOrderQuantity(dbBean.getPickupCompleteOrderQuantity());
                        }
                        OfflineUpdateTaskStatusBean statusUpdateBean = OfflineUpdateTaskStatusBean.create(
                            taskBean.getTaskId(), status, NetClient.getServerTime()
                        );

                        // The cached detail is updated before the upload is queued, so a reload
                        // from cache shows the new status even while the upload is still waiting.
                        OfflinePickupScheduler
                            .getInstance()
                            .getOrCreateDetailJob(taskBean.getTaskId())
                            .updateTaskDetail(dbBean);

                        PickupUploadJob uploadJob = OfflinePickupScheduler
                            .getInstance()
                            .getOrCreateUploadJob(taskBean.getTaskId());
                        uploadJob.saveRequest(statusUpdateBean);
                        OfflinePickupScheduler.getInstance().addUpload(uploadJob);
                        trackStatusUpdate(status, false, true, true);
                    } else if (it.isSuccess()) {
                        trackStatusUpdate(status, true, false,
                            false
                        );
                        PickupTaskCacheManager.updateTaskStatus(taskBean.getTaskId(), status);
                    } else {
                        trackStatusUpdate(status, false, false,
                            false
                        );
                    }
                    return it;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false)).subscribe(
                    result -> {
                        // A local save (989900003) is treated like a server success: counts are
                        // refreshed, status 2 notifies the AWB print cache, and the callback runs.
                        // An offline status change therefore moves the screen on just like an
                        // online one.
                        if (result.isSuccess()
                            || result.retcode == 989900003) {
                            PickupTaskManager.getInstance().fetchTaskCount().subscribe();
                            if (status == 2) {
                                PrintAwbManager.getInstance().notifyCachePickupTasksEnqueued(Collections.singletonList(taskBean.getTaskId()));
                            }
                            if (updateRunnable != null) {
                                updateRunnable.run();
                            }
                        } else {
                            ApiErrorHelper.reportResult(result);
                        }
                    },
                    throwable -> {
                        LegacyLogUtils.logError("update status error: " + throwable);
                        ApiErrorHelper.showThrowable(throwable);
                    }
                );
        }
    }

    /**
     * Parcel-size config is loaded on an io thread only when enabled; otherwise an immediate empty
     * success stands in for it. A cache-first read uses the local detail only when it is a strict
     * success with order detail, and then waits only for the config. Otherwise it reads remotely.
     * A remote-first read that fails falls back to the download job's cached detail when that has
     * order detail, and otherwise rethrows.
     */
    public final Single<Result<PickupTaskDetailBean>> fetchTaskDetail() {
        Single<Result<List<ParcelSizeItem>>> fetchConfigIfNeeded;
        if (AppEnvironment.isParcelSizeConfigEnabled()) {
            fetchConfigIfNeeded = PickupConfigCacheManager.getInstance().getParcelSizeCache().load(3)
                .subscribeOn(Schedulers.io());
        } else {
            fetchConfigIfNeeded = Single.just(new Result<>(Collections.emptyList()));
        }

        LegacyLogUtils.logVerbose(TAG, " getTaskDetailCompat mIsQueryDataFromCache = " + queryDataFromCache);
        if (queryDataFromCache) {
            return PickupTaskCacheManager.querySingleTaskDetail(taskBean.getTaskId(), getPageSpan())
                .flatMap(it -> {
                    if (it.isStrictSuccess() && it.data.isHaveOrderDetail()) {
                        return fetchConfigIfNeeded.map(configResult -> {
                            if (configResult.isSuccess()) {
                                return it;
                            }
                            return Result.convertToNewResult(configResult, null);
                        });
                    }
                    return fetchTaskDetailRemote(fetchConfigIfNeeded);
                });
        }
        return fetchTaskDetailRemote(fetchConfigIfNeeded)
            .onErrorResumeNext(it -> {
                PickupTaskDetailBean detail = OfflinePickupScheduler.getInstance()
                    .getOrCreateDetailJob(taskBean.getTaskId())
                    .getCachedTaskDetail();
                if (detail != null && detail.isHaveOrderDetail()) {
                    return Single.<Result<PickupTaskDetailBean>>just(new Result<>(detail));
                }
                return Single.<Result<PickupTaskDetailBean>>error(it);
            });

    }

    /**
     * Renders the screen from taskBean: title, layout choice, header, then buttons. This order
     * matters because the header binding chosen by updateBindingForShops is what bindHeader writes
     * to. initViews calls it before any data arrives, so the first frame reflects the intent's
     * bean. It also refreshes the offline badge and the online-only tip, and queues offline
     * caching.
     */
    public final void bindTaskInfo(
        @Nullable PickupDetailCombinedInfo data,
        boolean isRefresh
    ) {
        if (taskBean != null && taskBean.isDropOffTask()) {
            vb().title.setCenterTitle(PickupStringIds.title_drop_off_task_info);
        }
        updateBindingForShops();
        bindHeader(headerBinding, this.taskBean);
        updateActionButtons();

        if (shopInfoContainer != null) {
            showShopFragment(isRefresh);
        } else {
            // In the pager, statuses 7, 10 and 11 open on the done tab and all others on the
            // in-progress tab. The event argument is 100 on a refresh and -1 otherwise, the same
            // values showShopFragment posts.
            vb().viewPager.setCurrentItem(isHandoverStatus(taskBean.getStatus()) ? 1 : 0, true);
            if (isRefresh) {
                EventBus.getDefault().post(new TabUpdateEvent(105, 100));
            } else {
                EventBus.getDefault().post(new TabUpdateEvent(105, -1));
            }
        }

        int initialValue = 2;
        AccountManager
            .getInstance()
            .setCurrentScene(initialValue);

        refreshOfflineBadge();
        refreshOnlineOnlyTip();

        cacheOfflineTask();
    }

    /**
     * Requests page 1 of the shop list with a page size of 1 and shop status filter 2, and takes
     * the first entry as the single shop. In offline mode it also saves that page, with flag 0
     * when the shop still has pending orders and 1 otherwise, and re-caches the detail marked as
     * having shop data. The returned result carries the shop list's retcode and message, so a
     * failed shop request fails the whole load even though the detail loaded.
     */
    public final Single<Result<PickupDetailCombinedInfo>> fetchFirstShop(
        @NonNull PickupDetailCombinedInfo data,
        @NonNull PickupTaskDetailBean detail
    ) {
        int allShopStatus = 2;
        int pageIndex = 1;
        int pageSize = 1;
        return NetworkManager.getInstance().getPickupApi()
            .getPickupTaskShopList(
                getPageTraceId(), taskBean.getTaskId(),
                allShopStatus, pageIndex, pageSize
            )
            .map(
                result -> {
                    if (result.isStrictSuccess()) {
                        if (!StringCheckUtil.isEmpty(result.data.getList())) {
                            data.setSingleShopBean(
                                result.data.getList().get(0)
                            );
                            if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                boolean isShopPending = result.data.getList().get(0) != null && result.data
                                    .getList().get(0).getPendingQuantity() > 0;
                                Span span = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("update_shop_cache").asChildOf(getPageSpan()).start();
                                detail.setHaveShopData(true);
                                PickupDownloadJob job = OfflinePickupScheduler
                                    .getInstance()
                                    .getOrCreateDetailJob(taskBean.getTaskId());

                                job.saveShopPage(result.data, isShopPending ? 0 : 1);
                                detail.setDriverId(AccountManager.getInstance().getUid2());
                                detail.setPickupTaskDetailCacheTime(NetClient.getServerTime());
                                job.updateTaskDetail(detail);
                                span.finish();
                            }
                        }
                    }
                    return new Result<>(
                        data, result.retcode, result.message
                    );
                }
            );
    }

    /**
     * In offline mode statuses 8, 6 and 10 use their own single-task endpoints; for status 6, the
     * out-of-area reason and coordinates are copied from the batch params. Every other status, and
     * every status outside offline mode, uses the batch update with the task id list.
     */
    public final Single<Result<Object>> buildUpdateStatusRequest(
        int status,
        @NonNull UpdateTaskParams requestBean
    ) {
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            if (status == 8) {
                return NetworkManager.getInstance().getPickupApi()
                    .readyPickupTask(new UpdateTaskStatusParams(taskBean.getTaskId()));
            } else if (status == 6) {
                UpdateTaskStatusParams params = new UpdateTaskStatusParams(taskBean.getTaskId());
                params.setOutOfAreaReason(requestBean.getOutOfAreaReason());
                params.setLng(requestBean.getLng());
                params.setLat(requestBean.getLat());
                return NetworkManager.getInstance().getPickupApi()
                    .confirmDisablePickupTask(params);
            } else if (status == 10) {
                return NetworkManager.getInstance().getPickupApi()
                    .handoverAllPickupTask(new UpdateTaskStatusParams(taskBean.getTaskId()));
            } else {
                return NetworkManager.getInstance().getPickupApi()
                    .batchUpdatePickupTasks(requestBean);
            }
        }
        return NetworkManager.getInstance().getPickupApi()
            .batchUpdatePickupTasks(requestBean);
    }

    /**
     * The handover model is built from this task alone with the current proof rule, but the remark
     * screen opens only once the detail has loaded.
     */
    public void openRemarkHandover() {
        ArrayList<String> list = new ArrayList<>();
        list.add(taskBean.getTaskId());
        PickupPickupTaskModel pickupPickupTaskModel = PickupPickupTaskModel
            .newHandover(taskBean.getTaskId(), list, HandoverProofHelper.instance().getProofRule());
        if (taskDetailBean != null) {
            PickupAddRemarkActivity.launch(this, pickupPickupTaskModel, taskDetailBean, false);
        }
    }

    /**
     * Needs the loaded detail; before the first load the tap does nothing.
     */
    public void openSignatureHandover() {
        if (taskDetailBean != null) {
            HandoverSignatureActivity.launch(this, taskDetailBean, false);
        }
    }

    /**
     * The toggle selects the newer pending-orders screen; the older one is kept for the other
     * branch.
     */
    public final void openOnHoldPendingOrders() {
        trackPageEvent("onhold_btn");
        if (FeatureToggles.isAlwaysEnabled()) {
            NormalPickupPendingOrdersActivity.startWithTask(this, taskBean);
        } else {
            PickupPendingOrdersActivity.startWithTask(this, taskBean);
        }
    }

    /**
     * Hands the task over by transfer with only this task id, an empty second list and the server
     * time. On success it opens the status-updated screen with status 10 and writes status 10 to
     * the task cache. An empty task id returns before any loading state is shown.
     */
    @SuppressLint("AutoDispose")
    public final void transferHandover() {
        String taskId = taskBean.getTaskId();
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        setLoadingVisible(true);

        List<String> taskIds = Collections.singletonList(taskId);
        TransferHandoverParams req = new TransferHandoverParams(
            taskIds,
            Collections.emptyList(),
            NetClient.getServerTime()
        );
        NetworkManager.getInstance().getPickupApi()
            .handoverTransferTask(req)
            .compose(IoMainSchedulers.ioToMain())
            .doFinally(
                () -> setLoadingVisible(false)
            )
            .subscribe(
                result -> {
                    if (result.isSuccess()) {
                        PickupTaskStatusUpdatedActivity.launchWithTaskId(this, 10, taskId);
                        PickupTaskCacheManager.updateTaskStatus(taskBean.getTaskId(), 10);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                },
                throwable -> {
                    Logger.error(TAG, String.valueOf(throwable), throwable);
                    ApiErrorHelper.showThrowable(throwable);
                }
            );
    }

    /**
     * Closes the check-in popup; its close button and a successful check-in both call this.
     */
    public final void hideLoadingView() {
        vb().checkInPopup.setVisibility(View.GONE);
    }

    /**
     * AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
     * which is why onCreate calls this. A null reason means the picker returned nothing, and the
     * status is then left unchanged.
     */
    public final void registerOutOfAreaLauncher() {
        outOfAreaReasonLauncher = registerForActivityResult(
            OutOfAreaReasonContract.create(),
            reason -> {
                Logger.info(
                    TAG, "disable out of area reason: " + reason
                );
                if (reason != null) {
                    updateTaskStatus(
                        6, reason,
                        this::onTaskReadyToScan
                    );
                }
            }
        );
    }

    /**
     * Every header view routes to onClick. The map icon's listener is replaced again in
     * bindTaskHeader depending on whether the address can be navigated.
     */
    public final void bindHeaderClickListeners(PickupLayoutTaskDetailHeaderBinding headerBinding) {
        headerBinding.ivMap.setOnClickListener(this);
        headerBinding.tvPendingCount.setOnClickListener(this);
        headerBinding.tvOnHoldTip.setOnClickListener(this);
        headerBinding.ivPickedUpCount.setOnClickListener(this);
        headerBinding.tvPickedUpCount.setOnClickListener(this);
        headerBinding.viewPickedUpCount.setOnClickListener(this);
        headerBinding.tvOnHoldCount.setOnClickListener(this);
        headerBinding.tvHintAbnormalTaskOrder.setOnClickListener(this);
        headerBinding.ivOnHoldTip.setOnClickListener(this);
        headerBinding.tvAbnormalTaskCount.setOnClickListener(this);
        headerBinding.tvPendingTip.setOnClickListener(this);
    }

    /**
     * Temporary tasks use the normal three counts in direct scan mode and the single count
     * otherwise; all other tasks use the normal counts. The map icon stays clickable only when
     * bindAddressText reports a usable address. A cutoff time of 0 or less hides its row;
     * otherwise it is formatted as HH:mm dd-MM-yyyy.
     */
    public final void bindTaskHeader(
        PickupLayoutTaskDetailHeaderBinding binding,
        PickupTaskBean taskBean
    ) {
        binding.clIdAddress.setVisibility(View.VISIBLE);
        if (taskBean.isTemporarilyTask()) {
            if (AppEnvironment.isDirectScanMode()) {
                bindNormalCounts(binding, taskBean);
            } else {
                bindTemporaryCounts(binding, taskBean);
            }
        } else {
            bindNormalCounts(binding, taskBean);
        }
        binding.tvTaskPupName.setText(this.taskBean.getPupName());
        binding.tvPupTaskId.setText(this.taskBean.getPickupPointId());
        boolean needShowLocationIcon = PickupHelper.bindAddressText(binding.tvAddress, taskBean.getAddressCompat());
        if (needShowLocationIcon) {
            binding.ivMap.setOnClickListener(this);
        } else {
            binding.ivMap.setOnClickListener(null);
        }

        if (taskBean.getCutoffTime() > 0L) {
            binding.tvCutoffTime.setVisibility(View.VISIBLE);
            binding.tvCutoffTime.setText(
                FormatUtils.formatUnixTime(taskBean.getCutoffTime(), "HH:mm dd-MM-yyyy")
            );
        } else {
            binding.tvCutoffTime.setVisibility(View.GONE);
        }

        PreferredTimeView preferredTimeView = binding.tvPreferredTimeInfo;
        if (!TextUtils.isEmpty(taskBean.getPreferredPickupTimeSlot())) {
            preferredTimeView.setVisibility(View.VISIBLE);
            preferredTimeView.bindPreferredTime(
                taskBean.getPreferredPickupTimeSlot(),
                taskBean.isClosingTimeEqualSlotTime()
            );
        } else {
            preferredTimeView.setVisibility(View.GONE);
        }
        if (ConfigManager.getInstance().isEnablePickupTag()) {
            List<PickupTagDisplayBean> displayList = PickupTagHelper.toDisplayList(taskBean.getTagList());
            GeneralPickupTaskAdapter.bindNewPickupTags(
                binding.rvNewPickupTag, binding.cbNewTag,
                displayList
            );
        }
    }

    /**
     * A task counts as picked up when its pending quantity is 0 or less, which picks search type 1
     * instead of 0. The first call adds the fragment, and its scroll-range callback sizes the
     * container to the reported height. Later calls only update the existing fragment's search
     * type and post the tab-update event; the first add posts none.
     */
    public final void showShopFragment(boolean showWithAnim) {
        boolean isPickedUp = taskBean.getPendingQuantity() <= 0;
        if (shopFragmentAdded) {
            GeneralPickupShopFragment fragment = (GeneralPickupShopFragment) getSupportFragmentManager()
                .findFragmentById(ViewIdResources.fragment_shop_info_container);
            if (fragment != null) {
                fragment.setShopSearchType(
                    isPickedUp ? 1 : 0
                );
            }
            if (showWithAnim) {
                EventBus.getDefault().post(new TabUpdateEvent(105, 100));
            } else {
                EventBus.getDefault().post(new TabUpdateEvent(105, -1));
            }
        } else {
            GeneralPickupShopFragment fragment = GeneralPickupShopFragment.newInstance(
                taskBean.getTaskId(),
                isPickedUp ? 1 : 0,
                isDropOffOrTemporaryTask(taskBean)
            );
            fragment.setSwipeRefreshLayout(vb().swipeRefreshLayout);
            fragment.setScrollRangeListener(height -> {
                if (shopInfoContainer == null) {
                    return;
                }
                ViewGroup.LayoutParams lp = shopInfoContainer.getLayoutParams();
                lp.height = height;
                shopInfoContainer.setLayoutParams(lp);
            });
            // commit() is asynchronous, so findFragmentById may return null until the transaction
            // runs; the null check above covers that.
            getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIdResources.fragment_shop_info_container, fragment)
                .commit();
            shopFragmentAdded = true;
        }
    }

    /**
     * Reports the page as loaded and lets the base class end the page span after a delay.
     */
    public void onDataLoadFinished() {
        PageLoadHelper.onPageLoaded(this);
        finishPageSpanDelayed();
    }

    /**
     * Drop-off tasks hide the id and address block and pull the single count block flush by
     * zeroing its margins.
     */
    public final void bindDropOffHeader(
        PickupLayoutTaskDetailHeaderBinding headerBinding,
        PickupTaskBean taskBean
    ) {
        headerBinding.clIdAddress.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
            headerBinding.clAbnormalTaskOrderCount.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        headerBinding.clAbnormalTaskOrderCount.setLayoutParams(layoutParams);
        bindTemporaryCounts(headerBinding, taskBean);
    }

    /**
     * The drop-off test reads this.taskBean, while the bind itself uses the header and bean passed
     * in.
     */
    public final void bindHeader(
        PickupLayoutTaskDetailHeaderBinding headerBinding,
        PickupTaskBean taskBean
    ) {
        if (this.taskBean.isDropOffTask()) {
            bindDropOffHeader(headerBinding, taskBean);
        } else {
            bindTaskHeader(headerBinding, taskBean);
        }
    }

    /**
     * Starts the loading-duration event that onDataLoaded stops. Tab titles must exist before
     * bindTaskInfo, since the pager reads their count. Buttons start hidden until a status is
     * known, and both headers get listeners because either may become active. Pull-to-refresh
     * exists only in offline mode, where a pending upload makes the refresh read the cache first.
     */
    public final void initViews() {
        String eventNamePageLoadingDuration = FeatureToggles.isPickupOfflineModeEnabled()
            ? "fm_offline_task_detail_page_loading_duration"
            : "fm_task_detail_page_loading_duration";
        BizTracker.startEvent(eventNamePageLoadingDuration);

        tabTitles = new String[] {
            getString(PickupStringIds.pickup_title_shops_in_progress_redirect),
            getString(PickupStringIds.pickup_title_shops_done_redirect)
        };

        vb().buttonLayout.setVisibility(View.GONE);
        vb().positiveText.setOnClickListener(this);
        vb().negativeText.setOnClickListener(this);

        bindHeaderClickListeners(vb().singleTaskDetailHeader);
        bindHeaderClickListeners(vb().taskDetailHeader);

        initLoadingHelper(
            vb().swipeRefreshLayout,
            null,
            vb().swipeRefreshLayout
        );
        bindTaskInfo(null, false);

        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            vb().swipeRefreshLayout.setEnabled(true);
            vb().swipeRefreshLayout
                .setOnRefreshListener(
                    () -> Single.fromCallable(
                        () -> OfflinePickupScheduler.getInstance().getOrCreateUploadJob(taskBean.getTaskId()).hasPendingUploads()
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .as(autoDispose())
                        .subscribe(
                            initialOffline -> {
                                queryDataFromCache = initialOffline;
                                refreshTaskDetail();
                            })
                );
        } else {
            vb().swipeRefreshLayout.setEnabled(false);
        }
        vb().title.setOnBackClickListener(v -> onBackPressed());
        vb().title.setFirstRightIconListener(this);
        vb().checkInPopup.setOnConfirmClickedListener(v -> performCheckIn());
        vb().checkInPopup.setOnCloseClickedListener(v -> hideLoadingView());
    }

    /**
     * True only when the status allows check-in, the button bar is visible and the check-in
     * manager allows it; while true, every click opens the check-in popup instead of its usual
     * action.
     */
    public boolean isCheckInPending() {
        return CheckInHelper.isValidStatus(
            taskBean.getStatus()
        ) && vb().buttonLayout.getVisibility() == View.VISIBLE && CheckInManager.getInstance().canCheckIn();
    }

    /**
     * After a merge submit, back goes to the merge home route instead of returning to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (fromMergeSubmitResult) {
            Router2.navigate("/merge/MergePickupReturnHomeActivity");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The map icon navigates to the address built from the loaded detail. Count views open the
     * order list on tab 0, 1 or 2 (pending, picked up, on hold). The on-hold info icon pops up the
     * pickup on-hold count with the handover on-hold count, using 0 when no detail has loaded. The
     * action buttons delegate to onPositiveClicked and onNegativeClicked.
     */
    @Override
    public void onClick(View v) {
        if (isCheckInPending()) {
            showLoadingView();
            return;
        }

        int id = v.getId();
        if (id == ViewIdResources.iv_map) {
            trackPageEvent("location_guide_icon");
            MapNavigationSelectUtil.INSTANCE.forwardNaviMapRoute(
                v.getContext(),
                Route2.RouteFactory.fromPath(
                    PickupTaskHelper.buildAddressInfo(taskDetailBean)
                )
            );
            TrackerEvents.trackPickupTaskDetail();
        } else if (id == ViewIdResources.iv_picked_up_count) {
            View textView = PickupHelper.createDropOffCountView(
                this,
                taskBean.getPickUpQuantity(),
                taskBean.getDropOffQuantity()
            );
            showPopupTip(textView, headerBinding.tvPendingTip);
        } else if (id == ViewIdResources.tv_pending_tip
            || id == ViewIdResources.tv_pending_count) {
            trackPageEvent("pending_number");
            PickupOrderListActivity.start(
                v.getContext(),
                taskBean,
                0,
                false
            );
        } else if (id == ViewIdResources.tv_picked_up_tip
            || id == ViewIdResources.view_picked_up_count) {
            PickupOrderListActivity.start(
                v.getContext(),
                taskBean,
                1,
                false
            );
        } else if (id == ViewIdResources.tv_on_hold_tip
            || id == ViewIdResources.tv_on_hold_count) {
            PickupOrderListActivity.start(
                v.getContext(),
                this.taskBean,
                2,
                false
            );
        } else if (id == ViewIdResources.iv_on_hold_tip) {
            int pickupOnHold = taskBean.getOnHoldQuantity();

            PickupTaskDetailBean taskDetailBean = this.taskDetailBean;
            int handoverOnHold = taskDetailBean != null ? taskDetailBean
                .getHandoverOrderOnholdQuantity() : 0;
            View textView = PickupHelper.createOrderCountView(
                this,
                pickupOnHold,
                handoverOnHold,
                PickupStringIds.pick_up_onhold,
                PickupStringIds.handover_onhold
            );
            showPopupTip(textView, headerBinding.ivOnHoldTip);
        } else if (id == ViewIdResources.tv_abnormal_task_count
            || id == ViewIdResources.tv_hint_abnormal_task_order) {
            if (this.taskBean != null) {
                NormalPickupScannedOrdersActivity
                    .launch(this, PickupUpdateTaskSummaryBean
                        .fromPickTask(this.taskBean));
            }
        } else if (id == ViewIdResources.tv_positive) {
            onPositiveClicked(v);
        } else if (id == ViewIdResources.tv_negative) {
            onNegativeClicked(v);
        } else if (id == ViewIdResources.iv_first_right_icon) {
            printAwb(this.taskBean);
        }
    }

    /**
     * The page span is created before super.onCreate so it already exists during any base-class
     * setup. Without a task bean the screen shows an error toast and finishes, and createEnd still
     * runs so the lifecycle begin/end pair is kept. From status 2 upward the task manager
     * prefetches the detail. The EventBus subscription and the result launcher are set up after
     * initViews.
     */
    @Override
    @SuppressLint("AutoDispose")
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        LegacyLogUtils.logDebug(TAG, " enter onCreate");
        String eventTaskDetailPageLoading = FeatureToggles.isPickupOfflineModeEnabled()
            ? "fm_np_detail_offline"
            : "fm_np_detail_online";
        setPageSpan(com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan(eventTaskDetailPageLoading).ignoreActiveSpan().start());

        super.onCreate(savedInstanceState);

        if (RemoteConfigManager.getInstance()
            .isNewUpdateEnabled()) {
            UpdateManager.getInstance().checkUpdate(this, this);
        } else {
            BaseApplication.getApkUpdater().observeUpdate(this, this);
        }

        taskBean = (PickupTaskBean) getIntent()
            .getSerializableExtra("pickup_task_bean");
        fromMergeSubmitResult = getIntent().getBooleanExtra(
            "from_merge_submit_result", false);
        if (taskBean == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();

            ActivityLifecycleManager.createEnd(this);
            return;
        }

        initViews();

        if (taskBean.getStatus() >= 2) {
            PickupTaskManager.getInstance().getTaskDetail(taskBean.getTaskId(), false).subscribe();
        }

        EventBus.getDefault().register(this);

        registerOutOfAreaLauncher();
        prefetchLocation();

        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Unregisters from the event bus and disposes any status request still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DisposableUtils.dispose(updateStatusDisposable);
    }

    /**
     * TabUpdateEvent(101, 7), posted here after status changes and possibly by other screens,
     * reloads the detail. In offline mode the cache is read first while uploads are pending, so
     * locally saved changes not yet sent are shown instead of older server data.
     * PickupCountPairEvent updates the two tab counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof TabUpdateEvent) {
            if (baseEvent.getEvent() == 101) {
                if (baseEvent.getArg() == 7) {
                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        Single.fromCallable(
                                () -> OfflinePickupScheduler.getInstance().getOrCreateUploadJob(taskBean.getTaskId()).hasPendingUploads()
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(autoDispose())
                            .subscribe(
                                initialOffline -> {
                                    queryDataFromCache = initialOffline;
                                    refreshTaskDetail();
                                }
                            );
                    } else {
                        queryDataFromCache = false;
                        refreshTaskDetail();
                    }
                }
            }
        } else if (baseEvent instanceof PickupCountPairEvent) {
            updateTabCountsFromEvent(((PickupCountPairEvent) baseEvent));
        }
    }

    /**
     * Mirrors the negative labels chosen in updateActionButtons. Status 0 with orders pending asks
     * for confirmation, then updates to status 12 and opens the status-updated screen. Statuses 2
     * and 8 with nothing pending go through onDisableClicked, and 3 and 9 rescan. Any other status
     * only logs a warning.
     */
    public void onNegativeClicked(View view) {
        boolean isNoPendingOnHold = taskBean.getPendingQuantity() == 0;
        int status = taskBean.getStatus();

        switch (status) {
            case 0:
                if (isNoPendingOnHold) {
                    onDisableClicked();
                } else {
                    new FluentDialog(view.getContext(),
                        PickupLayoutRes.dialog_notify_normal_new)
                        .setText(ViewIdResources.tv_title, PickupStringIds.title_notification)
                        .setText(
                            ViewIdResources.tv_message, PickupStringIds.msg_confirm_reject_task
                        )
                        .setText(ViewIdResources.tv_confirm, PickupStringIds.confirm)
                        .setText(ViewIdResources.tv_cancel, PickupStringIds.cancel)
                        .setOnClickListener(
                            ViewIdResources.tv_confirm, view1 -> updateStatusThen(
                                12, () -> PickupTaskStatusUpdatedActivity
                                    .launchWithTaskId(
                                        view1.getContext(), 12, taskBean.getTaskId()
                                    )
                            )
                        )
                        .setOnClickListener(ViewIdResources.tv_cancel, null)
                        .setViewVisibility(ViewIdResources.divider_button, View.VISIBLE)
                        .show();
                }
                break;
            default:
                LegacyLogUtils.logWarn("negative clicked, wrong status: " + taskBean.getStatus());
                break;
            case 2:
                if (isNoPendingOnHold) {
                    onDisableClicked();
                } else {
                    // Local orders with status 4 are read off the main thread, then the choice is
                    // made on the main thread. Direct scan mode opens the on-hold list. In offline
                    // mode a task with such local orders is refused with a toast. Otherwise the
                    // on-hold reason screen opens.
                    ThreadUtils.runInBackground(
                        () -> {
                            List<?> localUpdatedOrders = OfflinePickupScheduler
                                .getInstance()
                                .getOrCreateDetailJob(
                                    taskBean.getTaskId()
                                ).loadOrdersByStatuses(4);
                            ThreadUtils.runOnMainThread(
                                () -> {
                                    if (AppEnvironment.isDirectScanMode()) {
                                        openOnHoldPendingOrders();
                                    } else if (FeatureToggles.isPickupOfflineModeEnabled() && localUpdatedOrders
                                        .size() > 0) {
                                        ToastUtils.showShortToast(
                                            "this task have picked order in local. "
                                                + "can not to on-hold."
                                        );
                                    } else {
                                        PickupOnHoldReasonActivity.start(this, taskBean);
                                    }
                                }
                            );
                        }
                    );
                }
                break;
            case 8:
                if (isNoPendingOnHold) {
                    onDisableClicked();
                } else {
                    openOnHoldPendingOrders();
                }
                break;
            case 3:
            case 9:
                if (isNoPendingOnHold) {
                    NormalPickupScanActivity.startScanWithTask(view.getContext(), taskBean);
                } else {
                    openOnHoldPendingOrders();
                }
                break;
        }
    }

    /**
     * A new task bean replaces the current one and triggers a reload chosen the same way as
     * onMessageEvent; an intent without a bean keeps the current task. setIntent is not called, so
     * getIntent still returns the intent that created the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            PickupTaskBean newTaskBean = (PickupTaskBean) intent
                .getSerializableExtra("pickup_task_bean");
            String logText =
                "onNewIntent mTaskBean=" + taskBean + ", newTaskBean=" + newTaskBean;
            boolean updateTaskBean = newTaskBean != null;
            if (updateTaskBean) {
                taskBean = newTaskBean;
            }
            LegacyLogUtils.logInfo(logText + ", changed=" + updateTaskBean);
            if (updateTaskBean) {
                if (FeatureToggles.isPickupOfflineModeEnabled()) {
                    Single.fromCallable(
                            () -> OfflinePickupScheduler.getInstance().getOrCreateUploadJob(taskBean.getTaskId()).hasPendingUploads()
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(autoDispose())
                        .subscribe(
                            initialOffline -> {
                                queryDataFromCache = initialOffline;
                                refreshTaskDetail();
                            }
                        );
                } else {
                    queryDataFromCache = false;
                    refreshTaskDetail();
                }
            }
            boolean taskSubmitted = intent.getBooleanExtra(
                "show_submit_success", false
            );
            if (taskSubmitted) {
                ToastUtils.showIconToast(DrawableRes2.ic_success_white, getString(PickupStringIds.submit_success));
            }
            PickupTaskManager.getInstance().reset();
        }
    }

    /**
     * Mirrors the positive labels. Status 0 updates to 2, prefetches the detail and opens the
     * status-updated screen. Status 2 outside direct scan mode first updates to 8, posts the
     * refresh event, sets the local status and redraws, then opens scanning. In direct scan mode
     * it scans with no status change. Statuses 3 and 9 open the signature flow when nothing is
     * pending and scan otherwise.
     */
    @SuppressLint("AutoDispose")
    public void onPositiveClicked(View v) {
        int status = taskBean.getStatus();
        switch (status) {
            default:
                LegacyLogUtils.logWarn("positive clicked, wrong status: " + taskBean.getStatus());
                break;
            case 0:
                updateStatusThen(
                    2, () -> {
                        PickupTaskManager.getInstance().fetchTaskDetail(taskBean.getTaskId()).subscribe();
                        PickupTaskStatusUpdatedActivity
                            .launchWithTaskId(
                                v.getContext(),
                                2, taskBean.getTaskId()
                            );
                    }
                );
                break;
            case 2:
                if (AppEnvironment.isDirectScanMode()) {
                    PickupUnifyTracker.INSTANCE.trackPickupTimePeriod(
                        "time_period_from_enter_to_pickup_in_task_detail"
                    );
                    NormalPickupScanActivity.startScanWithTask(v.getContext(), taskBean);
                } else {
                    updateStatusThen(
                        8, () -> {
                            EventBus.getDefault().post(
                                new TabUpdateEvent(
                                    101,
                                    7
                                )
                            );
                            PickupTaskManager
                                .getInstance()
                                .fetchTaskDetail(taskBean.getTaskId()).subscribe();
                            taskBean.setStatus(8);
                            updateActionButtons();
                            PickupUnifyTracker.INSTANCE.trackPickupTimePeriod(
                                "time_period_from_enter_to_pickup_in_task_detail"
                            );
                            NormalPickupScanActivity
                                .startScanWithTask(v.getContext(), taskBean);
                        }
                    );
                }
                break;
            case 3:
            case 9:
                if (taskBean.getPendingQuantity() == 0) {
                    PickupSignatureActivity.startFromBean(v.getContext(), taskBean);
                } else {
                    PickupUnifyTracker.INSTANCE
                        .trackPickupTimePeriod("time_period_from_enter_to_pickup_in_task_detail");
                    NormalPickupScanActivity
                        .startScanWithTask(v.getContext(), taskBean);
                }
                break;
            // Status 7 handover uses the signature screen when the proof rule needs a signature,
            // the remark screen when it needs a remark, otherwise a direct status-10 update for
            // task types 0 and 1 and a transfer handover for any other type.
            case 7:
                if (HandoverProofHelper.instance().needSignature()) {
                    openSignatureHandover();
                } else if (HandoverProofHelper.instance().needRemark()) {
                    openRemarkHandover();
                } else {
                    if (taskBean.getTaskType() == 1
                        || taskBean.getTaskType() == 0) {
                        updateStatusThen(
                            10,
                            () -> PickupTaskStatusUpdatedActivity
                                .launchWithTaskId(
                                    v.getContext(),
                                    10, taskBean.getTaskId()
                                )
                        );
                    } else {
                        transferHandover();
                    }
                }
                break;
            case 8:
                NormalPickupScanActivity.startScanWithTask(v.getContext(), taskBean);
                PickupUnifyTracker.INSTANCE.trackPickupTimePeriod(
                    "time_period_from_enter_to_pickup_in_task_detail"
                );
                break;
        }
    }

    /**
     * Request codes 4100 and 4101 are handled the same way: a toast asks the user to retry when
     * permission is granted or explains the permission when it is denied. An empty results array,
     * as after a cancelled request, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length <= 0) {
            return;
        }
        switch (requestCode) {
            case 4100:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShortToast(PickupStringIds.base_msg_permission_granted_try_again);
                } else {
                    ToastUtils.showShortToast(PickupStringIds.hint_permission);
                }
                break;
            case 4101:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShortToast(PickupStringIds.base_msg_permission_granted_try_again);
                } else {
                    ToastUtils.showShortToast(PickupStringIds.hint_permission);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The offline badge and the online-only tip are refreshed on every resume so they reflect
     * uploads and orders changed on other screens.
     */
    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();

        refreshOfflineBadge();
        refreshOnlineOnlyTip();

        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Temporary tasks count as such only outside direct scan mode. For example, a temporary task
     * in direct scan mode returns false and is shown with the normal counts and shop layout.
     */
    public final boolean isDropOffOrTemporaryTask(@NonNull PickupTaskBean task) {
        final boolean isTemporarilyTask = task.isTemporarilyTask();
        return task.isDropOffTask() || (isTemporarilyTask && !AppEnvironment.isDirectScanMode());
    }

    /**
     * Also used as a tracking prefix; printAwb logs fm_task_info_print_icon.
     */
    @Override
    public String getPageName() {
        return "fm_task_info";
    }

    public final void printAwb(PickupTaskBean taskBean) {
        TrackingUtils.logEvent(this.getPageName() + "_print_icon");
        PickupTaskPrintAwbActivity.launch(this, taskBean);
    }

    /**
     * Reloads and rebinds the detail with isRefresh true. It differs from loadData in three ways:
     * no payment fetch, a shop request without the trace id, and a shop result saved through
     * PickupTaskCacheManager whether or not offline mode is on. A detail that is not a strict
     * success is reported; errors show through ApiErrorHelper, and doFinally always stops the
     * refresh spinner.
     */
    public final void refreshTaskDetail() {
        fetchTaskDetail()
            .flatMap(result -> {
                PickupDetailCombinedInfo data = null;
                if (result.isStrictSuccess()) {
                    data = new PickupDetailCombinedInfo(result.data);
                    final PickupDetailCombinedInfo dataFinal = data;
                    PickupTaskDetailBean taskDetail = data.getTaskDetailBean();
                    if (!taskDetail.isPupTask()) {
                        data.setSingleShopBean(taskDetail.getShopFromTask());
                    } else {
                        if (taskDetail.getCustomerCount() == 1) {
                            return NetworkManager.getInstance().getPickupApi()
                                .getPickupTaskShopList(taskBean.getTaskId(), 2, 1, 1)
                                .map(
                                    shopResult -> {
                                        if (shopResult.isStrictSuccess()) {
                                            if (!StringCheckUtil.isEmpty(shopResult.data.getList())) {
                                                dataFinal.setSingleShopBean(
                                                    shopResult.data.getList().get(0)
                                                );
                                                boolean isShopPending = shopResult.data.getList().get(0) != null && shopResult.data
                                                    .getList().get(0).getPendingQuantity() > 0;
                                                PickupTaskCacheManager
                                                    .savePickupTaskShopList(shopResult.data, taskBean.getTaskId(), isShopPending ? 0 : 1);
                                                taskDetail.setHaveShopData(true);
                                                PickupTaskCacheManager.saveTaskDetail(taskDetail);
                                            }
                                        }
                                        return new Result<>(
                                            dataFinal,
                                            shopResult.retcode, shopResult.message
                                        );
                                    }
                                );
                        }
                    }
                }
                return Single.just(new Result<>(data, result.retcode, result.message));
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> vb().swipeRefreshLayout.setRefreshing(false))
            .as(autoDispose())
            .subscribe(
                result -> {
                    if (result.isStrictSuccess()) {
                        bindTaskDetail(result.data, true);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                },
                throwable -> {
                    LegacyLogUtils.logError("vb().swipeRefreshLayout refresh: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                }
            );
    }

    /**
     * These three statuses select the done tab in bindTaskInfo's pager.
     */
    public static boolean isHandoverStatus(int status) {
        return status == 7 ||
            status == 10 ||
            status == 11;
    }

    /**
     * The lifecycle manager's begin and end calls bracket the super call, as in onCreate and
     * onResume.
     */
    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    /**
     * Same bracketing around onStart as the other lifecycle methods.
     */
    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
