/*
 * Builds the driver's to-do delivery grouping screen: it reads the driver's order sequences and
 * group configuration from LastMileRepository, splits the orders by type, attaches them to groups,
 * downloads detail for sp and locker groups, slices the grouped orders into header/item display
 * pages and fills those pages with details from transformExpress. mergeGroupOrders calls
 * splitOrdersByType, which fills allOrders, spGroupOrders, lockerOrders and normalOrders.
 * mergeNormalAndSpGroupInfo and the construct/find helpers then read those fields, so a group load
 * must run before them in the same chain. getPageOrders and getSearchPageOrders replace
 * pagedDisplayEntities and searchDisplayEntities, and updateDisplayOrder and
 * updateSearchDisplayOrder then patch those lists in place. Most flows do repository work on the
 * io scheduler and report to the attached view on the main thread, and each keeps a Disposable
 * that is disposed before the flow restarts.
 */
package com.dalveren.spx.delivery.contract.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArraySet;

import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.CommonDataListInfo;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryUniqueInfo;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchFleetOrderBean;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderHeaderEntity;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderItemEntity;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupDataBean;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.ExpressListResp;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.contract.GroupingListView;
import com.dalveren.spx.delivery.contract.GroupingPresenterHelper;
import com.dalveren.spx.delivery.sort.group.CheckedChangeListener;
import com.dalveren.spx.base.contract.SearchView2;
import com.dalveren.spx.base.contract.ContractHelper;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.manager.sg.DriverAccountManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.offline.DeliveryDownloadJob;
import com.dalveren.spx.delivery.offline.DeliveryDownloadParams;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.utils.ChatAvailabilityUtil;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Every public field below is written from io-thread pipelines and read on the main thread, and
 * every flow calls view without a null check, so attachGroupingView must run before any other
 * method.
 */
public class GroupingListPresenter implements TodoGroupingView {
    /**
     * Set only by attachGroupingView; detach disposes the requests but leaves this reference in
     * place.
     */
    public GroupingListView view;
    public final LastMileRepository repository = LastMileRepository.getInstance();
    /**
     * Held by setFilterState; disposing it at the start of that method cancels an earlier filter
     * load still in flight, so only the newest result reaches showTodoGroupings.
     */
    public Disposable recommendDisposable;
    /**
     * Held by showSequenceList; showEmptyView also disposes it, so a detail load started earlier
     * cannot append rows after the list has been emptied.
     */
    public Disposable detailDisposable;
    /**
     * Held by setCounters; a new page request cancels the previous one before it can call
     * updateCheckedItems with stale data.
     */
    public Disposable expressDisposable;
    /**
     * Held by showBatchResult, so only the latest batch save can trigger updateGroupingStatus.
     */
    public Disposable moveDisposable;
    /**
     * Held by onSearchResult; because a fresh search disposes it before scheduling its delayed
     * request, typing again within the gap time cancels the earlier query.
     */
    public Disposable loadDisposable;
    /**
     * Search page counter: onSearchResult sets it to 1 for a fresh search and pre-increments it
     * for each load-more, and the zero-based page passed to getSearchPageOrders and
     * transformExpress is pageIndex - 1. Example: first search uses page 0, the next load-more
     * raises it to 2 and uses page 1.
     */
    public int pageIndex = 1;
    /**
     * Read once when the presenter is built; every repository query and the owner check in
     * showSequenceList use this value, while removeAndMergeSequence asks AccountManager again on
     * each call.
     */
    public long driverId = AccountManager.getInstance().getUid2();
    // 当前司机的全部订单（不含集包订单）
    @NonNull
    public List<DeliveryTodoSequenceBean> allOrders = Collections.emptyList();
    /**
     * This list, lockerOrders, normalOrders and allOrders above are all replaced together by
     * splitOrdersByType. Here it holds the orders of type 1, which mergeNormalAndSpGroupInfo turns
     * into download ids, findSpGroupOrder searches, and constructSpGroupData saves back after
     * rewriting their group fields.
     */
    @NonNull
    public List<DeliveryTodoSequenceBean> spGroupOrders = Collections.emptyList();
    /**
     * Orders of type 3 from the last splitOrdersByType call; they feed the locker id list for the
     * download and findLockerOrder.
     */
    @NonNull
    public List<DeliveryTodoSequenceBean> lockerOrders = Collections.emptyList();
    /**
     * Every non-null order whose type is neither 1 nor 3; mergeGroupOrders distributes these into
     * the configured groups or the default group.
     */
    @NonNull
    public List<DeliveryTodoSequenceBean> normalOrders = Collections.emptyList();
    // 当前的分组信息
    @NonNull
    public List<TodoGroupingSequenceBean> todoGroups = Collections.emptyList();
    // 当前的分组展示信息
    public List<GroupingOrderDisplayEntity> pagedDisplayEntities = Collections.emptyList();
    /**
     * Replaced wholesale by getSearchPageOrders, as pagedDisplayEntities is by getPageOrders, so
     * each list holds only the headers and items of the latest page, never an accumulation.
     * updateSearchDisplayOrder then mutates the entities in place before they are wrapped for the
     * view.
     */
    public List<GroupingOrderDisplayEntity> searchDisplayEntities = Collections.emptyList();
    /**
     * Groups with matched search orders attached, set by zipGroupPageData only when the group
     * configuration is non-empty; onSearchResult pages through this list and shows it after a
     * fresh search.
     */
    public List<TodoGroupingSequenceBean> currentGroups = Collections.emptyList();

    @Override
    public void attachGroupingView(GroupingListView view) {
        this.view = view;
    }

    @Override
    public void onLoadEmpty() {
        // Clears the repository's local cache when the list turns out empty; no view call is made
        // here.
        repository.clearLocalCache();
    }

    @Override
    public void detach() {
        // Disposes only the five held requests. Disposables handed to view.addDisposable
        // (openOrderDetail, showPageState) are owned by the view, and the fire-and-forget writes
        // in updateSequenceDetail, showGroupingDialog, appendGroupingItems, moveRecommendGroups
        // and showExpressEntity are not tracked and run to completion.
        DisposableUtils.dispose(recommendDisposable);
        DisposableUtils.dispose(detailDisposable);
        DisposableUtils.dispose(expressDisposable);
        DisposableUtils.dispose(moveDisposable);
        DisposableUtils.dispose(loadDisposable);
    }

    @Override
    public void showEmptyView() {
        // Only cancels the detail request; the view is not called from here.
        DisposableUtils.dispose(detailDisposable);
    }

