/*
 * Shows a paged list of pickup orders taken from one pickup task, from a set of task ids, or from
 * an order list passed in directly, and renders each row with the nested adapter. The static
 * factories put their inputs in the arguments bundle, and onCreate reads them back into fields and
 * derives taskType from pageType. loadPagingBean then uses those fields to choose between a
 * single-task request, a quick, transfer or general request by task ids, or an immediate local
 * page. Each successful response is posted on EventBus as an order count event and cut down to the
 * list that matches pageType. TabUpdateEvent messages re-enable refresh and toggle the submit
 * button, and onRequest refreshes the offline tips for some page types.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingRequest;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.HandoverOrderParams;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.transfer.TransferHandoverOrderParams;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.ui.activity.HandoverOrderListActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.PdaTextView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GeneralPickupOrderFragment extends BasePagingFragment<PickupOrderBean> {
    /**
     * Read by each PatchProxy.proxy call in this class: when the proxy reports isSupported, the
     * method returns the proxy's result (or just returns) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by GeneralPickupOrderFragment_ViewBinding and set back to null by its unbind, so
     * this and the other bound views are only usable while the binding is live.
     */
    @BindView(ViewIdResources.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIdResources.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Hidden until a TabUpdateEvent 101 with arg 34 turns it into a submit button; event 104 with
     * arg 34 hides it again.
     */
    @BindView(ViewIdResources.tv_positive)
    public PdaTextView mPositive;
    /**
     * Shown by updateOfflineTips only when the network is up and the task's upload job still has
     * pending uploads.
     */
    @BindView(ViewIdResources.tv_online_with_offline_data_tips)
    public TextView mTvOnlineWithOfflineDataTips;
    /**
     * Shown by updateOfflineTips only when there is no network connection.
     */
    @BindView(ViewIdResources.tv_offline_mode_tips)
    public TextView mTvOfflineModeTips;

    /**
     * When non-empty, loadPagingBean loads this single task's orders; when empty, the page falls
     * back to pageTaskList, transferTaskList or the passed-in orderList.
     */
    public String pickupTaskId;
    /**
     * Defaults to 11 when absent from the arguments; it selects the list taken from the response,
     * the adapter's payment and scan-time columns, the page id, and whether offline tips are
     * refreshed.
     */
    public int pageType;
    /**
     * Derived from pageType in onCreate and sent with each task-id and single-task request, but
     * not with transfer requests.
     */
    public int taskType;
    public ArrayList<String> pageTaskList;
    /**
     * Used only when pageType is 14, where its ids are sent as the transfer list of the request.
     */
    public List<String> transferTaskList;
    public boolean quickPickup;
    /**
     * Read from the arguments only when pickupTaskId is empty, and replaced by an empty list when
     * that read gives null, so it is never null without a task id.
     */
    public List<PickupOrderBean> orderList;

    /**
     * Equivalent to newInstanceFull with no task lists and quickPickup false.
     */
    public static GeneralPickupOrderFragment newInstance(String taskId, int pageType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId, new Integer(pageType)}, null, changeQuickRedirect, true, 24947, new Class[]{String.class, int.class}, GeneralPickupOrderFragment.class);
        if (proxyResult.isSupported) {
            return (GeneralPickupOrderFragment) proxyResult.result;
        } else {
            return newInstanceFull(taskId, pageType, null, null, false);
        }
    }

    /**
     * Stores every input under the keys onCreate reads back; null lists are stored as null and
     * come back as null, which loadPagingBean treats as absent.
     */
    public static GeneralPickupOrderFragment newInstanceFull(String taskId, int pageType, ArrayList<String> orderList, ArrayList<String> transferTaskList, boolean isQuickPickup) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId, new Integer(pageType), orderList, transferTaskList, new Byte(isQuickPickup ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24949, new Class[]{String.class, int.class, ArrayList.class, ArrayList.class, boolean.class}, GeneralPickupOrderFragment.class);
        if (proxyResult.isSupported) {
            return (GeneralPickupOrderFragment) proxyResult.result;
        } else {
            GeneralPickupOrderFragment fragment = new GeneralPickupOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pickup_task_id", taskId);
            bundle.putInt("pickup_page_type", pageType);
            bundle.putBoolean("quick_pickup", isQuickPickup);
            bundle.putStringArrayList("pickup_page_task_list", orderList);
            bundle.putStringArrayList("pickup_page_transfer_task_list", transferTaskList);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Equivalent to newInstanceFull without a transfer task list.
     */
    public static GeneralPickupOrderFragment newInstanceWithTasks(String taskId, int pageType, ArrayList<String> orderList, boolean isQuickPickup) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId, new Integer(pageType), orderList, new Byte(isQuickPickup ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24948, new Class[]{String.class, int.class, ArrayList.class, boolean.class}, GeneralPickupOrderFragment.class);
        if (proxyResult.isSupported) {
            return (GeneralPickupOrderFragment) proxyResult.result;
        } else {
            return newInstanceFull(taskId, pageType, orderList, null, isQuickPickup);
        }
    }

    /**
     * Stores only the order list; with no task id and both task lists null, loadPagingBean serves
     * these orders as one local page without any request.
     */
    public static GeneralPickupOrderFragment newInstanceWithOrders(ArrayList<PickupOrderBean> orders) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orders}, null, changeQuickRedirect, true, 24950, new Class[]{ArrayList.class}, GeneralPickupOrderFragment.class);
        if (proxyResult.isSupported) {
            return (GeneralPickupOrderFragment) proxyResult.result;
        } else {
            GeneralPickupOrderFragment fragment = new GeneralPickupOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("pickup_order_list", orders);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return PickupLayoutRes.base_fragment_general_list;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24952, new Class[0], void.class).isSupported) {
            return;
        }
        // pageType 12 turns on payment and weight info and pageType 21 turns on scan time; this
        // relies on onCreate having already read pageType.
        GeneralPickupOrderAdapter adapter = new GeneralPickupOrderAdapter(pageType == 12, pageType == 21);
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);
    }

    public final void updateOfflineTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24957, new Class[0], void.class).isSupported) {
            return;
        }
        // Both tips start hidden so that a tip left over from an earlier request never stays on
        // screen.
        mTvOfflineModeTips.setVisibility(View.GONE);
        mTvOnlineWithOfflineDataTips.setVisibility(View.GONE);
        if (NetworkUtils2.isNetworkConnected(AppContextHolder.getContext())) {
            // The pending-upload check runs on an io thread and its result is applied on the main
            // thread; addDisposable ties the subscription to the fragment.
            addDisposable(Single.fromCallable(() -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24959, new Class[0], Boolean.class);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                } else {
                    return OfflinePickupScheduler.getInstance().getOrCreateUploadJob(pickupTaskId).hasPendingUploads();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(hasOffline -> {
                if (!PatchProxy.proxy(new Object[]{hasOffline}, this, changeQuickRedirect, false, 24958, new Class[]{Boolean.class}, void.class).isSupported) {
                    mTvOnlineWithOfflineDataTips.setVisibility(hasOffline ? View.VISIBLE : View.GONE);
                }
            }));
        } else {
            mTvOfflineModeTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPageId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24955, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Only page types 21 and 22 have their own page ids; all others use the base class id.
            switch (pageType) {
                case 21:
                    return "fm_pickup_realscan_task_detail_picked";
                case 22:
                    return "fm_pickup_realscan_task_detail_onhold";
                default:
                    return super.getPageId();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24951, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pickupTaskId = getArguments().getString("pickup_task_id");
            // A missing page type falls back to 11, whose responses are cut down to the pending
            // order list.
            pageType = getArguments().getInt("pickup_page_type", 11);
            pageTaskList = getArguments().getStringArrayList("pickup_page_task_list");
            transferTaskList = getArguments().getStringArrayList("pickup_page_transfer_task_list");
            quickPickup = getArguments().getBoolean("quick_pickup");
            // A task id takes precedence, so an order list in the arguments is ignored whenever a
            // task id is present.
            if (TextUtils.isEmpty(pickupTaskId)) {
                orderList = getArguments().getParcelableArrayList("pickup_order_list");
            }
        }
        // Example: newInstance(null, 12) leaves both pickupTaskId and orderList null, so orderList
        // becomes empty and loadPagingBean returns an empty local page instead of calling the
        // server.
        if (TextUtils.isEmpty(pickupTaskId) && orderList == null) {
            orderList = new ArrayList<>();
        }
        // Must run after pageType has been read, because the request type is derived from it.
        this.taskType = PickupHelper.mapPickupStatusCode(pageType);
    }

    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        if (PatchProxy.proxy(new Object[]{baseEvent}, this, changeQuickRedirect, false, 24954, new Class[]{BaseEvent.class}, void.class).isSupported) {
            return;
        }
        if (baseEvent instanceof TabUpdateEvent) {
            TabUpdateEvent tabEvent = (TabUpdateEvent) baseEvent;
            final int arg = tabEvent.getArg();
            // Arg 10 or an arg equal to this fragment's pageType re-enables pull-to-refresh.
            if (tabEvent.getEvent() == 101 && (arg == 10 || arg == pageType)) {
                setRefreshEnabled(true);
            }
            // Event 101 with arg 34 turns mPositive into a plain submit button by replacing its
            // text and removing its compound drawables.
            if (tabEvent.getEvent() == 101 && arg == 34) {
                mPositive.setVisibility(View.VISIBLE);
                mPositive.setText(PickupStringIds.submit);
                mPositive.setCompoundDrawables(null, null, null, null);
                // The click casts the host activity to HandoverOrderListActivity, so this button
                // only works when the fragment is hosted there.
                mPositive.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24960, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    ((HandoverOrderListActivity) getActivity()).openSignature();
                });
            } else if (tabEvent.getEvent() == 104 && arg == 34) {
                mPositive.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Serves orderList locally when it is set and neither task list is given; otherwise it
     * requests the task's orders by pickupTaskId, or by the combined task ids through the quick,
     * transfer or general endpoint, and maps the reply to the list for pageType.
     */
    @Override
    public Single<Result<PagingBean<PickupOrderBean>>> loadPagingBean(int start, int length, boolean refresh) {
        Single singleResult;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(length), new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24953, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        } else if (this.orderList == null || this.pageTaskList != null || this.transferTaskList != null) {
            // With an empty pickupTaskId, onCreate has already made orderList non-null, so the
            // local fallbacks below never return a null list.
            if (TextUtils.isEmpty(this.pickupTaskId)) {
                List<String> taskIdList = new ArrayList<>();
                if (!TextUtils.isEmpty(this.pickupTaskId)) {
                    taskIdList.add(this.pickupTaskId);
                }
                if (this.pageTaskList != null) {
                    taskIdList.addAll(this.pageTaskList);
                }
                // Shared by the quick and general requests; the transfer request builds its own
                // parameters.
                HandoverOrderParams handoverOrderParams = new HandoverOrderParams(this.taskType, start, length, taskIdList);
                // quickPickup is checked first, so the quick request is sent even when taskIdList
                // is empty and even when pageType is 14.
                if (this.quickPickup) {
                    singleResult = NetworkManager.getInstance().getShortTimeoutService().getQuickPickupOrderListByTaskIds(handoverOrderParams);
                } else if (pageType == 14) {
                    List<String> taskList = new ArrayList<>();
                    if (this.transferTaskList != null) {
                        taskList.addAll(this.transferTaskList);
                    }
                    // With no transfer ids and no task ids, nothing is requested and the local
                    // list is returned with total 0.
                    if (taskList.isEmpty() && taskIdList.isEmpty()) {
                        Result result = new Result(new PagingBean(0, this.orderList));
                        return Single.just(result);
                    }
                    // The transfer request carries both the transfer ids and the ordinary task
                    // ids.
                    TransferHandoverOrderParams taskSource = new TransferHandoverOrderParams(start, length, taskList, taskIdList);
                    singleResult = NetworkManager.getInstance().getShortTimeoutService().getTransferOrderListByTaskIds(taskSource);
                } else if (taskIdList.isEmpty()) {
                    Result result = new Result(new PagingBean(0, this.orderList));
                    return Single.just(result);
                } else {
                    singleResult = NetworkManager.getInstance().getShortTimeoutService().getPickupOrderListByTaskIds(handoverOrderParams);
                }
            } else {
                singleResult = NetworkManager.getInstance().getShortTimeoutService().getPickupTaskOrderList(this.pickupTaskId, this.taskType, start, length);
            }
            // Each path that reaches the server passes through this mapping, which keeps only the
            // list that matches pageType.
            return singleResult.map((Function<Result, Result>) response -> {
                PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), response}, this, changeQuickRedirect, false, 24961, new Class[]{boolean.class, Result.class}, Result.class);
                if (mapProxyResult.isSupported) {
                    return (Result) mapProxyResult.result;
                } else {
                    List<PickupOrderBean> items = null;
                    // Only a strict success extracts items; any other reply keeps items null and
                    // passes on the server's retcode and message.
                    if (response.isStrictSuccess()) {
                        // The count event is posted for every successful page, including pages
                        // loaded when scrolling further.
                        EventBus.getDefault().post(PickupHelper.buildTaskOrderCountEvent((PickupTaskDetailBean) response.data));
                        switch (pageType) {
                            case 11:
                                items = ((PickupTaskDetailBean) response.data).getPendingOrderList();
                                break;
                            case 12:
                                items = ((PickupTaskDetailBean) response.data).getPickedUpTotalOrderList();
                                break;
                            case 13:
                                items = ((PickupTaskDetailBean) response.data).getOnHoldOrderList();
                                break;
                            case 14:
                                items = ((PickupTaskDetailBean) response.data).getHandedOverTotalOrderList();
                                // Outside handshake mode, handover on-hold orders are appended to
                                // the handed-over list returned in the response, so page 14 shows
                                // both.
                                if (!HandoverTypeResolver.isHandShakeMode()) {
                                    items.addAll(((PickupTaskDetailBean) response.data).getHandoverOnholdList());
                                    break;
                                }
                                break;
                            case 15:
                                items = ((PickupTaskDetailBean) response.data).getInboundedTotalOrderList();
                                break;
                            case 17:
                                items = ((PickupTaskDetailBean) response.data).getHandoverOnholdList();
                                break;
                            // The total counts only the server's picked-up orders. Example: on
                            // refresh with 5 server orders and 2 local ones in status 4, the page
                            // holds 7 items but reports a total of 5.
                            case 21: {
                                List<PickupOrderBean> pickedUpOrderList = ((PickupTaskDetailBean) response.data).getPickedUpTotalOrderList();
                                int total = pickedUpOrderList.size();
                                if (refresh) {
                                    // Local orders are merged only on refresh, so they appear once
                                    // at the top of the first page and are not repeated on later
                                    // pages.
                                    List<PickupOrderBean> mergedList = PickupOrderCacheManager.getPickupListByLocalStatus(pickupTaskId, 4);
                                    mergedList.addAll(pickedUpOrderList);
                                    // newest pickup first
                                    Collections.sort(mergedList, (o1, o2) -> {
                                        PatchProxyResult sortProxyResult = PatchProxy.proxy(new Object[]{o1, o2}, null, changeQuickRedirect, true, 24962, new Class[]{PickupOrderBean.class, PickupOrderBean.class}, int.class);
                                        if (sortProxyResult.isSupported) {
                                            return (Integer) sortProxyResult.result;
                                        } else {
                                            return Long.compare(o2.getPickedUpMillis(), o1.getPickedUpMillis());
                                        }
                                    });
                                    items = mergedList;
                                } else {
                                    // Later pages drop orders that are still pending locally, so
                                    // they are not listed twice.
                                    items = PickupHelper.filterLocallyPendingOrders(pickupTaskId, pickedUpOrderList);
                                }
                                // Returns straight away with the unfiltered size as total,
                                // bypassing the final fromList wrapping and the response retcode
                                // and message.
                                return new Result(new PagingBean(total, items));
                            }
                            case 22: {
                                List<PickupOrderBean> onHoldOrderList = ((PickupTaskDetailBean) response.data).getOnHoldOrderList();
                                int total = onHoldOrderList.size();
                                // As with page 21, the total is the server count before orders
                                // pending locally are filtered out.
                                items = PickupHelper.filterLocallyPendingOrders(pickupTaskId, onHoldOrderList);
                                return new Result(new PagingBean(total, items));
                            }
                            default:
                                break;
                        }
                    }
                    // Failed replies, and page types without a case such as 16, reach this line
                    // with items null.
                    return new Result(PagingBean.fromList(items), response.retcode, response.message);
                }
            });
        } else {
            // The list given to newInstanceWithOrders is returned as a single page with total 0.
            Result result = new Result(new PagingBean(0, this.orderList));
            return Single.just(result);
        }
    }

    @Override
    public void onRequest(@NonNull PagingRequest request, @NonNull PagingType type) {
        if (PatchProxy.proxy(new Object[]{request, type}, this, changeQuickRedirect, false, 24956, new Class[]{PagingRequest.class, PagingType.class}, void.class).isSupported) {
            return;
        }
        // Runs on each paging request, but only when the offline-mode toggle is on and the page
        // shows on-hold or picked-up orders (12, 13, 21 or 22).
        if (FeatureToggles.isPickupOfflineModeEnabled() && (pageType == 13 || pageType == 12 || pageType == 22 || pageType == 21)) {
            updateOfflineTips();
        }
    }

    @Override
    public boolean hasTab() {
        return true;
    }

    /**
     * Binds one PickupOrderBean to each row; showPaymentInfo enables the payment role and
     * fee/weight line for orders that pass the item flag checked at the end of convert, and
     * showScanTime enables the pick-up time line.
     */
    public static class GeneralPickupOrderAdapter extends BaseQuickAdapter<PickupOrderBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final boolean showPaymentInfo;
        public final boolean showScanTime;

        /**
         * Leaves scan time off.
         */
        public GeneralPickupOrderAdapter(boolean showPaymentInfo) {
            this(showPaymentInfo, false);
        }

        public GeneralPickupOrderAdapter(boolean showPaymentInfo, boolean showScanTime) {
            super(PickupLayoutRes.item_pickup_order_general);
            this.showPaymentInfo = showPaymentInfo;
            this.showScanTime = showScanTime;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PickupOrderBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 24944, new Class[]{BaseViewHolder.class, PickupOrderBean.class}, void.class).isSupported) {
                return;
            }
            View dividerView = helper.getView(ViewIdResources.divider);
            // The first row has no divider above it; every later row shows one.
            dividerView.setVisibility(helper.getLayoutPosition() > 0 ? View.VISIBLE : View.GONE);
            // shouldDisplay3PLTN wins over shouldDisplaySLSTN; when neither is true,
            // getShipmentIdOrTrackingNumber is shown.
            if (PickupHelper.shouldDisplay3PLTN()) {
                helper.setText(ViewIdResources.tv_order_id, item.getThirdPartyTrackingNum());
            } else if (PickupHelper.shouldDisplaySLSTN()) {
                helper.setText(ViewIdResources.tv_order_id, item.getSlsTrackingNumber());
            } else {
                helper.setText(ViewIdResources.tv_order_id, item.getShipmentIdOrTrackingNumber());
            }
            // The on-hold reason is always hidden in this adapter.
            helper.getView(ViewIdResources.tv_on_hold_reason).setVisibility(View.GONE);
            TextView tvScanTime = helper.getView(ViewIdResources.tv_scan_time);
            // A pick-up time of 0 or less hides the line even when showScanTime is on.
            if (showScanTime && item.getPickedUpMillis() > 0L) {
                tvScanTime.setVisibility(View.VISIBLE);
                tvScanTime.setText(mContext.getString(PickupStringIds.scan_time) + " " + FormatUtils.formatDate(item.getPickedUpMillis(), "dd/MM/yyyy HH:mm:ss"));
            } else {
                tvScanTime.setVisibility(View.GONE);
            }
            helper.getView(ViewIdResources.tv_order_tag).setVisibility(item.isDropOff() ? View.VISIBLE : View.GONE);
            // When shouldDisplayTNOrSLS is true this line is always hidden, because the id above
            // already shows that number.
            if (PickupHelper.shouldDisplayTNOrSLS()) {
                helper.getView(ViewIdResources.tv_3pl_tn).setVisibility(View.GONE);
            } else {
                helper.getView(ViewIdResources.tv_3pl_tn).setVisibility(item.isPointLineOrder() && !TextUtils.isEmpty(item.getThirdPartyTrackingNum()) ? View.VISIBLE : View.GONE);
            }
            // The text is filled whether or not the view is visible.
            helper.setText(ViewIdResources.tv_3pl_tn, helper.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(), item.getThirdPartyTrackingNum()));
            // In handshake mode this label is not updated at all.
            if (!HandoverTypeResolver.isHandShakeMode()) {
                helper.setGone(ViewIdResources.tv_handedover_onhold, item.getStatus() == 15);
            }
            // Without payment info, or for items that fail the flag check, both payment views are
            // hidden and nothing more is bound.
            if (!showPaymentInfo || !item.isNonShopee()) {
                helper.getView(ViewIdResources.tv_payment_role).setVisibility(View.GONE);
                helper.getView(ViewIdResources.tv_weight_info).setVisibility(View.GONE);
                return;
            }
            bindPaymentAndWeight(helper, item);
        }

        public final void bindPaymentAndWeight(@NonNull BaseViewHolder helper, @NonNull PickupOrderBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 24945, new Class[]{BaseViewHolder.class, PickupOrderBean.class}, void.class).isSupported) {
                return;
            }
            TextView tvPaymentRole = helper.getView(ViewIdResources.tv_payment_role);
            // Outside variant I, payment role 1 shows the sender-pay tag, 2 the receiver-pay tag,
            // and any other value hides the view; in variant I, only the collection tag can be
            // shown.
            if (!AppEnvironment.isVariantI()) {
                switch (item.getPaymentRole()) {
                    case 1:
                        tvPaymentRole.setVisibility(View.VISIBLE);
                        tvPaymentRole.setText(PickupStringIds.tag_sender_pay);
                        break;
                    case 2:
                        tvPaymentRole.setVisibility(View.VISIBLE);
                        tvPaymentRole.setText(PickupStringIds.tag_receiver_pay);
                        break;
                    default:
                        tvPaymentRole.setVisibility(View.GONE);
                }
            } else if (item.supportShowAsfTag()) {
                tvPaymentRole.setVisibility(View.VISIBLE);
                tvPaymentRole.setText(PickupStringIds.tag_asf_collection);
            } else {
                tvPaymentRole.setVisibility(View.GONE);
            }
            TextView tvWeightInfo = helper.getView(ViewIdResources.tv_weight_info);
            // Built as fee, separator, then the weight and size text, for example fee | weight |
            // L*W*H cm.
            String weightInfo = FormatUtils.formatDecimalAmount(item.getShippingFee(), true) + "  |  " + this.formatWeightDimensions(item);
            // The text is built before this check, so it is computed even when the line ends up
            // hidden.
            if (item.supportWeigh()) {
                tvWeightInfo.setVisibility(View.VISIBLE);
                // The "|" separators are coloured through colorSeparator with the given colour
                // value.
                tvWeightInfo.setText(ViewUtils.colorSeparator(weightInfo, "|", 2139921064));
            } else {
                tvWeightInfo.setVisibility(View.GONE);
            }
        }

        /**
         * The chargeable weight is divided by 1000 before formatting; for example, 2500 becomes
         * 2.5. With length 30, width 20 and height 10, the sizes are joined as 30*20*10cm after a
         * separator. If any dimension is 0 or less, only the weight is returned.
         */
        public final String formatWeightDimensions(@NonNull PickupOrderBean item) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 24946, new Class[]{PickupOrderBean.class}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                String weightKg = PickupHelper.formatAmountWithFlag(item.getChargeableWeight() / 1000.0D, true);
                if (!(item.getChargeableLength() <= 0.0D) && !(item.getChargeableWidth() <= 0.0D) && !(item.getChargeableHeight() <= 0.0D)) {
                    return weightKg + "  |  " + PickupHelper.formatAmount(item.getChargeableLength(), false) + "*" + PickupHelper.formatAmount(item.getChargeableWidth(), false) + "*" + PickupHelper.formatAmount(item.getChargeableHeight(), false) + "cm";
                } else {
                    return weightKg;
                }
            }
        }
    }
}
