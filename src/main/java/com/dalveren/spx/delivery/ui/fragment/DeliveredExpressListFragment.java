/*
 * Lists delivered orders over a chosen date range, defaulting to the last 31 days. In the managed
 * environment it adds an uploading banner with a pending count, a retry control and a no-network
 * icon. initFilterViews builds these views; onVisible then registers a
 * DeliveryUploadProgressManager with this fragment as listener, and onInvisible unregisters it.
 * Progress callbacks update the banner and refresh rows, network LiveData feeds hasNetwork, and
 * confirming a date range resets timeRange and reloads the list.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.NetworkStatusManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.delivery.DeliveryArrayTitleIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.offline.DeliveryScheduler;
import com.dalveren.spx.delivery.offline.DeliveryUploadProgressManager;
import com.dalveren.spx.delivery.ui.activity.DeliveryUploadingOrderActivity;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.proof.legacy.ReturnSyncManager;
import com.dalveren.spx.ui.widget.PdaTextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeliveredExpressListFragment extends BaseExpressListFragment implements DeliveryUploadProgressManager.UploadProgressListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores pageType in the arguments bundle under key_page_type, so it survives fragment
     * recreation.
     */
    public static DeliveredExpressListFragment newInstance(int pageType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageType},null,changeQuickRedirect,true,6970,new Class[]{Integer.TYPE},DeliveredExpressListFragment.class);
        if (result.isSupported){
            return (DeliveredExpressListFragment)result.result;
        }
        DeliveredExpressListFragment fragment = new DeliveredExpressListFragment();
        Bundle args = new Bundle();
        args.putInt("key_page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageId() {
        return "lm_main_page_delivered";
    }

    @Override
    public int getRequestType() {
        return 0;
    }

    /**
     * Created in onVisible and discarded in onInvisible, so each visible period registers a fresh
     * manager.
     */
    public DeliveryUploadProgressManager uploadManager;

    /**
     * The banner views are assigned only in the managed environment. onVisible registers for
     * progress callbacks only when uploadingLayout is set, which keeps the banner methods from
     * touching nulls.
     */
    public RelativeLayout uploadingLayout;
    public TextView uploadingTipText;
    public TextView retryText;
    public PdaTextView uploadingText;
    public ImageView noNetworkIcon;
    /**
     * Assumed true until the network LiveData reports otherwise; it decides what the retry click
     * does and whether retry or the spinner is shown.
     */
    public boolean hasNetwork = true;
    /**
     * Stays -1 until the first progress update; after that it holds the last pending count, which
     * the retry click replays.
     */
    public int uploadingCount = -1;

    @Override
    public void onVisible() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6972,new Class[0],Void.TYPE).isSupported){
            return;
        }
        super.onVisible();
        // Registration needs the banner views, so it is skipped when initFilterViews has not set
        // them.
        if (AppEnvironment.isManagedEnv() && uploadingLayout != null) {
            if (uploadManager == null) {
                uploadManager = new DeliveryUploadProgressManager(true, this);
            }
            uploadManager.register();
        }
    }

    @Override
    public void onInvisible() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6973,new Class[0],Void.TYPE).isSupported){
            return;
        }
        super.onInvisible();
        if (uploadManager != null) {
            uploadManager.unregister();
            uploadManager = null;
        }
    }

    @Override
    public void initFilterViews(View view) {
        if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,6971,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        // The shared filter bar is hidden because the time selector inflated from the stub below
        // takes its place.
        if (filterLayout != null) {
            filterLayout.setVisibility(View.GONE);
        }
        // A ViewStub can be inflated only once, so this method must run only once per created
        // view.
        ViewStub stub = view.findViewById(ViewIds.view_stub_time_selector);
        stub.inflate();

        headerContainer = view.findViewById(ViewIds.ll_time_selector);
        headerContainer.setVisibility(View.VISIBLE);
        tipsView = view.findViewById(ViewIds.tv_time_selected);
        headerContainer.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,6988,new Class[]{View.class},Void.TYPE).isSupported){
                return;
            }
            showDateRangePicker();
        });

        getResources().getStringArray(DeliveryArrayTitleIds.datescroller_month_array);
        // start and end are reused below for timeRange, so the label and the query cover the same
        // window.
        long end = System.currentTimeMillis();
        // 31 days back from now
        long start = end - 2678400000L;
        tipsView.setText(formatDateRange(start, end));

        if (AppEnvironment.isManagedEnv()) {
            uploadingLayout = view.findViewById(ViewIds.rl_order_uploading);
            uploadingTipText = view.findViewById(ViewIds.tv_order_uploading_tip);
            retryText = view.findViewById(ViewIds.tv_retry);
            uploadingText = view.findViewById(ViewIds.tv_uploading);
            noNetworkIcon = view.findViewById(ViewIds.iv_no_network);
            // Tapping the banner opens the list of orders still uploading.
            uploadingLayout.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v},null,changeQuickRedirect,true,6987,new Class[]{View.class},Void.TYPE).isSupported){
                    return;
                }
                DeliveryUploadingOrderActivity.start(v.getContext());
            });
            retryText.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,6986,new Class[]{View.class},Void.TYPE).isSupported){
                    return;
                }
                // With network, the banner switches to loading at once, reusing the last pending
                // count, before return sync and the delivery scheduler are started manually;
                // without network, only a toast is shown.
                if (hasNetwork) {
                    onUploadingStatusChanged(true, uploadingCount, 0);
                    ReturnSyncManager.getInstance().triggerManualSync();
                    DeliveryScheduler.getInstance().dispatchStart(StartType.MANUAL, true);
                } else {
                    ToastUtils.showShortToast(DeliveryStringIds.net_error);
                }
            });
            // Draws the icon from the default hasNetwork before the LiveData delivers a value,
            // because handleNetworkChanged only redraws on a change.
            updateNoNetworkIcon(hasNetwork);
            // Tied to the view's lifecycle, so updates stop once the view is destroyed.
            NetworkStatusManager.INSTANCE.getNetworkStatus().observe(getViewLifecycleOwner(), networkState -> {
                if (PatchProxy.proxy(new Object[]{networkState},this,changeQuickRedirect,false,6985,new Class[]{Integer.class},Void.TYPE).isSupported){
                    return;
                }
                // status 2 means no network
                handleNetworkChanged(networkState.intValue() != 2);
            });
            if (AppEnvironment.isManagedEnv()) {
                // Day-aligned bounds in seconds: from the start of the day 31 days back to the end
                // of today, matching the label.
                timeRange = new TimeRange(CommonUtils.getDayStartSeconds(start), CommonUtils.getDayEndSeconds(end), true);
            }
        }

    }

    @Override
    public void updateCount(int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(totalCount)},this,changeQuickRedirect,false,6984,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // A count of zero or less shows the empty-state view in place of the list.
        if (totalCount > 0) {
            mLlEmptyStatus.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mLlEmptyStatus.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onJobResult(@NonNull List<FleetOrderOfflineSyncBean> orderSyncBeans,
                                           boolean isOptimizing,
                                           int pending,
                                           int failed,
                                           int orderUploadStatus) {
        if (PatchProxy.proxy(new Object[]{orderSyncBeans, new Byte((byte)(isOptimizing? 1:0)), new Integer(pending), new Integer(failed), new Integer(orderUploadStatus)},this,changeQuickRedirect,false,6978,new Class[]{List.class,Boolean.TYPE,Integer.TYPE,Integer.TYPE,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // The banner is updated for every status, including those the switch skips.
        updateUploadingBanner(pending);
        // Status 4 reloads the whole list, and status 1 only re-marks the rows of the orders just
        // synced. Other statuses change nothing beyond the banner.
        switch (orderUploadStatus) {
            case 4:
                refreshList();
                break;
            case 1:
                refreshUploadedOrders(orderSyncBeans);
                break;
            case 0:
            case 5:
            case 10:
                Logger2.info("DeliveredExpressListFragment", "onOrderUploadStatusChanged skip for uploadStatus " + orderUploadStatus);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadingStatusChanged(boolean isLoading, int pending, int failed) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte)(isLoading? 1:0)), new Integer(pending), new Integer(failed)},this,changeQuickRedirect,false,6977,new Class[]{Boolean.TYPE,Integer.TYPE,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // Offline, both retry and the spinner are hidden whatever isLoading says. Online, the
        // spinner runs only while loading and retry shows only after loading stops.
        updateUploadingBanner(pending);
        if (hasNetwork) {
            if (isLoading) {
                retryText.setVisibility(View.GONE);
                uploadingText.setRefreshing(true);
            } else {
                retryText.setVisibility(View.VISIBLE);
                uploadingText.setRefreshing(false);
            }
        } else {
            retryText.setVisibility(View.GONE);
            uploadingText.setRefreshing(false);
        }
    }

    public final void refreshUploadedOrders(@NonNull List<FleetOrderOfflineSyncBean> orderSyncBeans) {
        if (PatchProxy.proxy(new Object[]{orderSyncBeans},this,changeQuickRedirect,false,6979,new Class[]{List.class},Void.TYPE).isSupported){
            return;
        }
        // Tracking numbers are collected into a set so each row check is a single lookup. Rows
        // that are ExpressDisplayBean and whose order id matches are set visible and redrawn one
        // by one; other entity types are skipped.
        Set<String> trackingNumberSet = new HashSet<>();
        for (FleetOrderOfflineSyncBean bean : orderSyncBeans) {
            trackingNumberSet.add(bean.getTrackingNumber());
        }
        List<ExpressDisplayEntity> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ExpressDisplayBean) {
                ExpressDisplayBean bean = (ExpressDisplayBean) data.get(i);
                if (trackingNumberSet.contains(bean.getOrderId())) {
                    bean.setVisibility(View.VISIBLE);
                    adapter.refreshNotifyItemChanged(i);
                }
            }
        }
    }

    public final void updateUploadingBanner(int pending) {
        if (PatchProxy.proxy(new Object[]{new Integer(pending)},this,changeQuickRedirect,false,6975,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // Stored even when zero, so the retry click replays the latest count.
        uploadingCount = pending;
        // For example, pending 3 shows the banner with 3 formatted into lm_format_order_uploading;
        // zero or a negative count hides it.
        if (pending > 0) {
            uploadingLayout.setVisibility(View.VISIBLE);
            uploadingTipText.setText(getString(DeliveryStringIds.lm_format_order_uploading, pending));
        } else {
            uploadingLayout.setVisibility(View.GONE);
        }
    }

    public final void updateNoNetworkIcon(boolean hasNetwork) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte)(hasNetwork? 1:0))},this,changeQuickRedirect,false,6974,new Class[]{Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }
        noNetworkIcon.setVisibility(hasNetwork ? View.GONE : View.VISIBLE);
    }

    public void handleNetworkChanged(boolean hasNetwork) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte)(hasNetwork? 1:0))},this,changeQuickRedirect,false,6976,new Class[]{Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }
        Logger2.info("DeliveredExpressListFragment", "handleNetworkChanged hasNetwork=" + hasNetwork);
        // Only a real change updates the stored flag and the icon; a repeated value is just
        // logged.
        if (this.hasNetwork != hasNetwork) {
            this.hasNetwork = hasNetwork;
            updateNoNetworkIcon(hasNetwork);
        }
    }

    public void showDateRangePicker() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6980,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The dialog is built and given its initial range only on first use. Later openings reuse
        // it, so it keeps whatever it last held.
        if (dateRangeDialog == null) {
            dateRangeDialog = new SelectDateRangeDialog(getContext());
            dateRangeDialog.setOnDateRangeConfirmListener(this::onDateRangeConfirmed);
            dateRangeDialog.selectDateRangeFromNow(0, 0, 31, 0, 0, 0);
        }
        dateRangeDialog.show();
    }

    public final void onDateRangeConfirmed(CalendarBean start, CalendarBean end) {
        if (PatchProxy.proxy(new Object[]{start, end},this,changeQuickRedirect,false,6981,new Class[]{CalendarBean.class,CalendarBean.class},Void.TYPE).isSupported){
            return;
        }
        LegacyLogUtils.logWarn("onRangeConfirm start=" + start + ", end=" + end);
        String range;
        // If either end is null, the label falls back to the last 31 days. Only in the managed
        // environment does that window also become the query range; otherwise timeRange is
        // cleared.
        if (start == null || end == null) {
            long now = System.currentTimeMillis();
            // 31 days back from now
            long nowFrom = now - 2678400000L;
            tipsView.setText(formatDateRange(nowFrom, now));
            if (AppEnvironment.isManagedEnv()) {
                timeRange = new TimeRange(CommonUtils.getDayStartSeconds(nowFrom), CommonUtils.getDayEndSeconds(now), true);
            } else {
                timeRange = null;
            }
        } else {
            // A one-day pick shows a single date, with the today suffix when it is today;
            // otherwise the label reads start - end.
            if (start.equals(end)) {
                range = formatDate(start.getTimeInMillis());
            } else {
                range = formatDateRange(start.getTimeInMillis(), end.getTimeInMillis());
            }
            tipsView.setText(range);
            // The bounds span from the start of start's day to the end of end's day.
            timeRange = new TimeRange(CommonUtils.getCalendarDayStartSeconds(start), CommonUtils.getCalendarDayEndSeconds(end), false);
        }
        // Runs after timeRange is set, so the reload queries the new range.
        refreshWithIndicator();
    }

    public final String formatDateRange(long start, long end) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{start, end},this,changeQuickRedirect,false,6983,new Class[]{Long.TYPE,Long.TYPE},String.class);
        if (result.isSupported){
            return (String)result.result;
        }
        // Produces labels such as 2024/01/01 - 2024/01/31 from two epoch-millisecond times.
        String s = FormatUtils.formatDate(start, "yyyy/MM/dd");
        String e = FormatUtils.formatDate(end, "yyyy/MM/dd");
        return s + " - " + e;
    }

    public final String formatDate(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time},this,changeQuickRedirect,false,6982,new Class[]{Long.TYPE},String.class);
        if (result.isSupported){
            return (String)result.result;
        }
        // Compares formatted days, so any time on the current day gets the today suffix, not only
        // the current instant.
        String with = FormatUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd");
        String input = FormatUtils.formatDate(time, "yyyy/MM/dd");
        if (with.equals(input)) {
            input += getString(DeliveryStringIds.delivered_time_selected_today);
        }
        return input;
    }
}
