package com.dalveren.spx.delivery.contract;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.contract.ListPresenter;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.sort.group.CheckedChangeListener;

import io.reactivex.Single;

import java.util.List;

public interface TodoGroupingView extends ListPresenter {

    /**
     * Takes the GroupingListView this contract pairs with; detach, at the end of the interface, is
     * the teardown declared here.
     */
    void attachGroupingView(GroupingListView groupingListView);

    /**
     * Both move beans are NonNull.
     */
    void moveRecommendGroups(@NonNull RecommendGroupMoveBean toMoveGuidePageGroup,
        @NonNull RecommendGroupMoveBean toMoveGuidePageGroupDetail);

    void onSearchResult(String searchResult, boolean isSuccess, int loadMoreExpandType);

    void onLoadEmpty();

    void showGroupingDialog(String title, String text1, boolean confirmAction);

    /**
     * Both ends are Nullable, so implementations must cope with a missing source or target
     * grouping.
     */
    void swapGroupingItems(@Nullable TodoGroupingSequenceBean fromPosition,
        @Nullable TodoGroupingSequenceBean toPosition);

    void showEmptyView();

    void openOrderDetail(Activity activity, String orderSn);

    void showTimeRange(String text, String countToSpecify, long openIntervalMinutes);

    /**
     * Carries the sequence data together with a label id, a total display count, a per-page
     * maximum and two flags.
     */
    void showSequenceList(int labelId, List<DeliveryTodoSequenceBean> seqDataList, int totalDisplayCount, int maxOrderCheckCountInOnePage, boolean noNeedMakePunishedOrderRefreshHint, boolean isScannedOrder);

    void updateOrderStatus(@NonNull DeliveryOrderBean transferSourceOrderSn, @Nullable String displayNumber);

    void hideLoading();

    void setFilterState(int errorMsg, boolean jumpToAlert, boolean showTimeRange, boolean throwableIsNull);

    void showBatchResult(List<DeliveryTodoSequenceBean> emptyArray, String ajaxApiName, String reason, boolean isException);

    /**
     * WorkerThread means callers must not invoke this on the main thread, so implementations may
     * block here.
     */
    @WorkerThread
    void cacheOrderIds(List<String> brokenOrderIds,String sortNumber);

    void setCounters(int numOfEconomyProductOnFiltrationSettingPage, int currentRemainingNum,
        int currentTotalNum, boolean categoryDesc, boolean disablePlanBill);

    /**
     * Both ends are Nullable here as well, as in swapGroupingItems.
     */
    void swapExpressItems(@Nullable ExpressDisplayBean finalActivity,
        @Nullable ExpressDisplayBean fromList);

    void updateSequenceDetail(String sequenceCode, String sourceORdSn,
                              @NonNull DeliveryTodoSequenceBean htmlStr);

    TodoGroupingSequenceBean findGroupingSequence(String expressNumber);

    void showExpressEntity(ExpressDisplayEntity entity);

    void appendGroupingItems(@NonNull List<DeliveryTodoSequenceBean> processed,
        @NonNull TodoGroupingSequenceBean prevGroup);

    void showPageState(int prevState, int currentState, boolean previousState);

    /**
     * Order and listener are NonNull, but the target group id may be null.
     */
    void sortOrderInGroup(@NonNull DeliveryOrderBean order, @Nullable String targetGroupId,
        @NonNull CheckedChangeListener checkedListener);

    /**
     * The Single emits one Result wrapping a page of ExpressDisplayEntity for the given keyword,
     * with forceRefresh passed through.
     */
    Single<Result<PagingBean<ExpressDisplayEntity>>> loadExpressPage(String keyword, boolean forceRefresh);

    /**
     * Redeclared from ListPresenter; Override marks it as the same member, not a new one.
     */
    @Override
    void detach();
}
