/*
 * Declares the Retrofit endpoints the driver app calls for login and session, SMS password reset,
 * notifications, banners, stations, earnings, settings and log upload. Each method returns an
 * RxJava Single of a Result wrapper, and Retrofit's RxJava adapter sends the request only when
 * that Single is subscribed, once per subscription. Every path starts with a slash, so Retrofit
 * resolves it from the host root and ignores any path in the base URL. A null @Query or @Header
 * argument is left out of the request, while a null @Body makes Retrofit throw.
 */
package com.dalveren.spx.base.network.service;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.EmptyParams;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.SingleResultInfo;
import com.dalveren.spx.base.bean.banner.BannerInfoList;
import com.dalveren.spx.base.bean.config.ContactInfo;
import com.dalveren.spx.base.bean.config.IsEcontractInfo;
import com.dalveren.spx.base.bean.config.LeaveConfigInfo;
import com.dalveren.spx.base.bean.earning.EarningsMadeEntity;
import com.dalveren.spx.base.bean.earning.EarningsMadeOrderEntity;
import com.dalveren.spx.base.bean.fcm.CloudMsgToken;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.bean.notification.NotificationCountInfo;
import com.dalveren.spx.base.bean.notification.UpdateNotificationParams;
import com.dalveren.spx.base.bean.user.AcceptFreelanceProtocolParams;
import com.dalveren.spx.base.bean.user.AssistantInfo;
import com.dalveren.spx.base.bean.user.DriverFunctionInfo;
import com.dalveren.spx.base.bean.user.DriverFunctionParams;
import com.dalveren.spx.base.bean.user.LoginInfo;
import com.dalveren.spx.base.bean.user.LoginWithSmsParams;
import com.dalveren.spx.base.bean.user.PasswordInfo;
import com.dalveren.spx.base.bean.user.ResetPasswordParams;
import com.dalveren.spx.base.bean.user.SendSmsParams;
import com.dalveren.spx.base.bean.user.SendSmsResp;
import com.dalveren.spx.base.bean.user.StationInfo;
import com.dalveren.spx.base.bean.user.ToBLoginParams;
import com.dalveren.spx.base.bean.user.ToBLoginRenewalParams;
import com.dalveren.spx.base.bean.user.ToBRegisterParams;
import com.dalveren.spx.base.bean.user.ToBRegisterResp;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.bean.user.VerifySmsParams;
import com.dalveren.spx.base.bean.user.login.CheckToBDeviceInfo;
import com.dalveren.spx.base.bean.user.login.ToBAccountTocInfo;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DriverApi {
    /**
     * Sends driverId as the driver_id query value and answers with a page of NotificationBean.
     */
    @GET("/api/basicserver/driver/pop_up/get")
    Single<Result<PagingResp<NotificationBean>>> getPopUpNotifications(@Query("driver_id") long driverId);
    @POST("/api/basicserver/driver/switch_function")
    Single<Result<UserInfo>> switchDriverFunction(@Body DriverFunctionParams params);
    @GET("/api/basicserver/account/tob/check_device")
    Single<Result<CheckToBDeviceInfo>> checkToBDevice(@Query("device") String agent);
    @GET("/api/driver/station_info")
    Single<Result<StationInfo>> getStationInfo(@Query("station_id") long stationId);
    /**
     * Same path as getPopUpNotifications, with function_type sent alongside driver_id.
     */
    @GET("/api/basicserver/driver/pop_up/get")
    Single<Result<PagingResp<NotificationBean>>> getPopUpNotificationsByType(@Query("function_type") int function,
                                                                             @Query("driver_id") long id);
    /**
     * A POST that declares no body and no query, answering with ContactInfo.
     */
    @POST("/api/v2/contacts")
    Single<Result<ContactInfo>> getContacts();
    /**
     * A null limitSceneValue sends no x-limit-scene header; like login, it answers with UserInfo.
     */
    @POST("/api/basicserver/v1/tob/login")
    Single<Result<UserInfo>> loginToB(@Header("x-limit-scene") String limitSceneValue, @Body ToBLoginParams loginBody);
    /**
     * First of the three forgot_pass/sms paths, with verify and confirm below; send and verify
     * both answer with SendSmsResp.
     */
    @POST("/api/basicserver/v2/account/forgot_pass/sms/send")
    Single<Result<SendSmsResp>> sendForgotPasswordSms(@Body SendSmsParams loginBody);
    /**
     * Both bounds are primitive longs, so date__gte and date__lte are always present in the query.
     */
    @Deprecated
    @GET("/api/driver/earnings/made/history/search")
    Single<Result<EarningsMadeEntity>> getEarningsMade(@Query("date__gte") long fromTime, @Query("date__lte") long toTime);
    @Deprecated
    @GET("/api/driver/earnings/made/history/search/per_week")
    Single<Result<PagingResp<EarningsMadeEntity>>> getWeeklyEarningsMade();
    /**
     * Paged by pageno and count; the bounds are boxed, so a null one is dropped, e.g. fromTime
     * null and toTime 500 sends only date__lte=500 beside the paging values.
     */
    @Deprecated
    @GET("/api/driver/earnings/made/history/detail/search")
    Single<Result<PagingResp<EarningsMadeOrderEntity>>> getEarningsMadeOrderDetails(@Query("pageno") int pageNo,
        @Query("count") int count, @Query("date__gte") Long fromTime, @Query("date__lte") Long toTime);
    /**
     * A null version leaves that parameter out, so only notification_id is sent.
     */
    @GET("/api/basicserver/driver/notification/detail/")
    Single<Result<NotificationBean>> getNotificationDetail(@Query("notification_id") long id,
                                                           @Query("version") @Nullable Integer version);
    /**
     * Posts with no parameters; the Result's payload is typed as Object.
     */
    @POST("/api/basicserver/v2/logout")
    Single<Result<Object>> logout();
    @POST("/api/basicserver/v2/reset_pass")
    Single<Result<Object>> resetPassword(@Body PasswordInfo body);
    /**
     * Paged by pageno and count; notification_type and version are each dropped when null, so
     * passing null for both sends just the two paging values.
     */
    @GET("/api/basicserver/driver/notification/search/")
    Single<Result<PagingResp<NotificationBean>>> searchNotifications(@Query("pageno") int pageno,
                                                                     @Query("count") int count,
                                                                     @Query("notification_type") @Nullable Integer type,
                                                                     @Query("version") @Nullable Integer version);

    /**
     * With a null notificationType the request carries no query string.
     */
    @GET("/api/basicserver/driver/pending/read/notification/count")
    Single<Result<NotificationCountInfo>> getUnreadNotificationCount(
            @Query("notification_type") @Nullable Integer notificationType);
    /**
     * Takes the same UpdateNotificationParams body as markNotificationRead but posts it to the
     * acknowledge path.
     */
    @POST("/api/basicserver/driver/notification/acknowledge")
    Single<Result<Object>> acknowledgeNotification(@Body UpdateNotificationParams updateNotificationParams);
    @POST("/api/basicserver/driver/notification/read")
    Single<Result<Object>> markNotificationRead(@Body UpdateNotificationParams updateNotificationParams);
    @POST("/api/basicserver/account/registration/driver")
    Single<Result<ToBRegisterResp>> registerDriver(@Body ToBRegisterParams registerParams);
    /**
     * The x-limit-scene header is skipped when limitSceneValue is null; the answer has the same
     * UserInfo shape as loginToB, confirmLoginWithSms, renewSession and switchDriverFunction.
     */
    @POST("/api/basicserver/v2/login")
    Single<Result<UserInfo>> login(@Header("x-limit-scene") String limitSceneValue, @Body LoginInfo body);
    @POST("/api/basicserver/v2/account/forgot_pass/sms/confirm")
    Single<Result<Object>> confirmResetPassword(@Body ResetPasswordParams confirmResetPasswordBody);
    @POST("/api/basicserver/v2/account/forgot_pass/sms/verify")
    Single<Result<SendSmsResp>> verifyForgotPasswordSms(@Body VerifySmsParams confirmResetPasswordBody);
    /**
     * Unlike the other driver_id queries, the id is a String here; Retrofit sends its string value
     * as driver_id.
     */
    @GET("/api/basicserver/driver/banner/get")
    Single<Result<BannerInfoList>> getBanners(@Query("driver_id") String driverId);
    @POST("/api/basicserver/v2/account/login/sms/send")
    Single<Result<SendSmsResp>> sendLoginSms(@Body EmptyParams emptyParams);
    @POST("/api/basicserver/v2/account/login/sms/confirm")
    Single<Result<UserInfo>> confirmLoginWithSms(@Body LoginWithSmsParams confirmResetPasswordBody);
    @POST("/api/spx/financev2/appapi/wallet/pin_code/check_status")
    Single<Result<SingleResultInfo>> getPinCodeStatus();
    /**
     * Takes the same station_id query as getStationInfo and answers with LeaveConfigInfo.
     */
    @GET("/api/wfm/common/check_gray_station")
    Single<Result<LeaveConfigInfo>> checkGrayStation(@Query("station_id") long stationId);
    @POST("/api/driverservice/app/driver/freelance/protocol/accept/")
    Single<Result<Object>> acceptFreelanceProtocol(@Body AcceptFreelanceProtocolParams body);
    /**
     * Posts a ToBLoginRenewalParams body and answers with UserInfo, as the login calls do.
     */
    @POST("/api/basicserver/driver/session/renewal")
    Single<Result<UserInfo>> renewSession(@Body ToBLoginRenewalParams body);
    @POST("/api/basicserver/driver/fcm/token/update/")
    Single<Result<Object>> updateCloudMsgToken(@Body CloudMsgToken msgToken);
    @GET("/api/driverservice/app/driver/station_list")
    Single<Result<DriverFunctionInfo>> getDriverStationList();

    @GET("/api/basicserver/account/tob/toc_info")
    Single<Result<ToBAccountTocInfo>> getToBAccountTocInfo(@Query("driver_id") long driverId);

    @GET("/api/driverservice/app/assistant/detail")
    Single<Result<AssistantInfo>> getAssistantDetail();

    @GET("/api/driverservice/app/econtract/is_econtract")
    Single<Result<IsEcontractInfo>> getEcontractStatus();

    /** A maps web call and its answer, logged for the server (LocationActivity's geocoding). */
    @POST("/api/basicserver/driver/api_call/upload")
    Single<Result<Object>> uploadApiCall(@Body com.dalveren.spx.base.bean.log.ApiCallEntity entity);
}
