/*
 * Declares the read-only configuration, login-check, upgrade and gray-scale endpoints the driver
 * app loads from several backend services. Every method returns an RxJava Single wrapping a
 * Result, so each subscription issues its own request through the configured call adapter. Most
 * calls are bare GETs. The paged searches and upgrade checks pass plain query parameters, while
 * finance config and gray-scale checks send a JSON body. The pickup and delivery proof-rule lists
 * take identical arguments and differ only in path prefix, so callers pick the endpoint by order
 * flow.
 */
package com.dalveren.spx.base.network.service;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.config.DeviceConfigInfo;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.bean.config.DeliveryConfigInfo;
import com.dalveren.spx.base.bean.config.DriverConfigBean;
import com.dalveren.spx.base.bean.config.FinanceConfigBean;
import com.dalveren.spx.base.bean.config.GeoFenceConfigBean;
import com.dalveren.spx.base.bean.config.GrayScaleInfo;
import com.dalveren.spx.base.bean.config.MessageTemplateItem;
import com.dalveren.spx.base.bean.config.MidJourneyConfig;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.OutOfAreaReasonConfig;
import com.dalveren.spx.base.bean.config.PaymentDisplayConfigInfo;
import com.dalveren.spx.base.bean.config.PickupConfigBean;
import com.dalveren.spx.base.bean.config.PickupDynamicConfigInfo;
import com.dalveren.spx.base.bean.config.PickupTagConfigInfo;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.config.SupportCenterConfigBean;
import com.dalveren.spx.base.network.bean.KeyListBody;
import com.dalveren.update.bean.UpdateBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ConfigApi {
    @GET("/pickup/api/dynamic_client_confs")
    Single<Result<PickupDynamicConfigInfo>> getPickupDynamicConfig();

    @GET("/pickup/api/client_confs")
    Single<Result<PickupConfigBean>> getPickupConfig();

    @GET("/pickup/api/tag/list")
    Single<Result<PickupTagConfigInfo>> getPickupTagConfig();

    @GET("/spx_delivery/driver/app_common_config/get")
    Single<Result<CommonConfigBean>> getCommonConfig();

    @GET("/spx_delivery/driver/conf/get")
    Single<Result<DeliveryConfigInfo>> getDeliveryConfig();

    @GET("/pickup/api/v1/pickup/proof/out_of_area/config_list")
    Single<Result<GeoFenceConfigBean>> getOutOfAreaGeoFenceConfig();

    @GET("/pickup/api/v1/pickup/proof/out_of_area/list")
    Single<Result<OutOfAreaReasonConfig>> getOutOfAreaReasonConfig();

    /**
     * The type query selects which set of on-hold reasons is returned, in a PagingResp page.
     */
    @GET("/spx_delivery/driver/v1/on_hold_reason/search")
    Single<Result<PagingResp<OnHoldReasonItem>>> searchOnHoldReasons(@Query("type") int type);

    @GET("/api/driverservice/app/driver/config")
    Single<Result<DriverConfigBean>> getDriverConfig();

    /**
     * Any authenticated call answers 401 once the login cookie has expired; this one carries no
     * data and only tells whether the stored login is still accepted.
     */
    @GET("/api/basicserver/v2/login/check")
    Single<Result<Object>> checkLoginState();

    @GET("/api/support_center/app/ticket/config")
    Single<Result<SupportCenterConfigBean>> getSupportCenterConfig();

    @GET("/api/transportation/app/trip/check_point/config")
    Single<Result<MidJourneyConfig>> getMidJourneyConfig();

    /**
     * The trailing slash is part of the path as written. pageno and count page the results, and
     * message_type filters the templates.
     */
    @GET("/api/basicserver/driver/message/template/list/")
    Single<Result<PagingResp<MessageTemplateItem>>> listMessageTemplates(@Query("pageno") int pageNo, @Query("count") int count, @Query("message_type") int messageType);

    /**
     * orderAccount is a boxed Integer, so passing null makes Retrofit leave order_account out of
     * the query. entityTypeList is sent as a single string value.
     */
    @GET("/pickup/api/driver/order_settings/proof_rule/list")
    Single<Result<PagingResp<ProofRuleItem>>> listProofRules(@Query("proof_type") int proofType, @Query("entity_type_list") String entityTypeList, @Query("order_account") Integer orderAccount);

    /**
     * Same parameters and response as listProofRules, against the delivery service path.
     */
    @GET("/spx_delivery/driver/order_settings/proof_rule/list")
    Single<Result<PagingResp<ProofRuleItem>>> listDeliveryProofRules(@Query("proof_type") int proofType, @Query("entity_type_list") String entityTypeList, @Query("order_account") Integer orderAccount);

    /**
     * The parameters are positional and ordered differently from checkUpgrade, so a caller
     * switching between the two must reorder its arguments.
     */
    @GET("/api/basicserver/upgrade/policy/version/patch/check")
    Single<Result<UpdateBean>> checkPatchUpgrade(@Query("app_version") String appVersion, @Query("account") String account, @Query("equipment_type") int equipmentType, @Query("cid") String cid, @Query("user_id") String userId);

    /**
     * Answers with an UpdateBean for the full-version upgrade check, keyed by current_version
     * instead of app_version.
     */
    @GET("/api/basicserver/version/check/upgrade")
    Single<Result<UpdateBean>> checkUpgrade(@Query("account") String account, @Query("cid") String cid, @Query("equipment_type") int equipmentType, @Query("current_version") String currentVersion, @Query("user_id") String userId);

    /**
     * Posts the requested config keys as a KeyListBody and gets the matching finance settings
     * back.
     */
    @POST("/api/spx/financev2/appapi/general_conf")
    Single<Result<FinanceConfigBean>> getFinanceConfig(@Body KeyListBody keyListBody);

    @GET("/api/basicserver/version/support/list")
    Single<Result<DeviceConfigInfo>> getSupportVersionList();

    @GET("/api/driverservice/app/payment_sea/display_config")
    Single<Result<PaymentDisplayConfigInfo>> getPaymentDisplayConfig();

    /**
     * The response maps each gray-scale rule key to whether the driver described by the
     * GrayScaleInfo body falls inside it.
     */
    @POST("/api/basicserver/mobile/greyscale/rule/driver/check")
    Single<Result<Map<String, Boolean>>> checkGrayScale(@Body GrayScaleInfo grayScaleInfo);
}
