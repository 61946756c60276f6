/*
 * Shows a paged, checkable list of pending pickup orders for one pickup task, with a grid of shops
 * above it that filters the list by shop. initView wires the list, the shop grid, the select-all
 * box and the two buttons to the base paging helper. requestMultiPage loads the shop list and then
 * the first order page for all shops, and requestPage loads later pages or one shop's orders. When
 * the offline pickup toggle is on, server results pass through the local pickup job, and network
 * failures fall back to local data. The on-hold button opens a reason picker through a launcher
 * registered in onCreate, and its answer drives submitSelection, which starts the on-hold flow and
 * closes the host activity.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.common.widget.adapter.list.BaseListAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.common.widget.adapter.list.ListAdapter;
import com.dalveren.spx.base.bean.PagingMultiBean;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ui.fragment.BasePupPagingFragment;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.widget.NoScrollShopGridView;
import com.dalveren.spx.pickup.R2;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PupOrderListShopParams;
import com.dalveren.spx.pickup.bean.PupOrderShopInfo;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.ui.activity.PickupTaskLoadingActivity;
import com.dalveren.spx.pickup.ui.activity.onhold.PickupOrderOnHoldReasonContract;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;
import com.dalveren.spx.pickup.ui.adapter.PupShopListAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid items are PupOrderShopInfo entries, and each list row wraps one PickupOrderBean in a
 * CheckedItem that carries its checked flag.
 */
public class CheckablePupOrderFragment extends BasePupPagingFragment<PupOrderShopInfo, CheckedItem<PickupOrderBean>> {

    /**
     * Static hook read by every PatchProxy.proxy call below; when the proxy reports the call as
     * supported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag for the Logger2 warning raised when a shop has no local record.
     */
    public static final String TAG = CheckablePupOrderFragment.class.getSimpleName();

