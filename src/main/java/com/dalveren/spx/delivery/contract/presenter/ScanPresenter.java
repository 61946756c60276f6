/*
 * Drives the delivery scan screen. A scanned parcel or task code is looked up over the network,
 * with a fallback to the local order cache. The result is enriched with same-address orders,
 * recommended groups or ticket data, then routed to the DeliveryScanView or to a detail page by
 * its retcode and order status. Requests are RxJava Singles run on the io scheduler and observed
 * on the main thread, and most are held in a Disposable field that is disposed before the next
 * request of that kind and again in release(). Own-fleet scanning shares state across calls in
 * assignmentTaskId, businessIds, pendingIds, scanList and failIds. buildScanInfo saves that state
 * to LastMileRepository, and restoreScanInfo reloads it whenever businessIds is empty.
 */
package com.dalveren.spx.delivery.contract.presenter;

import com.dalveren.sc.tracing.CachingTracer;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryScanBean;
import com.dalveren.spx.base.bean.delivery.OwnFleetDeliveryScanInfo;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.SearchTicketParams;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.event.SignalEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.ticket.AddIssueTicketActivity;
import com.dalveren.spx.base.ui.activity.ticket.IssueTicketProgressActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes;
import com.dalveren.spx.delivery.bean.ConfirmDeliveryOrderBean;
import com.dalveren.spx.delivery.bean.ConfirmDeliveryOrderResult;
import com.dalveren.spx.delivery.bean.DeliveryOrderList;
import com.dalveren.spx.delivery.bean.OwnFleetDriverResult;
import com.dalveren.spx.delivery.bean.OwnFleetTaskResult;
import com.dalveren.spx.delivery.bean.ScanCheckBean;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupDataBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.AcceptDeliveryTaskParams;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.bean.order.RetrievalParcelParams;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.bean.transfer.AcceptTransferReq;
import com.dalveren.spx.delivery.bean.transfer.CancelTransferOrderReq;
import com.dalveren.spx.delivery.bean.transfer.grab.AutoGrabTransferReq;
import com.dalveren.spx.delivery.bean.transfer.grab.OperateGrabTransferRequestReq;
import com.dalveren.spx.delivery.contract.DeliveryScanView;
import com.dalveren.spx.delivery.contract.DeliveryTaskView;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.event.TaskClearEvent;
import com.dalveren.spx.delivery.locker.activity.NewLockerDetailPageActivity;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.utils.ErrorCodeUtil;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * The overridden DeliveryTaskView methods are the entry points the screen calls. The public final
 * helpers below are chained from those entry points and from each other, mostly inside Rx
 * operators.
 */
public class ScanPresenter implements DeliveryTaskView {
  /**
   * Receives all UI feedback. Most calls on it come from subscribers that observe on the main
   * thread.
   */
  public final DeliveryScanView view;
  /**
   * Used for string lookups, drawables and activity launches. startTaskDetail takes its own
   * context parameter, which hides this field inside that method.
   */
  public final Context context;

  /**
   * Holds the sequence rows, groupings, cached orders and the saved own-fleet scan snapshot used
   * by the grouping and own-fleet methods.
   */
  public final LastMileRepository orderRepo = LastMileRepository.getInstance();
  // 服务端返回的结果
  public final List<String> businessIds = new ArrayList<>();
  // pending: 服务端返回 - 扫码成功
  public final List<String> pendingIds = new ArrayList<>();
  // 扫码成功
  public final List<DeliveryScanBean> scanList = new ArrayList<>();
  /**
   * Codes scanned during an own-fleet session that are not in businessIds. handleOwnFleetOrderScan
   * appends to it, and resolveOwnFleetScan answers a later scan of such a code with retcode
   * 981400001.
   */
  public final List<String> failIds = new ArrayList<>();
  /**
   * Shared by replaceOrder, showTaskError and trackOrderEvent, so starting any one of them
   * disposes a lookup still pending from the others.
   */
  public Disposable orderDisposable;
  public Disposable orderListDisposable;
  /**
   * Holds the task lookup chain of updateOrderStatus.
   */
  public Disposable taskDisposable;
  /**
   * Shared by removeOrder and showToastMessage, so each cancels the other's pending ticket
   * request.
   */
  public Disposable ticketDisposable;
  public Disposable transferQueryDisposable;
  public Disposable acceptTransferDisposable;
  public Disposable cancelTransferDisposable;
  public Disposable acceptTaskDisposable;
  public Disposable retrievalDisposable;
  public Disposable ownFleetDisposable;
  /**
   * Holds the cancel-scan request of showNotice.
   */
  public Disposable taskCheckDisposable;
  public Disposable confirmDisposable;
  /**
   * Holds the own-fleet check started by scanOwnFleetOrder.
   */
  public Disposable scanCheckDisposable;
  public Disposable autoTransferDisposable;
  public Disposable returnToHubDisposable;
  /**
   * Shared by the facial verification checks in updateOrderStatus and trackOrderEvent.
   */
  public Disposable facialDisposable;
  /**
   * Task id of the current own-fleet session. A null or empty value means no session, which
   * resolveOwnFleetScan, handleOwnFleetOrderScan and clearOrderList test for. scanOwnFleetOrder
   * and restoreScanInfo fill it, and showBarcode clears it.
   */
  public String assignmentTaskId;

  public ScanPresenter(Context context, DeliveryScanView view) {
    this.context = context;
    this.view = view;
  }

  /** Scan own fleet order No. */
  public final void scanOwnFleetOrder(String code, DeliveryTaskInfo taskInfo, DeliveryOrderBean order) {
    // Disposing first stops an earlier own-fleet check from delivering its result after this newer
    // scan.
    DisposableUtils.dispose(scanCheckDisposable);
    // Paired with setClearEnabled(false) in doFinally, which runs on success, on error and on
    // disposal.
    view.setClearEnabled(true);

    Single<Result<DeliveryOrderList>> single = NetworkServices.getInstance().getDeliveryService().getAtOrderList
            (ScanCheckBean.newScanBeanByBusinessId(code));
    // The first getAtOrderList call decides the path. On a strict success, the second Single built
    // above is subscribed, and on its success the session lists are updated. Any other result
    // becomes a data-less Result carrying the retcode and message, which the subscriber passes to
    // handleOwnFleetError.
    scanCheckDisposable = NetworkServices.getInstance().getDeliveryService().getAtOrderList
            (ScanCheckBean.newScanBeanByBusinessId(code))
            .flatMap(
                result -> {
                  if (result.isStrictSuccess()) {
                    return single
                        .doOnSuccess(
                            checkResult -> {
                              // checkResult comes from the second call, but the task id and
                              // business ids are still read from the first result, captured as
                              // result.
                              if (checkResult.isSuccess()) {
                                assignmentTaskId = result.data.getAssignmentTaskId();
                                // Replaced rather than appended, so businessIds holds exactly the
                                // server's list for this task. Its size is the total passed to
                                // showScanSummary.
                                businessIds.clear();
                                businessIds.addAll(result.data.getBusinessIds());
                                // updatePendingList must run before addScannedOrder, because it
                                // seeds pendingIds only while scanList is empty and leaves the
                                // scanned code out. Example: businessIds [A,B,C] and scan A gives
                                // pendingIds [B,C], then scanList [A].
                                updatePendingList(code);
                                addScannedOrder(code);
                              }
                            });
                  } else {
                    // isSuccess is false for this result, so the subscriber sends it to
                    // handleOwnFleetError with scanOrder true.
                    return Single.just(new Result<>(null, result.retcode, result.message));
                  }
                })
            .compose(IoMainSchedulers.applySchedulers())
            .doFinally(
                () -> {
                  view.setClearEnabled(false);
                })
            .subscribe(
                result -> {
                  if (result.isSuccess()) {
                    // true makes the snapshot save run on the io scheduler, so this main-thread
                    // subscriber does not wait for the repository write.
                    buildScanInfo(true);
                    view.showScanSummary(assignmentTaskId, pendingIds, scanList, failIds, businessIds.size());
                  } else {
                    // handleOwnFleetError returns false for retcodes it has no specific handling
                    // for, and only those fall back to the generic report.
                    if (!handleOwnFleetError(result, true, taskInfo, order)) {
                      ApiErrorHelper.reportResult(result);
                    }
                  }
                },
                ApiErrorHelper::showThrowable);
  }

  /** @param orderNum order no. */
  // 处理待取件订单
  public final void scanPendingRetrievalOrder(@NonNull String orderNum) {
    DisposableUtils.dispose(retrievalDisposable);
    // defer builds the request at subscription time, so the service call is created on the io
    // thread chosen by subscribeOn.
    retrievalDisposable =
        Single.defer(
                () ->
                    NetworkServices.getInstance()
                        .getDeliveryService()
                        .scanLockerRetrieval(new RetrievalParcelParams(orderNum)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                  if (result.isSuccess()) {
                    ToastUtils.showImageToast(
                        ContextCompat.getDrawable(context, DrawableRes.ic_status_done),
                        AppContextHolder.getString(
                            DeliveryStringIds.locker_scan_pending_retrieval_order_success_tips));
                    // After a successful retrieval, a CodeToggleEvent is broadcast on the default
                    // EventBus with its arguments passed as they are.
                    EventBus.getDefault().post(new CodeToggleEvent(8, false));
                  } else if(result.retcode == 989900002){
                    ToastUtils.showImageToast(
                            ContextCompat.getDrawable(context, DrawableRes.ic_status_wrong),
                            AppContextHolder.getString(
                                    DeliveryStringIds.network_slowly));
                  } else {
                    // Any other failure shows the message ApiErrorHelper derives from the result,
                    // with the wrong-status icon.
                    ToastUtils.showImageToast(
                            ContextCompat.getDrawable(context, DrawableRes.ic_status_wrong),
                            ApiErrorHelper.getResultMessage(result));
                  }
                },
                throwable -> {
                  Logger2.warn(" scanPendingRetrievalOrder throwable = " + throwable);
                  ToastUtils.showImageToast(
                          ContextCompat.getDrawable(context, DrawableRes.ic_status_wrong),
                           ApiErrorHelper.getErrorMessage(throwable));
                });
  }

  public final void showScanError(@NonNull Result<?> result) {
    // Falls back to the order-not-exist text when the result carries no message.
    if (!TextUtils.isEmpty(result.message)) {
      view.showMessage(result.message);
    } else {
      view.showMessage(context.getString(DeliveryStringIds.order_not_exist));
    }
    // Reached on every scan error path that ends here, so the view can accept the next code.
    view.resetScanState();
  }

