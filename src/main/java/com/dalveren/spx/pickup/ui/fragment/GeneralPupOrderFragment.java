/*
 * Shows one pickup task's orders for a single page type as a pull-to-refresh list, with a shop
 * filter grid above it, or shows an order list passed in by the caller. The factory methods store
 * either a task id and page type or an order list in the arguments. onCreate reads them back and
 * derives the status code that every request sends. With a task, requestMultiPage fetches the shop
 * list, then the first order page, and posts an order count event; requestPage fetches orders
 * filtered by the shop chosen in the grid. Both request methods pick the list matching pageType
 * from the response, while reload and updateOfflineTips toggle the offline tips for page types 12
 * and 13.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.spx.base.bean.PagingMultiBean;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.fragment.BasePupPagingFragment;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.widget.NoScrollShopGridView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PupOrderListShopParams;
import com.dalveren.spx.pickup.bean.PupOrderShopInfo;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.ui.adapter.PupShopListAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * General fragment showing the order list for several pickup statuses.
 */
public class GeneralPupOrderFragment extends BasePupPagingFragment<PupOrderShopInfo, PickupOrderBean> {

    private static final String ARG_PARAMS_PICKUP_TASK_ID = "pickup_task_id";
    private static final String ARG_PARAMS_PICKUP_PAGE_TYPE = "pickup_page_type";
    private static final String ARG_PARAMS_PICKUP_ORDER_LIST = "pickup_order_list";

    public String taskId;
    public int pageType;
    /**
     * Status code derived from pageType in onCreate and sent with every server list request.
     */
    public int statusCode;
    /**
     * Non-null only when the fragment has no task id; it then replaces network loading in
     * requestPage.
     */
    public List<PickupOrderBean> pickupOrderList;