    @BindView(R2.id.tv_total)
    public TextView mTvTotal;
    @BindView(R2.id.rv_content)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.cb_select_all)
    public CheckBox mCbSelectAll;
    @BindView(R2.id.tv_positive)
    public TextView mTvPositive;
    @BindView(R2.id.tv_negative)
    public TextView mTvNegative;
    @BindView(R2.id.refresh_view)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.shop_gridView)
    public NoScrollShopGridView mShopGridView;

    /**
     * Read from the arguments in onCreate and may stay null when no arguments were set; initView
     * disables both buttons in that case, and requestPage then returns an empty page without a
     * network call.
     */
    public PickupTaskBean pickupTaskBean;


    /**
     * Replaced by a fresh list at the start of each requestMultiPage and filled only when the shop
     * list loads successfully; the offline fallbacks sum its order quantities to get a pending
     * count.
     */
    public List<PupOrderShopInfo> shopInfoList = new ArrayList<>();
    /**
     * Holds the rows and their checked state; its checked or unchecked data decide which orders go
     * into the on-hold request.
     */
    public MultiChoiceAdapter<PickupOrderBean> adapter2 = new CheckablePickupOrderFragment.CheckablePickupOrderAdapter();

    /**
     * Must be registered during onCreate, because the Activity Result API accepts registration
     * only before the fragment is started.
     */
    public ActivityResultLauncher<Void> resultLauncher;

    /**
     * Set by the reason picker's callback; submitSelection does nothing while it is still null.
     */
    public ConfigType configType;

    /**
     * Stores the task in the arguments bundle under the key that onCreate reads back, so the task
     * is restored with the fragment; putSerializable requires the bean to be Serializable.
     */
    public static CheckablePupOrderFragment newInstance(@NonNull PickupTaskBean pickupTaskBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskBean}, null, changeQuickRedirect, true, 24870, new Class[]{PickupTaskBean.class}, CheckablePupOrderFragment.class);
        if (proxyResult.isSupported) {
            return (CheckablePupOrderFragment) proxyResult.result;
        }

        CheckablePupOrderFragment fragment = new CheckablePupOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pickup_task_bean", pickupTaskBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24873, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The base setup must run first so that the bound views and the base adapters exist before
        // the listeners below are attached.
        super.initView();
        final PupShopListAdapter shopAdapter = new PupShopListAdapter(getContext());
        setup(mSwipeRefreshLayout, mRecyclerView, adapter2, mShopGridView, shopAdapter);
        resetPaging(1, 10);
        // Both buttons depend on a task bean, because rescanning and putting orders on hold each
        // need its id.
        mTvPositive.setEnabled(this.pickupTaskBean != null);
        mTvPositive.setText(PickupStringIds.pickup_rescan);
        mTvNegative.setVisibility(View.VISIBLE);
        mTvNegative.setEnabled(this.pickupTaskBean != null);
        mTvNegative.setText(PickupStringIds.base_order_on_hold);

        mShopGridView.setOnItemClickListener((adapterView, view, position, id) -> {
            // Counts the child views the grid currently holds, which decides the direction of the
            // -1 toggle below.
            int visible = adapterView.getChildCount();
            PupOrderShopInfo item = getListAdapter(this).getItem(position);
            // Negative quantities mark special grid entries rather than real shops
            int type = item.getOrderQuantity();
            // A -1 entry only swaps the grid's content: with more than four children shown,
            // getCheckedOrders(false) is used, and otherwise getUncheckedOrders(true). No reload
            // follows in either case.
            if (type == -1) {
                if (visible > 4) {
                    shopAdapter.setData(getCheckedOrders(this, false));
                } else {
                    shopAdapter.setData(getUncheckedOrders(this, true));
                }
            } else {
                // A -2 entry at position 0 clears the shop filter, and any other entry filters by
                // its own shop id. For example, tapping a shop at position 3 searches that shop,
                // reloads the pages and then highlights position 3.
                if (position == 0 && type == -2) {
                    search(null);
                } else {
                    search(item.getShopId());
                }
                reloadPages(this, true);
                shopAdapter.setSelectedPosition(position);
                shopAdapter.notifyDataSetChanged();
            }
        });

        mCbSelectAll.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24893, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            // checkAll and uncheckAll touch only the rows already loaded; requestPage and
            // requestMultiPage read the same box, so rows on pages loaded later arrive with the
            // same state.
            if (mCbSelectAll.isChecked()) {
                adapter2.checkAll();
            } else {
                adapter2.uncheckAll();
            }
        });

        adapter2.setOnMultiCheckedChangeListener((item, position, isChecked, checkedCount, totalCount) -> {
            if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(position), Byte.valueOf(isChecked ? (byte) 1 : (byte) 0), Integer.valueOf(checkedCount), Integer.valueOf(totalCount)}, this, changeQuickRedirect, false, 24892, new Class[]{Object.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            // Recounts the checked rows after every change, so the total and the button states
            // track the selection.
            final int checkedSellerCount = adapter2.getCheckedCount();
            updateTotalCount(checkedSellerCount);
            if (!isSelectable()) {
                mCbSelectAll.setChecked(checkedCount == totalCount && totalCount > 0);
            }
        });
        // Draws the total once before any page has loaded, using whatever the adapter already
        // holds checked.
        updateTotalCount(adapter2.getCheckedCount());
    }

    /**
     * Header entries get a null shop id, so they never match a real shop in the offline
     * pending-count lookup; the name and count come from the base class.
     */
    @Override
    public PupOrderShopInfo createHeaderItem(String shopName, int pendingCount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shopName, Integer.valueOf(pendingCount)}, this, changeQuickRedirect, false, 24874, new Class[]{String.class, Integer.TYPE}, PupOrderShopInfo.class);
        if (proxyResult.isSupported) {
            return (PupOrderShopInfo) proxyResult.result;
        }

        return new PupOrderShopInfo(null, shopName, pendingCount);
    }

    /**
     * The contract is built with the task's picked-up tab count, so pickupTaskBean has to be read
     * from the arguments before this runs.
     */
    public final void registerResultLauncher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24872, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        resultLauncher =
                registerForActivityResult(PickupOrderOnHoldReasonContract.createOnHoldReasonContract(pickupTaskBean.getPickedUpTabCount()), (type) -> {
                    if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 24894, new Class[]{ConfigType.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // The chosen reason is stored first, because submitSelection returns early
                    // while configType is null.
                    configType = type;
                    submitSelection(getContext());
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24871, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // The arguments are read before the launcher is registered, since registration reads the
        // task bean.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pickupTaskBean = (PickupTaskBean) getArguments().getSerializable("pickup_task_bean");
        }
        registerResultLauncher();
    }

    /**
     * Refreshes only for a TabUpdateEvent whose event is 101 and whose arg is 10; every other
     * event is ignored.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 24881, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        if (event instanceof TabUpdateEvent) {
            BaseEvent tabEvent = (TabUpdateEvent) event;
            if (tabEvent.getEvent() == 101 && tabEvent.getArg() == 10) {
                refresh();
            }
        }
    }


    @OnClick(R2.id.tv_negative)
    public void onNegativeClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24877, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Putting orders on hold needs at least one checked row; with none checked, a toast is
        // shown and the picker is not opened.
        if (adapter2.getCheckedCount() < 1) {
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_order);
            return;
        }
        // The contract takes no input, so the launcher is started with null.
        resultLauncher.launch(null);
    }

    public final void submitSelection(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24878, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        if (configType == null) {
            return;
        }
        // With select-all on, the unchecked rows are sent together with selectedAll set to true
        // and the current keyword; otherwise only the checked rows are sent. For example,
        // selecting all and then unticking two rows sends just those two rows plus the flag.
        final boolean selectedAll = mCbSelectAll.isChecked();
        final List<PickupOrderBean> orders = selectedAll ? adapter2.getUncheckedData() : adapter2.getCheckedData();
        PickupTaskLoadingActivity.startOnHoldPickup(context, pickupTaskBean.getTaskId(), pickupTaskBean, orders,
                configType.getType(), selectedAll, getKeyword());
        // The host activity closes once the loading screen has been started; getActivity may be
        // null if the fragment is already detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R2.id.tv_positive)
    public void onPositiveClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24876, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Rescanning needs no selection and always opens the scan screen for the whole task.
        NormalPickupScanActivity.startScanWithTask(v.getContext(), this.pickupTaskBean);
    }

    /**
     * Returns a constant true, so the isAll flag in both request paths follows the select-all box,
     * and updateTotalCount applies its adjustment whenever the box is checked.
     */
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_pup_on_hold_multi_choice;
    }

    /**
     * Loads one page of pending orders, filtered by shopId when one is given, and turns it into
     * checkable rows.
     */
    @Override
    public Single<Result<PagingBean<CheckedItem<PickupOrderBean>>>> requestPage(String shopId, int page, int pageSize,
                                                                                boolean isRefresh) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shopId, Integer.valueOf(page), Integer.valueOf(pageSize), Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24880, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        // With no task, an empty page is returned at once as a success, so the pager stops
        // loading.
        if (pickupTaskBean == null) {
            return Single.just(new Result<>(PagingBean.fromList(null)));
        }
        return NetworkManager.getInstance().getShortTimeoutService()
                .getPickedUpNonCompleteList(pickupTaskBean.getTaskId(), shopId, 0, page, pageSize)
                .<Result<PickupTaskDetailBean>>flatMap(result -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24884, new Class[]{Result.class}, SingleSource.class);
                    if (patchResult.isSupported) {
                        return (SingleSource) patchResult.result;
                    }

                    // Only a strict success is merged with local orders; any other result is
                    // passed on unchanged.
                    if (FeatureToggles.isPickupOfflineModeEnabled() && result.isStrictSuccess()) {
                        PickupTaskDetailBean taskDetailBean = result.data;
                        taskDetailBean =
                                OfflinePickupScheduler.getInstance().getOrCreateDetailJob(pickupTaskBean.getTaskId()).filterPendingOrders(taskDetailBean);
                        return Single.just(new Result<>(taskDetailBean));
                    }

                    return Single.just(result);
                })
                .onErrorReturn(error -> {
                    // When the request fails, the hook sees the same shop and page arguments that
                    // the fallback uses.
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{shopId, Integer.valueOf(page), Integer.valueOf(pageSize), error}, this, changeQuickRedirect, false, 24883, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Throwable.class}, Result.class);
                    if (patchResult.isSupported) {
                        return (Result) patchResult.result;
                    }

                    // Offline fallback: the page comes from the local job. With an empty shopId,
                    // the pending count is the sum over all shops; with a shop id, it is that
                    // shop's count. For example, shops with 3, 5 and 2 orders give 10 for all
                    // shops, or 5 when the second shop is chosen.
                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        PickupTaskBean detailBean =
                                OfflinePickupScheduler.getInstance().getOrCreateDetailJob(pickupTaskBean.getTaskId()).getTaskDetailWithOrders(shopId, page, pageSize);

                        int pendingQuantity = 0;

                        for (PupOrderShopInfo pupOrderShopInfo : shopInfoList) {
                            if (TextUtils.isEmpty(shopId)) {
                                pendingQuantity += pupOrderShopInfo.getOrderQuantity();
                            } else if (Objects.equals(shopId, pupOrderShopInfo.getShopId())) {
                                pendingQuantity = pupOrderShopInfo.getOrderQuantity();
                            }
                        }

                        if (detailBean != null) {
                            detailBean.setPendingQuantity(pendingQuantity);
                        }
                        // The fallback result is built with code 0 and a true final flag; the map
                        // step below checks isCache to copy the pending count back into the task.
                        return new Result<PickupTaskDetailBean>((PickupTaskDetailBean) detailBean, 0, null, true);
                    }
                    // Without offline mode the error goes on to the paging helper.
                    throw error instanceof Exception ? (Exception) error : new Exception((Throwable) error);
                })
                .map((Object resultObj) -> {
                    @SuppressWarnings("unchecked") Result<PickupTaskDetailBean> result = (Result<PickupTaskDetailBean>) resultObj;
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24882, new Class[]{Result.class}, Result.class);
                    if (patchResult.isSupported) {
                        return (Result) patchResult.result;
                    }

                    // On success from either source, each order becomes a row whose checked flag
                    // matches the select-all box.
                    if (result.isStrictSuccess()) {
                        if (result.isCache) {
                            // Copying the pending count into the task lets updateTotalCount
                            // estimate the selected total from local figures.
                            pickupTaskBean.setPendingQuantity(result.data.getPendingOrderQuantity());
                        }

                        final List<CheckedItem<PickupOrderBean>> list = new ArrayList<>();

                        final boolean isAll = isSelectable() && mCbSelectAll.isChecked();
                        for (PickupOrderBean orderBean : result.data.getPendingOrderList()) {
                            list.add(new CheckedItem<>(orderBean, isAll));
                        }
                        // In offline mode, the count given to the paging bean comes from
                        // getOriginOnePageOrderQuantity and not from the size of the row list.
                        return new Result<>(new PagingBean<>(FeatureToggles.isPickupOfflineModeEnabled() ? result.data.getOriginOnePageOrderQuantity(list) : list.size(), list), 0);
                    }
                    // A failure turns into an empty page that keeps the server's code and message.
                    return new Result<>(PagingBean.fromList(null), result.retcode, result.message);
                });
    }

    /**
     * Runs four steps in order: load the shop list, adjust it or fall back to local shops, then
     * load the first order page for all shops only if the shop list succeeded, and finally combine
     * the shops and rows into one paging bean.
     */
    @Override
    public Single<Result<PagingMultiBean<PupOrderShopInfo, CheckedItem<PickupOrderBean>>>> requestMultiPage(
            int page, int pageSize, boolean isRefresh) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(page), Integer.valueOf(pageSize), Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24879, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        // The list is reset before each request, because a successful shop load appends to it with
        // addAll.
        shopInfoList = new ArrayList<>();
        return NetworkManager.getInstance().getShortTimeoutService().getPickupCustomerList(pickupTaskBean.getTaskId(), 0)
                .<Result<PupOrderListShopParams>>flatMap(result -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24891, new Class[]{Result.class}, SingleSource.class);
                    if (patchResult.isSupported) {
                        return (SingleSource) patchResult.result;
                    }

                    // In offline mode, each shop's order quantity is replaced by the local pending
                    // count; a shop with no local record keeps the server's count and logs a
                    // warning.
                    if (FeatureToggles.isPickupOfflineModeEnabled() && result.isStrictSuccess()) {
                        List<PupOrderShopInfo> list = result.data.getPupOrderShopInfoList();

                        for (PupOrderShopInfo item : list) {
                            PickupShopBean pickupShopBean =
                                    OfflinePickupScheduler.getInstance().getOrCreateDetailJob(pickupTaskBean.getTaskId()).getShopBean(item.getShopId());
                            if (pickupShopBean == null) {
                                Logger2.warn(TAG, " localPickupShopBean == null");
                                continue;
                            }
                            item.setOrderQuantity(pickupShopBean.getPendingQuantity());
                        }

                        PupOrderListShopParams shopParams = new PupOrderListShopParams();
                        shopParams.setPupOrderShopInfoList(list);

                        return Single.just(new Result<>(shopParams));
                    }
                    return Single.just(new Result<>(result.data));
                })
                .onErrorReturn(error -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 24890, new Class[]{Throwable.class}, Result.class);
                    if (patchResult.isSupported) {
                        return (Result) patchResult.result;
                    }

                    // Offline fallback: the shop list is rebuilt from the local job's shops,
                    // keeping each shop's id, seller name and pending count.
                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        List<PickupShopBean> list =
                                OfflinePickupScheduler.getInstance().getOrCreateDetailJob(pickupTaskBean.getTaskId()).getShopList();

                        PupOrderListShopParams params = new PupOrderListShopParams();
                        List<PupOrderShopInfo> pupOrderShopInfoList = new ArrayList<>();
                        for (PickupShopBean pickupShopBean : list) {
                            PupOrderShopInfo shopInfo =
                                    new PupOrderShopInfo(pickupShopBean.getShopId(), pickupShopBean.getSellerName(),
                                            pickupShopBean.getPendingQuantity());
                            pupOrderShopInfoList.add(shopInfo);
                        }
                        params.setPupOrderShopInfoList(pupOrderShopInfoList);

                        return new Result<>(params);
                    }

                    // Without offline mode, the error turns into a result with null data, which
                    // the next step handles as a failure.
                    return new Result<>((PupOrderListShopParams) null);
                })
                .<Result<?>>map((Object resultObj) -> {
                    @SuppressWarnings("unchecked") Result<PupOrderListShopParams> result = (Result<PupOrderListShopParams>) resultObj;
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24889, new Class[]{Result.class}, Result.class);
                    if (patchResult.isSupported) {
                        return (Result) patchResult.result;
                    }

                    // Only a successful shop list is kept in shopInfoList; the nested result only
                    // carries success on to the next step, and its content is not read.
                    if (result.isStrictSuccess()) {
                        shopInfoList.addAll(result.data.getPupOrderShopInfoList());
                        return new Result<>(result);
                    }
                    return new Result<>(null, result.retcode, result.message);
                })
                .<Result<PickupTaskDetailBean>>flatMap((Object resultObj) -> {
                    @SuppressWarnings("unchecked") Result<?> result = (Result<?>) resultObj;
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{Integer.valueOf(page), Integer.valueOf(pageSize), result}, this, changeQuickRedirect, false, 24886, new Class[]{Integer.TYPE, Integer.TYPE, Result.class}, SingleSource.class);
                    if (patchResult.isSupported) {
                        return (SingleSource) patchResult.result;
                    }

                    // The first order page is requested for all shops with a null shop id, and
                    // only after the shop list has succeeded, so the fallback below can sum
                    // up-to-date shop counts.
                    if (result.isStrictSuccess()) {
                        return NetworkManager.getInstance().getShortTimeoutService()
                                .getPickedUpNonCompleteList(pickupTaskBean.getTaskId(), null, 0, page, pageSize)
                                .<Result<PickupTaskDetailBean>>flatMap(result1 -> {
                                    PatchProxyResult innerPatchResult = PatchProxy.proxy(new Object[]{result1}, this, changeQuickRedirect, false, 24888, new Class[]{Result.class}, SingleSource.class);
                                    if (innerPatchResult.isSupported) {
                                        return (SingleSource) innerPatchResult.result;
                                    }

                                    if (FeatureToggles.isPickupOfflineModeEnabled() && result1.isStrictSuccess()) {
                                        PickupTaskDetailBean taskDetailBean = result1.data;
                                        taskDetailBean = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(pickupTaskBean.getTaskId()).filterPendingOrders(taskDetailBean);
                                        return Single.just(new Result<>(taskDetailBean));
                                    }

                                    return Single.just(result1);
                                })
                                .onErrorReturn(error -> {
                                    PatchProxyResult innerPatchResult = PatchProxy.proxy(new Object[]{Integer.valueOf(page), Integer.valueOf(pageSize), error}, this, changeQuickRedirect, false, 24887, new Class[]{Integer.TYPE, Integer.TYPE, Throwable.class}, Result.class);
                                    if (innerPatchResult.isSupported) {
                                        return (Result) innerPatchResult.result;
                                    }

                                    // The offline fallback sums every shop's count as the pending
                                    // total; for example, shops with 3, 5 and 2 orders give 10.
                                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                        PickupTaskBean detailBean =
                                                OfflinePickupScheduler.getInstance()
                                                        .getOrCreateDetailJob(pickupTaskBean.getTaskId())
                                                        .getTaskDetailWithOrders(null, page, pageSize);

                                        int pendingQuantity = 0;

                                        for (PupOrderShopInfo pupOrderShopInfo : shopInfoList) {
                                            pendingQuantity += pupOrderShopInfo.getOrderQuantity();
                                        }

                                        if (detailBean != null) {
                                            detailBean.setPendingQuantity(pendingQuantity);
                                        }
                                        return new Result<PickupTaskDetailBean>((PickupTaskDetailBean) detailBean, 0, null, true);
                                    }
                                    throw error instanceof Exception ? (Exception) error : new Exception((Throwable) error);
                                });
                    } else {
                        // When the shop list fails, no order request is made and its code and
                        // message are passed on.
                        return Single.just(new Result<>(null, result.retcode, result.message));
                    }
                })
                .map((Object result1Obj) -> {
                    @SuppressWarnings("unchecked") Result<PickupTaskDetailBean> result1 = (Result<PickupTaskDetailBean>) result1Obj;
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result1}, this, changeQuickRedirect, false, 24885, new Class[]{Result.class}, Result.class);
                    if (patchResult.isSupported) {
                        return (Result) patchResult.result;
                    }

                    // On success, the task's pending count is updated for local results, and an
                    // order-count event built from the detail is posted on the default EventBus
                    // before the rows are built.
                    if (result1.isStrictSuccess()) {
                        if (result1.isCache) {
                            pickupTaskBean.setPendingQuantity(result1.data.getPendingOrderQuantity());
                        }

                        EventBus.getDefault().post(PickupHelper.buildTaskOrderCountEvent(result1.data));

                        final List<CheckedItem<PickupOrderBean>> toList = new ArrayList<>();
                        final boolean isAll = isSelectable() && mCbSelectAll.isChecked();
                        for (PickupOrderBean orderBean : result1.data.getPendingOrderList()) {
                            toList.add(new CheckedItem<>(orderBean, isAll));
                        }

                        // Shops and rows travel together in one PagingMultiBean, with the same
                        // offline page-count rule as in requestPage.
                        return new Result<>(PagingMultiBean.fromList(FeatureToggles.isPickupOfflineModeEnabled() ? result1.data.getOriginOnePageOrderQuantity(toList) : toList.size(), shopInfoList, toList), result1.retcode, result1.message);
                    }
                    // Even on failure the shop list is returned, so the grid can still show shops
                    // when the orders did not load.
                    return new Result<>(PagingMultiBean.fromList(shopInfoList, null), result1.retcode,
                            result1.message);
                });
    }

    public void updateTotalCount(int totalCount) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(totalCount)}, this, changeQuickRedirect, false, 24875, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Both buttons are activated only when at least one row is checked.
        mTvPositive.setActivated(totalCount > 0);
        mTvNegative.setActivated(totalCount > 0);
        // With select-all checked, the total also counts orders that are not loaded yet: pending
        // minus loaded rows plus checked rows. For example, with 30 pending, 10 loaded and 8
        // checked, max(8, 30 − 10 + 8) gives 28.
        if (isSelectable() && pickupTaskBean != null && mCbSelectAll.isChecked()) {
            totalCount = Math.max(totalCount,
                    pickupTaskBean.getPendingQuantity() - adapter2.getData().size() + totalCount);
        }
        // The total text is built from the adjusted count, not from the raw checked count.
        mTvTotal.setText(getString(PickupStringIds.format_total_order, totalCount));
        mTvPositive.setActivated(true);
    }

    /**
     * Static access to the shop grid's adapter for the grid click listener.
     */
    public static ListAdapter<PupOrderShopInfo> getListAdapter(CheckablePupOrderFragment fragment) {
        // Reads categoryAdapter, the grid adapter that the base class keeps after setup.
        return fragment.categoryAdapter;
    }

    public static List getCheckedOrders(CheckablePupOrderFragment fragment, boolean isName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment, Byte.valueOf(isName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24895, new Class[]{CheckablePupOrderFragment.class, Boolean.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // Delegates to the base class's buildGroupList, passing the caller's flag on unchanged.
        return fragment.buildGroupList(isName);
    }

    public static List getUncheckedOrders(CheckablePupOrderFragment fragment, boolean isName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment, Byte.valueOf(isName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24896, new Class[]{CheckablePupOrderFragment.class, Boolean.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // Delegates to the same buildGroupList call as getCheckedOrders, so only the flag passed
        // in changes the result.
        return fragment.buildGroupList(isName);
    }

    public static void reloadPages(CheckablePupOrderFragment fragment, boolean isName) {
        if (PatchProxy.proxy(new Object[]{fragment, Byte.valueOf(isName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24897, new Class[]{CheckablePupOrderFragment.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Delegates to the base class's loadPage with the caller's flag; the grid click passes
        // true after changing the search.
        fragment.loadPage(isName);
    }
}
