/*
 * Shows a paged list of quick-pickup entries from the pickup API, rendered as single items or as
 * seller tasks depending on the scan mode, and offers a handover button that fetches a handover
 * task and opens the handover scan screen. newInstance stores type and mode in the arguments,
 * onCreate reads them back, and initViews then picks the adapter and sets up the header, the empty
 * hint and the button before handing the list to the paging base class. Each loaded page enables
 * the handover button only when the list is non-empty, and while loading the button ignores
 * clicks. Every method first lets PatchProxy substitute a patched implementation and returns early
 * when it does.
 */
package com.dalveren.spx.pickup.ui.fragment;

import com.dalveren.sc.common.util.DisposableUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.databinding.FragmentPickupGeneralListBinding;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.ui.activity.PickupTaskListActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupMixScanHandoverListActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskInfoActivity;
import com.dalveren.spx.pickup.ui.handover.HandoverScanActivity;

import event.EventMessage;

import pickuphelper.PickupTypeHelper;
import pickuphelper.TrackingTextHelper;

import com.dalveren.spx.pickup.network.service.PickupApiService;

import helper.MoneyFormatter;
import helper.ScanTrackingLogger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;
import com.dalveren.spx.pickup.PluralsRes2;
import com.dalveren.spx.pickup.StringRes2;

import com.dalveren.sc.common.functions.ErrorHandler;

/**
 * 显示揽件任务列表
 */
public class GeneralQuickPickupTaskFragment extends BaseViewBindingPagingFragment<QuickPickupItemBean, FragmentPickupGeneralListBinding> {
    /**
     * Passed to every PatchProxy.proxy call in this class; a method body only runs when that call
     * does not report isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the current handover request; requestHandover disposes it before replacing it, and
     * onDestroyView disposes it so its callbacks don't reach a destroyed view.
     */
    public Disposable disposable;

    /**
     * Assigned in initViews and null before that, which is why onPageLoaded checks it.
     */
    public BaseQuickAdapter adapter;
    /**
     * Defaults to 8, the same fallback onCreate uses when the argument is missing; it decides the
     * header, the empty hint and the page name.
     */
    public int pickupTaskType = 8;
    /**
     * Only read here: onLoadComplete forwards it to the listener after each load.
     */
    public boolean refreshOnResume = true;
    /**
     * Set by the host; while null, load completion is not reported.
     */
    public OnLoadStateListener listener;

    /**
     * Stays 0 without arguments; with arguments but no scan-mode key, getInt also yields 0, so the
     * task adapter is used.
     */
    public int scanMode;

    /**
     * Lets the host learn after each load whether refreshing is allowed.
     */
    public interface OnLoadStateListener {
        void onLoadStateChanged(boolean canRefresh);
    }

