package com.dalveren.spx.delivery.contract;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.contract.SearchView2;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface GroupingListView extends SearchView2 {
    void showTodoGroupings(List<TodoGroupingSequenceBean> items);
    void showGroupDetail(String groupId, boolean needPrePickCheck,boolean forcePreCheckTip);
    /**
     * The checked-order list is NonNull, so an empty list, not null, stands for no orders.
     */
    void showCheckedOrders(boolean fromExpressDetail, String imgUrl, int currentPage, int status,
        @NonNull List<CheckedItem<GroupingOrderDisplayEntity>> bundle, boolean showEmailType);
    void addDisposable(Disposable unsubscribe);
    void setSelectedTab(int tabIndex);
    void appendExpressList(int mTodoIndex, List<ExpressDisplayEntity> listScanFirst, boolean needHide);
    /**
     * Receives the checked-item list, the position that changed and whether an event should be
     * sent for it.
     */
    void updateCheckedItems(List<CheckedItem<GroupingOrderDisplayEntity>> oldList, int position, boolean sendEvent);
    void showExpressDetailItem(ExpressDisplayEntity orderScanSource);
    void showPendingGroupings(List<TodoGroupingSequenceBean> fastScanLiveData);
    void setLoadingVisible2(boolean isShow);
    void updateGroupingStatus(String moduleName, boolean isPrePickFinish);
    void showRecommendGroups(List<TodoGroupingSequenceBean> result);
}
