/*
 * Delivery-side QR payment presenter extending BasePayQrcodePresenter: it overrides the hooks that
 * build payment requests and decorate QR bitmaps. useNewFlow, set at construction, picks between
 * two endpoint families for reporting receipt and polling status, while requestPayQrCodeRemote
 * picks an endpoint by channel id. onQrCodeResult fetches a collection URL for one order, records
 * the request in CollectionUXMonitorHolder and shows the QR only on strict success. view and
 * qrCodeDisposable are inherited and must be set before onQrCodeResult runs.
 */
package com.dalveren.spx.delivery.contract.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.base.utils.NetworkErrorCodes;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.pay.DeliveryPaymentOrderListParams;
import com.dalveren.spx.base.bean.pay.OutTradeNoParams;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.bean.pay.PaymentStatusBean;
import com.dalveren.spx.base.bean.pay.ReferenceIdParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.sla.finance.CollectionUXMonitorHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.contract.BasePayQrcodePresenter;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.QrCodeBitmapUtils;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.contract.QrCodeScanPresenter;
import com.dalveren.spx.delivery.contract.QrCodeScanView;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class PaymentQrPresenter extends BasePayQrcodePresenter<QrCodeScanView, QrCodeBean> implements QrCodeScanPresenter {
    /**
     * Patch hook read first by each method; when PatchProxy reports the call supported, its result
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PaymentQrPresenter(boolean useNewFlow) {
        // Stored in an inherited field and read by reportReceiveRequest and queryPaymentStatus;
        // onQrCodeResult and requestPayQrCodeRemote ignore it.
        this.useNewFlow = useNewFlow;
    }

    @NonNull
    @Override
    public Single<Result<Object>> reportReceiveRequest(String outTradeNo) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{outTradeNo}, this, changeQuickRedirect, false, 3708, new Class[]{String.class}, Single.class);
        if (patchProxyResult.isSupported) {
            return (Single<Result<Object>>) patchProxyResult.result;
        }
        // Returns the Single without subscribing: with useNewFlow the same string is wrapped as
        // OutTradeNoParams for receivePaymentResult, otherwise as ReferenceIdParams for the other
        // receive endpoint.
        if (useNewFlow) {
            return NetworkServices.getInstance().getBaseService().receivePaymentResult(new OutTradeNoParams(outTradeNo));
        } else {
            return NetworkServices.getInstance().getBaseService().receiveShopeePayResult(new ReferenceIdParams(outTradeNo));
        }
    }

    @Override
    public void onQrCodeResult(String orderId, int channelId) {
        if (PatchProxy.proxy(new Object[]{orderId, new Integer(channelId)}, this, changeQuickRedirect, false, 3709, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Disposing first matters: the old request's doFinally hides loading now, before
        // showLoading(true) below, rather than hiding the new request's spinner later.
        DisposableUtils.dispose(qrCodeDisposable);

        view.showLoading(true);

        // 提交订单
        List<String> paymentOrders = new ArrayList<>();
        // The request takes a list, so the single orderId is wrapped in a one-element list; unlike
        // requestPayQrCodeRemote, getCollectionUrl is used whatever the channel.
        paymentOrders.add(orderId);
        // The pay process node and variant flag are read here, when the Single is built, not when
        // it is subscribed.
        Single<Result<QrCodeBean>> qMettaSubmitResultSingle = NetworkServices.getInstance().getBaseService()
                .getCollectionUrl(new DeliveryPaymentOrderListParams(paymentOrders, AccountManager.getInstance().getPayProcessNode(), AppEnvironment.isVariantG(), channelId));

        // A fresh monitoring session is started for each request; the phase value is captured by
        // both subscriber callbacks, which set its code, end it and report it.
        CollectionUXMonitorHolder.instance.renewSession();
        CollectionUXMonitorHolder.Phase phase = CollectionUXMonitorHolder.Phase.COLLECTION_ONLINE_GET_URL;

        qrCodeDisposable = qMettaSubmitResultSingle
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3713, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Runs after success, error or disposal, so loading is always hidden once this
                    // request stops.
                    view.showLoading(false);
                })
                .subscribe(
                        qMettaSubmitResult -> {
                            if (PatchProxy.proxy(new Object[]{phase, qMettaSubmitResult}, this, changeQuickRedirect, false, 3712, new Class[]{CollectionUXMonitorHolder.Phase.class, Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A delivered response is recorded as HTTP 200 with the server retcode
                            // beside it; the phase ends before the success check, so both outcomes
                            // are timed.
                            phase.setCode(HttpURLConnection.HTTP_OK, qMettaSubmitResult.retcode);
                            phase.end();
                            // Only strict success shows the QR; any other result is reported as a
                            // failed phase, logged as fatal and passed to ApiErrorHelper, and
                            // nothing is shown.
                            if (qMettaSubmitResult.isStrictSuccess()) {
                                CollectionUXMonitorHolder.instance.reportPhase(phase, true);
                                view.showQr(qMettaSubmitResult.data);
                            } else {
                                CollectionUXMonitorHolder.instance.reportPhase(phase, false);
                                LegacyLogUtils.logFatal("getRepayQrCode fail: " + qMettaSubmitResult.message);
                                ApiErrorHelper.reportResult(qMettaSubmitResult);
                            }
                        },
                        e -> {
                            if (PatchProxy.proxy(new Object[]{phase, e}, null, changeQuickRedirect, true, 3711, new Class[]{CollectionUXMonitorHolder.Phase.class, Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only IOException errors reach the monitor, with a transport error
                            // code and retcode 0; other throwables leave the phase unreported, but
                            // every error is logged and shown.
                            if (e instanceof IOException) {
                                phase.setCode(NetworkErrorCodes.toErrorCode((IOException) e), 0);
                                phase.end();
                                CollectionUXMonitorHolder.instance.reportPhase(phase, false);
                            }
                            LegacyLogUtils.logFatal("getRepayQrCode error: " + e);
                            ApiErrorHelper.showThrowable(e);
                        }
                );
    }

    @NonNull
    @Override
    public Single<Result<PaymentStatusBean>> queryPaymentStatus(String orderId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 3706, new Class[]{String.class}, Single.class);
        if (patchProxyResult.isSupported) {
            return (Single<Result<PaymentStatusBean>>) patchProxyResult.result;
        }
        // Uses the factory-based service: with useNewFlow the id is wrapped as OutTradeNoParams
        // for getCollectionStatus, otherwise the raw orderId goes to the other status endpoint.
        if (useNewFlow) {
            return NetworkServices.getInstance().getBaseServiceWithFactory().getCollectionStatus(new OutTradeNoParams(orderId));
        }
        return NetworkServices.getInstance().getBaseServiceWithFactory().checkShopeePayStatus(orderId);
    }

    @NonNull
    @Override
    public Single<Result<QrCodeBean>> requestPayQrCodeRemote(List<String> paymentOrderIds, int channelId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{paymentOrderIds, new Integer(channelId)}, this, changeQuickRedirect, false, 3707, new Class[]{List.class, Integer.TYPE}, Single.class);
        if (patchProxyResult.isSupported) {
            return (Single<Result<QrCodeBean>>) patchProxyResult.result;
        }
        final Single<Result<QrCodeBean>> qMettaSubmitResultSingle;
        // Channel predicates are tested in order: migrate-collection channels use getCollectionUrl
        // with pay process node and variant flag, the second predicate's channels use the QR-code
        // endpoint with only the pay process node, and any other channel falls to the URL endpoint
        // with ids and channel alone; a channel matching both predicates takes the first branch.
        qMettaSubmitResultSingle = PaymentCollectionOption.isPayByMigrateCollectionSystem(channelId) ?
                NetworkServices.getInstance().getBaseService().getCollectionUrl(new DeliveryPaymentOrderListParams(paymentOrderIds, AccountManager.getInstance().getPayProcessNode(), AppEnvironment.isVariantG(), channelId)) :
                PaymentCollectionOption.isPayByShopeePayment(channelId) ?
                        NetworkServices.getInstance().getBaseService().getShopeePayQrCode(new DeliveryPaymentOrderListParams(paymentOrderIds, AccountManager.getInstance().getPayProcessNode(), channelId)) :
                        NetworkServices.getInstance().getBaseService().getShopeePayUrl(new DeliveryPaymentOrderListParams(paymentOrderIds, channelId));
        return qMettaSubmitResultSingle;
    }

    @Override
    public Bitmap decorateQrCode(Context context, Bitmap qrCodeBitmap, int channelId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, qrCodeBitmap, new Integer(channelId)}, this, changeQuickRedirect, false, 3710, new Class[]{Context.class, Bitmap.class, Integer.TYPE}, Bitmap.class);
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        // Checked in order: with the feature switch on and a matching channel, the QR gets one
        // center logo; the next predicate's channels get another. For other channels the base
        // decoration runs, but its return value is discarded and qrCodeBitmap itself is returned.
        if (FeatureSwitchUtil.isQrphEnabled() && PaymentCollectionOption.isPayByShopeePay(channelId)) {
            return QrCodeBitmapUtils.overlayCenterBitmap(qrCodeBitmap, BitmapFactory.decodeResource(context.getResources(), DrawableRes2.ic_qr_qrph));
        }
        if (PaymentCollectionOption.isPayByPromptPay(channelId)) {
            return QrCodeBitmapUtils.overlayCenterBitmap(qrCodeBitmap, BitmapFactory.decodeResource(context.getResources(), DrawableRes2.ic_prompt_pay_inside_logo));
        }
        super.decorateQrCode(context, qrCodeBitmap, channelId);
        return qrCodeBitmap;
    }
}