    @Override
    public void showSequenceList(
        int requestId, List<DeliveryTodoSequenceBean> orderList, int limit, int pagingSize,
        boolean isSameBatch, boolean needRecommendFlag) {
        Logger2.info("Delivery_GroupingListPresenter", "getGroupOrderDetailData " + requestId + " " + limit + " " + isSameBatch);

        // A null or empty list returns before the previous detail request is disposed, so an
        // earlier load keeps running and may still append its rows.
        if (orderList == null || orderList.size() <= 0) {
            return;
        }

        DisposableUtils.dispose(detailDisposable);

        // The loading indicator is shown only when isSameBatch is true, but doFinally hides it on
        // every completion, error or disposal.
        view.setLoadingVisible2(isSameBatch);

        // Non-positive paging sizes become null so the repository receives no paging value;
        // needRecommendFlag likewise becomes the batch flag 1 or null.
        Integer mPagingSize = null;
        if (pagingSize > 0) {
            mPagingSize = pagingSize;
        }
        Integer batchFlag = null;
        if (needRecommendFlag) {
            batchFlag = 1;
        }
        // Only the first element decides the source: if it is null or belongs to another driver,
        // the transfer list is requested with limit and a fixed 10 and the rest of orderList is
        // ignored; otherwise transformExpress receives the whole list and its size.
        DeliveryTodoSequenceBean deliveryTodoSequenceBean = orderList.get(0);

        Single<Result<ExpressTransformInfo>> apiSingle;
        if (deliveryTodoSequenceBean == null || deliveryTodoSequenceBean.getDriverId() != driverId) {
            apiSingle = repository.getTransferOrderList(limit, 10);
        } else {
            apiSingle =
                repository.transformExpress(limit, orderList, orderList.size(), mPagingSize,
                    batchFlag);
        }

        detailDisposable = apiSingle
            .map(expressTransformInfoResult -> {
                // Runs on the io thread because of subscribeOn; for a strictly successful result,
                // each DeliveryUniqueInfo gets its phone and message contact flags from
                // ChatAvailabilityUtil, keyed by shipment id and phone number, before the data
                // reaches the main thread.
                if (expressTransformInfoResult.isStrictSuccess()) {
                    for (ExpressDisplayEntity displayEntity : expressTransformInfoResult.data.getDisplayList()) {
                        if (displayEntity instanceof DeliveryUniqueInfo) {
                            DeliveryUniqueInfo deliveryUniqueInfo = (DeliveryUniqueInfo) displayEntity;
                            Pair<Boolean, Boolean>
                                booleanBooleanPair = ChatAvailabilityUtil.queryFlags(deliveryUniqueInfo.getShipmentId(), deliveryUniqueInfo.getPhoneNumber());
                            deliveryUniqueInfo.setContactByPhone(booleanBooleanPair.first);
                            deliveryUniqueInfo.setContactByMsg(booleanBooleanPair.second);
                        }
                    }
                }
                return expressTransformInfoResult;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> view.setLoadingVisible2(false))
            .subscribe(expressTransformInfoResult -> {
                // A failed result is reported and the tab reset, but execution falls through, so
                // any display list carried by the failed result is still appended below.
                if (!expressTransformInfoResult.isStrictSuccess()) {
                    ApiErrorHelper.reportResult(expressTransformInfoResult);
                    view.setSelectedTab(requestId);
                }

                ExpressTransformInfo data = expressTransformInfoResult.data;
                if (data != null && data.getDisplayList().size() > 0) {
                    // The last argument tells the view more pages exist only when the server's
                    // paging size equals 10; any other value ends paging for this tab.
                    view.appendExpressList(requestId, data.getDisplayList(), data.getPagingSize() == 10);
                } else {
                    view.setSelectedTab(requestId);
                }
            }, e -> {
                Logger2.warn("getGroupOrderDetailData Data error:" + e);
                // On a thrown error nothing is appended and the tab selection is reset for this
                // request id.
                view.setSelectedTab(requestId);
            });
    }

    @Override
    public void updateSequenceDetail(String orderId, String todoSequenceId, @NonNull DeliveryTodoSequenceBean bean) {
        Single.defer(() -> {
            bean.setGroupId(orderId);
            bean.setGroupName(todoSequenceId);
            bean.setSequence(-1);
            Logger2.info("Delivery_GroupingListPresenter", "handleSwapCrossGroupSequence update info: " + bean);
            //1.更新bean
            repository.updateDeliverySequenceBean(bean, "handleSwapCrossGroupSequence");
            //2.更新缓存
            repository.deleteTodoByDriver(driverId);
            return Single.just(true);
        })
        .subscribeOn(Schedulers.io())
        .subscribe();
    }

    @Override
    public void hideLoading() {
        // Only clears the driver's to-do cache; no view call is made here.
        repository.clearTodoCacheByDriver(driverId);
    }

    @Override
    public void setFilterState(int pageIndex, boolean isSameBatch, boolean needWait, boolean needRecommend) {
        // Cancels an earlier filter load, then shows the loading indicator only when needWait is
        // true; doFinally hides it either way.
        DisposableUtils.dispose(recommendDisposable);
        view.setLoadingVisible2(needWait);
        // The pageIndex parameter shadows the field and is passed to loadGroupPageData as its
        // limit, and isSameBatch becomes that method's needWait, which picks the filter type.
        recommendDisposable =
            loadGroupPageData(pageIndex, isSameBatch)
                .flatMap(new Function<Result<PagingBean<TodoGroupingSequenceBean>>, SingleSource<Result<PagingBean<TodoGroupingSequenceBean>>>>() {
                    @Override
                    public SingleSource<Result<PagingBean<TodoGroupingSequenceBean>>> apply(
                        Result<PagingBean<TodoGroupingSequenceBean>> result) {
                        List<TodoGroupingSequenceBean> resultGroupList = new ArrayList<>();
                        // A failed group load short-circuits to an empty list with the original
                        // retcode and message, so the following stages filter nothing and the view
                        // receives an empty list.
                        if (!result.isStrictSuccess()) {
                            return Single.just(
                                new Result<>(PagingBean.fromList(resultGroupList), result.retcode,
                                    result.message));
                        }
                        // mergeNormalAndSpGroupInfo reads spGroupOrders and lockerOrders, which
                        // the mergeGroupOrders call inside loadGroupPageData has just refreshed
                        // for this same load.
                        return mergeNormalAndSpGroupInfo(result, needRecommend);
                    }
                })
                .flatMap(result -> {
                    List<TodoGroupingSequenceBean> lastResultGroupList = new ArrayList<>();
                    // Groups that cannot be moved and have no orders are deleted from the
                    // repository and left out; every other group is kept in its original order.
                    if (result.isStrictSuccess()) { // 需要过滤掉无用的分组信息
                        List<TodoGroupingSequenceBean> deleteGroupList = new ArrayList<>();
                        for (TodoGroupingSequenceBean todoGroupingSequenceBean : result.data.finalList) {
                            if (todoGroupingSequenceBean.isUnableMovedGroup() && todoGroupingSequenceBean.getGroupOrderTotal() <= 0) {
                                deleteGroupList.add(todoGroupingSequenceBean);
                            } else {
                                lastResultGroupList.add(todoGroupingSequenceBean);
                            }
                        }
                        // 删除没有订单的固定分组
                        repository.deleteTodoGroupingSequenceBeans(deleteGroupList, "getGroupingTodoData-removeSpLockerGroupList");
                    }

                    // Runs even when the result failed, so a driver allowed to view other drivers'
                    // orders can still see the other-driver group on an otherwise empty list.
                    if (AccountManager.getInstance().canViewOtherDriverOrders()) { // 追加其他司机的订单分组
                        addOtherDriverGroup(lastResultGroupList);
                    }

                    // The retcode and message of the merge result are carried through so the
                    // subscriber can report a failure.
                    return Single.just(new Result<>(PagingBean.fromList(lastResultGroupList), result.retcode,
                        result.message));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.setLoadingVisible2(false))
                .subscribe(result -> {
                    if (!result.isStrictSuccess()) {
                        ApiErrorHelper.reportResult(result);
                    }

                    // showTodoGroupings is called on failure too, with the empty list, so the view
                    // is cleared rather than left showing old groups.
                    view.showTodoGroupings(result.data.finalList);
                }, e -> {
                    Logger2.warn("getGroupingTodoData Data error:" + e);
                    // A thrown error is logged and passed to ApiErrorHelper; the view keeps
                    // whatever groups it already shows.
                    ApiErrorHelper.handleThrowable(e, true);
                });
    }

    @Override
    public void setCounters(int requestId, int limit, int pagingSize, boolean isSameBatch, boolean needWait) {
        // Cancels an earlier page request so that its updateCheckedItems call cannot arrive after
        // this one.
        DisposableUtils.dispose(expressDisposable);

        view.setLoadingVisible2(isSameBatch);

        final boolean firstPage = limit == 0;
        Integer param_limit = null;
        // A positive requestId is forwarded to transformExpress as an optional value and -1 sends
        // the reset flag 1; 0 and other negative values send neither.
        if (requestId > 0) {
            param_limit = requestId;
        }
        Integer resetPage = null;
        if (requestId == -1) {
            resetPage = 1;
        }

        Single<Result<PagingBean<TodoGroupingSequenceBean>>> groupSingle;
        if (firstPage) {
            groupSingle = Single.defer(() -> loadDefaultGroupPage().doOnSuccess(this::updateGroupList));
        } else {
            List<TodoGroupingSequenceBean> beans = todoGroups;
            groupSingle = Single.just(new Result<>(PagingBean.fromList(beans), 0));
        }

        Integer finalParam_limit = param_limit;
        Integer finalResetPage = resetPage;
        expressDisposable = groupSingle
            .flatMap(new Function<Result<PagingBean<TodoGroupingSequenceBean>>, SingleSource<Result<ExpressTransformInfo>>>() {
                @Override
                public SingleSource<Result<ExpressTransformInfo>> apply(
                    Result<PagingBean<TodoGroupingSequenceBean>> result) {
                    if (result.isStrictSuccess()) {
                        // 1. 获取合适数量的数据
                        List<DeliveryTodoSequenceBean> limitOrderList = getPageOrders(todoGroups, limit, pagingSize);
                        return repository
                            .transformExpress(limit, limitOrderList, limitOrderList.size(), finalParam_limit, finalResetPage);
                    }
                    // A failed group load sends an empty ExpressTransformInfo downstream with the
                    // group load's retcode and message.
                    return Single.just(new Result<>(new ExpressTransformInfo(), result.retcode, result.message));
                }
            })
            .map(expressTransformInfoResult -> {
                // 1. 更新展示信息
                for (ExpressDisplayEntity displayEntity : expressTransformInfoResult.data.getDisplayList()) {
                    // Each detail entity patches the matching item rows of pagedDisplayEntities; a
                    // plain order passes its tracking number as the id compared with each item's
                    // delivery order id, plus its receiver name, address and return flag.
                    if (displayEntity instanceof DeliveryOrderBean) {
                        DeliveryOrderBean deliveryOrderBean = (DeliveryOrderBean) displayEntity;
                        updateDisplayOrder(deliveryOrderBean.getTrackingNumber(), deliveryOrderBean.getReceiverAddress(),
                            deliveryOrderBean.getReceiverName(), null, deliveryOrderBean.isReturnOrder());
                    } else if (displayEntity instanceof DeliveryOrderGroupBean) {
                        DeliveryOrderGroupBean spGroup = (DeliveryOrderGroupBean) displayEntity;
                        // For an sp group the receiver text is the formatted count of its to-do
                        // orders, and the group name goes in as companyName, which
                        // updateDisplayOrder writes over the item's delivery order id when it is
                        // non-empty.
                        String receiver = BaseApplication.getApp().getString(R.string.unit_format_dos, spGroup.getTodoOrders());
                        updateDisplayOrder(spGroup.getDeliveryOrderGroupId(), spGroup.getReceiverAddress(), receiver, spGroup.getGroupName(), false);
                    } else if (displayEntity instanceof DeliveryLockerGroupBean) {
                        DeliveryLockerGroupBean lockerBean = (DeliveryLockerGroupBean) displayEntity;
                        String receiver = null;
                        // Locker text is the delivery count text, the retrieval flag, or both
                        // joined with " & " when the locker needs both; when it needs neither the
                        // text stays null.
                        if (lockerBean.isNeedDelivery()) {
                            receiver =
                                AppContextHolder.getContext().getString(R.string.locker_to_delivery_orders, lockerBean.getTodoDeliveryOrders());
                        }
                        if (lockerBean.isNeedRetrieval()) {
                            if (TextUtils.isEmpty(receiver)) {
                                receiver = AppContextHolder.getContext().getString(R.string.locker_retrieval_flag);
                            } else {
                                receiver += " & " + AppContextHolder.getContext().getString(R.string.locker_retrieval_flag);
                            }
                        }
                        // The locker text is passed as companyName with a null receiver name, so
                        // the matched item's receiver name is cleared and its delivery order id is
                        // replaced only when the text is non-empty.
                        updateDisplayOrder(lockerBean.getDeliveryLockerGroupId(), lockerBean.getReceiverAddress(), null, receiver, false);
                    }
                }
                // 2. 拼接信息
                Result<PagingBean<GroupingOrderDisplayEntity>> retVal =
                    new Result<>(PagingBean.fromList(pagedDisplayEntities), expressTransformInfoResult.retcode,
                        expressTransformInfoResult.message);
                return retVal;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> view.setLoadingVisible2(false))
            .subscribe(expressTransformInfoResult -> {
                if (!expressTransformInfoResult.isStrictSuccess()) {
                    ApiErrorHelper.reportResult(expressTransformInfoResult);
                }

                PagingBean<GroupingOrderDisplayEntity> expressTransformInfo = expressTransformInfoResult.data;
                // Every row starts unchecked, and bodyCount counts only item rows, so group
                // headers do not affect the has-more decision.
                List<CheckedItem<GroupingOrderDisplayEntity>> checkedItems = new ArrayList<>();
                int bodyCount = 0;
                // More pages are reported only when exactly pagingSize items were built. Example:
                // pagingSize 10 with 10 items under 3 headers gives true; 7 items gives false.
                final int expectedCount = pagingSize;
                for (GroupingOrderDisplayEntity displayEntity : expressTransformInfo.finalList) {
                    checkedItems.add(new CheckedItem<>(displayEntity, false));
                    if (displayEntity instanceof GroupingOrderItemEntity) {
                        bodyCount++;
                    }
                }
                // 第一页数据，刷新分组列表
                if (firstPage) {
                    view.showTodoGroupings(todoGroups);
                }

                view.updateCheckedItems(checkedItems, limit, bodyCount == expectedCount);
            }, e -> {
                // Errors are only logged; the loading indicator is still hidden by doFinally.
                Logger2.warn("get ExpressList Data error:" + e);
            });
    }

    @Override
    public void showTimeRange(String startTime, String endTime, long driverId) {
        // Runs synchronously on the calling thread. A new group whose id is startTime and whose
        // name is endTime is placed at sequence 0, and every existing group's sequence is raised
        // by one. Example: groups at 0, 1 and 2 move to 1, 2 and 3. All of them are saved in one
        // call.
        List<TodoGroupingSequenceBean> moveList = repository.getTodoGroupingListBySequence(driverId);
        List<TodoGroupingSequenceBean> saveList = new ArrayList<>();
        // 新分组放在list最上方
        TodoGroupingSequenceBean timeRangeSequenceBean = new TodoGroupingSequenceBean();
        timeRangeSequenceBean.setSequence(0);
        timeRangeSequenceBean.setGroupName(endTime);
        timeRangeSequenceBean.setDriverId(driverId);
        timeRangeSequenceBean.setGroupId(startTime);
        saveList.add(timeRangeSequenceBean);

        for (TodoGroupingSequenceBean todoGroupingSequenceBean : moveList) {
            todoGroupingSequenceBean.setSequence(todoGroupingSequenceBean.getSequence() + 1);
        }
        saveList.addAll(moveList);
        // 更新
        repository.saveTodoGroupingSequenceBeans(saveList, "createAndMergeGroupList");
    }

    @Override
    public void openOrderDetail(Activity activity, String groupId) {
        // Collects the distinct names of movable groups; a blank name counts as the default group
        // name, so several unnamed groups count as one.
        Set<String> set = new ArraySet<>();
        view.setLoadingVisible2(true);
        // No subscribeOn is applied, so the repository read runs on the thread that subscribes
        // here, the calling thread, and only the result hops to the main thread.
        Disposable disposable = Single.defer(() -> {
            // 1.返回当前已存在的数据
            List<TodoGroupingSequenceBean> list = repository.getTodoGroupingListBySequence(driverId);
            for (TodoGroupingSequenceBean todoGroupingSequenceBean : list) {
                if (todoGroupingSequenceBean != null && !todoGroupingSequenceBean.isUnableMovedGroup()) {
                    String name = TextUtils.isEmpty(todoGroupingSequenceBean.getGroupName())
                        ? activity.getString(com.dalveren.spx.delivery.R.string.delivery_default_group_name)
                        : todoGroupingSequenceBean.getGroupName();
                    set.add(name);
                }
            }

            // groupId is the name looked up by hasGroupNamed, so the check compares it against
            // group names, not group ids.
            boolean isExist = hasGroupNamed(list, groupId);
            return Single.just(isExist);
        }).observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> view.setLoadingVisible2(false))
            .subscribe(exists -> {
                // The group count is full when the number of distinct movable group names reaches
                // the configured maximum; the count and the exists flag go to showGroupDetail
                // together.
                boolean groupNumFull = set.size() >= ConfigManager.getInstance().getDeliveryGroupingMaxGroupNum2();
                view.showGroupDetail(groupId, exists, groupNumFull);
            }, e -> {
                Logger2.warn("createGroupFolder Data error:" + e);
            });

        // The view owns this Disposable; detach does not dispose it.
        view.addDisposable(disposable);
    }

    @Override
    public void attach(SearchView2 view) {
        // The search view attaches through ContractHelper with this presenter as the contract.
        ContractHelper.attach(this, view);
    }

    @Override
    public void search(String keyword, boolean isReset) {
        // The keyword and reset flag are passed to ContractHelper.attachWithTag, which runs the
        // search on behalf of this presenter.
        ContractHelper.attachWithTag(this, keyword, isReset);
    }

    @Override
    public void cacheOrderIds(List<String> orderIds, String groupingId) {
        // Caching of order ids, ordering inside a group, group assignment and express paging all
        // pass this presenter to GroupingPresenterHelper, which carries out the work.
        GroupingPresenterHelper.cacheOrderIds(this, orderIds, groupingId);
    }

    @Override
    public void sortOrderInGroup(@NonNull DeliveryOrderBean order, @Nullable String targetGroupId,
        @NonNull CheckedChangeListener checkedListener) {
        GroupingPresenterHelper.sortOrderInGroup(this, order, targetGroupId, checkedListener);
    }

    @Override
    public void updateOrderStatus(@NonNull DeliveryOrderBean order, @Nullable String displayNumber) {
        GroupingPresenterHelper.assignOrderToGroup(this, order, displayNumber);
    }

    @Override
    public Single<Result<PagingBean<ExpressDisplayEntity>>> loadExpressPage(String keyword, boolean forceRefresh) {
        // The returned Single is built by GroupingPresenterHelper; the caller subscribes and
        // chooses the schedulers.
        return GroupingPresenterHelper.loadPagingData(this, keyword, forceRefresh);
    }

    @Override
    public void showGroupingDialog(String orderId, String groupId, boolean validReset) {
        // 单开线程，保存分组信息
        Single.defer(() -> {
            // Runs on the io thread with no held Disposable, so the view is not told when the
            // group change has been saved.
            repository.updateTodoGroup(driverId, orderId, groupId, validReset);
            return Single.just(true);
        }).subscribeOn(Schedulers.io())
            .subscribe();
    }

    @Override
    public TodoGroupingSequenceBean findGroupingSequence(String sequenceId) {
        // Synchronous repository lookup on the calling thread; sequenceId is used as the group id.
        return repository.getTodoGroupByGroupId(sequenceId);
    }

    @Override
    public void showBatchResult(List<DeliveryTodoSequenceBean> orderList, String sequenceId, String groupId,
        boolean needUpdate) {
        // 数据库操作，需要用子线程去处理
        view.setLoadingVisible2(true);

        // An earlier batch save still running is cancelled, so only the newest save can move the
        // view to the group.
        DisposableUtils.dispose(moveDisposable);

        moveDisposable = Single.defer(() -> {
            // Deferred so the replacement starts at subscription on the io thread; only a
            // successful result calls updateGroupingStatus, and a failed result leaves the view as
            // it is apart from hiding the loading indicator.
            return repository.replaceTodoSequences(driverId, orderList);
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> view.setLoadingVisible2(false))
            .subscribe(result -> {
                if (result.isSuccess()) { // 保存成功，跳转分组
                    view.updateGroupingStatus(sequenceId, needUpdate);
                }
            }, e -> {
                Logger2.error("Delivery_GroupingListPresenter", "saveMoveOrderAndFresh error:" + e);
            });
    }

    @Override
    public void showPageState(int limit, int pagingSize, boolean needWait) {
        // 1. 请求个性化推荐数据
        // 2. 更新本地分组和订单信息
        // 3. 更新展示信息
        view.setLoadingVisible2(true);
        // Asks the grouping algorithm for recommendations, rewrites the local groups and order
        // assignments from them on the io thread, then reloads and filters the groups and shows
        // them. The view owns the returned Disposable.
        Disposable disposable = Single.defer(() -> NetworkServices.getInstance().getDeliveryService().getGroupAlgorithm(limit, null))
                .map(result -> {
                    if (result.isStrictSuccess()) {
                        // The result's data is cast to CommonDataListInfo to read its list; an
                        // empty or null list leaves local data untouched.
                        List<RecommendGroupDataBean> recommendList = ((CommonDataListInfo) result.data).getList();
                        if (recommendList != null && recommendList.size() > 0) {
                            List<TodoGroupingSequenceBean> localGroupList = repository.getTodoGroupingListByDriver(driverId);
                            TodoGroupingSequenceBean defaultGroup = repository.getDefaultTodoGroup(driverId);
                            // With no stored groups the working list holds only the driver's
                            // default group, so recommendations can still be matched or created
                            // against it.
                            if (localGroupList == null || localGroupList.size() <= 0) {
                                localGroupList = new ArrayList<>();
                                localGroupList.add(defaultGroup);
                            }
                            List<DeliveryTodoSequenceBean> orderBeanList = repository.getTodoSequenceListByDriver(driverId, true);
                            // 移除上一次的推荐分组
                            List<TodoGroupingSequenceBean> removeRecommendGroupList = new ArrayList<>();
                            List<String> recommendGroupIds = new ArrayList<>();
                            // Algorithm groups from the previous run are taken out of the working
                            // list, but their ids are kept so their orders can be moved back to
                            // the default group later.
                            for (TodoGroupingSequenceBean localGroup : localGroupList) {
                                if (localGroup.isAlgorithmGroup()) {
                                    removeRecommendGroupList.add(localGroup);
                                    recommendGroupIds.add(localGroup.getGroupId());
                                }
                            }
                            localGroupList.removeAll(removeRecommendGroupList);
                            List<DeliveryTodoSequenceBean> movedOrders = new ArrayList<>();
                            int newGroupSeq = -1;
                            for (RecommendGroupDataBean recommendBean : recommendList) {
                                if (recommendBean == null) {
                                    continue;
                                }
                                // 查找同名的本地分组
                                TodoGroupingSequenceBean matchedGroup = null;
                                // A recommendation matches the first movable local group with a
                                // non-empty, equal name; that group is marked as an algorithm
                                // group and its id is written back into the recommendation.
                                for (TodoGroupingSequenceBean localGroup : localGroupList) {
                                    if (localGroup != null && !localGroup.isUnableMovedGroup()
                                        && !TextUtils.isEmpty(localGroup.getGroupName())
                                        && localGroup.getGroupName().equals(recommendBean.getGroupName())) {
                                        localGroup.setAlgorithmGroup(true);
                                        localGroup.setRecommendGroupName(recommendBean.getGroupName());
                                        recommendBean.setGroupId(localGroup.getGroupId());
                                        matchedGroup = localGroup;
                                        break;
                                    }
                                }
                                // 没有同名分组且未达到分组上限时，新建推荐分组
                                if (localGroupList.size() < ConfigManager.getInstance().getDeliveryGroupingMaxGroupNum2()
                                    && matchedGroup == null) {
                                    matchedGroup = TodoGroupingSequenceBean.generateNewGroup(recommendBean.getGroupName());
                                    matchedGroup.setAlgorithmGroup(true);
                                    matchedGroup.setRecommendGroupName(recommendBean.getGroupName());
                                    matchedGroup.setSequence(newGroupSeq);
                                    localGroupList.add(matchedGroup);
                                    newGroupSeq--;
                                }
                                // Each order whose id equals the recommendation's entity id moves
                                // to the matched group, or to the default group when no group
                                // could be matched or created, and is recorded in movedOrders.
                                for (DeliveryTodoSequenceBean orderBean : orderBeanList) {
                                    if (orderBean == null || TextUtils.isEmpty(orderBean.getOrderId())
                                        || !orderBean.getOrderId().equals(recommendBean.getEntityId())) {
                                        continue;
                                    }
                                    movedOrders.add(orderBean);
                                    orderBean.setGroupName(matchedGroup == null ? defaultGroup.getGroupName() : matchedGroup.getGroupName());
                                    orderBean.setGroupId(matchedGroup == null ? defaultGroup.getGroupId() : matchedGroup.getGroupId());
                                }
                            }
                            if (recommendGroupIds.size() > 0) {
                                // 旧推荐分组中未被重新分配的订单放回默认分组
                                int seq = -(orderBeanList.size() - movedOrders.size());
                                for (DeliveryTodoSequenceBean orderBean : orderBeanList) {
                                    if (movedOrders.contains(orderBean) || !recommendGroupIds.contains(orderBean.getGroupId())) {
                                        continue;
                                    }
                                    orderBean.setGroupId(defaultGroup.getGroupId());
                                    orderBean.setGroupName(defaultGroup.getGroupName());
                                    orderBean.setSequence(seq);
                                    seq++;
                                }
                                // Old algorithm group records are deleted only when there were
                                // any; the working group list and every order of the driver are
                                // saved afterwards.
                                repository.deleteTodoGroupingSequenceBeans(removeRecommendGroupList,
                                    "requestRecommendGroupingResult-removeRecommendGroupList");
                            }
                            repository.saveTodoGroupingSequenceBeans(localGroupList, "requestRecommendGroupingResult-localGroupList");
                            repository.updateDeliverySequenceBeans(orderBeanList, "requestRecommendGroupingResult-orderBeanList");
                        }
                    }
                    // The network result is returned unchanged, so the reload below runs whether
                    // or not the recommendation succeeded.
                    return result;
                })
                .flatMap(result -> loadGroupPageData(pagingSize, needWait))
                .onErrorResumeNext(e -> {
                    Logger2.warn("requestRecommendGroupingResult onErrorResumeNext error: " + e);
                    return loadGroupPageData(pagingSize, needWait);
                })
                .flatMap(result -> {
                    List<TodoGroupingSequenceBean> resultGroupList = new ArrayList<>();
                    if (result.isStrictSuccess()) {
                        // needRecommend is false here, so sp groups created by the merge are
                        // appended after the existing groups rather than placed at the head.
                        return mergeNormalAndSpGroupInfo(result, false);
                    }
                    return Single.just(new Result<>(PagingBean.fromList(resultGroupList), result.retcode, result.message));
                })
                .flatMap(result -> {
                    List<TodoGroupingSequenceBean> lastResultGroupList = new ArrayList<>();
                    if (result.isStrictSuccess()) { // 过滤掉没有订单的sp分组
                        List<TodoGroupingSequenceBean> deleteGroupList = new ArrayList<>();
                        for (TodoGroupingSequenceBean todoGroupingSequenceBean : result.data.finalList) {
                            // Unlike setFilterState, this filter drops sp groups that have no
                            // orders and deletes them from the repository; the other-driver group
                            // is not added in this flow.
                            if (todoGroupingSequenceBean.isSpGroup() && todoGroupingSequenceBean.getGroupOrderTotal() <= 0) {
                                deleteGroupList.add(todoGroupingSequenceBean);
                            } else {
                                lastResultGroupList.add(todoGroupingSequenceBean);
                            }
                        }
                        repository.deleteTodoGroupingSequenceBeans(deleteGroupList, "requestRecommendGroupingResult-removeSpGroupList");
                    }
                    return Single.just(new Result<>(PagingBean.fromList(lastResultGroupList), result.retcode,
                        result.message));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.setLoadingVisible2(false))
                .subscribe(result -> {
                    if (!result.isStrictSuccess()) {
                        ApiErrorHelper.reportResult(result);
                    }

                    // Only a non-empty group list is shown; an empty or failed result leaves the
                    // view's groups unchanged, and the recommend-request preference is then set to
                    // false in either case.
                    if (result.data != null) {
                        if (result.data.finalList != null
                            && result.data.finalList.size() > 0) { // 需要有数据
                            view.showTodoGroupings(result.data.finalList);
                        }
                    }

                    // 更新推荐Flag，置为false
                    PreferenceUtils.putValue(BaseApplication.getApp(), "KEY_RECOMMEND_REQUEST_SP", Boolean.FALSE);
                }, e -> {
                    // A thrown error is only logged, and the recommend-request preference is not
                    // reset on this path.
                    Logger2.warn("requestRecommendGroupingResult Data error:" + e);
                });
        view.addDisposable(disposable);
    }

    @Override
    public void moveRecommendGroups(@NonNull RecommendGroupMoveBean currentRecommendBean,
        @NonNull RecommendGroupMoveBean preRecommendBean) {
        // Runs directly on the io scheduler with nothing held. The current record is saved only
        // when no row with its business id exists yet, while the previous record is saved on every
        // call, matching the two-records-per-move rule of hasMoveRecord.
        Schedulers.io().scheduleDirect(() -> {
            Logger2.info("Delivery_GroupingListPresenter", " saveRecommendMoveRecord");
            if (!hasMoveRecord(currentRecommendBean.getBusinessId())) {
                repository.getOrmDatabase().save(currentRecommendBean);
            }
            repository.getOrmDatabase().save(preRecommendBean);
        });
    }

    @Override
    public void onSearchResult(String text, boolean isUp, int pagingSize) {
        // A null or blank keyword shows the load error right away and leaves any running search
        // untouched.
        if (text == null || text.trim().length() == 0) {
            view.showLoadError(isUp);
            return;
        }

        // A positive pagingSize is forwarded to transformExpress as an optional value and -1 sends
        // the reset flag 1; other values send neither. The page size used for slicing stays fixed
        // at 10.
        Integer param_limit = null;
        if (pagingSize > 0) {
            param_limit = pagingSize;
        }
        Integer resetPage = null;
        if (pagingSize == -1) {
            resetPage = 1;
        }

        DisposableUtils.dispose(loadDisposable);

        Single<Result<PagingBean<TodoGroupingSequenceBean>>> orderListSingle;
        // A fresh search resets paging to 1 and waits the configured search-bar gap before
        // querying, so quick successive keystrokes cancel one another through the dispose above. A
        // load-more increments pageIndex before querying the next page, with no delay.
        if (isUp) {
            view.hideProgress(false);
            view.setLoadingVisible2(true);
            pageIndex = 1;
            orderListSingle = Single.just(pageIndex).delay(ConfigManager.getInstance().getSearchBarGapTime2(), TimeUnit.MILLISECONDS)
                        .flatMap(limit -> loadGroupPage(1, text));
        } else {
            orderListSingle = loadGroupPage(++pageIndex, text);
        }

        Integer finalParam_limit = param_limit;
        Integer finalResetPage = resetPage;
        loadDisposable = orderListSingle
                .flatMap(new Function<Result<PagingBean<TodoGroupingSequenceBean>>, SingleSource<Result<ExpressTransformInfo>>>() {
                    @Override
                    public SingleSource<Result<ExpressTransformInfo>> apply(
                        Result<PagingBean<TodoGroupingSequenceBean>> result) {
                        if (result.isStrictSuccess()) {
                            // 1. 获取合适数量的数据
                            List<DeliveryTodoSequenceBean> limitOrderList = getSearchPageOrders(currentGroups, pageIndex - 1, 10);
                            return repository
                                .transformExpress(pageIndex - 1, limitOrderList, limitOrderList.size(), finalParam_limit,
                                    finalResetPage);
                        }
                        return Single.just(new Result<>(new ExpressTransformInfo(), result.retcode, result.message));
                    }
                })
                .map(expressTransformInfoResult -> {
                    // 1. 更新展示信息
                    for (ExpressDisplayEntity displayEntity : expressTransformInfoResult.data.getDisplayList()) {
                        // Only plain orders are patched in the search rows; sp and locker display
                        // entities are skipped here.
                        if (displayEntity instanceof DeliveryOrderBean) {
                            DeliveryOrderBean deliveryOrderBean = (DeliveryOrderBean) displayEntity;
                            updateSearchDisplayOrder(deliveryOrderBean.getTrackingNumber(), deliveryOrderBean.getReceiverAddress(),
                                deliveryOrderBean.getReceiverName(), null, deliveryOrderBean.isReturnOrder());
                        }
                    }
                    // 2. 拼接信息
                    Result<PagingBean<GroupingOrderDisplayEntity>> retVal =
                        new Result<>(PagingBean.fromList(searchDisplayEntities), expressTransformInfoResult.retcode,
                            expressTransformInfoResult.message);
                    return retVal;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.setLoadingVisible2(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        List<GroupingOrderDisplayEntity> expressDisplays = result.data.finalList;
                        List<CheckedItem<GroupingOrderDisplayEntity>> checkedItems = new ArrayList<>();
                        int orderCount = 0;

                        for (GroupingOrderDisplayEntity display : expressDisplays) {
                            checkedItems.add(new CheckedItem<>(display, false));
                            if (display instanceof GroupingOrderItemEntity) {
                                orderCount++;
                            }
                        }

                        // Counts item rows only. Example: 10 items gives hasMore true and 7 gives
                        // false; 0 items also gives true because 0 % 10 is 0.
                        boolean hasMore = (orderCount % 10) == 0;
                        // The view receives the zero-based page number, the total row count
                        // including headers, and the unchecked rows.
                        view.showCheckedOrders(isUp, text, checkedItems.size(), pageIndex - 1, checkedItems, hasMore);
                        if (isUp) {
                            // The matched group list is shown only for a fresh search, not for
                            // load-more pages.
                            view.showPendingGroupings(currentGroups);
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                        // A failed result is reported and shown as a load error for the same
                        // direction, so a failed load-more does not clear the first page.
                        view.showLoadError(isUp);
                    }
                }, e -> {
                    Logger2.warn("load data error:" + e);
                    ApiErrorHelper.showThrowable(e);
                    // A thrown error is shown to the user and treated like a failed result.
                    view.showLoadError(isUp);
                });
    }

    @Override
    public void appendGroupingItems(@NonNull List<DeliveryTodoSequenceBean> orderList,
        @NonNull TodoGroupingSequenceBean groupingSequenceBean) {
        // 数据库操作，需要用子线程去处理
        Single.defer(() -> {
            // Runs on the io thread with nothing held. For each order that has no move record yet,
            // a record with its current group name is written first, then one with the target
            // group name, so a first move yields two records and later moves yield one. All
            // records are saved in one call.
            List<RecommendGroupMoveBean> groupMoveBeans = new ArrayList<>();
            for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : orderList) {
                if (deliveryTodoSequenceBean == null) {
                    continue;
                }

                if (!hasMoveRecord(deliveryTodoSequenceBean.getOrderId())) {
                    groupMoveBeans.add(new RecommendGroupMoveBean(deliveryTodoSequenceBean.getOrderId(),
                                    System.currentTimeMillis(),
                                    deliveryTodoSequenceBean.getGroupName()));
                }

                groupMoveBeans.add(new RecommendGroupMoveBean(deliveryTodoSequenceBean.getOrderId(),
                        System.currentTimeMillis(),
                        groupingSequenceBean.getGroupName()));
            }
            repository.getOrmDatabase().save(groupMoveBeans);
            return Single.just(true);
        })
            .subscribeOn(Schedulers.io())
            .subscribe();
    }

    @Override
    public void swapGroupingItems(@Nullable TodoGroupingSequenceBean fromDeliveryTodoSequenceBean,
        @Nullable TodoGroupingSequenceBean toDeliveryTodoSequenceBean) {
        // A null bean on either side makes this a no-op; otherwise the swap is written
        // synchronously on the calling thread.
        if (fromDeliveryTodoSequenceBean == null || toDeliveryTodoSequenceBean == null) {
            return;
        }
        // 存入本地数据库
        repository.swapGroupingSequence(fromDeliveryTodoSequenceBean, toDeliveryTodoSequenceBean);
    }

    @Override
    public void swapExpressItems(@Nullable ExpressDisplayBean fromDeliveryTodoSequenceBean,
        @Nullable ExpressDisplayBean toDeliveryTodoSequenceBean) {
        // A null bean on either side is ignored; otherwise the two local sequence beans behind the
        // display items are swapped synchronously.
        if (fromDeliveryTodoSequenceBean == null || toDeliveryTodoSequenceBean == null) {
            return;
        }

        // 存入本地数据库
        repository.swapDeliverySequence(fromDeliveryTodoSequenceBean.getLocalSequenceBean(), toDeliveryTodoSequenceBean.getLocalSequenceBean());
    }

    @Override
    public void showExpressEntity(ExpressDisplayEntity itemInfo) {
        // The sequence rewrite runs on the io thread and any error becomes false, so
        // showExpressDetailItem is called on the main thread whether or not the rewrite succeeded.
        Single.defer(() -> {
            removeAndMergeSequence(itemInfo);
            return Single.just(true);
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(throwable -> {
                Logger2.warn("removeAndMergeSequenceList error: " + throwable);
                return false;
            })
            .subscribe(b -> {
                view.showExpressDetailItem(itemInfo);
            });
    }

    /**
     * Moves the order behind itemInfo to the head of the default group: its stored bean is
     * deleted, a new bean in the default group with sequence -1 is inserted at index 0, the whole
     * list is saved and the driver's to-do cache is deleted. Only plain orders and sp groups yield
     * an order id; for other types the id stays null.
     */
    public void removeAndMergeSequence(ExpressDisplayEntity itemInfo) {
        String deliveryOrderId = null;
        if (itemInfo instanceof DeliveryOrderBean) {
            DeliveryOrderBean deliveryOrderBean = (DeliveryOrderBean) itemInfo;
            deliveryOrderId = deliveryOrderBean.getOrderId();
        } else if (itemInfo instanceof DeliveryOrderGroupBean) {
            DeliveryOrderGroupBean deliveryOrderGroupBean = (DeliveryOrderGroupBean) itemInfo;
            deliveryOrderId = deliveryOrderGroupBean.getOrderId();
        }
        // 将数据从本地移除掉，再放到默认分组的最前面
        List<DeliveryTodoSequenceBean> localBeans =
                repository.getTodoSequenceListByDriver(AccountManager.getInstance().getUid2(), true);
        // Uses the current account uid from AccountManager on each call rather than the driverId
        // field.
        TodoGroupingSequenceBean deliveryTodoSequence =
                repository.getDefaultTodoGroup(AccountManager.getInstance().getUid2());
        // Only the first bean with a matching order id is deleted, both from the repository and
        // from the local list; later duplicates stay.
        for (int i = 0; i < localBeans.size(); i++) {
            DeliveryTodoSequenceBean orderBean = localBeans.get(i);
            if (TextUtils.isEmpty(orderBean.getOrderId()) || !orderBean.getOrderId().equals(deliveryOrderId)) {
                continue;
            }
            repository.deleteDeliverySequenceBean(localBeans.get(i), "removeAndMergeSequenceList");
            localBeans.remove(i);
            break;
        }

        // The replacement bean is written with the whole list just after it, and the cache is
        // deleted last so the next read sees the saved order.
        DeliveryTodoSequenceBean deliveryTodoSequenceBean = new DeliveryTodoSequenceBean();
        deliveryTodoSequenceBean.setGroupId(deliveryTodoSequence.getGroupId());
        deliveryTodoSequenceBean.setOrderId(deliveryOrderId);
        deliveryTodoSequenceBean.setDriverId(AccountManager.getInstance().getUid2());
        deliveryTodoSequenceBean.setGroupName(deliveryTodoSequence.getGroupName());
        deliveryTodoSequenceBean.setSequence(-1);
        localBeans.add(0, deliveryTodoSequenceBean);
        repository.saveDeliverySequenceBeans(localBeans, "removeAndMergeSequenceList");
        repository.deleteTodoByDriver(AccountManager.getInstance().getUid2());
    }

    public final void addOtherDriverGroup(@NonNull List<TodoGroupingSequenceBean> groupingSequenceBeans) {
        // With no other-driver sequences, every group flagged as the other-driver group is removed
        // from the given list.
        List<DeliveryTodoSequenceBean> offlineBeans = DriverAccountManager.getInstance().getNonCurrentTodoSequences();
        if (StringCheckUtil.isCollectionEmpty(offlineBeans)) {
            // remove
            Iterator<TodoGroupingSequenceBean> iterator = groupingSequenceBeans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isOtherDriverGroupFlag()) {
                    iterator.remove();
                }
            }
            return;
        }

        // The first flagged group found is kept as it is; its order list is not refreshed from
        // offlineBeans.
        TodoGroupingSequenceBean findBean = null;
        for (TodoGroupingSequenceBean todoGroupingSequenceBean : groupingSequenceBeans) {
            if (todoGroupingSequenceBean.isOtherDriverGroupFlag()) {
                findBean = todoGroupingSequenceBean;
                break;
            }
        }

        // 如果没找到，需要同步增加
        if (findBean == null) {
            // 添加到列表最后
            TodoGroupingSequenceBean otherDriverGroupList = TodoGroupingSequenceBean.generateOtherDriverGroup();
            // A generated other-driver group carrying the offline sequences is appended only when
            // none exists yet, so repeated calls never add it twice.
            otherDriverGroupList.setGroupOrderList(offlineBeans);
            groupingSequenceBeans.add(otherDriverGroupList);
        }
    }

    /**
     * Search group loading goes straight to zipGroupPageData with the same page number and
     * keywords.
     */
    public Single<Result<PagingBean<TodoGroupingSequenceBean>>> loadGroupPage(int limit, String keywords) {
        return zipGroupPageData(limit, keywords);
    }

    public final Single<Result<PagingBean<TodoGroupingSequenceBean>>> loadDefaultGroupPage() {
        // Zips the driver's stored orders with the group page; a failure of either returns an
        // empty list with that source's retcode and message, the orders being checked first. On
        // success mergeGroupOrders also refreshes the split order fields.
        return repository.getTodoListPagedFromDb(driverId).zipWith(repository.getTodoGroupingPage(driverId), new BiFunction<Result<PagingBean<DeliveryTodoSequenceBean>>, Result<PagingBean<TodoGroupingSequenceBean>>, Result<PagingBean<TodoGroupingSequenceBean>>>() {
            @Override
            public Result<PagingBean<TodoGroupingSequenceBean>> apply(
                    Result<PagingBean<DeliveryTodoSequenceBean>> pagingBeanResult,
                    Result<PagingBean<TodoGroupingSequenceBean>> result) {
                if (!pagingBeanResult.isStrictSuccess()) {
                    return new Result<>(PagingBean.fromList(new ArrayList<>()), pagingBeanResult.retcode,
                            pagingBeanResult.message);
                }
                if (!result.isStrictSuccess()) {
                    return new Result<>(PagingBean.fromList(new ArrayList<>()), result.retcode,
                            result.message);
                }
                List<DeliveryTodoSequenceBean> normalOrders = pagingBeanResult.data.finalList;
                return mergeGroupOrders(normalOrders, result);
            }
        });
    }

    public final Single<Result<PagingBean<TodoGroupingSequenceBean>>> mergeNormalAndSpGroupInfo(
        Result<PagingBean<TodoGroupingSequenceBean>> result, boolean needRecommend) {
        //1. 检查是否存在sp分组或locker分组订单，如果存在，则请求
        //2. 请求数据，完成后数据处理，配置数据列表，完成该分组
        List<String> doGroupList = new ArrayList<>();
        for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : spGroupOrders) {
            doGroupList.add(deliveryTodoSequenceBean.getOrderId());
        }

        List<String> lockerGroupList = new ArrayList<>();
        for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : lockerOrders) {
            lockerGroupList.add(deliveryTodoSequenceBean.getOrderId());
        }

        // With neither sp nor locker orders nothing is downloaded and the input result is returned
        // unchanged.
        if (doGroupList.size() <= 0 && lockerGroupList.size() <= 0) {
            Logger2.info("Delivery_GroupingListPresenter", "mergeNormalAndSpGroupInfo doGroupList.size() <= 0 && lockerGroupList.size() <= 0");
            return Single.just(result);
        }

        // The download request carries the scene id "grouping" and both id lists.
        final DeliveryDownloadParams.Builder builder = new DeliveryDownloadParams.Builder();
        builder.setSceneId("grouping");
        builder.setOrderGroupIds(doGroupList);
        builder.setLockerGroupIds(lockerGroupList);
        // doOnError only logs; the error still propagates to the caller's error handling.
        return DeliveryDownloadJob.downloadExpressList(
            builder.build()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                Logger2.error("DeliveryOffline", e);
            }
        }).map(new Function<Result<ExpressListResp>, Result<PagingBean<TodoGroupingSequenceBean>>>() {

            @Override
            public Result<PagingBean<TodoGroupingSequenceBean>> apply(Result<ExpressListResp> resListResult) {
                // A LinkedList lets new sp and locker groups be added at the head or tail; it
                // starts with the groups of the input result.
                LinkedList<TodoGroupingSequenceBean> resultGroupList = new LinkedList<>();
                if (result.data != null && result.data.finalList != null) {
                    resultGroupList.addAll(result.data.finalList);
                }

                // Groups are built and saved only when the download strictly succeeds; otherwise
                // the input groups are returned untouched, but with the download's retcode and
                // message.
                if (resListResult.isStrictSuccess() && resListResult.data != null) {
                    if (resListResult.data.getDoGroupList().size() > 0) {
                        constructSpGroupData(resultGroupList, resListResult.data.getDoGroupList(), needRecommend);
                    }

                    if (resListResult.data.getLockerGroupList().size() > 0) {
                        constructLockerGroupData(resultGroupList, resListResult.data.getLockerGroupList());
                    }
                    // 保存数据
                    repository.saveTodoGroupingSequenceBeans(resultGroupList, "mergeNormalAndSpGroupInfo");
                }

                // The returned result carries the download's retcode, so a failed download fails
                // the whole merge for the caller.
                return new Result<>(PagingBean.fromList(resultGroupList), resListResult.retcode, resListResult.message);
            }
        });
    }

