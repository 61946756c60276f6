/*
 * Implements the request, status, report and decoration hooks of the base payment QR presenter,
 * choosing a backend for each call by deliveryMode: the common and default payment APIs when true,
 * the pickup short- and long-timeout services otherwise. Only the delivery QR request needs
 * conversion, mapping the shared QR bean result into the pickup bean type. The flag also sets the
 * base class's useNewFlow once in the constructor.
 */
package com.dalveren.spx.pickup.contract.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.pay.DeliveryPaymentOrderListParams;
import com.dalveren.spx.base.bean.pay.OutTradeNoParams;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.bean.pay.PaymentStatusBean;
import com.dalveren.spx.base.bean.pay.PickupPaymentOrderListParams;
import com.dalveren.spx.base.bean.pay.ReferenceIdParams;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.contract.BasePayQrcodePresenter;
import com.dalveren.spx.base.contract.PaymentQrView;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.QrCodeBitmapUtils;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.bean.PickupQrCodeBean;
import com.dalveren.spx.pickup.contract.PickupQrCodeView;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class PaymentQrCodePresenter extends BasePayQrcodePresenter<PaymentQrView<PickupQrCodeBean>, PickupQrCodeBean>
        implements PickupQrCodeView {
    /**
     * Robust hot-patch hook: when a patch is installed, it supplies each method's result and the
     * method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable: changing it later switches the backend for every call but leaves
     * useNewFlow as it was set at construction.
     */
    public boolean deliveryMode;

    public PaymentQrCodePresenter(boolean deliveryMode) {
        this.deliveryMode = deliveryMode;
        this.useNewFlow = deliveryMode;
    }

    @NonNull
    @Override
    public Single<Result<Object>> reportReceiveRequest(String outTradeNo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{outTradeNo}, this,
                changeQuickRedirect, false, 22004,
                new Class[]{String.class},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<Object>>) proxyResult.result;
        }
        // Delivery reports the out-trade number to the common payment API; otherwise the same
        // value is sent as a reference id.
        if (deliveryMode) {
            return NetworkManager.getInstance()
                    .getCommonPaymentApi()
                    .receivePaymentResult(new OutTradeNoParams(outTradeNo));
        } else {
            return NetworkManager.getInstance()
                    .getShortTimeoutService()
                    .reportPaymentResult(new ReferenceIdParams(outTradeNo));
        }
    }

    @NonNull
    @Override
    public Single<Result<PaymentStatusBean>> queryPaymentStatus(String tradeNo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tradeNo}, this,
                changeQuickRedirect, false, 22002,
                new Class[]{String.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PaymentStatusBean>>) proxyResult.result;
        }
        if (deliveryMode) {
            return NetworkManager.getInstance()
                    .getDefaultPaymentApi()
                    .getCollectionStatus(new OutTradeNoParams(tradeNo));
        } else {
            // The pickup status query passes the trade number with a fixed 3, the same constant
            // the pickup QR request sends.
            return NetworkManager.getInstance()
                    .getLongTimeoutService()
                    .getPaymentOrderStatus(tradeNo, 3);
        }
    }

    @NonNull
    @Override
    public Single<Result<PickupQrCodeBean>> requestPayQrCodeRemote(List<String> orderList,
            int paymentCollectionOption) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orderList, paymentCollectionOption}, this,
                changeQuickRedirect, false, 22003,
                new Class[]{List.class, int.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PickupQrCodeBean>>) proxyResult.result;
        }
        if (deliveryMode) {
            return NetworkManager.getInstance()
                    .getCommonPaymentApi()
                    .getCollectionUrl(new DeliveryPaymentOrderListParams(orderList,
                            AccountManager.getInstance()
                                    .getPayProcessNode(),
                            AppEnvironment.isVariantG(), paymentCollectionOption))
                    .map(new Function<Result<QrCodeBean>, Result<PickupQrCodeBean>>() {
                        @Override
                        public Result<PickupQrCodeBean> apply(Result<QrCodeBean> qrCodeBeanResult)
                                throws Exception {
                            // On success the data is converted; on any failure the retcode and
                            // message are kept with null data, so callers see the same error on
                            // either backend.
                            if (qrCodeBeanResult.isStrictSuccess()) {
                                return new Result<>(
                                        PickupQrCodeBean.convertToPickQrcodeBean(
                                                qrCodeBeanResult.data));
                            } else {
                                return new Result<PickupQrCodeBean>(null, qrCodeBeanResult.retcode,
                                        qrCodeBeanResult.message);
                            }
                        }
                    });
        } else {
            // The non-delivery request takes the task type from AccountManager and does not use
            // paymentCollectionOption.
            return NetworkManager.getInstance()
                    .getShortTimeoutService()
                    .getPickupPaymentQrCode(new PickupPaymentOrderListParams(orderList, AccountManager.getInstance()
                            .getTaskType(), 3));
        }
    }

    @Override
    public Bitmap decorateQrCode(Context context, Bitmap qrCodeBitmap,
            int paymentCollectionOption) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{context, qrCodeBitmap, paymentCollectionOption},
                this, changeQuickRedirect, false,
                22005,
                new Class[]{Context.class, Bitmap.class, int.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // PromptPay codes get the bundled logo overlaid at the centre, and the overlaid bitmap is
        // returned.
        if (PaymentCollectionOption.isPayByPromptPay(paymentCollectionOption)) {
            return QrCodeBitmapUtils.overlayCenterBitmap(qrCodeBitmap, BitmapFactory
                    .decodeResource(context.getResources(),
                            DrawableRes2.ic_prompt_pay_inside_logo));
        } else {
            // Other options call the base decoration but return the original bitmap, not whatever
            // the base method returns.
            super.decorateQrCode(context, qrCodeBitmap, paymentCollectionOption);
            return qrCodeBitmap;
        }
    }
}
