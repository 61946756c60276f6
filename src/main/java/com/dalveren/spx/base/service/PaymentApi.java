package com.dalveren.spx.base.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.delivery.PaymentDetailReq;
import com.dalveren.spx.base.bean.delivery.PaymentDetailResp;
import com.dalveren.spx.base.bean.pay.DeliveryPaymentOrderListParams;
import com.dalveren.spx.base.bean.pay.OutTradeNoParams;
import com.dalveren.spx.base.bean.pay.PaymentStatusBean;
import com.dalveren.spx.base.bean.pay.ReferenceIdParams;

import io.reactivex.Single;

import retrofit2.http.a;
import retrofit2.http.e;
import retrofit2.http.n;
import retrofit2.http.s;

/**
 * Retrofit interface. Each call returns a Single that emits one Result wrapping the typed payload.
 * Paths fall into a delivery group and a financev2 fee group. Status and cancel calls share
 * PaymentStatusBean, and the three url or code calls share QrCodeBean.
 */
public interface PaymentApi {
    @n("/api/shopeepay/result/receive/")
    Single<Result<Object>> receiveShopeePayResult(@a ReferenceIdParams referenceIdParams);

    @n("/delivery/api/delivery/shopeepay/get_qr_code")
    Single<Result<QrCodeBean>> getShopeePayQrCode(@a DeliveryPaymentOrderListParams deliveryPaymentOrderListParams);

    /**
     * The only call that takes a bare reference_id instead of a params object.
     */
    @e("/delivery/api/delivery/shopeepay/payment/check/")
    Single<Result<PaymentStatusBean>> checkShopeePayStatus(@s("reference_id") String referenceId);

    @n("/api/spx/financev2/appapi/fee/payment/driver/collection/shopeepay/url/get")
    Single<Result<QrCodeBean>> getShopeePayUrl(@a DeliveryPaymentOrderListParams deliveryPaymentOrderListParams);

    @n("/api/spx/financev2/appapi/fee/payment/driver/collection/status")
    Single<Result<PaymentStatusBean>> getCollectionStatus(@a OutTradeNoParams outTradeNoParams);

    @n("/api/spx/financev2/appapi/fee/payment/driver/collection/url/get")
    Single<Result<QrCodeBean>> getCollectionUrl(@a DeliveryPaymentOrderListParams deliveryPaymentOrderListParams);

    @n("/api/spx/financev2/appapi/fee/payment/result/receive")
    Single<Result<Object>> receivePaymentResult(@a OutTradeNoParams outTradeNoParams);

    @n("/api/spx/financev2/appapi/fee/detail")
    Single<Result<PaymentDetailResp>> getFeeDetail(@a PaymentDetailReq paymentDetailReq);

    @n("/api/spx/financev2/appapi/fee/payment/cancel")
    Single<Result<PaymentStatusBean>> cancelPayment(@a OutTradeNoParams outTradeNoParams);
}