    public final void constructSpGroupData(@NonNull LinkedList<TodoGroupingSequenceBean> resultGroupList,
        @NonNull List<DeliveryOrderGroupBean> doGroupList, boolean needRecommend) {
        // Sequences for sp groups created at the head start at minus the number of downloaded
        // groups, matched ones included; tail groups continue from the current list size. Example:
        // 3 downloaded groups, none matched, with needRecommend give -3, -2, -1, each added before
        // the previous; without it, after 5 groups, they get 5, 6, 7.
        int seq = -doGroupList.size();
        int lastSeq = resultGroupList.size();
        for (DeliveryOrderGroupBean spGroupBean : doGroupList) {
            TodoGroupingSequenceBean deliveryTodoSequenceBean = null;
            // 查找对应的数据
            for (TodoGroupingSequenceBean respDeliveryTodoSequenceBean : resultGroupList) {
                // An existing group is reused only when it is already an sp group with an equal
                // name; non-sp groups with the same name do not match.
                if (!respDeliveryTodoSequenceBean.isSpGroup()) {
                    continue;
                }

                if (Objects.equals(spGroupBean.getGroupName(), respDeliveryTodoSequenceBean.getGroupName())) {
                    deliveryTodoSequenceBean = respDeliveryTodoSequenceBean;
                    break;
                }
            }

            // 不存在则生成对应的数据
            if (deliveryTodoSequenceBean == null) {
                deliveryTodoSequenceBean =
                    TodoGroupingSequenceBean.generateNewGroup(spGroupBean.getGroupName());
                if (needRecommend) {
                    resultGroupList.addFirst(deliveryTodoSequenceBean);
                    deliveryTodoSequenceBean.setSequence(seq);
                    seq++;
                } else { // 放置在列表后
                    resultGroupList.addLast(deliveryTodoSequenceBean);
                    deliveryTodoSequenceBean.setSequence(lastSeq);
                    lastSeq++;
                }
            }

            // 设置并构造对应的展示数据
            deliveryTodoSequenceBean.setSpGroup(true);
            // The group is marked as sp and given the to-do count; the sp order with the same
            // order id is moved into this group by rewriting its group id and name, then linked to
            // the group.
            deliveryTodoSequenceBean.setSpGroupTodoOrders(spGroupBean.getTodoOrders());
            DeliveryTodoSequenceBean deliveryTodoSequence = findSpGroupOrder(spGroupBean);
            if (deliveryTodoSequence != null) {
                deliveryTodoSequence.setGroupId(deliveryTodoSequenceBean.getGroupId());
                deliveryTodoSequence.setGroupName(deliveryTodoSequenceBean.getGroupName());
                deliveryTodoSequenceBean.setSpGroupOrderList(deliveryTodoSequence);
            }
            Logger2.info("Delivery_GroupingListPresenter", " spGroupBean != null end count = " + deliveryTodoSequenceBean.getSpGroupTodoOrders());
        }

        // All sp orders, including the rewritten ones, are saved once after every group is
        // processed.
        repository.saveDeliverySequenceBeans(spGroupOrders,
            "constructSpGroupData");
    }

