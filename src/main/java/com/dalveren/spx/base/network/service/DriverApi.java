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

import retrofit2.http.a;
import retrofit2.http.e;
import retrofit2.http.h;
import retrofit2.http.n;
import retrofit2.http.s;

/**
 * Each call returns a Single holding a Result, so each subscription yields one response or one
 * error.
 */
public interface DriverApi {
    /**
     * Shares its path with getPopUpNotificationsByType; this variant passes only the driver id,
     * with no function_type.
     */
    @e("/api/basicserver/driver/pop_up/get")
    Single<Result<PagingResp<NotificationBean>>> getPopUpNotifications(@s("driver_id") long driverId);
    @n("/api/basicserver/driver/switch_function")
    Single<Result<UserInfo>> switchDriverFunction(@a DriverFunctionParams params);
    /**
     * The argument named agent is passed under the name "device".
     */
    @e("/api/basicserver/account/tob/check_device")
    Single<Result<CheckToBDeviceInfo>> checkToBDevice(@s("device") String agent);
    @e("/api/driver/station_info")
    Single<Result<StationInfo>> getStationInfo(@s("station_id") long stationId);
    /**
     * Same path as getPopUpNotifications, with function_type passed in addition to driver_id.
     */
    @e("/api/basicserver/driver/pop_up/get")
    Single<Result<PagingResp<NotificationBean>>> getPopUpNotificationsByType(@s("function_type") int function,
                                                                             @s("driver_id") long id);
    @n("/api/v2/contacts")
    Single<Result<ContactInfo>> getContacts();
    /**
     * limitSceneValue goes under the name x-limit-scene, the same as in login, so both login paths
     * carry it.
     */
    @n("/api/basicserver/v1/tob/login")
    Single<Result<UserInfo>> loginToB(@h("x-limit-scene") String limitSceneValue, @a ToBLoginParams loginBody);
    @n("/api/basicserver/v2/account/forgot_pass/sms/send")
    Single<Result<SendSmsResp>> sendForgotPasswordSms(@a SendSmsParams loginBody);
    /**
     * fromTime goes under date__gte and toTime under date__lte, so fromTime is the lower bound.
     */
    @Deprecated
    @e("/api/driver/earnings/made/history/search")
    Single<Result<EarningsMadeEntity>> getEarningsMade(@s("date__gte") long fromTime, @s("date__lte") long toTime);
    @Deprecated
    @e("/api/driver/earnings/made/history/search/per_week")
    Single<Result<PagingResp<EarningsMadeEntity>>> getWeeklyEarningsMade();
    /**
     * The time bounds are boxed Long here, unlike getEarningsMade, so callers may pass null for
     * either.
     */
    @Deprecated
    @e("/api/driver/earnings/made/history/detail/search")
    Single<Result<PagingResp<EarningsMadeOrderEntity>>> getEarningsMadeOrderDetails(@s("pageno") int pageNo,
        @s("count") int count, @s("date__gte") Long fromTime, @s("date__lte") Long toTime);
    /**
     * version may be null. This path and the search path end in a slash; copy each path exactly as
     * written.
     */
    @e("/api/basicserver/driver/notification/detail/")
    Single<Result<NotificationBean>> getNotificationDetail(@s("notification_id") long id,
                                                           @s("version") @Nullable Integer version);
    @n("/api/basicserver/v2/logout")
    Single<Result<Object>> logout();
    @n("/api/basicserver/v2/reset_pass")
    Single<Result<Object>> resetPassword(@a PasswordInfo body);
    /**
     * pageno and count select the page; type and version may each be null.
     */
    @e("/api/basicserver/driver/notification/search/")
    Single<Result<PagingResp<NotificationBean>>> searchNotifications(@s("pageno") int pageno,
                                                                     @s("count") int count,
                                                                     @s("notification_type") @Nullable Integer type,
                                                                     @s("version") @Nullable Integer version);

    /**
     * notificationType may be null.
     */
    @e("/api/basicserver/driver/pending/read/notification/count")
    Single<Result<NotificationCountInfo>> getUnreadNotificationCount(
            @s("notification_type") @Nullable Integer notificationType);
    @n("/api/basicserver/driver/notification/acknowledge")
    Single<Result<Object>> acknowledgeNotification(@a UpdateNotificationParams updateNotificationParams);
    @n("/api/basicserver/driver/notification/read")
    Single<Result<Object>> markNotificationRead(@a UpdateNotificationParams updateNotificationParams);
    @n("/api/basicserver/account/registration/driver")
    Single<Result<ToBRegisterResp>> registerDriver(@a ToBRegisterParams registerParams);
    @n("/api/basicserver/v2/login")
    Single<Result<UserInfo>> login(@h("x-limit-scene") String limitSceneValue, @a LoginInfo body);
    @n("/api/basicserver/v2/account/forgot_pass/sms/confirm")
    Single<Result<Object>> confirmResetPassword(@a ResetPasswordParams confirmResetPasswordBody);
    @n("/api/basicserver/v2/account/forgot_pass/sms/verify")
    Single<Result<SendSmsResp>> verifyForgotPasswordSms(@a VerifySmsParams confirmResetPasswordBody);
    /**
     * driverId is a String here while every other driver_id parameter is a long, so callers must
     * convert it.
     */
    @e("/api/basicserver/driver/banner/get")
    Single<Result<BannerInfoList>> getBanners(@s("driver_id") String driverId);
    /**
     * The body is EmptyParams, so this request carries no data of its own.
     */
    @n("/api/basicserver/v2/account/login/sms/send")
    Single<Result<SendSmsResp>> sendLoginSms(@a EmptyParams emptyParams);
    @n("/api/basicserver/v2/account/login/sms/confirm")
    Single<Result<UserInfo>> confirmLoginWithSms(@a LoginWithSmsParams confirmResetPasswordBody);
    @n("/api/spx/financev2/appapi/wallet/pin_code/check_status")
    Single<Result<SingleResultInfo>> getPinCodeStatus();
    @e("/api/wfm/common/check_gray_station")
    Single<Result<LeaveConfigInfo>> checkGrayStation(@s("station_id") long stationId);
    @n("/api/driverservice/app/driver/freelance/protocol/accept/")
    Single<Result<Object>> acceptFreelanceProtocol(@a AcceptFreelanceProtocolParams body);
    @n("/api/basicserver/driver/session/renewal")
    Single<Result<UserInfo>> renewSession(@a ToBLoginRenewalParams body);
    @n("/api/basicserver/driver/fcm/token/update/")
    Single<Result<Object>> updateCloudMsgToken(@a CloudMsgToken msgToken);
    @e("/api/driverservice/app/driver/station_list")
    Single<Result<DriverFunctionInfo>> getDriverStationList();

    @e("/api/basicserver/account/tob/toc_info")
    Single<Result<ToBAccountTocInfo>> getToBAccountTocInfo(@s("driver_id") long driverId);

    @e("/api/driverservice/app/assistant/detail")
    Single<Result<AssistantInfo>> getAssistantDetail();

    @e("/api/driverservice/app/econtract/is_econtract")
    Single<Result<IsEcontractInfo>> getEcontractStatus();
}
