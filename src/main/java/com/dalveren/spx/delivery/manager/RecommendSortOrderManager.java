/*
 * Keeps a singleton, in-memory copy of one page of recommended-sort delivery orders, its to-do
 * count, and a map of unpinned-order counts. onPagingLoaded fills the page from a paging response
 * and derives per-task sequence and stop-grouping flags. handleOrderChanged and
 * handleOrdersRefresh then drop handled orders and keep the counts in step, and
 * fetchRemainingCounts refreshes a count from the network. The list and array are plain fields,
 * while the count map is concurrent and is also written by the network callback on the main
 * thread.
 */
package com.dalveren.spx.delivery.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IFleetOrderGeoDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.delivery.bean.order.DeliveryOrderPagingResp;
import com.dalveren.spx.delivery.bean.order.UnPinOrder;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.LastMileSortHelper;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RecommendSortOrderManager {

    /**
     * Only slot 0 is ever set, to the loaded page's to-do number; it drops by one as orders leave
     * sortList.
     */
    private final int[] todoCounts = new int[3];

    private int currentPageNo;

    private final List<DeliveryOrderBean> sortList = new ArrayList<>();

    /**
     * onPagingLoaded and fetchRemainingCounts store under the page number they are given, while
     * the pin paths use a filter address id; key 0 is also decremented for each located unpinned
     * order.
     */
    private final Map<Long, Integer> remainingCountByAddress = new ConcurrentHashMap<>();

    public static boolean isSortEnabled() {
        return AppEnvironment.isVariantH() || AppEnvironment.isVariantA2();
    }

    public static RecommendSortOrderManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private static class SingletonHolder {

        private static final RecommendSortOrderManager instance = new RecommendSortOrderManager();

        public static RecommendSortOrderManager getInstance() {
            return instance;
        }
    }

    /**
     * Walks sortList in its current order, and only in variant A or D builds. A change to a
     * different non-empty task id marks that order as the task's first and restarts the index and
     * stop grouping.
     */
    private void calculateRecommendSequence() {
        if (!AppEnvironment.isVariantAOrD()) {
            return;
        }
        Logger2.info("RecommendSortOrderManag", "calculateRecommendAtAndOrderSequence mSortList size=" + sortList.size());
        String lastTaskId  = null;
        int orderIndex = 0;

        DeliveryOrderBean lastOrder = null;
        AtomicInteger orderInStopCount = null;

        for (DeliveryOrderBean orderBean : sortList) {
            String curTaskId = orderBean.getAssignmentTaskId();
            int stopSeq = orderBean.getStopSequence();
            if (!TextUtils.isEmpty(curTaskId) && !curTaskId.equals(lastTaskId)) {
                // 进入新 Task：标记首单并重置序号
                orderBean.setFirstOrderInRecommendTask(true);
                orderIndex = 0;
                // Clearing lastOrder stops an equal stop sequence across a task boundary from
                // joining the previous task's stop.
                orderInStopCount = null;
                lastOrder = null;
            }

            // 1. recommendOrderSequence：在 Task 内递增
            if (CDiffManager.getInstance().getDiff(DeliveryListConfig.class).isShowTotal()) {
                orderBean.setRecommendOrderSequence(orderBean.getOriginRouteSequence());
            } else {
                orderIndex++;
                orderBean.setRecommendOrderSequence(orderIndex);
            }

            // Every order starts as last in its stop; the next order of the same stop clears this
            // on its predecessor below.
            orderBean.setLastOrderInRecommendStop(true);
            // 2. firstOrderInRecommendStop & lastOrderInRecommendStop & recommendStopOrdersInteger
            if (!TextUtils.isEmpty(curTaskId) && stopSeq != 0 && lastOrder != null && lastOrder.getStopSequence() == stopSeq) {
                orderBean.setFirstOrderInRecommendStop(false);
                if (orderInStopCount != null) {
                    orderInStopCount.incrementAndGet();
                }
                lastOrder.setLastOrderInRecommendStop(false);
            } else {
                orderBean.setFirstOrderInRecommendStop(true);
                orderInStopCount = new AtomicInteger(1);
                orderBean.setRecommendStopOrdersInteger(orderInStopCount);
            }
            lastOrder = orderBean;
            lastTaskId = curTaskId;
        }
    }

    /**
     * Clears page number, counts and list; remaining counts survive unless clearRemaining is true.
     */
    private void reset(boolean clearRemaining) {
        currentPageNo = 0;
        Arrays.fill(todoCounts, 0);
        sortList.clear();
        if (clearRemaining) {
            remainingCountByAddress.clear();
        }
    }

    public int[] getTodoCounts() {
        return todoCounts;
    }

    @NonNull
    public List<DeliveryOrderBean> getOrdersForPage(int pageNo){
        // Only the page last loaded is served, as the live sortList; any other page number gets an
        // empty immutable list.
        if (currentPageNo == pageNo){
            return sortList;
        }
        return Collections.emptyList();
    }

    public int getRemainingCount(long filterAddressId){
        Integer count = remainingCountByAddress.get(filterAddressId);
        // -1 means no count is known, and the decrement paths skip it because they require a
        // positive count.
        return count != null ? count : -1;
    }

    public void clearSort() {
        reset(true);
    }

    public void handleOrdersRefresh(@NonNull List<String> shipmentIds, boolean isFilterIgnored, boolean isPinStatusResp) {
        if (isSortEnabled() ) {
            // Sequences are recalculated once after the loop, not per id; with pin support on,
            // each id still triggers its own fetchRemainingCounts request.
            for (String shipmentId : shipmentIds) {
                handleOrderChanged(shipmentId, null, isPinStatusResp, false);
            }
            calculateRecommendSequence();
        } else {
            reset(true);
        }
    }

    public void handleOrderChanged(String shipmentId, DeliveryOrderBean orderBean, boolean isPinStatusResp, boolean shouldRecalcSequence) {
        Logger2.info("RecommendSortOrderManag", "handleOrderChanged shipmentId=" + shipmentId + ", isOffline=" + isPinStatusResp + ", mSortList size=" + sortList.size());
        // A pin-status response adjusts the count locally: one less for the order's address when a
        // positive count is known and its pin location is invalid. Otherwise, if pinning is
        // supported, the current page's count is refetched.
        if (isPinStatusResp) {
            if (orderBean != null) {
                int count = getRemainingCount(orderBean.getFilterAddressId());
                if (count > 0 && DeliveryOrderUtils.isPinLocationInvalid(orderBean)) {
                    remainingCountByAddress.put(orderBean.getFilterAddressId(), count - 1);
                }
            }
        } else if (CDiffManager.getInstance().getDiff(IFleetOrderGeoDiff.class).supportPin()) {
            fetchRemainingCounts(currentPageNo);
        }

        // The count updates above happen even when no page is loaded.
        if (sortList.isEmpty()) {
            return;
        }
        if (isSortEnabled()) {
            // 移除 mSortList 中第一个匹配 shipmentId 的项
            for (Iterator<DeliveryOrderBean> iterator = sortList.iterator(); iterator.hasNext(); ) {
                if (Objects.equals(iterator.next().getTrackingNumber(), shipmentId)) {
                    iterator.remove();
                    todoCounts[0]--;
                    break;
                }
            }
        } else {
            // 处理列表顶部匹配情况
            if (Objects.equals(sortList.get(0).getTrackingNumber(), shipmentId)) {
                sortList.remove(0);
                todoCounts[0]--;
            } else {
                reset(false);
            }
        }
        // 根据新的状态或移除后的列表重新计算推荐序列
        if (shouldRecalcSequence) {
            calculateRecommendSequence();
        }
    }

    public void onSortFilterChanged(@Nullable String taskId){
        resetIfSortDisabled(taskId);
    }

    public void resetIfSortDisabled(@Nullable String taskId) {
        // Everything, including remaining counts, is cleared only when sort is disabled.
        if (isSortEnabled()) {
            return;
        }
        reset(true);
    }

    public void applyUnPinOrders(List<UnPinOrder> orders) {
        // The page and to-do count are cleared first, even for a null or empty list; the remaining
        // counts are kept and adjusted.
        reset(false);
        if (orders == null || orders.isEmpty()) {
            return;
        }
        for (UnPinOrder order : orders) {
            // Each located order takes one off key 0 and one off its own non-zero address; zero or
            // unknown counts stay as they are. Example: key 0 at 3 and two located orders for
            // address 9 at 1 leave key 0 at 1 and address 9 at 0.
            if (order.getLatLng() != null) {
                final int count0 = getRemainingCount(0);
                if (count0 > 0) {
                    remainingCountByAddress.put(0L, count0 - 1);
                }
                final long filterAddressId = order.getFilterAddressId();
                final int count1 = getRemainingCount(filterAddressId);
                if (filterAddressId != 0 && count1 > 0) {
                    remainingCountByAddress.put(filterAddressId, count1 - 1);
                }
            }
        }
    }

    public boolean hasOrdersForPage(int pageNo) {
        // If the loaded page belongs to a driver other than the logged-in uid, all state is
        // dropped first, so the call then returns false.
        if (!sortList.isEmpty() && !AccountManager.getInstance().getUidString().equals(sortList.get(0).getDriverId())) {
            reset(true);
            return !getOrdersForPage(pageNo).isEmpty();
        }
        return !getOrdersForPage(pageNo).isEmpty();
    }

    public boolean isPinDialogSkipped(){
        return CacheAccess.AppSettings.isSkipPin();
    }

    /** No unpinned order is left in the region (a count of 0, as markAllPinned records). */
    public boolean isPinNotRequired(long filterAddressId) {
        return getRemainingCount(filterAddressId) == 0;
    }

    public void markAllPinned(long filterAddressId) {
        setRemainingCount(filterAddressId, 0);
    }

    public void onPagingLoaded(int pageNo, @NonNull DeliveryOrderPagingResp resp){
        // The response replaces the page entirely. Each order gets the response's task total, and
        // sequences are recomputed before the unpinned count is stored under pageNo.
        currentPageNo = pageNo;
        Arrays.fill(todoCounts, 0);
        todoCounts[0] = resp.getTodoNumber();
        sortList.clear();
        sortList.addAll(resp.getList());
        // 将接口返回的 totalAssignmentTask 写入每个运单
        for (DeliveryOrderBean orderBean : sortList) {
            orderBean.setRecommendAtQuantity(resp.getTotalAssignmentTask());
        }
        calculateRecommendSequence();
        setRemainingCount(pageNo, resp.getUnPinOrders());
    }

    public void setRemainingCount(long filterAddressId, int remaining){
        remainingCountByAddress.put(filterAddressId, remaining);
    }

    public void fetchRemainingCounts(final int taskId) {
        // Page 0 is passed to LastMileSortHelper as null; its two results become the request's
        // page size and page number.
        Integer taskIdInt = taskId == 0 ? null : taskId;
        final Integer pageSize = CDiffManager.getInstance().getDiff(LastMileSortHelper.class).normalizeSortCode(taskIdInt);
        final Integer pageNo = CDiffManager.getInstance().getDiff(LastMileSortHelper.class).resolveSortCode(taskIdInt);
        // No request is made when the pin dialog is set to be skipped.
        if(!isPinDialogSkipped()) {
            NetworkServices.getInstance().getDeliveryService().getUnpinOrderCount(pageSize, pageNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(result -> {
                        // Only a strict success stores the response total under taskId; other
                        // results leave the count unchanged, and errors are only logged.
                        if (result.isStrictSuccess()) {
                            setRemainingCount(taskId, ((PagingResp) result.data).getTotal());
                        }
                        return result;
                    })
                    .subscribe(result -> {
                    }, throwable -> Logger2.info("RecommendSortOrderManag", "fetchRemainingCounts error=" + throwable));
        }
    }
}
