/*
 * Declares the Retrofit endpoints for COD and fee settlement tickets. Each is a POST whose JSON
 * body is one params object, and whose reply arrives as a single Result through an RxJava Single.
 * The ticket list, detail, create and edit paths are each declared more than once with different
 * response types, CodTicketBean or FeeTicketBeen, so callers choose the bean shape by choosing the
 * method. CodTicketNetwork hands out the instances.
 */
package com.dalveren.spx.codticket.network.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.cod.CodSearchResp;
import com.dalveren.spx.base.bean.cod.SearchCodOrdersParams;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.codticket.bean.CodTicketBean;
import com.dalveren.spx.codticket.bean.CreateTicketParams;
import com.dalveren.spx.codticket.bean.DailyFeeOrderInfo;
import com.dalveren.spx.codticket.bean.GetPaymentUrlParams;
import com.dalveren.spx.codticket.bean.SearchTicketParams;
import com.dalveren.spx.codticket.bean.ShopeePaymentUrlBean;
import com.dalveren.spx.codticket.bean.TicketConfig;
import com.dalveren.spx.codticket.bean.UpdateTicketParams;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;
import com.dalveren.spx.codticket.bean.fee.FeeTicketBeen;
import com.dalveren.spx.codticket.bean.spp.CreateSpmTicketParams;
import com.dalveren.spx.codticket.bean.spp.SettlementStatusBean;
import com.dalveren.spx.codticket.bean.spp.SppTicketBean;
import com.dalveren.spx.codticket.bean.spp.TicketIdParams;
import com.dalveren.spx.codticket.bean.spp.TicketNo;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CodTicketService {

    /**
     * Paged ticket list filtered by the SearchTicketParams body; searchFeeTickets reads the same
     * path as fee tickets.
     */
    @POST("/api/spx/financev2/appapi/ticket/list")
    Single<Result<PagingResp<CodTicketBean>>> searchCodTickets(@Body SearchTicketParams params);

    @POST("/api/spx/financev2/appapi/ticket/conf")
    Single<Result<TicketConfig>> getTicketConfig();

    @POST("/api/spx/financev2/appapi/ticket/detail")
    Single<Result<CodTicketBean>> getCodTicketDetail(@Body TicketIdParams params);

    @POST("/api/spx/financev2/appapi/ticket/create")
    Single<Result<CodTicketBean>> createCodTicket(@Body CreateTicketParams params);

    @POST("/api/spx/financev2/appapi/ticket/edit")
    Single<Result<CodTicketBean>> editCodTicket(@Body UpdateTicketParams params);

    /**
     * The same create and edit calls under the names the edit screen uses; it takes the answer as
     * its base ticket type and hands it on as a ticket of the result screen (ITicketBean).
     */
    @POST("/api/spx/financev2/appapi/ticket/create")
    Single<Result<CodTicketBean>> createTicket(@Body CreateTicketParams params);

    @POST("/api/spx/financev2/appapi/ticket/edit")
    Single<Result<CodTicketBean>> updateTicket(@Body UpdateTicketParams params);

    /**
     * The reply's data is left as a generic Object and is not mapped to a bean.
     */
    @POST("/api/spx/financev2/appapi/ticket/cancel")
    Single<Result<Object>> cancelTicket(@Body TicketIdParams params);

    @Headers("local-photo-recovery:all")
    @Multipart
    @POST("/api/spx/financev2/appapi/upload_multi_images/")
    Single<Result<UploadUrlInfo>> uploadImages(
            @Part @NonNull MultipartBody.Part multipartBody1,
            @Part @Nullable MultipartBody.Part multipartBody2,
            @Part @Nullable MultipartBody.Part multipartBody3,
            @Part @Nullable MultipartBody.Part multipartBody4,
            @Part @Nullable MultipartBody.Part multipartBody5
    );


    /**
     * CodSearchResp carries FeeOrderBean rows and uses DailyFeeOrderInfo as its second type
     * parameter.
     */
    @POST("/api/spx/financev2/appapi/fee/unsettled/order/list")
    Single<Result<CodSearchResp<FeeOrderBean, DailyFeeOrderInfo>>> searchUnsettledOrders(@Body SearchCodOrdersParams params);

    /**
     * Same create path as createCodTicket, but the reply is read as FeeTicketBeen.
     */
    @POST("/api/spx/financev2/appapi/ticket/create")
    Single<Result<FeeTicketBeen>> createFeeTicket(@Body CreateTicketParams params);

    @POST("/api/spx/financev2/appapi/ticket/list")
    Single<Result<PagingResp<FeeTicketBeen>>> searchFeeTickets(@Body SearchTicketParams builder);

    @POST("/api/spx/financev2/appapi/ticket/edit")
    Single<Result<FeeTicketBeen>> editFeeTicket(@Body UpdateTicketParams params);

    /**
     * The settlement status is looked up by a TicketNo body, not by TicketIdParams like the detail
     * and cancel calls.
     */
    @POST("/api/spx/financev2/appapi/fee/payment/driver/settlement/status")
    Single<Result<SettlementStatusBean>> getSettlementStatus(@Body TicketNo params);

    @POST("/api/spx/financev2/appapi/fee/payment/driver/settlement/url/get")
    Single<Result<ShopeePaymentUrlBean>> getPaymentUrl(@Body GetPaymentUrlParams params);

    @POST("/api/spx/financev2/appapi/ticket/detail")
    Single<Result<FeeTicketBeen>> getFeeTicketDetail(@Body TicketIdParams params);

    /**
     * Unlike getPaymentUrl, this call takes CreateSpmTicketParams and answers with SppTicketBean.
     */
    @POST("/api/spx/financev2/appapi/fee/payment/driver/settlement/shopeepay/url/get")
    Single<Result<SppTicketBean>> getSppPaymentUrl(@Body CreateSpmTicketParams params);
}
