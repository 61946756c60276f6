/*
 * Requests a payment QR code for a list of ids and hands the outcome to one registered listener.
 * requestPayQrCode cancels any earlier request, opens a monitoring phase, and picks one of two
 * network calls by payMethod. Both calls yield a Result<PickupQrCodeBean>, which is observed on
 * the Android main thread. A success, a failed retcode or a thrown error each ends in
 * notifyPayQrCodeListener. The subscription is kept in payQrCodeDisposable, and the listener must
 * be set through setListener before a reply arrives or the result is dropped.
 */
package com.dalveren.spx.pickup.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.base.utils.NetworkErrorCodes;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.pay.DeliveryPaymentOrderListParams;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.bean.pay.PickupPaymentOrderListParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.sla.finance.CollectionUXMonitorHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.pickup.bean.PickupQrCodeBean;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

public class PickupPayQrCodeHelper {

   public void requestPayQrCode(List<String> idList, int payMethod) {
      // When PatchProxy reports the call as supported, the method stops here and its own body does
      // not run; every method in these files begins with the same check.
      if (PatchProxy.proxy(new Object[]{idList, new Integer(payMethod)}, this, changeQuickRedirect, false, 22423,
            new Class[]{List.class, int.class}, void.class).isSupported) {
         return;
      }
      // Cancels the previous request first, so a late reply from an older call cannot reach the
      // listener after a newer call has started.
      DisposableUtils.dispose(payQrCodeDisposable);
      // The session is renewed before the phase begins, so the phase is timed and reported within
      // a fresh session under the scene "FM".
      CollectionUXMonitorHolder.instance.renewSession();
      final CollectionUXMonitorHolder.Phase phase = CollectionUXMonitorHolder.Phase.COLLECTION_ONLINE_GET_URL;
      phase.setScene("FM");
      phase.begin();
      Single<Result<PickupQrCodeBean>> single;
      // On this path the reply has a different body type and is mapped into the same
      // Result<PickupQrCodeBean>. A reply that is not a strict success keeps its retcode and
      // message but carries null data, so the subscriber sees it as a failure.
      if (PaymentCollectionOption.isPayByMigrateCollectionSystem(payMethod)) {
         single = NetworkManager.getInstance().getCommonPaymentApi()
               .getCollectionUrl(new DeliveryPaymentOrderListParams(idList, AccountManager.getInstance().getPayProcessNode(), AppEnvironment.isVariantG(), payMethod))
               .map(result -> {
                  PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true,
                        22427, new Class[]{Result.class}, Result.class);
                  if (proxyResult.isSupported) {
                     return (Result) proxyResult.result;
                  }
                  if (result.isStrictSuccess()) {
                     return new Result<>(PickupQrCodeBean.convertToPickQrcodeBean(result.data));
                  } else {
                     return new Result<>(null, result.retcode, result.message);
                  }
               });
      } else {
         // This path already returns Result<PickupQrCodeBean>, so it needs no mapping; it is built
         // from the account's task type and the constant 3.
         single = NetworkManager.getInstance().getShortTimeoutService().getPickupPaymentQrCode(
               new PickupPaymentOrderListParams(idList, AccountManager.getInstance().getTaskType(), 3));
      }
      // The disposable is stored so the next call can cancel it, and observeOn makes the listener
      // run on the main thread.
      payQrCodeDisposable = single
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
               if (PatchProxy.proxy(new Object[]{phase, new Integer(payMethod), response}, this, changeQuickRedirect, false,
                     22426, new Class[]{CollectionUXMonitorHolder.Phase.class, int.class, Result.class},
                     void.class).isSupported) {
                  return;
               }
               // Any reply that reaches this point is recorded with code 200 together with the
               // server's retcode, whether or not the call succeeded.
               phase.setCode(200, response.retcode);
               phase.end();
               if (response.isStrictSuccess()) {
                  CollectionUXMonitorHolder.instance.reportPhase(phase, true);
                  notifyPayQrCodeListener(true, response.data, payMethod);
               } else {
                  CollectionUXMonitorHolder.instance.reportPhase(phase, false);
                  // Retcode -1300017 is the only failure passed on with isReachable false, and it
                  // skips ApiErrorHelper. Every other failed retcode is reported through
                  // ApiErrorHelper and passed on with isReachable true and null data.
                  if (response.retcode == -1300017) {
                     notifyPayQrCodeListener(false, null, payMethod);
                  } else {
                     ApiErrorHelper.reportResult(response);
                     notifyPayQrCodeListener(true, null, payMethod);
                  }
               }
            }, throwable -> {
               if (PatchProxy.proxy(new Object[]{phase, new Integer(payMethod), throwable}, this, changeQuickRedirect, false,
                     22425, new Class[]{CollectionUXMonitorHolder.Phase.class, int.class, Throwable.class},
                     void.class).isSupported) {
                  return;
               }
               // Only an IOException gives the phase a network error code and ends and reports it;
               // other throwables leave the phase as it is.
               if (throwable instanceof IOException) {
                  phase.setCode(NetworkErrorCodes.toErrorCode((IOException) throwable), 0);
                  phase.end();
                  CollectionUXMonitorHolder.instance.reportPhase(phase, false);
               }
               // Every throwable reaches the listener as isReachable true with null data, and is
               // then logged and shown through ApiErrorHelper.
               notifyPayQrCodeListener(true, null, payMethod);
               LegacyLogUtils.logFatal("getPayQrCode error: " + throwable);
               ApiErrorHelper.showThrowable(throwable);
            });
   }

   public final void notifyPayQrCodeListener(boolean isReachable, PickupQrCodeBean data, int payMethod) {
      if (PatchProxy.proxy(new Object[]{new Byte(isReachable ? (byte) 1 : (byte) 0), data, new Integer(payMethod)}, this,
            changeQuickRedirect, false, 22424, new Class[]{boolean.class, PickupQrCodeBean.class, int.class},
            void.class).isSupported) {
         return;
      }
      // With no listener set, the result is dropped without any error.
      if (listener != null) {
         listener.onPayQrCodeResult(isReachable, data, payMethod);
      }
   }

   public void setListener(PayQrCodeListener listener) {
      this.listener = listener;
   }

   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Holds the current request so the next requestPayQrCode call can dispose it before starting
    * another.
    */
   public Disposable payQrCodeDisposable;
   public PayQrCodeListener listener;

   public interface PayQrCodeListener {
      void onPayQrCodeResult(boolean isReachable, PickupQrCodeBean data, int payMethod);
   }

}
