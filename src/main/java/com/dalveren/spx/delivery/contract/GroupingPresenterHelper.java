package com.dalveren.spx.delivery.contract;

import android.app.Activity;

import androidx.annotation.WorkerThread;

import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.sort.group.CheckedChangeListener;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public final class GroupingPresenterHelper {

    /**
     * Emits its Result on subscription whatever view, from or forceRefresh are; the subscriber
     * gets an empty PagingBean and never an error.
     */
    public static Single loadPagingData(TodoGroupingView view, String from, boolean forceRefresh) {
        return Single.just(new Result<>(PagingBean.fromList(Collections.emptyList())));
    }

    /**
     * Ignores all five arguments.
     */
    public static void refreshTodoCount(TodoGroupingView view, int loadState, boolean noData, boolean error,
        boolean isEmpty) {

    }

    public static void onGroupingStart(TodoGroupingView view) {

    }

    public static void onGroupingCleared(TodoGroupingView view) {

    }

    public static void onGroupingEnd(TodoGroupingView view) {

    }

    public static void updateGroupingItems(TodoGroupingView view, int currentPage, List<DeliveryTodoSequenceBean> itemBean,
        int successCount, int failCount, boolean loadingDialog, boolean fromPullToRefresh) {

    }

    public static void addGroupingOrders(TodoGroupingView view, List<DeliveryTodoSequenceBean> orders, TodoGroupingSequenceBean destGroup) {

    }

    public static void showSequenceDetail(TodoGroupingView view, String groupName, String groupId,
        DeliveryTodoSequenceBean orders) {

    }

    public static void swapGroupingItems(TodoGroupingView view, TodoGroupingSequenceBean fromGroup,
        TodoGroupingSequenceBean toGroup) {

    }

    public static void openScanPage(TodoGroupingView view, Activity activity, String packageId) {

    }

    public static void assignOrderToGroup(TodoGroupingView view, DeliveryOrderBean order, String openUrl) {

    }

    public static void showPageState(TodoGroupingView view, int prevState, int currentState, boolean previousState) {

    }

    @WorkerThread
    public static void cacheOrderIds(TodoGroupingView view, List<String> orderIds, String groupingId) {

    }

    public static void moveRecommendGroup(TodoGroupingView view, RecommendGroupMoveBean targetGroup,
        RecommendGroupMoveBean currentGroup) {

    }

    public static void showGroupingDialog(TodoGroupingView view, String orderId, String cutoff, boolean isFourthParty) {

    }

    public static void sortOrderInGroup(TodoGroupingView view, DeliveryOrderBean order, String targetGroupId,
        CheckedChangeListener checkedListener) {

    }

    public static void showSequenceList(TodoGroupingView view) {

    }
}
