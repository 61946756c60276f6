/*
 * Runs the route-generation screen: it reads the device location, requests an ordered route of
 * delivery orders and, on success, hands the orders to RecommendSortOrderManager and opens the
 * express list. The base long-loading activity drives the flow through requestSubmit,
 * onSubmitSuccess, onSubmitFailed, handleError, updateProgress, getTimeoutMillis and randomDelay.
 * The only instance state is filterAddressId, read from the launching intent in onCreate and used
 * both to build the request and to key the loaded result. The static requestRouteOrders picks one
 * of three server endpoints and, on a strictly successful response, drops orders still uploading
 * and may replace the locally stored orders. Every PatchProxy call tests the static
 * changeQuickRedirect field and, when the proxy reports the call as supported, returns its result
 * instead of running the body.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.activity.BaseLongLoadingActivity;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.DelayRetryUntil;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.DeliveryOrderPagingResp;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.LastMileSortHelper;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.offline.DeliveryDownloadJob;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.repo.local.LocalLastMileRepository;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RouteLoadingActivity extends BaseLongLoadingActivity<DeliveryOrderPagingResp> {
 /**
  * Address used to narrow the route; 0, also the default when the intent has no extra, means no
  * filter.
  */
 public int filterAddressId;

 /**
  * Launches this screen, passing filterAddressId through the intent under ARG_FILTER_ADDRESS_ID.
  */
 public static void start(Context context, int filterAddressId) {
  if (PatchProxy.proxy(new Object[]{context, new Integer(filterAddressId)}, null, changeQuickRedirect, true, 5614, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
   return;
  }
  Intent intent = new Intent(context, RouteLoadingActivity.class);
  intent.putExtra(ARG_FILTER_ADDRESS_ID, filterAddressId);
  context.startActivity(intent);
 }

 @Override
 public void onCreate(Bundle savedInstanceState) {
  if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5615, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
   return;
  }
  ActivityLifecycleManager.createBegin(this);
  super.onCreate(savedInstanceState);
  // Read after super.onCreate; a missing extra yields 0, which requestRouteOrders turns into a
  // null filter.
  filterAddressId = getIntent().getIntExtra(ARG_FILTER_ADDRESS_ID, 0);
  ActivityLifecycleManager.createEnd(this);
 }

 @NonNull
 @Override
 public Single<Result<DeliveryOrderPagingResp>> requestSubmit() {
  PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5616, new Class[0], Single.class);
  if (proxyResult.isSupported) {
   return (Single) proxyResult.result;
  }
  int locateMode = LocationUtils.getLocateMode();
  double latitude = LocationUtils.getLatitudeByType(locateMode);
  double longitude = LocationUtils.getLongitudeByType(locateMode);

  if (LocationUtils.isValidCoordinate(latitude, longitude)) {
   return requestRouteOrders(filterAddressId, latitude, longitude);
  }

  // With no usable position it emits a failed Result with the local code -1800 and the
  // no-geolocation text after 500 ms; onSubmitFailed recognises this code and shows that text.
  return Single.just(new Result<DeliveryOrderPagingResp>(null, -1800, getString(DeliveryStringIds.msg_route_no_geolocation)))
    .delay(500, TimeUnit.MILLISECONDS);
 }

 @Override
 public void onSubmitFailed(@NonNull Result<DeliveryOrderPagingResp> result) {
  if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5621, new Class[]{Result.class}, Void.TYPE).isSupported) {
   return;
  }
  String msg = null;
  if (result.retcode == -1800) {
   msg = result.message;
  }
  showErrorDialog(msg);
 }

 @Override
 public void handleError(@NonNull Throwable throwable) {
  if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 5622, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
   return;
  }
  LegacyLogUtils.logFatal("long loading handleError: " + throwable);
  ApiErrorHelper.showThrowable(throwable);
  showErrorDialog(null);
 }

 @Override
 public void updateProgress(int progress) {
  if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 5625, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
   return;
  }
  if (progress >= 1000) {
   progressBar.setProgress(1000);
   infoText.setVisibility(View.VISIBLE);
   infoText.setText(DeliveryStringIds.route_loaded);
  } else if (progress >= 0) {
   progressBar.setProgress(progress);
   infoText.setVisibility(View.VISIBLE);
   infoText.setText(getString(DeliveryStringIds.route_generating_percent, progress / 10));
  } else {
   progressBar.setProgress(0);
   infoText.setVisibility(View.INVISIBLE);
  }
 }

 @Override
 public void onSubmitSuccess(@NonNull DeliveryOrderPagingResp data) {
  if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5620, new Class[]{DeliveryOrderPagingResp.class}, Void.TYPE).isSupported) {
   return;
  }
  RecommendSortOrderManager.getInstance().onPagingLoaded(filterAddressId, data);
  ToastUtils.showShortToast(DeliveryStringIds.route_loaded);
  ExpressListActivity.startExpressList(this);
  finish();
 }

 /**
  * Builds a notify dialog whose message is the given text, or the generic loading-failed string
  * when it is null or empty. It cannot be cancelled, so the user must pick retry, which calls
  * submit() again, or cancel, which opens the express list and finishes this activity.
  */
 public final void showErrorDialog(String message) {
  if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5623, new Class[]{String.class}, Void.TYPE).isSupported) {
   return;
  }
  FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
    .setTextResource(ViewIds.tv_title, DeliveryStringIds.title_notification)
    .setViewText(ViewIds.tv_message, TextUtils.isEmpty(message) ? getString(DeliveryStringIds.msg_route_loading_failed) : message)
    .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.scan_retry)
    .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.cancel)
    .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
    .setClickListener(ViewIds.tv_confirm, view -> {
     if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5627, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
     }
     submit();
    })
    .setClickListener(ViewIds.tv_cancel, view -> {
     if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5626, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
     }
     ExpressListActivity.startExpressList(view.getContext());
     finish();
    });
  dialog.setCancelable(false);
  dialog.show();
 }

 /**
  * Builds the route request. A filterAddressId of 0 becomes null before LastMileSortHelper derives
  * the normalized and resolved sort codes. The chain starts from
  * LastMileRepository.emptyResultSingle(0), whose value the flatMap ignores.
  */
 public static Single<Result<DeliveryOrderPagingResp>> requestRouteOrders(int filterAddressId, double latitude,
                                                                          double longitude) {
  PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(filterAddressId), new Double(latitude), new Double(longitude)}, null, changeQuickRedirect, true, 5617, new Class[]{Integer.TYPE, Double.TYPE, Double.TYPE}, Single.class);
  if (proxyResult.isSupported) {
   return (Single) proxyResult.result;
  }
  Integer filterAddressIdWrapper = null;
  if (filterAddressId != 0) {
   filterAddressIdWrapper = filterAddressId;
  }
  Integer normalizedSortCode = CDiffManager.getInstance().getService(LastMileSortHelper.class).normalizeSortCode(filterAddressIdWrapper);
  Integer resolvedSortCode = CDiffManager.getInstance().getService(LastMileSortHelper.class).resolveSortCode(filterAddressIdWrapper);

  // Captured once here, so the endpoint choice and the local-storage step in doOnSuccess agree for
  // the same request.
  boolean useRecommend = AppEnvironment.isVariantA2() || AppEnvironment.isVariantD();
  Single<Result<Object>> next =
    LastMileRepository.getInstance()
      .emptyResultSingle(0);
  return next.flatMap(emptyData -> {
   PatchProxyResult flatMapProxyResult = PatchProxy.proxy(new Object[]{normalizedSortCode, resolvedSortCode, latitude, longitude, new Byte(useRecommend ? (byte) 1 : (byte) 0), emptyData}, null, changeQuickRedirect, true, 5628, new Class[]{Integer.class, Integer.class, Double.TYPE, Double.TYPE, Boolean.TYPE, Result.class}, SingleSource.class);
   if (flatMapProxyResult.isSupported) {
    return (SingleSource<Result<DeliveryOrderPagingResp>>) flatMapProxyResult.result;
   }
   Single<Result<DeliveryOrderPagingResp>> request = null;
   // Three cases: when DeliveryListConfig.isShowStatus() is true, getSgRoute with sort codes and
   // coordinates is polled; otherwise getBrRecommendSortRoute with sort codes only when
   // useRecommend is set, else getRecommendRoute with coordinates only.
   if (CDiffManager.getInstance().getService(DeliveryListConfig.class).isShowStatus()) {
    request = NetworkServices.getInstance().getDeliveryServiceWithFactory().getSgRoute(normalizedSortCode, resolvedSortCode, latitude, longitude);
    request = request.map(result -> {
     PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 5630, new Class[]{Result.class}, Result.class);
     if (mapProxyResult.isSupported) {
      return (Result<DeliveryOrderPagingResp>) mapProxyResult.result;
     }
     // Keep polling while the server answers with this code
     if (result.retcode == -1300200) {
      throw DelayRetryUntil.createRetryException();
     }
     return result;
    });
    // The retry exception thrown in the map makes retryWhen resubscribe under the DelayRetryUntil
    // policy, which repeats the getSgRoute call.
    request = request.retryWhen(new DelayRetryUntil(30000L, 2000L));
   } else {
    if (useRecommend) {
     request = NetworkServices.getInstance().getDeliveryServiceWithFactory().getBrRecommendSortRoute(normalizedSortCode, resolvedSortCode);
    } else {
     request = NetworkServices.getInstance().getDeliveryServiceWithFactory().getRecommendRoute(latitude, longitude);
    }
   }
   // Runs only for results that are strict successes; anything else reaches the subscriber
   // unchanged.
   return request.doOnSuccess(resp -> {
    if (PatchProxy.proxy(new Object[]{new Byte(useRecommend ? (byte) 1 : (byte) 0), resp}, null, changeQuickRedirect, true, 5629, new Class[]{Boolean.TYPE, Result.class}, Void.TYPE).isSupported) {
     return;
    }
    if (resp.isStrictSuccess()) {
     // Filtering runs first so that getListCount, used for the to-do number in a managed
     // environment, already excludes orders still uploading; otherwise the server's total is used.
     filterOfflineOrders(resp.data, true);

     if (AppEnvironment.isManagedEnv()) {
      resp.data.setTodoNumber(resp.data.getListCount());
     } else {
      resp.data.setTodoNumber(resp.data.getTotal());
     }
     if (useRecommend) {
      // In recommend mode, orders with status 2 are deleted from local storage and the filtered
      // list is saved in their place, and both counts are logged.
      DeliveryOrderPagingResp data = resp.data;
      int deleteCount = DeliveryDownloadJob.deleteOrdersByStatus(2);
      int saveCount = LocalLastMileRepository.getGeneralDb().save(data.getList());
      Logger2.info("saveRoutingData deleteCount=" + deleteCount + ", saveCount=" + saveCount);
     }
    }
   });
  });
 }


 /**
  * Removes null orders and orders whose tracking number is still uploading, then installs the kept
  * list with setListAndCount. Null data or a false flag leaves data untouched. For example, 10
  * orders with 2 uploading and 1 null leave 7, and filterCount is 3.
  */
 public static void filterOfflineOrders(DeliveryOrderPagingResp data, boolean filterOffline) {
  if (PatchProxy.proxy(new Object[]{data, new Byte(filterOffline ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5618, new Class[]{DeliveryOrderPagingResp.class, Boolean.TYPE}, Void.TYPE).isSupported) {
   return;
  }
  if (data != null && filterOffline) {
   List<DeliveryOrderBean> list = new ArrayList<>();
   int filterCount = 0;
   for (DeliveryOrderBean bean : data.getList()) {
    if (bean != null && !LastMileRepository.getInstance().isOrderStatusUploading(bean.getTrackingNumber())) {
     list.add(bean);
    } else {
     filterCount++;
    }
   }
   // getListCount is read here before setListAndCount, so the log shows the count prior to
   // filtering.
   Logger2.info("filterOfflineOrderForRoutingResp listCount=" + (data.getListCount()) + ", filterCount=" + filterCount);
   data.setListAndCount(list);
  }
 }

 /**
  * Timeout handed to the base loading activity: 30 000 ms.
  */
 @Override
 public long getTimeoutMillis() {
  return 30000L;
 }

 @Override
 public long randomDelay() {
  PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5624, new Class[0], Long.TYPE);
  if (proxyResult.isSupported) {
   return (Long) proxyResult.result;
  }
  return new SecureRandom().nextInt(30 * 1000);
 }

 /**
  * Intent extra key shared by start and onCreate.
  */
 private static final String ARG_FILTER_ADDRESS_ID = "filter_address_id";

 public static ChangeQuickRedirect changeQuickRedirect;

 /**
  * Each lifecycle override brackets the super call with the ActivityLifecycleManager begin and end
  * hooks for that stage.
  */
 @Override
 public void onRestart() {
  if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5632, new Class[0], Void.TYPE).isSupported) {
   return;
  }
  ActivityLifecycleManager.restartBegin(this);
  super.onRestart();
  ActivityLifecycleManager.restartEnd(this);
 }

 @Override
 public void onResume() {
  if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5633, new Class[0], Void.TYPE).isSupported) {
   return;
  }
  ActivityLifecycleManager.resumeBegin(this);
  super.onResume();
  ActivityLifecycleManager.resumeEnd(this);
 }

 @Override
 public void onStart() {
  if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5631, new Class[0], Void.TYPE).isSupported) {
   return;
  }
  ActivityLifecycleManager.startBegin(this);
  super.onStart();
  ActivityLifecycleManager.startEnd(this);
 }
}