    /**
     * Values go into the arguments Bundle rather than fields, so they survive the system
     * recreating the fragment from its saved state.
     */
    public static GeneralQuickPickupTaskFragment newInstance(
            int type, int scanMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, scanMode}, null, changeQuickRedirect, true, 2341, new Class[]{int.class, int.class}, GeneralQuickPickupTaskFragment.class);
        if (proxyResult.isSupported) {
            return (GeneralQuickPickupTaskFragment) proxyResult.result;
        }
        GeneralQuickPickupTaskFragment fragment = new GeneralQuickPickupTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pickup_task_type", type);
        bundle.putInt("quick_pickup_scan_mode", scanMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2342, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults: type 8 and mode 0.
        if (getArguments() != null) {
            pickupTaskType = getArguments().getInt("pickup_task_type", 8);
            scanMode = getArguments().getInt("quick_pickup_scan_mode");
        }
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // scan mode 2 lists single items, any other mode lists tasks
        adapter = (scanMode == 2 ? new QuickPickupItemAdapter() : new QuickPickupTaskAdapter());
        // Button setup happens before the list is attached; onPageLoaded later toggles whether it
        // is enabled.
        showScanButton();
        getBinding().topBar.setVisibility(View.GONE);
        // Header and empty hint both work on the adapter chosen above, so they must follow its
        // creation.
        addHeaderView(adapter);
        setupList(getBinding().refreshLayout, getBinding().recyclerView, adapter);
        // Called after setupList; if the adapter has no empty view at that point, the hint text
        // stays as it is.
        showEmptyHint();
    }

    public final void addHeaderView(BaseQuickAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 2345, new Class[]{BaseQuickAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // 快速揽件扫描用不到列表头
        if (pickupTaskType == 4 || pickupTaskType == 6 || pickupTaskType == 7) {
            View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.item_pickup_task_general_header, null, false);
            adapter.setHeaderView(view);
        }
    }

    public final void showEmptyHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For handover types, replaces the empty-list text; if either the empty view or its text
        // view is missing, nothing changes.
        if (PickupTypeHelper.isHandoverType(pickupTaskType)) {
            View emptyView = adapter.getEmptyView();
            if (emptyView != null) {
                TextView tvEmpty = (TextView) emptyView.findViewById(IdRes2.tv_empty);
                if (tvEmpty != null) {
                    tvEmpty.setText(StringRes2.empty_handover);
                }
            }
        }
    }

    public final void showScanButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posts through the hosting activity; requireNonNull throws if the fragment is not
        // attached when this runs.
        Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBinding().btnHandover.setVisibility(View.VISIBLE);
                // The click routes through static onHandoverClick, which calls requestHandover on
                // this fragment.
                getBinding().btnHandover.setOnClickListener(view -> onHandoverClick(GeneralQuickPickupTaskFragment.this));
            }
        });
    }

    public final void requestHandover() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loading is switched on first so the button stops taking clicks during the request;
        // doFinally switches it off again after success or error.
        setLoading(true);
        DisposableUtils.dispose(disposable);
        disposable = PickupApiService.getInstance().getApi().getHandoverTask()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2356, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoading(false);
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2355, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only a strict success opens the scan screen with the returned task; other
                    // results are shown as an error, and thrown errors go to ErrorHandler.onError.
                    if (result.isStrictSuccess()) {
                        HandoverScanActivity.start(getActivity(), (PickupTaskDetailBean) result.data, false, true);
                    } else {
                        ErrorHandler.showError(result);
                    }
                }, ErrorHandler::onError);
    }

    public static void onHandoverClick(GeneralQuickPickupTaskFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 2357, new Class[]{GeneralQuickPickupTaskFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.requestHandover();
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view is torn down so a late handover result doesn't touch the
        // cleared binding.
        DisposableUtils.dispose(disposable);
        super.onDestroyView();
    }

    @Override
    public void onPageLoaded(@NonNull PagingType type, @NonNull PagingBean<QuickPickupItemBean> result) {
        if (PatchProxy.proxy(new Object[]{type, result}, this, changeQuickRedirect, false, 2349, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class fills the adapter first, so the size check below sees the new data; an
        // empty list disables handover.
        super.onPageLoaded(type, result);
        if (adapter != null && adapter.getData() != null) {
            getBinding().btnHandover.setEnabled(adapter.getData().size() != 0);
        }
    }

    @Override
    public Single<Result<PagingBean<QuickPickupItemBean>>> loadPage(int page, int ipc, boolean reverse) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page, ipc, (byte) (reverse ? 1 : 0)}, this, changeQuickRedirect, false, 2348, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PagingBean<QuickPickupItemBean>>>) proxyResult.result;
        }
        // Forwards page and ipc with fixed values for the remaining query arguments, then converts
        // the server page into the PagingBean the base class expects.
        return PickupApiService.getInstance().getApi().getQuickPickupItems(page, ipc, null, null, "", 2)
                .map(result -> {
                    PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 2354, new Class[]{Result.class}, Result.class);
                    if (proxyResult1.isSupported) {
                        return (Result) proxyResult1.result;
                    }
                    // On anything but a strict success the list stays null and fromList receives
                    // null; retcode and message are copied across unchanged, so the server's
                    // outcome stays with the converted page.
                    List<QuickPickupItemBean> list = null;
                    if (result.isStrictSuccess()) {
                        PagingResp<QuickPickupItemBean> resp = result.data;
                        list = resp.getList();
                    }
                    return new Result<>(PagingBean.fromList(list), result.retcode, result.message);
                });
    }

    @Override
    public void setLoading(boolean processing) {
        if (PatchProxy.proxy(new Object[]{(byte) (processing ? 1 : 0)}, this, changeQuickRedirect, false, 2353, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoading(processing);
        // Blocks handover clicks while any load is in progress, in addition to the base class's
        // loading state.
        getBinding().btnHandover.setClickable(!processing);
    }

    @Override
    public void onLoadComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoadComplete();
        // Completion is reported only when a host has registered a listener.
        if (listener != null) {
            listener.onLoadStateChanged(refreshOnResume);
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2350, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event instanceof EventMessage) {
            EventMessage eventMessage = (EventMessage) event;
            // Only event 101 with argument 7 triggers a forced refresh; all other events and
            // arguments are ignored.
            switch (eventMessage.getEvent()) {
                case 101:
                    if (eventMessage.getArg() == 7) {
                        refresh(true);
                    }
                    break;
            }
        }
    }

    @Override
    public String getPageName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2352, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Page name comes from the task type through the list activity's mapping.
        return PickupTaskListActivity.getPageName(pickupTaskType);
    }

    /**
     * Used in scan mode 2: rows of type 1 show a tracking number and ignore clicks, all other rows
     * show an order count and open the mix-scan handover list for that item.
     */
    public static class QuickPickupItemAdapter extends BaseQuickAdapter<QuickPickupItemBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public QuickPickupItemAdapter() {
            super(LayoutRes2.item_quick_pickup_item);
        }

        @Override
        public void convert(BaseViewHolder helper, QuickPickupItemBean item) {
            // Two patch checks run in turn, one for the generic signature and one for the typed
            // one; either can take over the row binding.
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2336, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2335, new Class[]{BaseViewHolder.class, QuickPickupItemBean.class}, Void.TYPE).isSupported) {
                return;
            }
            //标题：快速揽件 item id
            helper.setText(IdRes2.tv_title, item.getQuickPickupItemId());
            //时间：1，扫描时间戳 2，正常时间戳
            long time = (item.getScanTime() > 0) ? item.getScanTime() : item.getCtime();
            // Times are in seconds and the formatter takes milliseconds, so they are multiplied by
            // 1000 first; a value of 60 becomes 60000.
            helper.setText(IdRes2.tv_time, MoneyFormatter.formatTime(time * 1000, "yyyy-MM-dd HH:mm:ss"));
            // 1）type 为 1 时，显示运单tn（为空则隐藏）；点击后不响应
            // 2）其他 type 显示商品个数，并且可继续点击下一步
            if (item.getType() == 1) {
                // In this helper the setGone flag means visible, so false hides the view.
                helper.setGone(IdRes2.tv_order_count, false);
                if (TextUtils.isEmpty(item.getThirdPartyTrackingNum())) {
                    helper.setGone(IdRes2.tv_3pl_tn, false);
                } else {
                    helper.setVisible(IdRes2.tv_3pl_tn, true);
                    helper.setText(IdRes2.tv_3pl_tn, helper.itemView.getContext().getString(TrackingTextHelper.getTrackingNumberFormat(), item.getThirdPartyTrackingNum()));
                }
                // An empty listener replaces any listener left on a recycled row, so a type 1 row
                // never opens the screen set for another item.
                helper.itemView.setOnClickListener(v -> {

                });
            } else {
                helper.setGone(IdRes2.tv_3pl_tn, false);
                helper.setVisible(IdRes2.tv_order_count, true);
                // The quantity serves as both plural selector and format argument, so 1 picks the
                // singular form and prints 1.
                helper.setText(IdRes2.tv_order_count, helper.itemView.getResources()
                        .getQuantityString(PluralsRes2.order_count, item.getOrderQuantity(), item.getOrderQuantity()));
                helper.itemView.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{item, v}, this, changeQuickRedirect, false, 2337, new Class[]{QuickPickupItemBean.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The item id identifies which entry the handover list opens.
                    QuickPickupMixScanHandoverListActivity.start(mContext, null,
                            item.getQuickPickupItemId(),
                            9);
                });
            }
            // The divider is hidden only on the first row, so the list doesn't start with a line.
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(IdRes2.divider, false);
            } else {
                helper.setVisible(IdRes2.divider, true);
            }
        }
    }

    /**
     * Used in every scan mode other than 2; tapping a row logs a tracking event and opens the task
     * info screen for that item.
     */
    public static class QuickPickupTaskAdapter extends BaseQuickAdapter<QuickPickupItemBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public QuickPickupTaskAdapter() {
            super(LayoutRes2.item_quick_pickup_task_general);
        }

        @Override
        public void convert(final BaseViewHolder helper, final QuickPickupItemBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2340, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2338, new Class[]{BaseViewHolder.class, QuickPickupItemBean.class}, Void.TYPE).isSupported) {
                return;
            }
            helper.setText(IdRes2.tv_seller_name, item.getSellerName());
            helper.setText(IdRes2.tv_task_number, item.getQuickPickupItemId());
            helper.setText(IdRes2.tv_address, item.getSellerAddress());
            //商家信息
            helper.setGone(IdRes2.tv_address, !TextUtils.isEmpty(item.getSellerAddress()));
            helper.setText(IdRes2.tv_seller_name, item.getSellerName());
            helper.setGone(IdRes2.tv_seller_name, !TextUtils.isEmpty(item.getSellerName()));
            helper.setVisible(IdRes2.iv_arrow, true);
            // The count view is found directly on the row and is always made visible by
            // setOrderCountText.
            setOrderCountText((TextView) helper.itemView.findViewById(IdRes2.tv_order_num), item.getOrderQuantity());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScanTrackingLogger.track("fm_qpt_handover_detail");
                    QuickPickupTaskInfoActivity.start(mContext, item, 9);
                }
            });
        }

        /**
         * Zero uses text_color_performance_c with format_order; any other count, negatives
         * included, uses pickup_color_capacity with format_total_order, and both formats receive
         * the count.
         */
        public final void setOrderCountText(@NonNull TextView tvOrderCount, @NonNull int count) {
            if (PatchProxy.proxy(new Object[]{tvOrderCount, count}, this, changeQuickRedirect, false, 2339, new Class[]{TextView.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            tvOrderCount.setVisibility(View.VISIBLE);
            if (count == 0) {
                tvOrderCount.setTextColor(ContextCompat.getColor(tvOrderCount.getContext(),
                        ColorRes2.text_color_performance_c));
                String text = tvOrderCount.getContext().getString(
                        StringRes2.format_order, count);
                tvOrderCount.setText(text);
            } else {
                tvOrderCount.setTextColor(ContextCompat.getColor(tvOrderCount.getContext(),
                        ColorRes2.pickup_color_capacity));
                String text = tvOrderCount.getContext().getString(
                        StringRes2.format_total_order, count);
                tvOrderCount.setText(text);
            }
        }
    }
}