  /**
   * 尝试自动转单订单
   *
   * @param order 包裹数据
   * @param info 同地址数据
   * @param scene 使用场景
   */
  public final void tryAutoTransferOrder(
      @NonNull DeliveryOrderBean order, SameAddressOrderInfo info, String scene) {
    // Requests an automatic grab-transfer of the parcel to the current driver, keeping only the
    // newest such request alive.
    DisposableUtils.dispose(autoTransferDisposable);
    view.setClearEnabled(true);
    autoTransferDisposable =
        NetworkServices.getInstance()
            .getDriverService()
            .autoApplyGrabTransferIn(new AutoGrabTransferReq(order.getTrackingNumber(), null))
            .flatMap(
                result -> {
                  // Only locker orders need the follow-up lookup, which fetches the group id that
                  // routeOrderByStatus later passes to the locker detail page.
                  if (result.isSuccess() && order.isLockerOrder()) {
                    // 同步查询下包裹信息
                    return getCommonOrderInfo(order.getTrackingNumber(), null)
                        .flatMap(
                            resultApi -> {
                              // The lookup's own outcome is only used to copy the group id. A
                              // failed lookup, already turned into a Result by onErrorReturn
                              // inside getCommonOrderInfo, just leaves groupId unchanged.
                              if (resultApi.isStrictSuccess()) {
                                order.setGroupId((resultApi.data.getGroupId()));
                              }
                              // The Result always carries the transfer call's retcode and message,
                              // so the subscriber judges the transfer, not the lookup.
                              return Single.just(
                                  new Result<Object>(null, result.retcode, result.message));
                            });
                  }
                  return Single.just(new Result<Object>(null, result.retcode, result.message));
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(
                () -> {
                  view.setClearEnabled(false);
                })
            .subscribe(
                result -> {
                  if (result.isSuccess()) {
                    order.setDriverId(AccountManager.getInstance().getUidString());
                    showOrderInfo(order);
                    EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                    EventBus.getDefault().post(new TaskClearEvent());
                    ToastUtils.showShortToast(DeliveryStringIds.transferred_into_your_list);
                    // Routed as to_do, which opens the locker page for locker orders and the order
                    // prompt otherwise. The group-visual flag comes from the scene string.
                    routeOrderByStatus(
                        result, order, "to_do", info,
                        "todo_group_visual".equals(scene));
                  } else if (result.retcode == 1310001) {
                    tryReturnOrderToHub(order);
                  } else {
                    ApiErrorHelper.reportResult(result);
                    Logger2.info("ScanPresenter", "tryAutoTransferOrder failed: "
                        + result.message);
                  }
                },
                throwable -> {
                  ApiErrorHelper.showThrowable(throwable);
                  Logger2.info("ScanPresenter", "tryAutoTransferOrder error: ", throwable);
                });
  }

  /**
   * 尝试将包裹退回营运中心
   *
   * @param order 包裹数据
   */
  public final void tryReturnOrderToHub(DeliveryOrderBean order) {
    // The clear toggle is set before the old request is disposed. The disposed request's doFinally
    // then sets it to false before this new request starts.
    view.setClearEnabled(true);
    DisposableUtils.dispose(returnToHubDisposable);
    // Builds the cancel request for a single tracking number through createReturnToHubRequest.
    returnToHubDisposable = NetworkServices.getInstance()
        .getDriverService()
        .cancelGrabTransferIn(OperateGrabTransferRequestReq.createReturnToHubRequest
            (Collections.singletonList(order.getTrackingNumber())))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          view.setClearEnabled(false);
        })
        .subscribe(result -> {
          // On success the task list is cleared through TaskClearEvent, the return-to-hub tip is
          // shown and scanning is reset. Failures are only reported and logged.
          if (result.isSuccess()) {
            EventBus.getDefault().post(new TaskClearEvent());
            ToastUtils.showImageToast(ContextCompat.getDrawable(context, DrawableRes.ic_status_wrong),
                context.getString(DeliveryStringIds.parcel_return_to_hub_tips));
            view.resetScanState();
          } else {
            ApiErrorHelper.reportResult(result);
            Logger2.info("ScanPresenter", "tryReturnOrderToHub failed: " + result.message);
          }
        }, throwable -> {
          ApiErrorHelper.showThrowable(throwable);
          Logger2.info("ScanPresenter", "tryReturnOrderToHub error: ", throwable);
        });
  }

  /**
   * 是否可接单,预求职或待确认中不能接其他司机的任务
   *
   * @param accepterId 接单司机id
   * @return true可接单,false不可接单
   */
  public final boolean canDriverAccept(String accepterId) {
    // Drivers in any of the three restricted account states may only accept work whose accepter id
    // equals their own uid string. All other drivers may accept any work.
    UserInfo userInfo = AccountManager.getInstance().getUserInfo2();
    if (userInfo.isPreSuspendedFV() || userInfo.isContractPendingAccept() || userInfo
        .isPreSuspended()) {
      return AccountManager.getInstance().getUidString().equals(accepterId);
    }
    return true;
  }

  public final void updatePendingList(String businessId) {
    // Has two modes. Once pendingIds has entries, the scanned id is removed, first match only.
    // When pendingIds is empty and nothing has been scanned yet, pendingIds is seeded from
    // businessIds. When pendingIds is empty but scanList is not, for example after the last
    // pending id was scanned, nothing changes.
    if (!pendingIds.isEmpty()) {
      for (String id : pendingIds) {
        if (id.equals(businessId)) {
          // The break right after the removal keeps the for-each iterator from advancing over the
          // modified list, which avoids a ConcurrentModificationException.
          pendingIds.remove(id);
          break;
        }
      }
    } else if (scanList.isEmpty()) {
      // Every business id except the scanned one becomes pending. Duplicates in businessIds would
      // be copied as they are.
      for (String id : businessIds) {
        if (id.equals(businessId)) {
          continue;
        }
        pendingIds.add(id);
      }
    }
  }

  public final boolean isCurrentDriver(long driverId) {
    // A driver id of 0 matches as well as the driver's own uid. The long is compared through its
    // decimal string form, for example 123 against "123".
    return driverId == 0 || String.valueOf(driverId).equals(AccountManager.getInstance()
            .getUidString());
  }

  public final boolean isAcceptableTaskStatus(int status, boolean isTaskIdAccepted) {
    // Statuses 1, 2 and 4 are always accepted. Status 6 is accepted only when the task id passes
    // isTaskIdAccepted, because && binds tighter than ||. Example: status 6 with a failing id
    // gives false.
    return status == 2 || status == 1 || status == 4
        || isTaskIdAccepted && status == 6;
  }

  public void dispatchOwnFleetScan(
      boolean isScanBarcode, DeliveryTaskInfo taskInfo, DeliveryOrderBean orderInfo) {
    // Only a barcode scan with a non-null order starts the own-fleet order check. Any other case,
    // including a barcode with a null order, shows the task info.
    if (isScanBarcode && orderInfo != null) {
      scanOwnFleetOrder(orderInfo.getTrackingNumber(), taskInfo, orderInfo);
    } else {
      view.showTaskInfo(taskInfo);
    }
  }

  public final void filterSameAddressOrders(final String orderId, SameAddressOrderInfo
      sameAddressOrderInfo) {
    // A null info is left as null, and callers keep passing it on as "no same-address data".
    if (sameAddressOrderInfo == null) {
      return;
    }
    List<SameAddressOrderEntity> filterList = new ArrayList<>();
    for (SameAddressOrderEntity sameAddressOrderEntity : sameAddressOrderInfo.getList()) {
      // Drops null entries and orders whose status upload is still in progress, as reported by
      // isOrderScanned.
      if (sameAddressOrderEntity != null && !isOrderScanned(sameAddressOrderEntity
          .getDeliveryOrderId())) {
        filterList.add(sameAddressOrderEntity);
      }
    }
    Logger2.info(
        "getSameAddressOrders for "
            + orderId
            + ", beforeSize="
            + sameAddressOrderInfo.getListCount()
            + ", filterSize="
            + filterList.size()
            + ", list="
            + filterList);
    // Writes the filtered list and its count back into the same object, so every holder of
    // sameAddressOrderInfo sees the reduced list.
    sameAddressOrderInfo.setListAndCount(filterList);
  }

  public final Single<Result<DeliveryTaskInfo>> attachRecommendGroups(
      Result<DeliveryTaskInfo> result) {
    // A failed task result, or a disabled recommend-group toggle, passes through untouched.
    if (!result.isStrictSuccess() || !FeatureToggles.isRecommendGroupEnabled()) {
      return Single.just(result);
    }

    // Queries the group algorithm with type 4 and the task id. onErrorReturn swallows request
    // errors, so the task result always arrives, and the list is attached only when non-empty.
    return NetworkServices.getInstance()
        .getDeliveryService()
        .getGroupAlgorithm(
            4,
            result.data.getTaskId())
        .map(
            sortWrapperGroupResult -> {
              if (sortWrapperGroupResult.isStrictSuccess()
                  && sortWrapperGroupResult.data.getList() != null
                  && sortWrapperGroupResult.data.getList().size() > 0) {
                result.data.setRecommendGroupDataBeanList(sortWrapperGroupResult.data.getList());
              }
              return result;
            })
        .onErrorReturn(throwable -> result);
  }

  public final Single<Result<DeliveryOrderBean>> getAssignedOrderInfo(String code) {
    // Fetches the assigned-order detail for the scan scene with no trace id.
    return LastMileRepository.getInstance()
        .getDeliveryAssignedOrderDetail(
            code,
            true,
            null,
            "scan")
        .onErrorReturn(
            throwable -> {
              // On a network error, the throwable is passed to ApiErrorHelper with the flag true
              // before falling back to the local cache.
              Logger2.warn("get assigned order info error: " + throwable);
              ApiErrorHelper.handleThrowable(throwable, true);
              final DeliveryOrderBean orderBean = getOfflineMatchedOrder(code);
              // The fallback Result has retcode 0 when a cached order with status 2 was found and
              // 1 when not. It is built with a final true argument, unlike server results.
              return new Result<>(orderBean, orderBean == null ? 1 : 0, null, true);
            });
  }

  public final Single<Result<DeliveryOrderBean>> getCommonOrderInfo(String code, String traceId) {
    // Same lookup shape as getAssignedOrderInfo, but it forwards a trace id and, on error, only
    // logs before falling back to the cached order.
    return LastMileRepository.getInstance()
        .getDeliveryCommonOrderDetail(
            code, true, traceId, "scan")
        .onErrorReturn(
            throwable -> {
              Logger2.warn("get common order info error: " + throwable);
              final DeliveryOrderBean orderBean = getOfflineMatchedOrder(code);
              return new Result<>(orderBean, orderBean == null ? 1 : 0, null, true);
            });
  }

  @WorkerThread
  public final Single<Result<PagingBean<TodoGroupingSequenceBean>>> queryTodoGroups() {
    // In smart-sort offline mode, the groupings come straight from SmartSortManager, wrapped by
    // PagingBean.fromList with no request.
    if (SmartSortManager.isOfflineModeEnabled()) {
      return Single.just(
          new Result<>(PagingBean.fromList(SmartSortManager.getTodoGroupings())));
    } else {
      // Otherwise the repository's per-driver grouping page request is returned.
      return LastMileRepository.getInstance()
          .getTodoGroupingPageByDriver(AccountManager.getInstance().getUid2());
    }
  }

  /**
   * 获取待扫描的包裹信息
   *
   * @param code 包裹号
   * @return 包裹信息和同地址包裹信息
   */
  @Nullable
  public final Pair<DeliveryOrderBean, SameAddressOrderInfo> getOrderAndSameAddressInfo(
      final String code, boolean isGroupVisual) {
    // Returns null both for an order whose status is still uploading and for one missing from the
    // cache with status 2, so callers cannot tell these cases apart.
    if (isOrderScanned(code)) {
      return null;
    }
    // 再判断本地缓存列表是否存在该订单
    DeliveryOrderBean orderInfo = getOfflineMatchedOrder(code);
    // The local copy is the only source here. This method never calls the server.
    if (orderInfo == null) {
      return null;
    }

    // The report group name is looked up by shipment only for the group-visual flow. Other flows
    // overwrite it with an empty string.
    if (isGroupVisual) {
      orderInfo.setReportGroupName(
          LastMileRepository.getInstance().getGroupNameByShipment(code));
    } else {
      orderInfo.setReportGroupName("");
    }

    SameAddressOrderInfo sameAddressOrderInfo;
    // Same-address data is also built from the repository, based on the cached order.
    sameAddressOrderInfo =
        LastMileRepository.getInstance().getSameAddressOrderInfo(orderInfo);

    return new Pair<>(orderInfo, sameAddressOrderInfo);
  }

  @Nullable
  @WorkerThread
  public final DeliveryOrderBean getOfflineMatchedOrder(final String code) {
    // Reads the repository synchronously, hence the worker-thread annotation.
    final DeliveryOrderBean localOrder =
        LastMileRepository.getInstance().getLocalDeliveryOrder(code);
    // Only a cached order with status 2 counts as a match. Any other status gives null, as if the
    // order were absent.
    if (localOrder != null && localOrder.getStatus() == 2) {
      Logger2.info("getOfflineMatchedOrder success: " + code);
      return localOrder;
    }
    return null;
  }

