/*
 * Shows a paged, pull-to-refresh list for one pickup task in which each shop is followed by its
 * orders, lets the user check orders, and sends the checked orders' shipment ids to the print
 * queue. onCreate reads the task id and page type that newInstance stored and maps the type for
 * the request. initView wires the adapter, the select-all box and the counter, and loadPagingBean
 * flattens the server response into shop rows (type 0) and order rows (type 1). Tapping the
 * positive button opens a copy-count popup whose value drives printOrders, and a successful
 * enqueue opens the print history screen. Every method first offers its call to PatchProxy and
 * returns early when a redirect takes it.
 */
package com.dalveren.spx.pickup.ui.fragment;

import com.dalveren.spx.base.ViewIds;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.helper.ActivityHelper;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.widget.popup.InputNumberPopup;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.PupPrintShopListParams;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PupOrderWithShopBean;
import com.dalveren.spx.pickup.bean.take.PupShopOrderTypeEntity;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.activity.print.PrintAwbHistoryActivity;
import com.dalveren.spx.pickup.ui.adapter.PupShopOrderMultiItemQuickAdapter;
import com.dalveren.spx.pickup.utils.BluetoothPrintUtil;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages over PupShopOrderTypeEntity rows: the base class calls loadPagingBean and feeds the
 * results to the adapter passed to initPagingHelper.
 */
