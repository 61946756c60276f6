/*
 * Declares Retrofit endpoints for payment flows, each returning an RxJava Single that emits the
 * server's Result wrapper or an error. Request bodies are serialized from the parameter beans.
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL
 * instead of appending it to the base URL's path.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {
    @POST("/api/shopeepay/result/receive/")
    Single<Result<Object>> receiveShopeePayResult(@Body ReferenceIdParams referenceIdParams);

    @POST("/delivery/api/delivery/shopeepay/get_qr_code")
    Single<Result<QrCodeBean>> getShopeePayQrCode(@Body DeliveryPaymentOrderListParams deliveryPaymentOrderListParams);

    @GET("/delivery/api/delivery/shopeepay/payment/check/")
    Single<Result<PaymentStatusBean>> checkShopeePayStatus(@Query("reference_id") String referenceId);

    @POST("/api/spx/financev2/appapi/fee/payment/driver/collection/shopeepay/url/get")
    Single<Result<QrCodeBean>> getShopeePayUrl(@Body DeliveryPaymentOrderListParams deliveryPaymentOrderListParams);

    /**
     * The status, receive and cancel calls all identify the payment through the same
     * OutTradeNoParams body.
     */
    @POST("/api/spx/financev2/appapi/fee/payment/driver/collection/status")
    Single<Result<PaymentStatusBean>> getCollectionStatus(@Body OutTradeNoParams outTradeNoParams);

    @POST("/api/spx/financev2/appapi/fee/payment/driver/collection/url/get")
    Single<Result<QrCodeBean>> getCollectionUrl(@Body DeliveryPaymentOrderListParams deliveryPaymentOrderListParams);

    @POST("/api/spx/financev2/appapi/fee/payment/result/receive")
    Single<Result<Object>> receivePaymentResult(@Body OutTradeNoParams outTradeNoParams);

    /**
     * The fee detail call is the only one with its own request and response types.
     */
    @POST("/api/spx/financev2/appapi/fee/detail")
    Single<Result<PaymentDetailResp>> getFeeDetail(@Body PaymentDetailReq paymentDetailReq);

    @POST("/api/spx/financev2/appapi/fee/payment/cancel")
    Single<Result<PaymentStatusBean>> cancelPayment(@Body OutTradeNoParams outTradeNoParams);
}