    @BindView(ViewIdResources.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(ViewIdResources.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(ViewIdResources.shop_grid_view)
    public NoScrollShopGridView mShopGridView;
    @BindView(ViewIdResources.tv_online_with_offline_data_tips)
    public TextView mTvOnlineWithOfflineDataTips;
    @BindView(ViewIdResources.tv_offline_mode_tips)
    public TextView mTvOfflineModeTips;

    /**
     * Server mode: both request methods query with this task id and the status code mapped from
     * pageType.
     */
    public static GeneralPupOrderFragment newInstanceByTask(String taskId, int pageType) {
        GeneralPupOrderFragment fragment = new GeneralPupOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAMS_PICKUP_TASK_ID, taskId);
        args.putInt(ARG_PARAMS_PICKUP_PAGE_TYPE, pageType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Local mode: no task id or page type is stored, so onCreate defaults pageType to 11 and
     * requestPage returns this list unchanged.
     */
    public static GeneralPupOrderFragment newInstanceByOrders(ArrayList<PickupOrderBean> _orderList) {
        GeneralPupOrderFragment fragment = new GeneralPupOrderFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAMS_PICKUP_ORDER_LIST, _orderList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return PickupLayoutRes.fragment_pickup_general_list;
    }

    @Override
    public void reload() {
        // Runs the base reload first, then refreshes the offline tips, only for page types 13 and
        // 12 and only while the offline-mode toggle is on.
        super.reload();
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            if (pageType == 13 || pageType == 12) {
                updateOfflineTips();
            }
        }
    }

    @Override
    public void initView() {
        // The order adapter receives true only for page type 12.
        GeneralPickupOrderFragment.GeneralPickupOrderAdapter orderListAdapter =
                new GeneralPickupOrderFragment.GeneralPickupOrderAdapter(pageType == 12);
        final PupShopListAdapter shopListAdapter = new PupShopListAdapter(getContext());
        setup(mSwipeRefreshLayout, mRecyclerView, orderListAdapter, mShopGridView, shopListAdapter);
        mShopGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Counts the grid cells currently shown. More than 4 is read as expanded, so
                // tapping the toggle entry collapses the grid; otherwise it expands it.
                int righthandedElement = parent.getChildCount();
                PupOrderShopInfo item = categoryAdapter.getItem(position);
                int flag = item.getOrderQuantity();

                // -1 marks the expand / collapse entry of the shop grid
                if (flag == -1) {
                    if (righthandedElement > 4) {
                        shopListAdapter.setData(buildGroupList(false));
                    } else {
                        shopListAdapter.setData(buildGroupList(true));
                    }
                    return;
                }
                // An entry at position 0 with quantity -2 passes null to search instead of a shop
                // id. Any other entry filters by its own shop id.
                if (position == 0 && flag == -2) {
                    GeneralPupOrderFragment.this.search(null);
                } else {
                    GeneralPupOrderFragment.this.search(item.getShopId());
                }

                // Reloads from the first page with the new filter, then moves the grid highlight
                // to the tapped cell.
                loadPage(true);
                shopListAdapter.setSelectedPosition(position);
                shopListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public PupOrderShopInfo createHeaderItem(String categoryName, int tempCount) {
        // Header entry for the shop grid, with no shop id and the given name and count.
        return new PupOrderShopInfo(null, categoryName, tempCount);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskId = getArguments().getString(ARG_PARAMS_PICKUP_TASK_ID);
            // Defaults to 11 when no page type was stored, as with newInstanceByOrders.
            pageType = getArguments().getInt(ARG_PARAMS_PICKUP_PAGE_TYPE, 11);
            // The order list is read only when there is no task id, so a task id always takes
            // precedence over a passed list.
            if(TextUtils.isEmpty(taskId)) {
                pickupOrderList = getArguments().getParcelableArrayList(ARG_PARAMS_PICKUP_ORDER_LIST);
            }
        }
        // Gives local mode an empty list when neither a task id nor an order list was supplied.
        // requestPage then returns an empty page instead of querying the server with an empty task
        // id.
        if(TextUtils.isEmpty(taskId) && pickupOrderList == null) {
            pickupOrderList = new ArrayList<>();
        }
        // Must be set here, because both request methods send statusCode.
        statusCode = PickupHelper.mapPickupStatusCode(pageType);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // Only TabUpdateEvents with event code 101 are handled. An argument of 10 flags every
        // instance for reload; any other value flags only the instance with that page type. This
        // only sets the reload flag and does not reload here.
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent updateEvent = (TabUpdateEvent) event;
            int updatePageType = updateEvent.getArg();
            if (updateEvent.getEvent() == 101) {
                if (updatePageType == 10 || updatePageType == pageType) {
                    setNeedReload(true);
                }
            }
        }
    }

    @Override
    public Single<Result<PagingBean<PickupOrderBean>>> requestPage(String shopId, int page, int pageSize, boolean isFirstPage) {
        // Local mode ignores shopId, page and pageSize and returns the whole list on every call.
        if (pickupOrderList != null) {
            return Single.just(new Result<>(new PagingBean<>(0, pickupOrderList)));
        } else {
            // Server mode fetches one page filtered by shopId and keeps only the list matching
            // pageType; for example, page type 13 reads getOnHoldOrderList. A page type outside 11
            // to 15 leaves the list null.
            return NetworkManager.getInstance().getShortTimeoutService().getPickedUpNonCompleteList(taskId, shopId, statusCode, page, pageSize).map(result -> {
                if (result.isStrictSuccess()) {
                    List<PickupOrderBean> typeList = null;
                    switch (pageType) {
                        case 11:
                            typeList = result.data.getPendingOrderList();
                            break;
                        case 12:
                            typeList = result.data.getPickedUpTotalOrderList();
                            break;
                        case 13:
                            typeList = result.data.getOnHoldOrderList();
                            break;
                        case 15:
                            typeList = result.data.getInboundedTotalOrderList();
                            break;
                        case 14:
                            typeList = result.data.getHandedOverTotalOrderList();
                            break;
                        default:
                            break;
                    }
                    return new Result<>(PagingBean.fromList(typeList), result.retcode, result.message);
                } else {
                    // On failure, the retcode and message are kept while the page data is built
                    // from a null list.
                    return new Result<>(PagingBean.fromList(null), result.retcode, result.message);
                }
            });
        }
    }

    @Override
    public Single<Result<PagingMultiBean<PupOrderShopInfo, PickupOrderBean>>> requestMultiPage(int page, int pageSize, boolean isFirstPage) {
        // Filled inside the first map and read by the last one, so the shop grid and the order
        // page come back in one result. It stays empty if the shop request fails.
        List<PupOrderShopInfo> shopList = new ArrayList<>();
        // The order request runs only after the shop request succeeds. On failure, flatMap wraps
        // the shop request's retcode and message in a PickupTaskDetailBean result, so the final
        // map takes its failure branch.
        return NetworkManager.getInstance().getShortTimeoutService().getPickupCustomerList(taskId, statusCode).map(result -> {
            if (result.isStrictSuccess()) {
                shopList.addAll(result.data.getPupOrderShopInfoList());
                return new Result<>(result);
            } else {
                return new Result<PupOrderListShopParams>(null, result.retcode, result.message);
            }
        }).flatMap(orderShopListDataResult ->
                orderShopListDataResult.isStrictSuccess() ?
                        NetworkManager.getInstance()
                                .getShortTimeoutService()
                                .getPickedUpNonCompleteList(taskId, null, statusCode, page, pageSize) :
                        Single.just(new Result<PickupTaskDetailBean>(null, orderShopListDataResult.retcode, orderShopListDataResult.message))
        ).map(tasksDataResult -> {
            if(tasksDataResult.isStrictSuccess()) {
                // The order count event is posted only on success, built from the response
                // requested without a shop filter, before the list for this page type is picked.
                EventBus.getDefault().post(PickupHelper.buildTaskOrderCountEvent(tasksDataResult.data));
                List<PickupOrderBean> typeList = null;
                switch(pageType) {
                    case 11:
                        typeList = tasksDataResult.data.getPendingOrderList();
                        break;
                    case 12:
                        typeList = tasksDataResult.data.getPickedUpTotalOrderList();
                        break;
                    case 13:
                        typeList = tasksDataResult.data.getOnHoldOrderList();
                        break;
                    case 15:
                        typeList = tasksDataResult.data.getInboundedTotalOrderList();
                        break;
                    case 14:
                        typeList = tasksDataResult.data.getHandedOverTotalOrderList();
                        break;
                    default:
                        break;
                }
                return new Result<>(PagingMultiBean.fromList(shopList, typeList), tasksDataResult.retcode, tasksDataResult.message);
            } else {
                return new Result<>(PagingMultiBean.fromList(shopList, null), tasksDataResult.retcode, tasksDataResult.message);
            }
        });
    }

    public final void updateOfflineTips() {
        // Both tips are hidden first, so at most one ends up visible.
        mTvOnlineWithOfflineDataTips.setVisibility(View.GONE);
        mTvOfflineModeTips.setVisibility(View.GONE);
        // Online: show the tip depending on the task's offline job; offline: show the offline mode tip.
        if(NetworkUtils2.isNetworkConnected(AppContextHolder.getContext())) {
            // The upload job lookup runs on the io scheduler and its result is applied on the main
            // thread, with the subscription registered through addDisposable. The online tip
            // becomes visible only when that task's job has pending uploads.
            addDisposable(Single.fromCallable(()-> OfflinePickupScheduler.getInstance()
                    .getOrCreateUploadJob(taskId)
                    .hasPendingUploads())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isOnline -> mTvOnlineWithOfflineDataTips.setVisibility(isOnline ? View.VISIBLE : View.GONE))
            );
        } else {
            mTvOfflineModeTips.setVisibility(View.VISIBLE);
        }
    }
}
