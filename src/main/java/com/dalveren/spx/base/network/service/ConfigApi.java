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

import retrofit2.http.a;
import retrofit2.http.e;
import retrofit2.http.n;
import retrofit2.http.s;

public interface ConfigApi {
    @e("/pickup/api/dynamic_client_confs")
    Single<Result<PickupDynamicConfigInfo>> getPickupDynamicConfig();

    @e("/pickup/api/client_confs")
    Single<Result<PickupConfigBean>> getPickupConfig();

    @e("/pickup/api/tag/list")
    Single<Result<PickupTagConfigInfo>> getPickupTagConfig();

    @e("/spx_delivery/driver/app_common_config/get")
    Single<Result<CommonConfigBean>> getCommonConfig();

    @e("/spx_delivery/driver/conf/get")
    Single<Result<DeliveryConfigInfo>> getDeliveryConfig();

    @e("/pickup/api/v1/pickup/proof/out_of_area/config_list")
    Single<Result<GeoFenceConfigBean>> getOutOfAreaGeoFenceConfig();

    @e("/pickup/api/v1/pickup/proof/out_of_area/list")
    Single<Result<OutOfAreaReasonConfig>> getOutOfAreaReasonConfig();

    @e("/spx_delivery/driver/v1/on_hold_reason/search")
    Single<Result<PagingResp<OnHoldReasonItem>>> searchOnHoldReasons(@s("type") int type);

    @e("/api/driverservice/app/driver/config")
    Single<Result<DriverConfigBean>> getDriverConfig();

    @e("/api/support_center/app/ticket/config")
    Single<Result<SupportCenterConfigBean>> getSupportCenterConfig();

    @e("/api/transportation/app/trip/check_point/config")
    Single<Result<MidJourneyConfig>> getMidJourneyConfig();

    /**
     * The path ends in a slash, unlike most others in this interface. Keep it when editing.
     */
    @e("/api/basicserver/driver/message/template/list/")
    Single<Result<PagingResp<MessageTemplateItem>>> listMessageTemplates(@s("pageno") int pageNo, @s("count") int count, @s("message_type") int messageType);

    /**
     * Same parameters as listDeliveryProofRules, but under the pickup path. orderAccount is boxed,
     * so callers may pass null. entityTypeList is a single string, so any list has to be joined by
     * the caller.
     */
    @e("/pickup/api/driver/order_settings/proof_rule/list")
    Single<Result<PagingResp<ProofRuleItem>>> listProofRules(@s("proof_type") int proofType, @s("entity_type_list") String entityTypeList, @s("order_account") Integer orderAccount);

    /**
     * Delivery-side twin of listProofRules, taking the same three parameters in the same order.
     */
    @e("/spx_delivery/driver/order_settings/proof_rule/list")
    Single<Result<PagingResp<ProofRuleItem>>> listDeliveryProofRules(@s("proof_type") int proofType, @s("entity_type_list") String entityTypeList, @s("order_account") Integer orderAccount);

    /**
     * The argument order differs from checkUpgrade, and four of the five arguments are Strings, so
     * a swapped argument still compiles. The version key here is app_version.
     */
    @e("/api/basicserver/upgrade/policy/version/patch/check")
    Single<Result<UpdateBean>> checkPatchUpgrade(@s("app_version") String appVersion, @s("account") String account, @s("equipment_type") int equipmentType, @s("cid") String cid, @s("user_id") String userId);

    /**
     * The order here is account, cid, equipmentType, currentVersion, userId, and the version key
     * is current_version, unlike checkPatchUpgrade.
     */
    @e("/api/basicserver/version/check/upgrade")
    Single<Result<UpdateBean>> checkUpgrade(@s("account") String account, @s("cid") String cid, @s("equipment_type") int equipmentType, @s("current_version") String currentVersion, @s("user_id") String userId);

    @n("/api/spx/financev2/appapi/general_conf")
    Single<Result<FinanceConfigBean>> getFinanceConfig(@a KeyListBody keyListBody);

    @e("/api/basicserver/version/support/list")
    Single<Result<DeviceConfigInfo>> getSupportVersionList();

    @e("/api/driverservice/app/payment_sea/display_config")
    Single<Result<PaymentDisplayConfigInfo>> getPaymentDisplayConfig();

    /**
     * Values are boxed Booleans, and a key missing from the map reads as null, so unbox with a
     * default.
     */
    @n("/api/basicserver/mobile/greyscale/rule/driver/check")
    Single<Result<Map<String, Boolean>>> checkGrayScale(@a GrayScaleInfo grayScaleInfo);
}