  /**
   * 获取推荐分组数据并回填到result中
   *
   * @param result 带有order和同地址信息的原始的result
   */
  public final Single<Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>>> attachRecommendGroupNames(
      Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>> result) {
    // Returns the result unchanged when it failed or when recommend groups are disabled.
    if (!result.isStrictSuccess() || !FeatureToggles.isRecommendGroupEnabled()) {
      return Single.just(result);
    }

    // Queries the group algorithm with type 3 and the scanned order's id. Errors are swallowed,
    // keeping the original result.
    return NetworkServices.getInstance()
        .getDeliveryService()
        .getGroupAlgorithm(
            3,
            result.data.first.getOrderId())
        .map(
            sortWrapperGroupResult -> {
              if (sortWrapperGroupResult.isStrictSuccess()
                  && sortWrapperGroupResult.data.getList() != null
                  && sortWrapperGroupResult.data.getList().size() > 0) {
                // Only the first recommended group's name is used. It is written both as the
                // recommend group and as the report group name.
                result.data.first.setRecommendGroup(
                    sortWrapperGroupResult.data.getList().get(0).getGroupName());
                result.data.first
                    .setReportGroupName(sortWrapperGroupResult.data.getList().get(0).getGroupName());
              }
              return result;
            })
        .onErrorReturn(throwable -> result);
  }

  public final Single<Result<Boolean>> checkOwnFleetDriver() {
    // A cached driver type avoids the network: 2 yields true and 1 yields false. Any other value,
    // including an unset cache, asks the server.
    int type = CacheAccess.AppSettings.getOwnFleetDriverType();
    if (type == 2) {
      return Single.just(new Result<>(true));
    } else if (type == 1) {
      return Single.just(new Result<>(false));
    }

    return NetworkServices.getInstance()
        .getDeliveryService()
        .checkOwnFleetDriver(AccountManager.getInstance().getUidString())
        .map(
            new Function<Result<OwnFleetDriverResult>, Result<Boolean>>() {
              @Override
              public Result<Boolean> apply(Result<OwnFleetDriverResult> result)
                  throws Exception {
                if (result.isStrictSuccess()) {
                  // The server's answer is cached, so later calls take one of the short-circuit
                  // branches above.
                  CacheAccess.AppSettings.setOwnFleetDriverFromFlag(
                      result.data.isOwnFleetDriver());
                  return new Result<>(result.data.isOwnFleetDriver());
                } else {
                  // A non-strict server result keeps only its retcode and carries no data.
                  // checkOwnFleetAndConfirm then passes that retcode on.
                  return new Result<>(null, result.retcode);
                }
              }
            });
  }

  public final Single<Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>>> resolveOwnFleetScan(
      final String code,
      final Single<Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>>> originResult) {
    // Reloads the saved session when the in-memory lists are empty, so the session check also
    // works when nothing is held in memory.
    restoreScanInfo();
    // Without an active session, the normal lookup Single is returned and subscribed as it is.
    if (TextUtils.isEmpty(assignmentTaskId) || businessIds.isEmpty()) {
      return originResult;
    }

    boolean isInFailList = false;
    // These membership loops do not break, so a match anywhere is found, but the scan always runs
    // to the end of the list.
    for (String businessId : failIds) {
      if (businessId.equals(code)) {
        isInFailList = true;
      }
    }

    boolean isInTotalList = false;
    // The scan list is only searched when the code belongs to this task.
    for (String businessId : businessIds) {
      // Membership in businessIds, like the fail list and the scan list, is matched with equals.
      if (businessId.equals(code)) {
        isInTotalList = true;
      }
    }

    boolean isInScanList = false;
    if (isInTotalList) {
      for (DeliveryScanBean scanBean : scanList) {
        if (scanBean.getOrderId().equals(code)) {
          isInScanList = true;
          break;
        }
      }
    }

    // A code of the session, or one that already failed, never reaches the server: a local Result
    // is built around a bare own-fleet order bean. In businessIds and already scanned gives
    // 981400002. In businessIds and new gives 0, with the updated snapshot attached. In failIds
    // gives 981400001, which wins because it is assigned last.
    if (isInTotalList || isInFailList) {
      DeliveryOrderBean orderBean = new DeliveryOrderBean();
      orderBean.setTrackingNumber(code);
      orderBean.setOwnFleetOrder(true);

      int retcode = 0;
      if (isInTotalList) {
        if (isInScanList) {
          retcode = 981400002;
        } else {
          updatePendingList(code);
          addScannedOrder(code);

          // Saved synchronously, because this runs inside the defer block that trackOrderEvent
          // subscribes on the io scheduler.
          OwnFleetDeliveryScanInfo scanInfo = buildScanInfo(false);
          orderBean.setOwnFleetOrderScanList(scanInfo);
        }
      }

      if (isInFailList) {
        retcode = 981400001;
      }

      // The pair carries no same-address data, so own-fleet routing never sees same-address
      // orders.
      return Single.just(new Result<>(new Pair<>(orderBean, null), retcode));
    } else {
      return originResult;
    }
  }

  public final Single<Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>>> handleOwnFleetOrderScan(
      final Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>> scanResult,
      final String code) {
    // Expects a result whose pair is non-null. isOwnFleetSelfOrder has already checked that the
    // order exists.
    final DeliveryOrderBean orderBean = scanResult.data.first;
    final SameAddressOrderInfo sameAddressOrderInfo = scanResult.data.second;
    // The flag is set on the shared order bean, so handleScanResult later runs its own-fleet
    // checks for it.
    orderBean.setOwnFleetOrder(true);
    // Without a session, only the driver check and pre-check run, and their failure retcode and
    // message replace the scan's result.
    if (TextUtils.isEmpty(assignmentTaskId) || businessIds.isEmpty()) {
      return checkOwnFleetAndConfirm()
          .map(
              new Function<Result<Object>, Result<Pair<DeliveryOrderBean
                  , SameAddressOrderInfo>>>() {
                @Override
                public Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>> apply(
                    Result<Object> result) throws Exception {
                  if (!result.isSuccess()) {
                    return new Result<>(new Pair<>(orderBean, sameAddressOrderInfo),
                        result.retcode, result.message);
                  }

                  return new Result<>(new Pair<>(orderBean, sameAddressOrderInfo));
                }
              });
    } else {
      // With a session, the code must belong to the task's business ids.
      boolean isInBusinessIds = false;
      for (String businessId : businessIds) {
        if (businessId.equals(code)) {
          isInBusinessIds = true;
          break;
        }
      }

      if (!isInBusinessIds) {
        // An unknown code is recorded as failed and the snapshot is saved synchronously on the
        // current thread, then 981400001 is returned without any request.
        failIds.add(code);
        buildScanInfo(false);

        return Single.just(
            new Result<>(
                new Pair<>(orderBean, sameAddressOrderInfo), 981400001));
      } else {
        return checkOwnFleetAndConfirm()
            .map(
                new Function<Result<Object>, Result<Pair<DeliveryOrderBean
                    , SameAddressOrderInfo>>>() {
                  @Override
                  public Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>> apply(
                      Result<Object> result) throws Exception {
                    if (!result.isSuccess()) {
                      return new Result<>(new Pair<>(orderBean, sameAddressOrderInfo),
                          result.retcode, result.message);
                    }

                    return new Result<>(new Pair<>(orderBean, sameAddressOrderInfo));
                  }
                });
      }
    }
  }

  /**
   * 获取同地址的包裹信息
   *
   * @param code 包裹号
   * @return 同地址包裹信息
   */
  public final Single<Result<SameAddressOrderInfo>> getSameAddressOrders(final String code,
      String traceId) {
    // Forwards the trace id to the same-buyer search. doOnSuccess filters any strict-success
    // result, whether it came from the server or from the fallback below.
    return NetworkServices.getInstance()
        .getDeliveryService()
        .searchSameBuyerOrders(traceId, code)
        .onErrorReturn(
            throwable -> {
              Logger2.warn("getSameAddressOrders from server failed:" + throwable);
              // On a server error, same-address data is rebuilt from the local cache. It is null
              // when the order is uploading or not cached with status 2.
              Pair<DeliveryOrderBean, SameAddressOrderInfo> infoFromLocal =
                  getOrderAndSameAddressInfo(code, false);
              return new Result<>(infoFromLocal == null ? null : infoFromLocal.second);
            })
        .doOnSuccess(
            sameAddressOrderInfoResult -> {
              if (sameAddressOrderInfoResult.isStrictSuccess()) {
                filterSameAddressOrders(code, sameAddressOrderInfoResult.data);
              }
            });
  }

  public final Single<Result<DeliveryOrderBean>> attachTicketInfo(
      final String code, final Result<DeliveryOrderBean> originResult) {
    // Skips the ticket search for an empty code, or when FeatureToggles does not treat the order's
    // status as active.
    if (TextUtils.isEmpty(code) || !FeatureToggles.isOrderStatusActive(originResult.data)) {
      return Single.just(originResult);
    }

    // Builds the order ticket search with the fixed arguments shown.
    IssueTicketParams params = SearchTicketParams.createOrderParams(code, 1, 10, 1);
    // Zips the ticket search with the order result already in hand. Search errors become an empty
    // Result, so the order result always comes through.
    return Single.zip(
        ServiceProvider.getInstance()
            .getDriverService()
            .searchTickets(
                params)
            .onErrorReturn(
                throwable -> {
                  return new Result<>(null);
                }),
        Single.just(originResult),
        (ticketResult, orderResult) -> {
          // Only the first ticket of a non-empty list is attached, and only when the order data is
          // present.
          if (ticketResult.isStrictSuccess() && ticketResult.data.getList() != null
              && ticketResult.data.getList().size() > 0 && orderResult.data != null) {
            IssueTicketBean ticketBean = ticketResult.data.getList().get(0);
            orderResult.data.setTicketBean(ticketBean);
          }

          return orderResult;
        });
  }

  public final void handleScanResult(final String code, final String scene,
      final Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>> result) {
    // Loading is set at entry. trackOrderEvent's doFinally also sets loading false around this
    // call.
    view.setLoading(true);
    DeliveryOrderBean order = result.data.first;
    SameAddressOrderInfo sameAddressOrderInfo = result.data.second;

    // A null order, for example from the retcode 1 shortcut for empty or uploading codes, ends
    // here with an error.
    if (order == null) {
      showScanError(result);
      return;
    }

    int retcode = result.retcode;
    // Own-fleet orders go through handleOwnFleetError first, with a null task. When it has handled
    // the result, or started another own-fleet check, the normal routing is skipped.
    if (order.isOwnFleetOrder() && handleOwnFleetError(result, true, null,
        order)) {
      // we have handled order scanning within dispatchOwnFleetScan.
      return;
    }

    // Locker type 2 is tested before any status branch, so such orders never reach the status
    // routes below. The remaining branches choose by retcode and status: retcode 0 with status 1
    // goes to handleNotAssignedOrder, and retcode -1100 with any status goes to handleOrderScan.
    if (order.isLockerOrder() && order.getLockerType() == 2) {
      handleLockerOrder(order, result);
    } else if ((retcode == 0 && order.getStatus() == 1)) {
      // 任务列表扫描转单
      handleNotAssignedOrder(order, scene);
    } else if (retcode == -1100 || (retcode == 0 &&
        order.getStatus() == 2)) {
      // 任务列表扫描包裹
      handleOrderScan(result, order, sameAddressOrderInfo, code, scene);
    } else if (retcode == 0 && order.getStatus() == 3) {
      // 尝试二次派送
      routeOrderByStatus(result, order, "on_hold", sameAddressOrderInfo,
          "todo_group_visual".equals(scene));
    } else if (retcode == 0 && order.getStatus() == 4) {
      // 已派件包裹号
      routeOrderByStatus(result, order, "delivered", sameAddressOrderInfo,
          "todo_group_visual".equals(scene));
    } else {
      // 错误的包裹号
      showScanError(result);
    }
  }