public class PrintPupOrderFragment extends BasePagingFragment<PupShopOrderTypeEntity> {
    /**
     * Static hook read by every PatchProxy.proxy call; when it is set and claims a method, that
     * method returns the redirect's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores both values in the argument Bundle; onCreate reads the same two keys back, so the key
     * strings must stay identical in both places.
     */
    public static PrintPupOrderFragment newInstance(String pickupTaskId, int pageType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, new Integer(pageType)}, null, changeQuickRedirect, true, 25213, new Class[]{String.class, Integer.TYPE}, PrintPupOrderFragment.class);
        if (proxyResult.isSupported) {
            return (PrintPupOrderFragment) proxyResult.result;
        }
        PrintPupOrderFragment fragment = new PrintPupOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pickup_task_id", pickupTaskId);
        bundle.putInt("pickup_page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Typed as the base multi-item adapter but set to a PupShopOrderMultiItemQuickAdapter in
     * initView; printOrders casts it back, so printOrders must not run before initView.
     */
    public BaseMultiItemQuickAdapter adapter;
    @BindView(ViewIds.cb_select_all)
    public CheckBox mCbSelectAll;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.tv_negative)
    public TextView mTvNegative;
    @BindView(ViewIds.tv_positive)
    public TextView mTvPositive;
    @BindView(ViewIds.tv_total)
    public TextView mTvTotal;
    /**
     * Pickup task id taken from the arguments
     */
    public String pickupTaskId;
    /**
     * Page type taken from the arguments
     */
    public int pageType = 11;
    /**
     * Page type mapped for the shop list request
     */
    public int mappedPageType;
    /**
     * Created in onActivityCreated and cleared in onDestroyView; showCopyCountDialog shows nothing
     * while it is null.
     */
    public ActivityHelper popupHelper;

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_base_multi_choice;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stays disabled until updateSelectedCount sees at least one checked order.
        mTvPositive.setEnabled(false);
        mTvPositive.setText(PickupStringIds.print);
        // This screen offers only the print action.
        mTvNegative.setVisibility(View.GONE);
        PupShopOrderMultiItemQuickAdapter adapter = new PupShopOrderMultiItemQuickAdapter();
        this.adapter = adapter;
        // Hands the refresh layout, list and adapter to the base class, which then drives loading
        // and paging.
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);
        BaseMultiItemQuickAdapter baseMultiItemQuickAdapter = this.adapter;
        if (baseMultiItemQuickAdapter instanceof PupShopOrderMultiItemQuickAdapter) {
            PupShopOrderMultiItemQuickAdapter orderAdapter = (PupShopOrderMultiItemQuickAdapter) baseMultiItemQuickAdapter;
            // The adapter reports the checked count and the total; the select-all box is ticked
            // only when they are equal and the total is above zero, so 3 of 3 ticks it while 0 of
            // 0 leaves it clear.
            orderAdapter.setOnMultiCheckedChangeListener((checked, total) -> {
                if(PatchProxy.proxy(new Object[]{checked, total}, this,
                        changeQuickRedirect, false, 25230,
                        new Class[]{int.class, int.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                updateSelectedCount(checked);
                mCbSelectAll.setChecked(checked == total && total > 0);
            });
            // Brings the button and the total text in line with what the adapter already has
            // checked, before any change callback fires.
            updateSelectedCount(orderAdapter.getCheckedOrderCount());
            // Reads the box's state after the click: a tap that ticks it calls selectAll and one
            // that clears it calls deselectAll, and the adapter's change callback then refreshes
            // the count.
            mCbSelectAll.setOnClickListener(view -> {
                if(PatchProxy.proxy(new Object[]{orderAdapter,view}, this, changeQuickRedirect, false,
                                        25229, new Class[]{PupShopOrderMultiItemQuickAdapter.class, View.class},
                                        Void.TYPE).isSupported) {
                    return;
                }
                if (mCbSelectAll.isChecked()) {
                    orderAdapter.selectAll();
                } else {
                    orderAdapter.deselectAll();
                }
            });
        }
    }


    /**
     * Wired by the ViewBinding class, which calls this from a debouncing listener on the positive
     * button.
     */
    @OnClick
    public void onPositiveClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25219, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        showCopyCountDialog();
    }

    public final void showCopyCountDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the helper returns true, the method stops here and no popup is shown for this tap.
        if (BluetoothPrintUtil.requestBluetoothPermissionIfNeeded(getActivity())) {
            return;
        }
        if (popupHelper != null) {

            // The range passed here matches the sub-hint's maximum of ten copies.
            InputNumberPopup.Builder builder = popupHelper.createInputNumberPopupBuilder()
                    .setTitle(PickupStringIds.print_number_of_copy)
                    .setHint(PickupStringIds.number_of_copy)
                    .setSubHint(PickupStringIds.max_ten_with_parentheses)
                    .setRange(1, 10, 1);
            builder.setCancelable(false);
            // Receives the chosen number, starts printing with it and returns TRUE to the popup.
            builder.setListener(value -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this,
                        changeQuickRedirect, false, 25228,
                        new Class[]{int.class},
                        boolean.class);
                if(proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                printOrders(value);
                return Boolean.TRUE;
            });
            builder.show(false);
        }
    }

    /**
     * Collects the shipment id of each checked order, in the adapter's order, and enqueues them
     * all with the same copy count.
     */
    public final void printOrders(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 25222, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // While loading, setLoadingVisible also makes the buttons unclickable, which blocks a
        // second print while the first is still running; doFinally clears it on success and on
        // error.
        setLoadingVisible(true);
        PupShopOrderMultiItemQuickAdapter orderAdapter = (PupShopOrderMultiItemQuickAdapter) adapter;
        List<PickupOrderBean> checkedOrders = orderAdapter.getCheckedOrders();
        List<String> shipmentIdList = new ArrayList<>();
        for (PickupOrderBean order : checkedOrders) {
            shipmentIdList.add(order.getShipmentId());
        }
        // Registered through addDisposable so that the base class holds the subscription.
        addDisposable(PrintAwbManager.getInstance().enqueuePrintTasks(shipmentIdList, count)
                .doFinally(() -> {
                    if(PatchProxy.proxy(new Object[0], this,
                            changeQuickRedirect, false, 25227,
                            new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .subscribe((result) -> {
                    if(PatchProxy.proxy(new Object[]{result}, this,
                            changeQuickRedirect, false, 25226,
                            new Class[]{Result.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isSuccess()) {
                        Context context = getContext();
                        if (context != null) {
                            PrintAwbHistoryActivity.start(context);
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }));
    }

    /**
     * The print button is both activated and enabled only for a count above zero, so 0 disables
     * it; the count is also written into the total text.
     */
    public void updateSelectedCount(int selectedCount) {
        if (PatchProxy.proxy(new Object[]{selectedCount}, this, changeQuickRedirect, false, 25218, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvPositive.setActivated(selectedCount > 0);
        mTvPositive.setEnabled(selectedCount > 0);
        mTvTotal.setText(getString(PickupStringIds.format_total_order, selectedCount));
    }

    @Override
    public void setLoadingVisible(boolean flag) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25221, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoadingVisible(flag);
        mTvPositive.setClickable(!flag);
        mTvNegative.setClickable(!flag);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25216, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            popupHelper = new ActivityHelper(activity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25214, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments the task id stays null and pageType keeps 11, and loadPagingBean then
        // returns an empty page without a request.
        if (getArguments() != null) {
            pickupTaskId = getArguments().getString("pickup_task_id");
            pageType = getArguments().getInt("pickup_page_type", pageType);
        }
        // Computed once here; loadPagingBean sends this mapped value to the server, not pageType.
        mappedPageType = PickupHelper.mapPickupStatusCode(pageType);
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // After this, showCopyCountDialog shows nothing until onActivityCreated builds a new
        // helper.
        popupHelper = null;
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 25224, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent updateEvent = (TabUpdateEvent) event;
            int tabType = updateEvent.getArg();
            switch (updateEvent.getEvent()) {
                case 101:
                    if (tabType != 10 && tabType != pageType) {
                        break;
                    }
                    // Turns pull-to-refresh back on for this list.
                    setRefreshEnabled(true);
                    break;
            }
        }
    }

    @Override
    public Single<Result<PagingBean<PupShopOrderTypeEntity>>> loadPagingBean(int page, int pageSize, boolean isFirst) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(isFirst ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25223, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // No request is made without a task id; an empty page wrapped in a Result is returned at
        // once.
        if (TextUtils.isEmpty(pickupTaskId)) {
            return Single.just(new Result<>(PagingBean.fromList(null)));
        }
        return NetworkManager.getInstance().getShortTimeoutService()
                .getPupShopOrderList(pickupTaskId, mappedPageType, page, pageSize)
                .map(result -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, null,
                            changeQuickRedirect, true, 25225,
                            new Class[]{Result.class},
                            Result.class);
                    if(proxyResult.isSupported) {
                        return (Result) proxyResult.result;
                    }
                    if (result.isStrictSuccess()) {
                        PupPrintShopListParams printShopListParams = result.data;
                        if(printShopListParams != null) {
                            // Posts the order-count event built from the task detail to the
                            // default EventBus for its subscribers.
                            EventBus.getDefault().post(PickupHelper.buildTaskOrderCountEvent(result.data.getPickupTaskDetailBean()));
                        }
                        List<PupOrderWithShopBean> pupList = printShopListParams.getPupOrderWithShopBeanList();
                        List<PupShopOrderTypeEntity> dataList = new ArrayList<>();
                        // For example, shop A with two orders and shop B with one give five rows:
                        // A, order, order, B, order, all unchecked.
                        for (PupOrderWithShopBean pupShopEntity : pupList) {
                            PupShopOrderTypeEntity pupShopEntity1 = new PupShopOrderTypeEntity(0);
                            pupShopEntity1.setPupShopBeanCheckedItem(new CheckedItem<>(pupShopEntity, false));
                            dataList.add(pupShopEntity1);
                            for (PickupOrderBean pickupOrder : pupShopEntity.getPickupOrderBeanList()) {
                                PupShopOrderTypeEntity orderTypeEntity = new PupShopOrderTypeEntity(1);
                                orderTypeEntity.setPickupOrderBeanCheckedItem(new CheckedItem<>(pickupOrder, false));
                                dataList.add(orderTypeEntity);
                            }
                        }
                        // The new Result carries retcode 0 and the flattened rows.
                        return new Result<>(PagingBean.fromList(dataList), 0);
                    } else {
                        // On failure the server's retcode and message are kept, with an empty list
                        // as data.
                        return new Result<>(PagingBean.fromList(null),
                                result.retcode, result.message);
                    }
                });
    }
}
