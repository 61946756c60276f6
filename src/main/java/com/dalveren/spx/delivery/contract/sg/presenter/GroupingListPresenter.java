package com.dalveren.spx.delivery.contract.sg.presenter;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.delivery.DeliveryUniqueInfo;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.CollectionUtils;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.bean.sg.ToDoAccountInfo;
import com.dalveren.spx.delivery.contract.sg.ToDoListView;
import com.dalveren.spx.base.contract.ContractHelper;
import com.dalveren.spx.base.contract.SearchView2;
import com.dalveren.spx.delivery.contract.sg.ToDoAccountListener;
import com.dalveren.spx.delivery.manager.sg.DriverAccountManager;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.utils.ChatAvailabilityUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupingListPresenter implements ToDoListView {

    private static final String TAG = "Delivery_GroupingListPresenter";

    public final LastMileRepository repository;

    /**
     * Read once at construction, so a later account change is not reflected in this presenter.
     */
    public final long driverId;

    public ToDoAccountListener view;
    public Disposable pagingDisposable;
    public Disposable detailDisposable;

    public GroupingListPresenter() {
        repository = LastMileRepository.getInstance();
        driverId = AccountManager.getInstance().getUid2();
    }

    /**
     * A pageNumber above zero is sent as the paging size argument, and zero or below sends null;
     * for example, 3 sends Integer 3 and 0 sends null. isTodo true sends 1, and false sends null.
     */
    public final Single<Result<PagingBean<ToDoAccountInfo>>> getAccountFromCloud(
        int pageNumber,
        boolean isTodo
    ) {
        Integer todoAll =
            isTodo
                ? Integer.valueOf(1)
                : null;
        Integer pagingSize =
            pageNumber > 0
                ? Integer.valueOf(pageNumber)
                : null;
        return repository
            .getTodoSequenceIdList(
                driverId,
                pagingSize,
                todoAll,
                null
            )
            .flatMap(
                pendingPullAccount -> {
                    // The returned Result wraps only the merged list, so the server result's
                    // failure status is not passed on to the caller.
                    List<ToDoAccountInfo> accountList, cacheList;
                    accountList = new ArrayList<>();
                    // 取出已经在内存缓存的帐号信息
                    cacheList = DriverAccountManager.getInstance().getTempTodoAccounts();
                    // A null or empty cache adds nothing, so the list can hold just the current
                    // driver's entry or be empty.
                    if (!CollectionUtils.isEmpty(cacheList)) {
                        accountList.addAll(cacheList);
                    }
                    ToDoAccountInfo profile = null;
                    // The current driver's entry is built only from a strictly successful response
                    // with a non-empty id list. Otherwise the merged list holds cached accounts
                    // only.
                    if (
                        pendingPullAccount.isStrictSuccess()
                            && !CollectionUtils.isEmpty(pendingPullAccount.data.getList())
                    ) {
                        // 构建我的账户信息
                        profile =
                            ToDoAccountInfo.createCurrentDriverInfo(
                                pendingPullAccount.data.getList()
                            );
                    }
                    if (profile != null) {
                        // Inserting at index 0 keeps the current driver ahead of the cached
                        // accounts in both the cache and the shown list.
                        accountList.add(0, profile);
                    }
                    // 清除旧缓存，更新新的缓存
                    DriverAccountManager.getInstance().setTodoAccounts(accountList);
                    return Single.just(new Result<>(PagingBean.fromList(accountList)));
                }
            );
    }

    @Override
    public void setAccountCallback(ToDoAccountListener listener) {
        view = listener;
    }

    @Override
    public void detach() {
        DisposableUtils.dispose(pagingDisposable);
        DisposableUtils.dispose(detailDisposable);
    }

    @Override
    public void clearTodoList() {
        DisposableUtils.dispose(detailDisposable);
    }

    @Override
    public void showTodoSequences(
        final int tabType,
        final List<DeliveryTodoSequenceBean> groupSequenceBeanList,
        final int pageNumber,
        final int pageSize,
        final boolean showLoading,
        final boolean isTodo
    ) {
        Logger.log(
            TAG,
            "getGroupOrderDetailData "
                + tabType
                + " "
                + pageNumber
                + " "
                + showLoading
        );
        // A null or empty list returns before the previous request is disposed or the loading
        // state changes, so an earlier load can still deliver.
        if (groupSequenceBeanList == null
            || groupSequenceBeanList.size() == 0) {
            return;
        }
        // 取消前一次请求
        DisposableUtils.dispose(detailDisposable);
        view.setLoading3(showLoading);
        // A pageSize of zero or below sends null, for example 20 sends 20 and 0 sends null.
        Integer pagingSize =
            pageSize > 0
                ? Integer.valueOf(pageSize)
                : null;
        Integer todoAll =
            isTodo
                ? Integer.valueOf(1)
                : null;
        final Single<Result<ExpressTransformInfo>> expressTransformInfoSingle;
        // Only the first bean decides the path. If its driver id matches this driver, the whole
        // list goes to transformExpress; a null first bean takes the other-account path.
        DeliveryTodoSequenceBean testBean = groupSequenceBeanList.get(0);
        if (testBean != null && testBean.getDriverId() == driverId) {
            // 当前司机的分组
            expressTransformInfoSingle =
                repository.transformExpress(
                    pageNumber,
                    groupSequenceBeanList,
                    groupSequenceBeanList.size(),
                    pagingSize,
                    todoAll
                );
        } else {
            // 其他账号
            expressTransformInfoSingle =
                repository.getTodoListWithCount(groupSequenceBeanList, "todo_account_group");
        }
        // Because of subscribeOn, the map step and its flag queries run on the io thread, and the
        // view callbacks run on the main thread.
        detailDisposable =
            expressTransformInfoSingle
                .map(
                    result -> {
                        if (result.isStrictSuccess()) {
                            // Inside this branch, data is assumed non-null whenever the result is
                            // a strict success.
                            List<ExpressDisplayEntity> netDataList = result.data.getDisplayList();
                            // 设置电话和短信联系状态
                            for (ExpressDisplayEntity app : netDataList) {
                                // Only DeliveryUniqueInfo items get contact flags; the first flag
                                // sets phone contact and the second sets message contact.
                                if (app instanceof DeliveryUniqueInfo) {
                                    DeliveryUniqueInfo tmp = (DeliveryUniqueInfo) app;
                                    Pair<Boolean, Boolean> choice =
                                        ChatAvailabilityUtil.queryFlags(
                                            tmp.getShipmentId(),
                                            tmp.getPhoneNumber()
                                        );
                                    tmp.setContactByPhone(choice.first);
                                    tmp.setContactByMsg(choice.second);
                                }
                            }
                        }
                        return result;
                    }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                    () -> {
                        view.setLoading3(false);
                    }
                )
                .subscribe(
                    result -> {
                        if (result.isStrictSuccess()) {
                        } else {
                            // 提示错误信息
                            ApiErrorHelper.reportResult(result);
                            view.showTotalCount(tabType);
                        }
                        // As with the account list, a failed result that carries data still
                        // reaches the display check below.
                        ExpressTransformInfo expressTransformInfo = result.data;
                        if (
                            expressTransformInfo == null
                                || expressTransformInfo.getDisplayList().size() <= 0
                        ) {
                            view.showTotalCount(tabType);
                        } else {
                            // The final argument is true only when the paging size equals exactly
                            // 10.
                            view.showExpressItems(
                                tabType,
                                expressTransformInfo.getDisplayList(),
                                expressTransformInfo.getPagingSize()
                                    == 10
                            );
                        }
                    },
                    throwable -> {
                        // Errors are only logged here, with no user-facing message, and the count
                        // view is shown instead of the items.
                        Logger.error("getGroupOrderDetailData Data error:" + throwable);
                        view.showTotalCount(tabType);
                    }
                );
    }

    @Override
    public void updateTabState(
        final int tabType,
        final boolean isTodo,
        final boolean showLoading,
        final boolean isRefresh
    ) {
        DisposableUtils.dispose(pagingDisposable);
        view.setLoading3(showLoading);
        // tabType is passed in the pageNumber position, so a positive tabType becomes the paging
        // size sent to getTodoSequenceIdList.
        pagingDisposable =
            getAccountFromCloud(tabType, isTodo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                    () -> {
                        view.setLoading3(false);
                    }
                )
                .subscribe(
                    result -> {
                        // A failed result is reported to the user, but the list is still shown,
                        // because getAccountFromCloud always wraps the merged cached list.
                        if (!result.isStrictSuccess()) {
                            ApiErrorHelper.reportResult(result);
                        }
                        view.showToDoAccounts(result.data.finalList);
                    },
                    throwable -> {
                        // Unlike showTodoSequences, a thrown error here is also shown to the user
                        // through ApiErrorHelper.
                        Logger.error("getGroupingTodoData Data error:" + throwable);
                        ApiErrorHelper.showThrowable(throwable);
                    }
                );
    }

    /**
     * This method only logs the two accounts; it changes no state.
     */
    @Override
    public void showAccountInfo(@Nullable ToDoAccountInfo first, @Nullable ToDoAccountInfo second) {
        Logger
            .info("UI交换位置：handleSwapGroupSequence left:" + first + " right:" + second);
    }

    @Override
    public void hideLoading() {
        Logger.info("UI交换位置：handleSwapGroupSequenceEnd");
    }

    @Override
    public void showSequenceDetail(
        final String targetGroupId,
        final String targetGroupName,
        final DeliveryTodoSequenceBean sequenceBean
    ) {
        // defer runs the mutation and repository calls on the io thread, at subscription time. The
        // Disposable is not kept, so dispose() cannot cancel it. An error is logged by the error
        // handler passed to subscribe().
        Single
            .defer(
                () -> {
                    // These setters change the caller's bean on the io thread when the
                    // subscription starts, so the caller sees the new group and the -1 sequence
                    // only after that point.
                    sequenceBean.setGroupId(targetGroupId);
                    sequenceBean.setGroupName(targetGroupName);
                    sequenceBean.setSequence(-1);
                    Logger
                        .log(
                            TAG,
                            "handleSwapCrossGroupSequence update info:" + sequenceBean
                        );
                    repository.updateDeliverySequenceBean(
                        sequenceBean,
                        "handleSwapCrossGroupSequence"
                    );
                    // Clearing this driver's to-do cache after the update makes later reads
                    // reload, rather than return the order from before the move.
                    repository.clearTodoCacheByDriver(driverId);
                    return Single.just(true);
                }
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                ignored -> {
                },
                throwable -> Logger.error("handleSwapCrossGroupSequence error:" + throwable)
            );
    }

    @Override
    public void showSequenceRange(
        @Nullable DeliveryTodoSequenceBean srcSequenceBean,
        @Nullable DeliveryTodoSequenceBean toSequenceBean
    ) {
        // If either bean is null, nothing happens.
        if (srcSequenceBean == null || toSequenceBean == null) {
            return;
        }
        // The swap runs on the calling thread and is not tracked by any Disposable.
        repository.swapDeliverySequence(srcSequenceBean, toSequenceBean);
    }

    @Override
    public void refreshTodoList() {
        // This only clears the repository's local cache. It neither reloads the list nor cancels
        // requests in flight.
        repository.clearLocalCache();
    }

    @Override
    public void attach(SearchView2 view) {
        // Attaching is delegated to ContractHelper, with this presenter passed as the contract.
        ContractHelper.attach(this, view);
    }

    @Override
    public void search(String keyword, boolean isReset) {
        // The keyword and reset flag are passed on to ContractHelper.attachWithTag along with this
        // presenter.
        ContractHelper.attachWithTag(this, keyword, isReset);
    }
}