  public final void handleTaskScanResult(Result<DeliveryTaskInfo> result) {
    // Failed results go to showScanError, and successful ones are split by driver and status.
    if (result.isStrictSuccess()) {
      long driverId = result.data.getDriverId();
      int status = result.data.getStatus();
      boolean isTaskIdAccepted = StringCheckUtil.isTaskIdAccepted(result.data.getTaskId());
      // Both conditions must hold for the task to be offered. A matching driver with the wrong
      // status gets a status error, and another driver's task gets the already-assigned message.
      if (isCurrentDriver(driverId) && isAcceptableTaskStatus(status, isTaskIdAccepted)) {
        // The DeliveryListConfig diff decides between the task info view and the accepted-task
        // view. Scanning is enabled in both cases.
        if (CDiffManager.getInstance().get(DeliveryListConfig.class).isShowTaskInfo()) {
          view.showTaskInfo(result.data);
          view.setScanEnabled(true);
          return;
        }
        view.setScanEnabled(true);
        view.showAcceptedTask(result.data);
      } else if (isCurrentDriver(driverId)) {
        view.showMessage(context.getString(DeliveryStringIds.delivery_task_status_error));
        view.resetScanState();
      } else {
        view.showMessage(context.getString(DeliveryStringIds.task_has_been_assigned));
        view.resetScanState();
      }
    } else {
      showScanError(result);
    }
  }

  public final void handleOrderScan(
      @NonNull Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>> scanResult,
      @NonNull DeliveryOrderBean order,
      SameAddressOrderInfo sameAddressOrderInfo,
      String code,
      String scene) {
    // An empty driver id is treated like the current driver's own parcel in both branches below.
    String currentDriverId = order.getDriverId();
    // In group_detail_scan, the raw code is checked against the view's already-scanned codes
    // before any driver check.
    if ("group_detail_scan".equals(scene)) {
      if (view.getScannedCodes().contains(code)) { // 注意：此处根据code来判断
        ToastUtils.showImageToast(
            ContextCompat.getDrawable(context, DrawableRes.ic_status_wrong),
            context.getString(DeliveryStringIds.text_grouping_order_already_scanned_tips));
      } else if (TextUtils.isEmpty(currentDriverId)
          || currentDriverId.equals(AccountManager.getInstance().getUidString())) { // 仅尝试处理当前司机的单子
        // Updates the order state in the view, with both flags false.
        view.updateOrderState(order, false, false);
      } else {
        ToastUtils.showImageToast(ContextCompat.getDrawable(context, DrawableRes.ic_status_wrong),
            context.getString(DeliveryStringIds.order_not_assign_to_you_move_tips));
      }
    } else {
      // In other scenes, the driver's own parcels are routed as to_do.
      if (TextUtils.isEmpty(currentDriverId)
          || currentDriverId.equals(AccountManager.getInstance().getUidString())) {
        routeOrderByStatus(
            scanResult, order, "to_do", sameAddressOrderInfo,
            "todo_group_visual".equals(scene));
      } else {
        // Another driver's parcel is auto-transferred only when the account type is not zero.
        // Otherwise a mismatch is shown.
        if (AccountManager.getInstance().isAccountTypeNotZero()) {
          tryAutoTransferOrder(order, sameAddressOrderInfo, scene);
        } else {
          view.showMessage(context.getString(DeliveryStringIds.driver_order_mismatch));
          view.resetScanState();
        }
      }
    }
  }

  public final void handleNotAssignedOrder(
      @NonNull DeliveryOrderBean order, @NonNull String scene) {
    // Both group scenes show the detail with the flag true and skip the driver check.
    if ("group_detail_scan".equals(scene)
        || "todo_group_visual".equals(scene)) {
      view.updateOrderDetail(order, true);
    } else {
      // A parcel with transfer info assigned to another real driver id, meaning not empty, not "0"
      // and not the current uid, is rejected. Every other case shows the detail with false.
      String orderDriver = order.getDriverId();
      if (order.getTransferInfo() != null
          && !TextUtils.isEmpty(orderDriver)
          && !orderDriver.equals("0")
          && !orderDriver.equals(AccountManager.getInstance().getUidString())) {
        view.showMessage(context.getString(DeliveryStringIds.driver_order_mismatch));
        view.resetScanState();
      } else {
        view.updateOrderDetail(order, false);
      }
    }
  }

  public final boolean handleOwnFleetError(@NonNull Result<?> result, boolean scanOrder,
      @Nullable DeliveryTaskInfo taskInfo, @Nullable DeliveryOrderBean orderInfo) {
    // Returns true when the result has been fully handled and the caller must stop, and false when
    // the caller should go on.
    if (result.isSuccess()) {
      view.setScanEnabled(true);
      // With driver type 2, the scan is dispatched and always counts as handled.
      if (CacheAccess.AppSettings.getOwnFleetDriverType() == 2) {
        dispatchOwnFleetScan(scanOrder, taskInfo, orderInfo);
        return true;
      } else {
        // Otherwise only an order scan with an order starts scanOwnFleetOrder. scanOwnFleetOrder
        // calls back here only on failure, so a success does not loop.
        if (scanOrder && orderInfo != null) {
          scanOwnFleetOrder(orderInfo.getTrackingNumber(), taskInfo, orderInfo);
          return true;
        }
        return false;
      }
    } else {
      // Every failure disables scanning, and known retcodes get a warning or a code error. Unknown
      // retcodes return false, leaving the caller's generic report.
      view.setScanEnabled(false);
      if (result.retcode == -4100060) {
        view.showWarning(AppContextHolder.getString(DeliveryStringIds.payment_rule_unavailable));
        return true;
      } else if (result.retcode == 981400002) {
        view.showCodeError(AppContextHolder.getString(DeliveryStringIds.text_grouping_order_already_scanned_tips));
        return true;
      } else if (result.retcode == 981400001) {
        view.showCodeError(AppContextHolder.getString(DeliveryStringIds.scan_fail_at_hint));
        return true;
      } else if (result.retcode == -4100067) {
        view.showWarning(AppContextHolder.getString(DeliveryStringIds.driver_invalid));
        return true;
      } else if (ErrorCodeUtil.isIgnorableErrorCode(result.retcode) && orderInfo != null) {
        // Ignorable error codes with an order show the tracking number in a loading message
        // instead of an error.
        view.showLoadingMessage(orderInfo.getTrackingNumber());
        return true;
      } else if (result.retcode == 141801010) {
        view.showWarning(result.message);
        return true;
      }
      return false;
    }
  }