    @Nullable
    public final DeliveryTodoSequenceBean findSpGroupOrder(@NonNull DeliveryOrderGroupBean spGroupBean) {
        // Returns the first sp order whose id equals the group's order id; an empty order id on
        // the group never matches.
        for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : spGroupOrders) {
            if (deliveryTodoSequenceBean == null) {
                continue;
            }
            if (!TextUtils.isEmpty(spGroupBean.getOrderId()) && spGroupBean.getOrderId().equals(
                    deliveryTodoSequenceBean.getOrderId())) {
                return deliveryTodoSequenceBean;
            }
        }
        return null;
    }

    public final void constructLockerGroupData(@NonNull LinkedList<TodoGroupingSequenceBean> resultGroupList,
        @NonNull List<DeliveryLockerGroupBean> doGroupList) {
        // Locker groups created here are always added at the head, with sequences starting at
        // minus the number of downloaded locker groups.
        int seq = -doGroupList.size();
        for (DeliveryLockerGroupBean spGroupBean : doGroupList) {
            TodoGroupingSequenceBean deliveryTodoSequenceBean = null;
            // 查找对应的数据
            for (TodoGroupingSequenceBean respDeliveryTodoSequenceBean : resultGroupList) {
                if (!respDeliveryTodoSequenceBean.isLockerGroup()) {
                    continue;
                }

                // An existing group is reused only when it is already a locker group whose name
                // equals the locker name.
                if (Objects.equals(spGroupBean.getLockerName(), respDeliveryTodoSequenceBean.getGroupName())) {
                    deliveryTodoSequenceBean = respDeliveryTodoSequenceBean;
                    break;
                }
            }

            // 不存在则生成对应的数据
            if (deliveryTodoSequenceBean == null) {
                deliveryTodoSequenceBean =
                    TodoGroupingSequenceBean.generateNewGroup(spGroupBean.getLockerName());
                // 添加在列表最前面
                resultGroupList.addFirst(deliveryTodoSequenceBean);
                deliveryTodoSequenceBean.setSequence(seq);
                seq++;
            }

            deliveryTodoSequenceBean.setLockerGroup(true);
            // The group copies the locker's delivery count and delivery and retrieval flags, which
            // setCounters later turns into the locker row's text.
            deliveryTodoSequenceBean.setTodoDeliveryOrders(spGroupBean.getTodoDeliveryOrders());
            deliveryTodoSequenceBean.setNeedDelivery(spGroupBean.isNeedDelivery());
            deliveryTodoSequenceBean.setNeedRetrieval(spGroupBean.isNeedRetrieval());
            DeliveryTodoSequenceBean deliveryTodoSequence = findLockerOrder(spGroupBean);
            if (deliveryTodoSequence != null) {
                deliveryTodoSequence.setGroupId(deliveryTodoSequenceBean.getGroupId());
                deliveryTodoSequence.setGroupName(deliveryTodoSequenceBean.getGroupName());
                deliveryTodoSequenceBean.setLockerGroupOrderList(deliveryTodoSequence);
            }
            Logger2.info("Delivery_GroupingListPresenter", " deliveryTodoSequenceBean != null end count = " + deliveryTodoSequenceBean.getTodoDeliveryOrders());
        }

        // All locker orders, including the rewritten ones, are saved once after the loop.
        repository.saveDeliverySequenceBeans(lockerOrders, "constructLockerGroupData");
    }

    @Nullable
    public final DeliveryTodoSequenceBean findLockerOrder(@NonNull DeliveryLockerGroupBean spGroupBean) {
        // Objects.equals is used, so an order and a locker group that both have a null order id
        // match.
        for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : lockerOrders) {
            if (deliveryTodoSequenceBean == null) {
                continue;
            }
            if (Objects.equals(spGroupBean.getOrderId(), deliveryTodoSequenceBean.getOrderId())) {
                return deliveryTodoSequenceBean;
            }
        }
        return null;
    }

    /**
     * Slices one page of orders out of the groups in order: requestId is the zero-based page and
     * beginSeq the number of orders before it. Groups ending before beginSeq are skipped whole;
     * inside a group each order advances curSize, and orders at or before beginSeq or beyond a
     * full page are passed over. The header and item rows built on the way replace
     * pagedDisplayEntities. Each group's order list must hold at least getGroupOrderTotal entries.
     */
    public final List<DeliveryTodoSequenceBean> getPageOrders(
        @NonNull List<TodoGroupingSequenceBean> sequenceGroupList, int requestId, int pagingSize) {

        List<DeliveryTodoSequenceBean> orders = new ArrayList<>();
        int beginSeq = requestId * pagingSize;
        List<GroupingOrderDisplayEntity> resultExpressDisplays = new ArrayList<>();
        int curSize = 0;

        for (int i = 0; i < sequenceGroupList.size(); i++) {
            TodoGroupingSequenceBean todoGroupingSequenceBean = sequenceGroupList.get(i);
            if (todoGroupingSequenceBean == null) {
                continue;
            }

            int bodySize = todoGroupingSequenceBean.getGroupOrderTotal();
            // Example: page size 10 and page 1 give beginSeq 10; with groups of 6 and 8 orders the
            // first is skipped (6 < 10), and the second takes its orders 5 to 8 (curSize 11 to
            // 14).
            if (curSize + bodySize  < beginSeq) {
                curSize += bodySize;
                continue;
            }

            for (int j = 0; j < bodySize; j++) {
                curSize++;
                if (curSize <= beginSeq || orders.size() >= pagingSize) {
                    continue;
                }

                DeliveryTodoSequenceBean bodyDeliveryTodoSequenceBean = todoGroupingSequenceBean.getGroupOrderList().get(j);
                orders.add(bodyDeliveryTodoSequenceBean);

                // A header is added only when a group's first order lands on this page, so a group
                // continuing from the previous page shows no header here; in the example above the
                // second group gets none.
                if (j == 0) {
                    GroupingOrderDisplayEntity entity = new
                        GroupingOrderHeaderEntity(todoGroupingSequenceBean.getGroupId(),
                        todoGroupingSequenceBean.getGroupName(),
                        todoGroupingSequenceBean.getGroupOrderTotal());

                    entity.setSpGroup(todoGroupingSequenceBean.isSpGroup());
                    entity.setLockerGroup(todoGroupingSequenceBean.isLockerGroup());
                    resultExpressDisplays.add(entity);
                }

                SearchFleetOrderBean searchFleetOrderBean = new SearchFleetOrderBean();
                searchFleetOrderBean.setDeliveryOrderId(bodyDeliveryTodoSequenceBean.getOrderId());
                GroupingOrderItemEntity entity = new GroupingOrderItemEntity(searchFleetOrderBean,
                    todoGroupingSequenceBean.getGroupId());
                // The last order of a group is flagged even when the page fills mid-group before
                // it, which leaves the group's last row on a later page.
                if (j == todoGroupingSequenceBean.getGroupOrderTotal() - 1) {
                    entity.setIsLastItem(true);
                }
                entity.setSpGroup(todoGroupingSequenceBean.isSpGroup());
                entity.setLockerGroup(todoGroupingSequenceBean.isLockerGroup());
                resultExpressDisplays.add(entity);
            }

            // A group with no orders adds just its header, provided the walk reaches it before the
            // page fills.
            if (todoGroupingSequenceBean.getGroupOrderTotal() == 0) {
                GroupingOrderDisplayEntity entity = new
                    GroupingOrderHeaderEntity(todoGroupingSequenceBean.getGroupId(),
                    todoGroupingSequenceBean.getGroupName(),
                    todoGroupingSequenceBean.getGroupOrderTotal());
                entity.setSpGroup(todoGroupingSequenceBean.isSpGroup());
                entity.setLockerGroup(todoGroupingSequenceBean.isLockerGroup());
                resultExpressDisplays.add(entity);
            }

            // Stops after the group in which the page filled; empty groups after it are not shown
            // on this page.
            if (orders.size() >= pagingSize) {
                pagedDisplayEntities = resultExpressDisplays;
                return orders;
            }
        }

        // When the groups run out first, the page holds fewer than pagingSize orders, which the
        // callers read as the last page.
        pagedDisplayEntities = resultExpressDisplays;
        return orders;
    }

    /**
     * Same slicing as getPageOrders, applied to the search groups; the rows replace
     * searchDisplayEntities instead of pagedDisplayEntities.
     */
    public final List<DeliveryTodoSequenceBean> getSearchPageOrders(
        @NonNull List<TodoGroupingSequenceBean> sequenceGroupList, int requestId, int pagingSize) {

        List<DeliveryTodoSequenceBean> orders = new ArrayList<>();
        // Example: onSearchResult passes page pageIndex - 1 and size 10, so the second page starts
        // after 10 orders.
        int beginSeq = requestId * pagingSize;
        List<GroupingOrderDisplayEntity> resultExpressDisplays = new ArrayList<>();
        int curSize = 0;

        for (int i = 0; i < sequenceGroupList.size(); i++) {
            TodoGroupingSequenceBean todoGroupingSequenceBean = sequenceGroupList.get(i);
            if (todoGroupingSequenceBean == null) {
                continue;
            }

            int bodySize = todoGroupingSequenceBean.getGroupOrderTotal();
            if (curSize + bodySize  < beginSeq) {
                curSize += bodySize;
                continue;
            }

            // Orders before beginSeq only advance curSize, and once 10 orders are taken the rest
            // of the group is passed over.
            for (int j = 0; j < bodySize; j++) {
                curSize++;
                if (curSize <= beginSeq || orders.size() >= pagingSize) {
                    continue;
                }

                DeliveryTodoSequenceBean bodyDeliveryTodoSequenceBean = todoGroupingSequenceBean.getGroupOrderList().get(j);
                orders.add(bodyDeliveryTodoSequenceBean);

                if (j == 0) {
                    GroupingOrderDisplayEntity entity = new
                        GroupingOrderHeaderEntity(todoGroupingSequenceBean.getGroupId(),
                        todoGroupingSequenceBean.getGroupName(),
                        todoGroupingSequenceBean.getGroupOrderTotal());

                    entity.setSpGroup(todoGroupingSequenceBean.isSpGroup());
                    entity.setLockerGroup(todoGroupingSequenceBean.isLockerGroup());
                    resultExpressDisplays.add(entity);
                }

                SearchFleetOrderBean searchFleetOrderBean = new SearchFleetOrderBean();
                searchFleetOrderBean.setDeliveryOrderId(bodyDeliveryTodoSequenceBean.getOrderId());
                GroupingOrderItemEntity entity = new GroupingOrderItemEntity(searchFleetOrderBean,
                    todoGroupingSequenceBean.getGroupId());
                entity.setSpGroup(todoGroupingSequenceBean.isSpGroup());
                entity.setLockerGroup(todoGroupingSequenceBean.isLockerGroup());
                if (j == todoGroupingSequenceBean.getGroupOrderTotal() - 1) {
                    entity.setIsLastItem(true);
                }

                resultExpressDisplays.add(entity);
            }

            if (todoGroupingSequenceBean.getGroupOrderTotal() == 0) {
                GroupingOrderDisplayEntity entity = new
                    GroupingOrderHeaderEntity(todoGroupingSequenceBean.getGroupId(),
                    todoGroupingSequenceBean.getGroupName(),
                    todoGroupingSequenceBean.getGroupOrderTotal());
                entity.setSpGroup(todoGroupingSequenceBean.isSpGroup());
                entity.setLockerGroup(todoGroupingSequenceBean.isLockerGroup());
                resultExpressDisplays.add(entity);
            }

            // Stops after the group that filled the page, storing the rows for
            // updateSearchDisplayOrder and the search subscriber.
            if (orders.size() >= pagingSize) {
                searchDisplayEntities = resultExpressDisplays;
                return orders;
            }
        }

        searchDisplayEntities = resultExpressDisplays;
        return orders;
    }

    /**
     * Zips the stored orders, the group page and the keyword search, which returns matching order
     * ids; a failure of any source returns an empty list with that source's retcode and message,
     * checked in that order.
     */
    public final Single<Result<PagingBean<TodoGroupingSequenceBean>>> zipGroupPageData(int limit, String keywords) {
        // 1.请求全量的数据
        // 2.请求关联的数据
        // 3.重新组合数据，然后返回
        return Single.zip(repository.getTodoListPagedFromDb(driverId),
            repository.getTodoGroupingPage(driverId),
            NetworkServices.getInstance().getDeliveryService().searchGroups(keywords, 2),
            new Function3<Result<PagingBean<DeliveryTodoSequenceBean>>, Result<PagingBean<TodoGroupingSequenceBean>>, Result<PagingResp<String>>,
                Result<PagingBean<TodoGroupingSequenceBean>>>() {
                @Override
                public Result<PagingBean<TodoGroupingSequenceBean>> apply(
                    Result<PagingBean<DeliveryTodoSequenceBean>> result,
                    Result<PagingBean<TodoGroupingSequenceBean>> resultWrap,
                    Result<PagingResp<String>> result3) {
                    if (!result.isStrictSuccess()) {
                        return new Result<>(PagingBean.fromList(new ArrayList<>()), result.retcode, result.message);
                    }
                    if (!resultWrap.isStrictSuccess()) {
                        return new Result<>(PagingBean.fromList(new ArrayList<>()), resultWrap.retcode, resultWrap.message);
                    }
                    if (!result3.isStrictSuccess()) {
                        return new Result<>(PagingBean.fromList(new ArrayList<>()), result3.retcode, result3.message);
                    }

                    // allOrders is refreshed, with type 1 orders filtered out, only for the first
                    // page; later pages match search ids against the list from that refresh.
                    if (limit == 1) {
                        // 重新更新allOrders - 获取最新的数据
                        updateAllOrders(result.data.finalList);
                    }
                    List<TodoGroupingSequenceBean> configBeans =
                        resultWrap.data.finalList;
                    List<String> searchBeans = result3.data.getList();
                    List<DeliveryTodoSequenceBean> findBeans = new ArrayList<>();
                    // 从关联表中，找出对应的订单数据
                    for (String orderId : searchBeans) {
                        // 查找对应的数据
                        for (DeliveryTodoSequenceBean orderBean : allOrders) {
                            // For each search id every order with the same id is collected, in
                            // search-result order; null orders are skipped, and a repeated id
                            // yields its order twice.
                            if (orderBean == null) {
                                continue;
                            }
                            if (!TextUtils.isEmpty(orderId) && orderId.equals(orderBean.getOrderId())) {
                                findBeans.add(orderBean);
                            }
                        }
                    }

                    // 集合为空，直接返回默认集合
                    if (configBeans.size() <= 0) {
                        // With no configured groups the result is a single generated default group
                        // with no matched orders attached, and currentGroups keeps its previous
                        // value.
                        List<TodoGroupingSequenceBean> defaultGroups = new ArrayList<>();
                        TodoGroupingSequenceBean deliveryTodoSequenceBean =
                            TodoGroupingSequenceBean.generateDefaultGroup();
                        defaultGroups.add(deliveryTodoSequenceBean);
                        return new Result<>(PagingBean.fromList(defaultGroups), resultWrap.retcode, resultWrap.message);
                    }

                    for (TodoGroupingSequenceBean todoGroupingSequenceBean : configBeans) {
                        // Each found order is handed to the group with the same id; orders with an
                        // empty group id or an unknown group are left out of the search result.
                        if (todoGroupingSequenceBean == null) {
                            continue;
                        }
                        for (DeliveryTodoSequenceBean deliveryBean : findBeans) {
                            if (!TextUtils.isEmpty(deliveryBean.getGroupId()) && deliveryBean.getGroupId()
                                .equals(todoGroupingSequenceBean.getGroupId())) {
                                todoGroupingSequenceBean.setGroupOrderList(deliveryBean);
                            }
                        }
                    }

                    // The groups with their matched orders become the list that onSearchResult
                    // pages through.
                    currentGroups = configBeans;

                    return new Result<>(PagingBean.fromList(configBeans), resultWrap.retcode, resultWrap.message);
                }
            });
    }

    /**
     * A positive limit is forwarded to the repository and needWait selects filter type 1,
     * otherwise both are null; the order ids are zipped with the group page and combined by
     * mergeGroupOrders.
     */
    public final Single<Result<PagingBean<TodoGroupingSequenceBean>>> loadGroupPageData(int limit, boolean needWait) {
        Integer settingParam = null;
        if (limit > 0) {
            settingParam = limit;
        }
        Integer filterType = null;
        if (needWait) {
            filterType = 1;
        }

        Single<Result<PagingBean<TodoGroupingSequenceBean>>> retVal =
            repository.getTodoSequenceIdList(driverId, settingParam, filterType, null)
            .zipWith(repository.getTodoGroupingPage(driverId),
                (result, resultWrap) -> {
                    // Order failure is checked before group failure, and either one yields an
                    // empty list with its own retcode and message.
                    if (!result.isStrictSuccess()) {
                        return new Result<>(PagingBean.fromList(new ArrayList<>()), result.retcode,
                            result.message);
                    }
                    if (!resultWrap.isStrictSuccess()) {
                        return new Result<>(PagingBean.fromList(new ArrayList<>()), resultWrap.retcode,
                            resultWrap.message);
                    }
                    return mergeGroupOrders(result.data.getList(), resultWrap);
                });

        return retVal;
    }

    public final void updateGroupList(@NonNull Result<PagingBean<TodoGroupingSequenceBean>> resultWrap) {
        if (resultWrap.isStrictSuccess()) {
            todoGroups = resultWrap.data.finalList != null ? resultWrap.data.finalList : Collections.emptyList();
        }
    }

    public final void updateAllOrders(List<DeliveryTodoSequenceBean> originList) {
        List<DeliveryTodoSequenceBean> orders = new ArrayList<>();
        // Null entries and type 1 orders are dropped, and the result replaces allOrders.
        for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : originList) {
            // type为1的集包订单需要过滤掉
            if (deliveryTodoSequenceBean != null && deliveryTodoSequenceBean.getOrderType() != 1) {
                orders.add(deliveryTodoSequenceBean);
            }
        }
        allOrders = orders;
    }

    public final void splitOrdersByType(@NonNull List<DeliveryTodoSequenceBean> originList) {
        List<DeliveryTodoSequenceBean> normalOrders = new ArrayList<>();
        List<DeliveryTodoSequenceBean> spGroupOrders =
            new ArrayList<>();
        List<DeliveryTodoSequenceBean> lockerOrders =
            new ArrayList<>();
        // Null entries are skipped; type 1 goes to the sp list, type 3 to the locker list and
        // every other type to the normal list.
        for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : originList) {
            if (deliveryTodoSequenceBean == null) {
                continue;
            }

            if (deliveryTodoSequenceBean.getOrderType() == 1) { // 和正常订单区分开
                spGroupOrders.add(deliveryTodoSequenceBean);
            }else if (deliveryTodoSequenceBean.getOrderType() == 3) {
                lockerOrders.add(deliveryTodoSequenceBean);
            }else {
                normalOrders.add(deliveryTodoSequenceBean);
            }
        }
        //全量数据
        allOrders = originList;
        this.spGroupOrders = spGroupOrders;
        this.lockerOrders = lockerOrders;
        this.normalOrders = normalOrders;
    }

    /**
     * splitOrdersByType runs first so that the order fields match finalList for every later step,
     * including a following mergeNormalAndSpGroupInfo.
     */
    public final Result<PagingBean<TodoGroupingSequenceBean>> mergeGroupOrders(
        List<DeliveryTodoSequenceBean> finalList,
        Result<PagingBean<TodoGroupingSequenceBean>> resultWrap) {
        //1. 类型分组
        //2. 非集包混单订单数据进行进行数据拼装
        splitOrdersByType(finalList);

        Result<PagingBean<TodoGroupingSequenceBean>> finalGroupWrap;
        // The group list from the repository is changed in place: a default group may be inserted,
        // and sequences are renumbered.
        List<TodoGroupingSequenceBean> configBeans = resultWrap.data.finalList;

        List<DeliveryTodoSequenceBean> findBeans = normalOrders;
        if (configBeans != null && configBeans.size() > 0) {
            // 3.找到默认分组，不存在则放在头部
            TodoGroupingSequenceBean defaultDeliveryTodoGroup = null;
            // Without a break, the last group flagged as default is the one used.
            for (TodoGroupingSequenceBean todoGroupingSequenceBean : configBeans) {
                if (todoGroupingSequenceBean.isDefaultFlag()) {
                    defaultDeliveryTodoGroup = todoGroupingSequenceBean;
                }
            }
            // When no group is flagged default, a generated default group is inserted at index 0
            // and renumbered with the rest.
            if (defaultDeliveryTodoGroup == null) {
                defaultDeliveryTodoGroup = TodoGroupingSequenceBean.generateDefaultGroup();
                configBeans.add(0, defaultDeliveryTodoGroup);
            }

            //4.找到对应的关系，并完善数据
            int seq = 0;
            // Sequences are rewritten to list positions. Example: a generated default plus 3
            // stored groups become 0, 1, 2 and 3.
            for (TodoGroupingSequenceBean todoGroupingSequenceBean : configBeans) {
                todoGroupingSequenceBean.setSequence(seq);
                seq++;
            }
            //补充到对应的列表中
            List<DeliveryTodoSequenceBean> extraBeans = new ArrayList<>();
            // Each normal order without a group id or name, or whose group id matches no group, is
            // put in the default group and recorded in extraBeans; matched orders are handed to
            // every group with that id.
            for (DeliveryTodoSequenceBean orderBean : findBeans) {
                // 设置订单关联关系，更新订单状态信息
                boolean isExist = false;
                if (TextUtils.isEmpty(orderBean.getGroupId()) || TextUtils.isEmpty(orderBean.getGroupName())) {
                    orderBean.setGroupName(defaultDeliveryTodoGroup.getGroupName());
                    orderBean.setGroupId(defaultDeliveryTodoGroup.getGroupId());
                    extraBeans.add(orderBean);
                    defaultDeliveryTodoGroup.setGroupOrderList(orderBean);
                    continue;
                }
                for (TodoGroupingSequenceBean todoGroupingSequenceBean : configBeans) {
                    if (!TextUtils.isEmpty(orderBean.getGroupId()) && orderBean.getGroupId()
                        .equals(todoGroupingSequenceBean.getGroupId())) {
                        isExist = true;
                        todoGroupingSequenceBean.setGroupOrderList(orderBean);
                    }
                }

                if (!isExist) { // 放置到默认分组中去
                    orderBean.setGroupName(defaultDeliveryTodoGroup.getGroupName());
                    orderBean.setGroupId(defaultDeliveryTodoGroup.getGroupId());
                    extraBeans.add(orderBean);
                    // 构造对应的数据
                    defaultDeliveryTodoGroup.setGroupOrderList(orderBean);
                }
            }

            //拼接sp分组订单信息
            for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : spGroupOrders) {
                // Sp orders are linked to every group with an equal, non-empty group id; they are
                // not reassigned to the default group when none matches.
                for (TodoGroupingSequenceBean todoGroupingSequenceBean : configBeans) {
                    if (!TextUtils.isEmpty(deliveryTodoSequenceBean.getGroupId()) &&
                        deliveryTodoSequenceBean.getGroupId()
                            .equals(todoGroupingSequenceBean.getGroupId())) {
                        todoGroupingSequenceBean.setSpGroupOrderList(deliveryTodoSequenceBean);
                    }
                }
            }
            //拼接locker分组订单信息
            for (DeliveryTodoSequenceBean deliveryLockerOrderBean : lockerOrders) {
                // Objects.equals is used here, so a locker order with a null group id links to any
                // group whose id is also null.
                for (TodoGroupingSequenceBean todoGroupingSequenceBean : configBeans) {
                    if (Objects.equals(deliveryLockerOrderBean.getGroupId(), todoGroupingSequenceBean.getGroupId())) {
                        todoGroupingSequenceBean.setLockerGroupOrderList(deliveryLockerOrderBean);
                    }
                }
            }

            //5.完成构造，然后需要保存到本地中
            repository.saveTodoGroupingSequenceBeans(configBeans,
                "handleGroupAndOrderRelation");
            // Groups are saved in full, but of the orders only the reassigned ones in extraBeans
            // are saved.
            repository.saveDeliverySequenceBeans(extraBeans,
                "handleGroupAndOrderRelation");
            finalGroupWrap = new Result<>(PagingBean.fromList(configBeans), resultWrap.retcode, resultWrap.message);
        } else { // 6.分组为空的情况展示默认分组
            // With no configured groups every normal order is assigned to one generated default
            // group, and both are written through the cache methods rather than the save methods;
            // sp and locker orders are not linked in this case.
            List<TodoGroupingSequenceBean> defaultGroups = new ArrayList<>();
            // 7.获取默认分组，需要标记上组ID和组名称
            TodoGroupingSequenceBean deliveryTodoSequence = TodoGroupingSequenceBean.generateDefaultGroup();
            for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : findBeans) {
                deliveryTodoSequenceBean.setGroupId(deliveryTodoSequence.getGroupId());
                deliveryTodoSequenceBean.setGroupName(deliveryTodoSequence.getGroupName());
            }
            deliveryTodoSequence.setGroupOrderList(findBeans);
            defaultGroups.add(deliveryTodoSequence);
            repository.saveTodoGroupingCache(deliveryTodoSequence);
            repository.cacheTodoSequenceList(findBeans);

            finalGroupWrap = new Result<>(PagingBean.fromList(defaultGroups), resultWrap.retcode, resultWrap.message);
        }

        return finalGroupWrap;
    }

    public static boolean isWidthWithinLimit(CharSequence input) {
        // input must be non-null. Example: "abc" has width 3 and passes, while 13 characters above
        // code 255 have width 26 and fail.
        return getDisplayWidth(input.toString()) <= 25;
    }

    // 非Latin-1字符按两个宽度计算
    public static int getDisplayWidth(String text) {
        // Each UTF-16 unit above 255 counts 2, so a character outside the Basic Multilingual
        // Plane, stored as two surrogate units, counts 4.
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) > 255 ? 2 : 1;
        }
        return width;
    }

    /**
     * 判断已经保存了移动订单的记录（一次移动，2次记录）
     */
    @WorkerThread
    public final boolean hasMoveRecord(@NonNull String hash) {
        // Counts stored move records whose business_id equals the given id; appendGroupingItems
        // passes order ids and moveRecommendGroups passes the current record's business id.
        final QueryBuilder query = QueryBuilder
            .create(RecommendGroupMoveBean.class)
            .whereEquals("business_id", hash);
        return repository.getOrmDatabase().queryCount(query) > 0;
    }

    /** A new group's name may be 25 characters at most, as the list's own create-group dialog checks. */
    public static boolean isValidGroupName(String name) {
        // Counts UTF-16 units, not display width, so 13 characters above code 255 pass here yet
        // fail isWidthWithinLimit; a null name throws.
        return name.length() <= 25;
    }

    public static boolean hasGroupNamed(List<TodoGroupingSequenceBean> groupList, String targetName) {
        // An empty list or an empty target name gives false without a scan.
        if (groupList != null && groupList.size() > 0 && !TextUtils.isEmpty(targetName)) {
            for (TodoGroupingSequenceBean group : groupList) {
                // A match needs a movable group with a non-empty id and a non-empty name equal to
                // targetName.
                if (!group.isUnableMovedGroup() && group != null && !TextUtils.isEmpty(group.getGroupName()) && !TextUtils.isEmpty(group.getGroupId()) && group.getGroupName().equals(targetName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Every item row whose delivery order id equals targetId gets its receiver name, address and
     * return flag overwritten, so a null customName clears the name. A non-empty companyName
     * replaces the row's delivery order id, after which later calls with the original id no longer
     * find that row.
     */
    public final void updateDisplayOrder(String targetId, String address, String customName, String companyName, boolean validIdentity) {
        if (pagedDisplayEntities != null && pagedDisplayEntities.size() > 0) {
            for (GroupingOrderDisplayEntity entity : pagedDisplayEntities) {
                if ((entity instanceof GroupingOrderItemEntity) && !TextUtils.isEmpty(targetId)) {
                    GroupingOrderItemEntity orderItemEntity = (GroupingOrderItemEntity) entity;
                    if (targetId.equals(orderItemEntity.getDeliveryOrderId())) {
                        orderItemEntity.setReceiverName(customName);
                        orderItemEntity.setReceiverAddress(address);
                        orderItemEntity.setReturnOrderFlag(validIdentity);
                        if (!TextUtils.isEmpty(companyName)) {
                            orderItemEntity.setDeliveryOrderId(companyName);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same matching and overwriting as updateDisplayOrder, applied to the search rows built by
     * getSearchPageOrders.
     */
    public final void updateSearchDisplayOrder(String targetId, String address, String customName, String companyName, boolean validIdentity) {
        if (searchDisplayEntities != null && searchDisplayEntities.size() > 0) {
            for (GroupingOrderDisplayEntity entity : searchDisplayEntities) {
                if ((entity instanceof GroupingOrderItemEntity) && !TextUtils.isEmpty(targetId)) {
                    GroupingOrderItemEntity orderItemEntity = (GroupingOrderItemEntity) entity;
                    if (targetId.equals(orderItemEntity.getDeliveryOrderId())) {
                        orderItemEntity.setReceiverName(customName);
                        orderItemEntity.setReceiverAddress(address);
                        orderItemEntity.setReturnOrderFlag(validIdentity);
                        if (!TextUtils.isEmpty(companyName)) {
                            orderItemEntity.setDeliveryOrderId(companyName);
                        }
                    }
                }
            }
        }
    }

}