  @Override
  public void updateOrderStatus(String code, String scene) {
    // Disposing the old chain also runs its doFinally, which resets the clear toggle before it is
    // set again.
    DisposableUtils.dispose(taskDisposable);
    view.setClearEnabled(true);
    // When own fleet is disabled, this default empty config result stands in for the grey config
    // check.
    Single<Result<OwnFleetTaskResult>> checkOwnFleetTaskSingle = Single.just(new Result<>(new OwnFleetTaskResult()));
    // With own fleet enabled, the grey config lookup runs, and any error is replaced by the empty
    // default, so the zip below always completes.
    if (FeatureToggles.isOwnFleetEnabled()) {
      checkOwnFleetTaskSingle = NetworkServices.getInstance()
          .getDeliveryService()
          .getGreyConfDetail(ScanCheckBean.newScanBeanByTaskId(code))
          .onErrorReturn(
              new Function<Throwable, Result<OwnFleetTaskResult>>() {
                @Override
                public Result<OwnFleetTaskResult> apply(Throwable throwable) throws Exception {
                  return new Result<>(new OwnFleetTaskResult());
                }
              });
    }

    // The task detail and the own-fleet config are zipped, so both requests finish before the
    // combined result is built.
    taskDisposable =
        NetworkServices.getInstance()
            .getDeliveryService()
            .getAssignmentTaskDetail(code)
            .zipWith(
                checkOwnFleetTaskSingle,
                (taskInfoResult, ownFleetTaskInfoResult) -> {
                  // A failed task lookup passes through unchanged. A failed config check keeps the
                  // task data but takes the config's retcode and message.
                  if (!taskInfoResult.isStrictSuccess()) {
                    return taskInfoResult;
                  }

                  DeliveryTaskInfo taskInfo = taskInfoResult.data;
                  if (!ownFleetTaskInfoResult.isSuccess()) {
                    return new Result<>(taskInfo, ownFleetTaskInfoResult.retcode, ownFleetTaskInfoResult.message);
                  }

                  boolean isTaskIdAccepted = StringCheckUtil.isTaskIdAccepted(taskInfo.getTaskId());
                  // The own-fleet flag is set only for acceptable tasks of the current driver
                  // whose config has the confirm flag. As a result, handleTaskInfo's own-fleet
                  // path never runs for other drivers' tasks.
                  if (FeatureToggles.isOwnFleetEnabled() && isAcceptableTaskStatus(taskInfoResult.data.getStatus(), isTaskIdAccepted) &&
                      isCurrentDriver(taskInfoResult.data.getDriverId())) {
                    taskInfo.setOwnFleetTask(ownFleetTaskInfoResult.data != null && ownFleetTaskInfoResult.data.isConfirmOrderFlag());
                  }
                  return taskInfoResult;
                })
            .flatMap(
                result -> {
                  // The group-visual scene only adds recommended groups and skips the own-fleet
                  // driver check.
                  if ("todo_group_visual".equals(scene)) {
                    return attachRecommendGroups(result);
                  } else {
                    // An own-fleet task runs the driver check and pre-check, and a failure keeps
                    // the task data with the check's retcode.
                    if (result.isStrictSuccess() && result.data.isOwnFleetTask()) {
                      return checkOwnFleetAndConfirm()
                          .map(
                              new Function<Result<Object>, Result<DeliveryTaskInfo>>() {
                                @Override
                                public Result<DeliveryTaskInfo> apply(Result<Object> checkResult)
                                    throws Exception {
                                  if (!checkResult.isSuccess()) {
                                    return new Result<>(result.data, checkResult.retcode,
                                        checkResult.message);
                                  }
                                  return new Result<>(result.data);
                                }
                              });
                    }
                    return Single.just(result);
                  }
                })
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(
                () -> {
                  view.setClearEnabled(false);
                })
            .subscribe(
                result -> {
                  // Facial verification runs only for a task with data that is not yet marked as
                  // checked in the cache.
                  if (result.data != null && !isLmChecked(result.data.getTaskId())) {
                    DisposableUtils.dispose(facialDisposable);
                    Logger2.info("ScanPresenter", "facialVerificationLMRoutineCheck start.");
                    facialDisposable = NetworkServices.getInstance()
                        .getDeliveryService()
                        .checkFacialVerification(new Object())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            facialVerificationCheckInfoResult -> {
                              // When verification is needed, the notification dialog route is
                              // opened with scene 4 and the task id, and handling stops here.
                              if (facialVerificationCheckInfoResult.isStrictSuccess()
                                  && facialVerificationCheckInfoResult.data
                                  .shouldTriggerVerification()) {
                                Logger2.info("ScanPresenter", "facialVerificationLMRoutineCheck need verification.");
                                ARouter.getInstance()
                                    .build("/facialVerify/FacialVerificationNotifyDialogActivity")
                                    .withInt("key_facial_verification_scene", 4)
                                    .withString("key_facial_verification_task_id", result.data.getTaskId())
                                    .navigation();
                              } else {
                                // Otherwise, restricted drivers are held to their own tasks before
                                // the task is handled.
                                if (canDriverAccept(String.valueOf(result.data.getDriverId()))) {
                                  handleTaskInfo(result);
                                } else {
                                  Logger2.info("ScanPresenter", "Current driver cannot accept new task.");
                                  ToastUtils.showShortToast(StringResourceIds.driver_status_no_available);
                                }
                              }
                            },
                            throwable -> {
                              // A failed verification check still lets the task through to
                              // handleTaskInfo.
                              Logger2.warn("LM routine check exception: ", throwable);
                              handleTaskInfo(result);
                            });
                  } else {
                    Logger2.info("ScanPresenter", "Current AT is already checked.");
                    handleTaskInfo(result);
                  }
                },
                throwable -> {
                  // A thrown task lookup disables scanning and resets the scan state after
                  // ApiErrorHelper handles the error.
                  Logger2.error("get task error: ", throwable);
                  ApiErrorHelper.handleThrowable(throwable, true);
                  view.setScanEnabled(false);
                  view.resetScanState();
                });
  }

  public final void handleTaskInfo(Result<DeliveryTaskInfo> result) {
    // Own-fleet tasks first go through handleOwnFleetError with scanOrder false. Only a false
    // return falls through to the normal task handling.
    if (result.data != null && result.data.isOwnFleetTask()) {
      boolean isOk = handleOwnFleetError(result, false, result.data, null);
      if (isOk) {
        // handle fleet
        return;
      }
    }

    // handleTaskScanResult then shows the task, a status error or the already-assigned message.
    handleTaskScanResult(result);
  }

  @Override
  public void confirmOrderAction(@NonNull DeliveryOrderBean order, Runnable runnable) {
    // Cancels the parcel's transfer, keeping only the latest cancel request alive.
    DisposableUtils.dispose(cancelTransferDisposable);
    cancelTransferDisposable =
        NetworkServices.getInstance()
            .getDeliveryService()
            .cancelTransferOrder(
                new CancelTransferOrderReq(order.getTrackingNumber()))
            .compose(IoMainSchedulers.applySchedulers())
            .subscribe(
                result -> {
                  // On success, the transfer info is cleared locally, two tab updates are posted,
                  // and the optional runnable runs on the main thread.
                  if (result.isSuccess()) {
                    order.setTransferInfo(null);
                    EventBus.getDefault()
                        .post(new TabUpdateEvent(102, 1));
                    EventBus.getDefault()
                        .post(new TabUpdateEvent(101, 0));
                    if (runnable != null) {
                      runnable.run();
                    }
                  } else {
                    Logger2.warn("cancelTransferOrder failed: result not right");
                    ApiErrorHelper.reportResult(result);
                  }
                },
                throwable -> {
                  Logger2.warn("cancelTransferOrder failed: result " + throwable.toString());
                  ApiErrorHelper.showThrowable(throwable);
                });
  }

  public final void handleLockerOrder(
      @NonNull DeliveryOrderBean order,
      @NonNull Result result) {
    // Any non-zero retcode is treated as a scan error before the locker status is read.
    if (result.retcode != 0) {
      showScanError(result);
      return;
    }

    // Locker status 1 starts retrieval by order id, and 2 opens the retrieved detail page. Any
    // other status does nothing.
    if (order.getLockerStatus() == 1) { // 处理待取件订单
      scanPendingRetrievalOrder(order.getOrderId());
    } else if (order.getLockerStatus() == 2) {
      DetailPageActivity.startDetailPageFull(
          context, order.getTrackingNumber(), "retrieved", order, null, null);
      view.hideDialog();
    }
  }

  @Override
  public void showBarcode(@Nullable String orderNo) {
    // Clears all four session lists and the task id, ending the in-memory own-fleet session.
    // showNotice and updateOrderList call this with a task id.
    businessIds.clear();
    pendingIds.clear();
    scanList.clear();
    failIds.clear();
    assignmentTaskId = null;

    // Only a non-empty number asks the repository to refresh its order cache.
    if (!TextUtils.isEmpty(orderNo)) {
      orderRepo.refreshOrderCache(orderNo);
    }
  }

  public final boolean isLmChecked(String taskId) {
    // Outside variant A2, or for an empty task id, every task counts as checked, which skips
    // facial verification.
    if (!AppEnvironment.isVariantA2() || TextUtils.isEmpty(taskId)) {
      return true;
    }

    String uid = AccountManager.getInstance().getUidString();
    // The key joins the uid and the task id. Example: uid 7 and task T1 give lmChecked_7_T1, and
    // any non-zero stored long means checked.
    String key = "lmChecked_" + uid + "_" + taskId;
    return CacheAccess.getCache().getLong(key, 0L) != 0L;
  }

  @Override
  public void showOrderInfo(DeliveryOrderBean order) {
    Logger2.info("ScanPresenter", "addAndMergeSequenceList for order: " + order
        .getOrderId());
    // 获取所有的包裹信息
    List<DeliveryTodoSequenceBean> sequenceList =
        orderRepo.getTodoSequenceListByDriver(AccountManager.getInstance().getUid2(), true);

    // 获取默认分组信息
    TodoGroupingSequenceBean defaultGroup =
        orderRepo.getDefaultTodoGroup(AccountManager.getInstance().getUid2());

    // Sequence -1 puts the new row ahead of rows with non-negative sequences.
    DeliveryTodoSequenceBean orderSequence = new DeliveryTodoSequenceBean();
    orderSequence.setSequence(-1);
    orderSequence.setOrderId(order.getOrderId());
    orderSequence.setGroupName(defaultGroup.getGroupName());
    orderSequence.setDriverId(AccountManager.getInstance().getUid2());
    orderSequence.setGroupId(defaultGroup.getGroupId());

    // Appended to the full list of the driver's rows, and the whole list is written back.
    sequenceList.add(orderSequence);

    // 重新保存到数据库
    orderRepo.updateDeliverySequenceBeans(sequenceList, "addAndMergeSequenceList" + defaultGroup.getGroupScene());
    orderRepo.clearTodoCacheByDriver(AccountManager.getInstance().getUid2());
  }

  @WorkerThread
  public final boolean isOrderScanned(String orderId) {
    // Reads the repository synchronously, so callers run it on a worker thread, for example inside
    // defer on the io scheduler.
    return LastMileRepository.getInstance().isOrderStatusUploading(orderId);
  }

  // 重选任务分组
  @Override
  public void setGroupingSelected(boolean isNew, TodoGroupingSequenceBean currentGrouping) {
    // The progress indicator stays visible until doFinally hides it on success or error.
    view.setProgressVisible(true);
    Single.defer(
            () -> {
              return queryTodoGroups();
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> view.setProgressVisible(false))
        .subscribe(
            (result) -> {
              // A failed result shows no choices, and errors are only logged.
              if (result.isSuccess()) {
                view.showGroupingChoices(
                    result.data.finalList, isNew, currentGrouping);
              }
            },
            (throwable) -> {
              Logger2.warn("ScanPresenter", "queryTodoGroupList error:" + throwable);
            });
  }

  public final boolean isOwnFleetSelfOrder(Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>>
      scanResult) {
    // True only when own fleet is enabled and the scan is a strict success for an order that is
    // not own-fleet, has status 1 and carries the confirm flag. trackOrderEvent then sends it
    // through handleOwnFleetOrderScan.
    if (FeatureToggles.isOwnFleetEnabled()
        && scanResult.isStrictSuccess()
        && scanResult.data.first != null
        && !scanResult.data.first.isOwnFleetOrder()
        && scanResult.data.first.getStatus() == 1
        && scanResult.data.first.isConfirmOrderFlag()) {
      return true;
    }
    return false;
  }

  // 输入运单号
  @Override
  public void replaceOrder(String orderNo, DeliveryOrderBean orderInfo) {
    // Shares orderDisposable with the other scan lookups, so a new manual entry cancels them.
    DisposableUtils.dispose(orderDisposable);
    orderDisposable =
        getCommonOrderInfo(orderNo, null)
            .flatMap(
                result -> {
                  // An exception order short-circuits with retcode 142601002 and skips the
                  // same-address lookup.
                  if (result.isStrictSuccess()
                      && result.data.isExceptionOrder()) { // 重复丢单包裹，直接提示弹框即可
                    return Single.just(
                        new Result<SameAddressOrderInfo>(
                            null,
                            142601002));
                  }
                  return getSameAddressOrders(orderNo, null);
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                  // That retcode opens the order list dialog for the entered number. Any other
                  // result shows the order confirmation with the same-address data.
                  if (result.retcode == 142601002) {
                    view.showOrderListDialog(
                        Collections.singletonList(orderNo),
                        "detail_page");
                  } else {
                    view.setScanEnabled(true);
                    view.showOrderConfirm(orderNo, orderInfo, result.data);
                  }
                });
  }

  @Override
  public void submitOrderIds(
      @NonNull List<String> orderList, String groupId, String groupScene) {
    // The log labels groupScene as the group name, because that is the value stored as the name
    // below.
    Logger2.info(
        "ScanPresenter",
        "batchMoveDefaultOrderToSelectedGroup for groupId:"
            + groupId
            + " groupName: "
            + groupScene);
    // Returns before any repository read when there is nothing to move.
    if (orderList.size() == 0) {
      return;
    }
    // 获取默认分组
    TodoGroupingSequenceBean defaultGroup =
        orderRepo.getDefaultTodoGroup(AccountManager.getInstance().getUid2());
    // 查找默认分组的所有包裹
    List<DeliveryTodoSequenceBean> sequenceList =
        orderRepo.getTodoSequenceByGroupId(defaultGroup.getGroupId());

    // Matching rows of the default group are renumbered from -n upward, in the order of
    // sequenceList. Example: three order numbers with two matches give sequences -3 and -2.
    int seq = -orderList.size();
    for (DeliveryTodoSequenceBean orderSequence : sequenceList) {
      for (String orderNo : orderList) {
        // Rows with empty order ids are skipped, and each row is compared against every order
        // number.
        if (!TextUtils.isEmpty(orderSequence.getOrderId())
            && orderSequence.getOrderId().equals(orderNo)) {
          orderSequence.setGroupId(groupId);
          orderSequence.setOrderId(orderNo);
          orderSequence.setDriverId(AccountManager.getInstance().getUid2());
          orderSequence.setGroupName(groupScene);
          orderSequence.setSequence(seq);
          seq++;
        }
      }
    }

    orderRepo.updateDeliverySequenceBeans(sequenceList, "batchMoveDefaultOrderToSelectedGroup");
    orderRepo.clearTodoCacheByDriver(AccountManager.getInstance().getUid2());
  }

  @Override
  public void showTaskError(String orderNo, String scene, String groupId) {
    // 需要获取包裹信息和同地址包裹信息
    DisposableUtils.dispose(orderDisposable);
    // Replaces any pending scan lookup that shares orderDisposable.
    orderDisposable =
        Single.defer(
                () -> {
                  // An empty or uploading number gives a null pair with retcode 1, which reaches
                  // showScanError.
                  if (TextUtils.isEmpty(orderNo) || isOrderScanned(orderNo)) {
                    return Single.just(new Result<>(Pair.<DeliveryOrderBean, SameAddressOrderInfo>create(null, null), 1));
                  }

                  // 获取订单详情和同地址信息
                  return Single.zip(
                      getAssignedOrderInfo(orderNo),
                      getSameAddressOrders(orderNo, null),
                      (t1, t2) -> {
                        // Zips the assigned-order and same-address lookups. The order lookup's
                        // retcode and message decide the result.
                        return new Result<>(Pair.create(t1.data, t2.data), t1.retcode,
                            t1.message);
                      });
                })
            .map(
                result -> {
                  // Only the group-visual scene gets the report group name by shipment.
                  if ("todo_group_visual".equals(scene)) {
                    DeliveryOrderBean order = result.data.first;
                    if (order != null) {
                      order.setReportGroupName(
                          LastMileRepository.getInstance().getGroupNameByShipment(orderNo));
                    }
                  }

                  return result;
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                  DeliveryOrderBean order = result.data.first;
                  SameAddressOrderInfo sameAddressOrderInfo = result.data.second;
                  if (order != null) {
                    // Only a successful result with status 2 or 3 continues. Anything else is a
                    // scan error.
                    if (!result.isSuccess()
                        || !(order.getStatus() == 2
                        || order.getStatus() == 3)) {
                      showScanError(result);
                      return;
                    }

                    // An empty group id, or one equal to the order's group id, passes. Any other
                    // group id gives the service-point mismatch message.
                    if (TextUtils.isEmpty(groupId)
                        || groupId.equals(
                        order.getGroupId())) { // if groupId is null or equals order groupId
                      // 判断是否为缓存数据，若为缓存数据，则不显示同地址
                      final SameAddressOrderInfo showSameAddress =
                          result.isCache || order.getStatus() == 3
                              ? null
                              : sameAddressOrderInfo;
                      // Same-address data is hidden for cached results and for status 3.
                      view.showSameAddressDialog(groupId , order, showSameAddress);
                    } else {
                      view.showMessage(
                          context.getString(DeliveryStringIds.service_point_mismatch));
                      view.resetScanState();
                    }
                  } else {
                    showScanError(result);
                  }
                });
    Thread threadOne = Looper.getMainLooper().getThread();
    threadOne.getThreadGroup().activeCount();
  }

  @Override
  public void removeOrder(DeliveryOrderBean order) {
    // Cancels any pending ticket request, including one from showToastMessage.
    DisposableUtils.dispose(ticketDisposable);
    final String orderNumber = order.getTrackingNumber();
    // Only status 2 counts as not delivered for the ticket check.
    final boolean isNotDelivered = (order.getStatus() == 2);
    // Requires a tracking number, an active status and status 2. Otherwise nothing is requested or
    // shown.
    if (!TextUtils.isEmpty(orderNumber)
        && FeatureToggles.isOrderStatusActive(order)
        && isNotDelivered) {
      final IssueTicketParams params =
          SearchTicketParams.getOrderParams(
              orderNumber, 1);
      ticketDisposable =
          ServiceProvider.getInstance()
              .getDriverService()
              .searchTickets(params)
              .compose(IoMainSchedulers.applySchedulers())
              .subscribe(
                  result -> {
                    // The order is shown as scanned only when a ticket exists, and the first
                    // ticket is attached.
                    if (result != null
                        && result.isStrictSuccess()
                        && result.data.getList() != null
                        && result.data.getList().size() > 0) {
                      IssueTicketBean ticketBean = result.data.getList().get(0);
                      order.setTicketBean(ticketBean);
                      view.showScannedOrder(order);
                    }
                  },
                  throwable -> {
                    Logger2.warn("searchTickets failed: " + throwable);
                  });
    }
  }

  @Override
  public void bindGroupingOrders(@NonNull List<String> orderList, TodoGroupingSequenceBean targetGroup) {
    // Creates fresh rows for the listed orders in the target group and saves that group too.
    Logger2.info("ScanPresenter", "batchMoveAtOrderToSelectedGroup "
        + targetGroup.getGroupScene());
    // Returns before touching the repository for an empty list.
    if (orderList.size() == 0) {
      return;
    }
    // 所有在选择分组启发上报的包裹，重新生成序号，序号为负值
    List<DeliveryTodoSequenceBean> sequenceList = new ArrayList<>();
    // The count includes empty order numbers, which are skipped without consuming a sequence.
    // Example: [A, "", B] gives A -3 and B -2.
    int seq = -orderList.size();
    for (String orderNo : orderList) {
      DeliveryTodoSequenceBean orderSequence = new DeliveryTodoSequenceBean();
      // A row object is created for each entry, but only non-empty numbers are added.
      if (!TextUtils.isEmpty(orderNo)) {
        orderSequence.setGroupId(targetGroup.getGroupId());
        orderSequence.setOrderId(orderNo);
        orderSequence.setDriverId(AccountManager.getInstance().getUid2());
        orderSequence.setGroupName(targetGroup.getGroupName());
        orderSequence.setSequence(seq);

        sequenceList.add(orderSequence);
        seq++;
      }
    }
    orderRepo.saveTodoGroupingSequenceBean(targetGroup ,"batchMoveAtOrderToSelectedGroup");
    orderRepo.updateDeliverySequenceBeans(sequenceList, "batchMoveAtOrderToSelectedGroup");
    orderRepo.clearTodoCacheByDriver(AccountManager.getInstance().getUid2());
  }

  @Override
  public void markOrderDone(DeliveryOrderBean order) {
    Logger2.info(
        "ScanPresenter",
        "removeAndMergeSequenceList for order: " + order.getOrderId());

    // Moves the order to the front of the default group.
    List<DeliveryTodoSequenceBean> sequenceList =
        orderRepo.getTodoSequenceListByDriver(AccountManager.getInstance().getUid2(), true);
    TodoGroupingSequenceBean defaultGroup =
        orderRepo.getDefaultTodoGroup(AccountManager.getInstance().getUid2());
    // 从列表中删除该订单的数据
    for (int i = 0; i < sequenceList.size(); i++) {
      // Only the first row with this order id is deleted, from both the repository and the list,
      // before the loop breaks.
      if (!TextUtils.isEmpty(sequenceList.get(i).getOrderId())
          && sequenceList.get(i).getOrderId().equals(order.getOrderId())) {
        orderRepo.deleteDeliverySequenceBean(sequenceList.get(i),  "removeAndMergeSequenceList");
        sequenceList.remove(i);
        break;
      }
    }

    // 将该订单置顶显示
    DeliveryTodoSequenceBean orderSequence = new DeliveryTodoSequenceBean();
    // The new row joins the default group with sequence -1 and is inserted at index 0.
    orderSequence.setGroupId(defaultGroup.getGroupId());
    orderSequence.setOrderId(order.getOrderId());
    orderSequence.setDriverId(AccountManager.getInstance().getUid2());
    orderSequence.setGroupName(defaultGroup.getGroupName());
    orderSequence.setSequence(-1);
    sequenceList.add(0, orderSequence);

    // Saved with saveDeliverySequenceBeans, where other methods use update.
    orderRepo.saveDeliverySequenceBeans(sequenceList, "removeAndMergeSequenceList");
    orderRepo.clearTodoCacheByDriver(AccountManager.getInstance().getUid2());
  }

  @Override
  public void trackOrderEvent(
      final String orderNo, final String scene, final io.opentracing.Span parentSpan) {
    // Replaces any pending lookup sharing orderDisposable, before loading starts.
    DisposableUtils.dispose(orderDisposable);
    view.setLoading(true);
    orderDisposable =
        Single.defer(
                () -> {
                  // An empty or uploading number gives a null pair with retcode 1, which ends in
                  // showScanError.
                  if (TextUtils.isEmpty(orderNo) || isOrderScanned(orderNo)) {
                    return Single.just(new Result<>(Pair.<DeliveryOrderBean, SameAddressOrderInfo>create(null, null), 1));
                  }
                  // A child span named API of the caller's span is started, and its trace id
                  // travels with both lookups.
                  io.opentracing.Span span =
                      CachingTracer.getCurrent()
                          .buildSpan("API")
                          .asChildOf(parentSpan)
                          .start();
                  String traceId = span.context().toTraceId();

                  Single<Result<Pair<DeliveryOrderBean, SameAddressOrderInfo>>>
                      resultSingle =
                      Single.zip(
                          getCommonOrderInfo(orderNo, traceId),
                          getSameAddressOrders(orderNo, traceId),
                          (orderResult, orderInfoResult) -> {
                            // The span is finished in the zip combiner, after both lookups have
                            // produced a result.
                            span.finish();
                            return new Result<>(
                                Pair.create(orderResult.data, orderInfoResult.data),
                                orderResult.retcode, orderResult.message);
                          });
                  // With own fleet enabled, a session code is answered locally by
                  // resolveOwnFleetScan instead of by these lookups.
                  if (FeatureToggles.isOwnFleetEnabled()) {
                    return resolveOwnFleetScan(orderNo, resultSingle);
                  } else {
                    return resultSingle;
                  }
                })
            .flatMap(
                result -> {
                  // An exception order in status 3 becomes 142601002 and skips the group naming
                  // and own-fleet steps.
                  final DeliveryOrderBean order = result.data.first;
                  if (order != null
                      && order.isExceptionOrder()
                      && order.getStatus() == 3) { // 重复丢单包裹，直接提示弹框即可
                    return Single.just(
                        new Result<>(
                            result.data,
                            142601002));
                  }

                  // The group-visual scene sets the report group name and then asks for
                  // recommended group names.
                  if ("todo_group_visual"
                      .equals(scene)) {
                    if (order != null) {
                      order.setReportGroupName(
                          LastMileRepository.getInstance()
                              .getGroupNameByShipment(orderNo));
                    }

                    return attachRecommendGroupNames(result);
                  } else {
                    // Otherwise, a qualifying own-fleet order goes through the session membership
                    // and driver checks.
                    if (isOwnFleetSelfOrder(result)) {
                      return handleOwnFleetOrderScan(result, orderNo);
                    }
                    return Single.just(result);
                  }
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(
                () -> {
                  view.setLoading(false);
                  view.setClearEnabled(false);
                })
            .subscribe(
                result -> {
                  // That retcode opens the order list dialog for the parcel's tracking number.
                  // Nothing is shown when the order is null.
                  if (result.retcode == 142601002) {
                    DeliveryOrderBean order = result.data.first;
                    if (order != null) {
                      view.showOrderListDialog(
                          Collections.singletonList(order.getTrackingNumber()), scene);
                    }
                  } else {
                    // Outside variant A2, the result is handled at once without facial
                    // verification.
                    if (!AppEnvironment.isVariantA2()) {
                      handleScanResult(orderNo, scene, result);
                      return;
                    }

                    // Looks up the assignment task for this code to decide whether facial
                    // verification is still needed.
                    DisposableUtils.dispose(orderListDisposable);
                    Logger2.info("ScanPresenter", "getOrderList start.");
                    orderListDisposable =
                        NetworkServices.getInstance()
                            .getDeliveryService()
                            .getAtOrderList(ScanCheckBean.newScanBeanByBusinessId(orderNo))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                deliveryOrderListResult -> {
                                  // A missing task, or one already checked, is handled at once.
                                  if (deliveryOrderListResult.data == null
                                      || isLmChecked(deliveryOrderListResult.data.getAssignmentTaskId())) {
                                    Logger2.info("ScanPresenter", "Current AT is already checked.");
                                    handleScanResult(orderNo, scene, result);
                                    return;
                                  }

                                  // Any later error in these steps still ends in handleScanResult,
                                  // so a scan is not lost.
                                  DisposableUtils.dispose(facialDisposable);
                                  Logger2.info("ScanPresenter", "facialVerificationLMRoutineCheck start.");
                                  facialDisposable = NetworkServices.getInstance()
                                      .getDeliveryService()
                                      .checkFacialVerification(new Object())
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(
                                          facialVerificationCheckInfoResult -> {
                                            // When verification is needed, the dialog route is
                                            // opened with the task id, and the scan is not
                                            // handled.
                                            if (facialVerificationCheckInfoResult.isStrictSuccess()
                                                && facialVerificationCheckInfoResult.data
                                                .shouldTriggerVerification()) {
                                              Logger2.info("ScanPresenter", "facialVerificationLMRoutineCheck need verification.");
                                              ARouter.getInstance()
                                                  .build("/facialVerify/FacialVerificationNotifyDialogActivity")
                                                  .withInt("key_facial_verification_scene", 4)
                                                  .withString("key_facial_verification_task_id", deliveryOrderListResult.data.getAssignmentTaskId())
                                                  .navigation();
                                            } else {
                                              // A null order skips canDriverAccept, so
                                              // handleScanResult can still show its scan error.
                                              if (result.data.first == null || canDriverAccept(String.valueOf(result.data.first.getDriverId()))) {
                                                handleScanResult(orderNo, scene, result);
                                              } else {
                                                Logger2.info("ScanPresenter", "Current driver cannot accept new task.");
                                                ToastUtils.showShortToast(StringResourceIds.driver_status_no_available);
                                              }
                                            }
                                          },
                                          throwable -> {
                                            // A failed verification check falls back to normal
                                            // handling.
                                            Logger2.warn("LM routine check exception: ", throwable);
                                            handleScanResult(orderNo, scene, result);
                                          });
                                },
                                throwable -> {
                                  // A failed task lookup also falls back to normal handling.
                                  Logger2.warn("LM getOrderList exception: ", throwable);
                                  handleScanResult(orderNo, scene, result);
                                });
                  }
                });
  }

  @Override
  public void clearOrderList() {
    // Without own fleet, nothing happens.
    if (FeatureToggles.isOwnFleetEnabled()) {
      ownFleetDisposable =
          Single.defer(
              new Callable<SingleSource<Boolean>>() {
                @Override
                public SingleSource<Boolean> call() throws Exception {
                  return Single.just(restoreScanInfo());
                }
              })
              .compose(
                  IoMainSchedulers.applySchedulers())
              .subscribe(
                  new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                      // open summary page if we are on fleet scan.
                      if (!TextUtils.isEmpty(assignmentTaskId)) {
                        // Shows the summary whenever a task id is set, whether it was just
                        // restored or already in memory.
                        view.showScanSummary(
                            assignmentTaskId, pendingIds, scanList, failIds, businessIds.size());
                      }
                    }
                  });
    }
  }

  @Override
  public TodoGroupingSequenceBean findGroupingByCode(@NonNull String groupName) {
    // Matches the driver's groupings by exact group name.
    long driverId = AccountManager.getInstance().getUid2();
    List<TodoGroupingSequenceBean> groupList =
        orderRepo.getTodoGroupingListByDriver(driverId);

    TodoGroupingSequenceBean currentGrouping = null;
    // Null groups are skipped, and an empty name never matches.
    for (TodoGroupingSequenceBean group : groupList) {
      if (group != null
          && !TextUtils.isEmpty(groupName)
          && groupName.equals(group.getGroupName())) {
        currentGrouping = group;
        break;
      }
    }
    // With no match, a new group is generated for the name. It is not saved here.
    if (currentGrouping == null) {
      currentGrouping = TodoGroupingSequenceBean.generateNewGroup(groupName);
    }

    return currentGrouping;
  }


  @Override
  public void showScanResult(String orderNo) {
    // Uses the scan_transfer scene with no trace id.
    DisposableUtils.dispose(transferQueryDisposable);
    transferQueryDisposable =
        LastMileRepository.getInstance()
            .getDeliveryCommonOrderDetail(
                orderNo, true, null, "scan_transfer")
            .compose(IoMainSchedulers.applySchedulers())
            .subscribe(
                result -> {
                  // Any result with data is shown as added, whatever its retcode.
                  if (result.data != null) {
                    view.showOrderAdded(result.data);
                  } else {
                    view.showMessage(context.getString(DeliveryStringIds.order_not_exist));
                    view.resetScanState();
                  }
                },
                throwable -> {
                  ApiErrorHelper.showThrowable(throwable);
                  view.resetScanState();
                });
  }

  @Override
  public void bindOrderToGroup(DeliveryOrderBean order, TodoGroupingSequenceBean currentGrouping) {
    Logger2.info(
        "ScanPresenter", "moveOrderToFolder for order: " + order.getOrderId()
            + " to group: " + currentGrouping.getGroupScene());
    // Adds a row for the order to the chosen group. An existing row for the order is not removed
    // first, unlike in markOrderDone.
    List<DeliveryTodoSequenceBean> sequenceList =
        orderRepo.getTodoSequenceListByDriver(AccountManager.getInstance().getUid2(), true);

    // Sequence -1 shows the order first, and the row also carries the order type.
    DeliveryTodoSequenceBean orderSequence = new DeliveryTodoSequenceBean();
    orderSequence.setSequence(-1); // 设置成为负数，最先展示
    orderSequence.setOrderId(order.getOrderId());
    orderSequence.setGroupName(currentGrouping.getGroupName());
    orderSequence.setOrderType(order.getOrderType());
    orderSequence.setDriverId(AccountManager.getInstance().getUid2());
    orderSequence.setGroupId(currentGrouping.getGroupId());

    sequenceList.add(orderSequence);
    orderRepo.saveTodoGroupingSequenceBean(currentGrouping ,"moveOrderToFolder");
    orderRepo.saveDeliverySequenceBeans(sequenceList, "moveOrderToFolder");
    orderRepo.clearTodoCacheByDriver(AccountManager.getInstance().getUid2());
  }

  @Override
  public void showNotice(String scanCode) {
    // Cancels the scan of the task code.
    DisposableUtils.dispose(taskCheckDisposable);
    view.setClearEnabled(true);
    taskCheckDisposable =
        NetworkServices.getInstance()
            .getDeliveryService()
            .cancelScan(ScanCheckBean.newScanBeanByTaskId(scanCode))
            .map(
                new Function<Result<Object>, Result<Object>>() {
                  @Override
                  public Result<Object> apply(Result<Object> result) throws Exception {
                    // showBarcode runs inside map, so the session is cleared before the subscriber
                    // shows the empty scan.
                    if (result.isSuccess()) {
                      showBarcode(scanCode);
                    }

                    return result;
                  }
                })
            .compose(IoMainSchedulers.applySchedulers())
            .doFinally(
                () -> {
                  view.setClearEnabled(false);
                })
            .subscribe(
                new Consumer<Result<Object>>() {
                  @Override
                  public void accept(Result<Object> result) {
                    // A failure is only reported, and the session stays as it was.
                    if (result.isSuccess()) {
                      view.showEmptyScan();
                    } else {
                      ApiErrorHelper.reportResult(result);
                    }
                  }
                },
                ApiErrorHelper::showThrowable);
  }

  @Override
  public void showOrderCode(String scanCode) {
    // Accepts a transfer for the scanned code, with the camera toggle set for the duration.
    DisposableUtils.dispose(acceptTransferDisposable);
    view.setCameraEnabled(true);
    acceptTransferDisposable =
        NetworkServices.getInstance()
            .getDeliveryService()
            .acceptTransfer(
                new AcceptTransferReq(scanCode, null))
            .compose(IoMainSchedulers.applySchedulers())
            .doFinally(
                () -> {
                  view.setCameraEnabled(false);
                })
            .subscribe(
                new Consumer<Result<Object>>() {
                  @Override
                  public void accept(Result<Object> result) throws Exception {
                    // Success tracks the event, closes the dialog, notifies listeners, updates the
                    // tab and opens the parcel's detail page.
                    if (result.isSuccess()) {
                      BizTracker.reportEvent("lm_accept_transfer_order");
                      view.hideDialog();
                      ToastUtils.showShortToast(DeliveryStringIds.receive_successfully);
                      EventBus.getDefault().post(new SignalEvent());
                      EventBus.getDefault()
                          .post(new TabUpdateEvent(101, 0));
                      DetailPageActivity.startDetailPage(context, scanCode, null);
                    } else {
                      ApiErrorHelper.reportResult(result);
                    }
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    ApiErrorHelper.showThrowable(throwable);
                  }
                });
  }

  @Override
  public void release() {
    // Disposes every stored request. The doFinally handlers of active requests still run on
    // disposal.
    DisposableUtils.dispose(orderDisposable);
    DisposableUtils.dispose(orderListDisposable);
    DisposableUtils.dispose(taskDisposable);
    DisposableUtils.dispose(ticketDisposable);
    DisposableUtils.dispose(transferQueryDisposable);
    DisposableUtils.dispose(acceptTransferDisposable);
    DisposableUtils.dispose(cancelTransferDisposable);
    DisposableUtils.dispose(retrievalDisposable);
    DisposableUtils.dispose(ownFleetDisposable);
    DisposableUtils.dispose(confirmDisposable);
    DisposableUtils.dispose(taskCheckDisposable);
    DisposableUtils.dispose(scanCheckDisposable);
    DisposableUtils.dispose(autoTransferDisposable);
    DisposableUtils.dispose(returnToHubDisposable);
    DisposableUtils.dispose(facialDisposable);
    DisposableUtils.dispose(acceptTaskDisposable);
  }

  @Override
  public void startTaskDetail(
      Context context, String id, int applyType, @NonNull DeliveryTaskInfo taskInfo) {
    // Keeps only the latest accept request alive.
    DisposableUtils.dispose(acceptTaskDisposable);

    acceptTaskDisposable =
        NetworkServices.getInstance()
            .getDeliveryService()
            .acceptDeliveryTask(new AcceptDeliveryTaskParams(id, applyType))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(
                () -> {
                  view.setClearEnabled(false);
                })
            .subscribe(
                result -> {
                  // Tracking is reported only on success, but the view receives every result.
                  if (result.isSuccess()) {
                    BizTracker.reportEventWithRatios("lm_accept_delivery_task", null,
                        1, taskInfo.getOrderCount());
                  }

                  // onAcceptTaskResult gets the raw result, id and task info, so the view decides
                  // what to show.
                  view.onAcceptTaskResult(result, id, taskInfo);
                },
                throwable -> {
                  Logger2.error("accept task error: ", throwable);
                  ApiErrorHelper.handleThrowable(throwable, true);
                });
  }

  @Override
  public void showRecommendGroups(@NonNull List<RecommendGroupDataBean> groupBeanList) {
    Logger2.info("ScanPresenter", "autoMoveOrderIntoGroup");
    // 所有在算法推荐启发的包裹写入数据库
    if (groupBeanList.size() == 0) {
      // Returns before reading groupings when there are no recommendations.
      return;
    }
    long driverId = AccountManager.getInstance().getUid2();
    // Sequences run from -n upward, in recommendation order.
    int seq = 0 - groupBeanList.size();
    List<TodoGroupingSequenceBean> groupList =
        orderRepo.getTodoGroupingListByDriver(driverId);

    List<DeliveryTodoSequenceBean> sequenceList = new ArrayList<>();
    TodoGroupingSequenceBean currentGrouping;

    TodoGroupingSequenceBean defaultGroup =
        orderRepo.getDefaultTodoGroup(driverId);

    for (RecommendGroupDataBean group : groupBeanList) {
      String groupName = group.getGroupName();

      // 根据返回包裹中配置的分组信息（新的分组内容），获取当前选择的分组详情
      currentGrouping = null;
      // An existing grouping with the same name is reused and marked as an algorithm group.
      for (TodoGroupingSequenceBean item : groupList) {
        if (!TextUtils.isEmpty(item.getGroupName())
            && item.getGroupName().equals(groupName)) {
          currentGrouping = item;
          break;
        }
      }

      if (currentGrouping != null) {
        currentGrouping.setAlgorithmGroup(true);
        currentGrouping.setRecommendGroupName(groupName);
      } else if (groupList.size() >= ConfigManager.getInstance().getDeliveryGroupingMaxGroupNum2()) {
        // When no match exists and the driver's grouping count has reached the configured maximum,
        // the order goes to the default group. Example: maximum 3 and groups [default, X, Y] send
        // a new Z to the default group.
        currentGrouping = defaultGroup;
      } else {
        // A new group is created, marked and added to groupList. Later recommendations with the
        // same name reuse it, and it counts toward the maximum.
        currentGrouping = TodoGroupingSequenceBean.generateNewGroup(group.getGroupName());
        currentGrouping.setAlgorithmGroup(true);
        currentGrouping.setRecommendGroupName(group.getGroupName());
        groupList.add(currentGrouping);
      }

      // Each recommendation's entity id becomes the order id of a new row.
      DeliveryTodoSequenceBean orderSequence = new DeliveryTodoSequenceBean();
      orderSequence.setSequence(seq);
      orderSequence.setOrderId(group.getEntityId());
      orderSequence.setGroupName(currentGrouping.getGroupName());
      orderSequence.setDriverId(driverId);
      orderSequence.setGroupId(currentGrouping.getGroupId());

      sequenceList.add(orderSequence);
      seq = seq + 1;
    }

    // All groupings are saved, then the rows.
    orderRepo.saveTodoGroupingSequenceBeans(groupList, "autoMoveOrderIntoGroup");
    orderRepo.updateDeliverySequenceBeans(sequenceList, "autoMoveOrderIntoGroup");
  }

  @Override
  public void showToastMessage(String scanCode) {
    // Shares ticketDisposable with removeOrder.
    DisposableUtils.dispose(ticketDisposable);
    ticketDisposable =
        Single.defer(
                () -> {
                  // An empty code yields a null order, which ends with order-not-exist.
                  if (TextUtils.isEmpty(scanCode)) {
                    return Single.just(new Result<DeliveryOrderBean>(null));
                  }

                  return getAssignedOrderInfo(scanCode);
                })
            .flatMap(
                result -> {
                  // Ticket data is attached only for active orders, as decided in
                  // attachTicketInfo.
                  return attachTicketInfo(scanCode, result);
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                  final DeliveryOrderBean order = result.data;
                  if (order != null) {
                    // An active order opens the ticket flow. An inactive one shows the delivered
                    // message.
                    if (FeatureToggles.isOrderStatusActive(order)) {
                      // An existing ticket opens its progress page. Otherwise ticket creation
                      // opens, pre-filled with the receiver's name and address.
                      if (order.getTicketBean() != null) { // has ticket
                        final IssueTicketOrderBean issueTicketOrderBean =
                            new IssueTicketOrderBean(
                                order.getTrackingNumber(), order.getTicketBean());
                        IssueTicketProgressActivity.start(
                            context, issueTicketOrderBean);
                      } else {
                        final IssueTicketOrderBean issueTicketOrderBean =
                            new IssueTicketOrderBean(
                                order.getTrackingNumber(),
                                order.getReceiverName(),
                                order.getReceiverAddress());
                        AddIssueTicketActivity.start(context, issueTicketOrderBean);
                      }

                      view.setScanEnabled(true);
                      view.hideDialog();
                    } else {
                      view.showMessage(context.getString(DeliveryStringIds.order_delivered));
                      view.resetScanState();
                    }
                  } else {
                    view.showMessage(context.getString(DeliveryStringIds.order_not_exist));
                    view.resetScanState();
                  }
                });
  }

  public final boolean restoreScanInfo() {
    // Loads only when businessIds is empty. The other lists are appended to without being cleared
    // first.
    if (businessIds.isEmpty()) {
      OwnFleetDeliveryScanInfo scanInfo = orderRepo.getOwnFleetScanInfo();
      // Without a saved snapshot, nothing is loaded.
      if (scanInfo != null) {
        assignmentTaskId = scanInfo.getTaskId();
        businessIds.addAll(scanInfo.getTotalList());
        scanList.addAll(scanInfo.getScanList());
        failIds.addAll(scanInfo.getFailList());
        pendingIds.addAll(scanInfo.getPendingList());
      }

      // True when a task id is set after loading, including one that was already in memory.
      return !TextUtils.isEmpty(assignmentTaskId);
    }

    // False when the session lists were already filled, even during an active session.
    return false;
  }

  @Override
  public void updateOrderList(final String taskId, final List<String> orderIdList) {
    // Confirms the scanned orders of the task. The scan list in the view is cleared before the
    // request is sent.
    DisposableUtils.dispose(confirmDisposable);
    view.setClearEnabled(true);
    view.setInputEnabled(true);
    view.clearScanList();
    confirmDisposable =
        NetworkServices.getInstance()
            .getDeliveryService()
            .confirmDeliveryOrder(
                new ConfirmDeliveryOrderBean(taskId, orderIdList))
            .compose(IoMainSchedulers.applySchedulers())
            .doOnSuccess(
                new Consumer<Result<ConfirmDeliveryOrderResult>>() {
                  @Override
                  public void accept(Result<ConfirmDeliveryOrderResult> result) throws Exception {
                    // Success clears the session in doOnSuccess, before the subscriber shows the
                    // outcome.
                    if (result.isSuccess()) {
                      showBarcode(taskId);
                    }
                  }
                })
            .doFinally(
                () -> {
                  // Runs after every outcome, including disposal.
                  view.showScanError();
                  view.setClearEnabled(false);
                  view.setInputEnabled(false);
                })
            .subscribe(
                new Consumer<Result<ConfirmDeliveryOrderResult>>() {
                  @Override
                  public void accept(Result<ConfirmDeliveryOrderResult> result) throws Exception {
                    if (result.isSuccess()) {
                      // Prompt parameters make the view show a dialog first, and showConfirmResult
                      // runs when it is dismissed.
                      if (result.isStrictSuccess()
                          && !result.data.getPromptParamList().isEmpty()) {
                        view.showPromptDialog(
                            result.data.getPromptParamList(),
                            dialogInterface -> {
                              showConfirmResult(
                                  result.data.getFailedBusinessIds(), orderIdList);
                            });
                      } else {
                        showConfirmResult(result.data.getFailedBusinessIds(), orderIdList);
                      }
                    } else {
                      // Known retcodes show specific warnings, and every other failure gets the
                      // generic report.
                      if (result.retcode == -4100060) {
                        view.showWarning(
                            AppContextHolder.getString(
                                DeliveryStringIds.payment_rule_invalid_hint));
                      } else if (result.retcode == -4100067) {
                        view.showWarning(AppContextHolder.getString(DeliveryStringIds.driver_invalid));
                      } else if (result.retcode == 141801010) {
                        view.showWarning(result.message);
                      } else {
                        ApiErrorHelper.reportResult(result);
                      }
                    }
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    ApiErrorHelper.showThrowable(throwable);
                  }
                });
  }

  public final void showConfirmResult(List<String> failedBusinessIds, List<String> submitIdList) {
    // No failures shows a badge with the number submitted.
    if (failedBusinessIds == null || failedBusinessIds.isEmpty()) {
      view.showCountBadge(submitIdList.size());
    } else {
      // Otherwise the succeeded count is shown with a copy of the failed ids. Example: 5 submitted
      // with 2 failed shows 3.
      view.showFailedCodes(
          submitIdList.size() - failedBusinessIds.size(), new ArrayList<>(failedBusinessIds));
    }
  }

  /**
   * 根据包裹的状态执行相应的跳转，比如待揽件/待派件包裹需要跳转到详情页
   *
   * @param scanResult 扫描的包裹
   * @param order 扫描的包裹
   * @param status 包裹状态
   * @param sameAddressOrderInfo 同地址包裹信息
   * @param isFromGroupVisual 是否是从分组推荐里进
   */
  public final void routeOrderByStatus(
      @NonNull Result scanResult,
      @NonNull DeliveryOrderBean order,
      String status,
      SameAddressOrderInfo sameAddressOrderInfo,
      boolean isFromGroupVisual) {
    boolean isLockerOrder = order.isLockerOrder();
    // 如果是待派件/待妥投，可以直接进入详情页
    if ("to_do".equals(status)) {
      // For to_do, locker orders open the locker page, with the report group name passed only from
      // group visual.
      if (isLockerOrder) {
        // Uses the group id filled in by tryAutoTransferOrder's lookup, or the one already on the
        // order.
        NewLockerDetailPageActivity.launch(context, order.getGroupId(), (isFromGroupVisual)
            ? order.getReportGroupName() : null);
        view.hideDialog();
      } else {
        view.setScanEnabled(true);
        view.showOrderPrompt(order.getTrackingNumber(), order, sameAddressOrderInfo);
      }
    } else if ("on_hold".equals(status)) {
      // on_hold opens the detail page in redelivery mode without a scan.
      DetailPageActivity.startDetailPageWithOrder(
          context,
          order.getTrackingNumber(),
          "on_hold",
          order,
          "mode_redelivery_without_scan");
      view.hideDialog();
    } else if (isLockerOrder) {
      // Any other status opens the detail page only for locker orders. A non-locker order gets a
      // scan error.
      DetailPageActivity.startDetailPageWithOrder(
          context, order.getTrackingNumber(), status, order, null);
      view.hideDialog();
    } else {
      showScanError(scanResult);
    }
  }

  public final void addScannedOrder(String orderNo) {
    // Duplicates are ignored. Objects.equals lets a null order id be compared without throwing.
    boolean isContained = false;
    for (DeliveryScanBean scan : scanList) {
      if (Objects.equals(scan.getOrderId(), orderNo)) {
        isContained = true;
        break;
      }
    }
    if (isContained) {
      return;
    }
    // Each new scan is stamped with the server time from NetClient.
    scanList.add(new DeliveryScanBean(orderNo, NetClient.getServerTime()));
  }

  public final Single<Result<Object>> checkOwnFleetAndConfirm() {
    // Chains the own-fleet driver check with the pre-check.
    Single<Result<Boolean>> checkSingle = checkOwnFleetDriver();
    Single<Result<Object>> confirmSingle =
        checkSingle.flatMap(
            new Function<Result<Boolean>, SingleSource<Result<Object>>>() {
              @Override
              public SingleSource<Result<Object>> apply(Result<Boolean> result)
                  throws Exception {
                if (result.isStrictSuccess()) {
                  if (result.data) {
                    // Own-fleet drivers go on to preCheckDriver, and its result becomes the
                    // outcome.
                    return NetworkServices.getInstance().getDeliveryService().preCheckDriver();
                  } else {
                    // A driver who is not own-fleet gets a data-less success, so the scan
                    // continues.
                    return Single.just(new Result<Object>(null));
                  }
                } else {
                  // A failed driver check passes its retcode and message on.
                  return Single.just(new Result<Object>(null, result.retcode, result.message));
                }
              }
            });

    return confirmSingle;
  }

  public final OwnFleetDeliveryScanInfo buildScanInfo(boolean saveAsync) {
    // The snapshot holds the task id and the four session lists.
    OwnFleetDeliveryScanInfo scanInfo = new OwnFleetDeliveryScanInfo(assignmentTaskId);
    scanInfo.setTotalList(businessIds);
    scanInfo.setPendingList(pendingIds);
    scanInfo.setScanList(scanList);
    scanInfo.setFailList(failIds);

    // true schedules the save on the io scheduler and returns at once. false writes on the calling
    // thread.
    if (saveAsync) {
      Schedulers.io()
          .scheduleDirect(
              () -> {
                orderRepo.saveOwnFleetScanInfo(scanInfo);
              });
    } else {
      orderRepo.saveOwnFleetScanInfo(scanInfo);
    }

    return scanInfo;
  }

  /** A best-effort lookup that failed: the scan goes on with the result it had (ErrorResultFunction). */
  public static void onErrorKeepResult(Result result, Throwable throwable) {
    // Only logs the throwable. The result argument is not read.
    Logger2.warn("lookup failed, the result is kept: " + throwable);
  }

  /** As onErrorKeepResult, for the onErrorReturn form (ResultErrorHandler). */
  public static void onErrorKeepResultData(Result result, Throwable throwable) {
    // Forwards to onErrorKeepResult, so both log the same way.
    onErrorKeepResult(result, throwable);
  }
}
