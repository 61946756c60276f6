/*
 * Builds one Gson-serializable tracking event from a UserBehaviorEvent, taking values from the
 * builder, device and network helpers, the session, and the tracker's meta and config. Each field
 * is written under the key in its SerializedName. Construction has side effects: view events call
 * CivIdHelper.onPageView, view and auto_view events pass through CommonDataInjector, and every
 * event goes to UserPathManager, which writes liveId, isBack, viewId and preSource back onto it.
 * Those calls receive the object before userId, abTest, rnVersion and dfpSps are set.
 */
package com.dalveren.ubt.model

import com.google.gson.annotations.SerializedName
import com.dalveren.autotracker.civ.CivIdHelper
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.bimodel.TrackingMeta
import com.dalveren.shopeetracker.deviceInfo.DeviceInfoManager
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerConfigInterface
import com.dalveren.shopeetracker.manager.SessionManager
import com.dalveren.shopeetracker.utils.NetworkUtils
import com.dalveren.ubt.CommonDataInjector
import com.dalveren.userpath.UserPathManager

class UbtEvent(builder: UserBehaviorEvent) {

    /**
     * Set from the builder; its value picks the civ, common-data and path handling in init and in
     * UserPathManager.trackEvent.
     */
    @SerializedName("operation")
    var operation: String = ""

    @SerializedName("os")
    val os: String = "android"

    @SerializedName("platform")
    val platform: String = "android"

    @SerializedName("type")
    val type: String = "v4"

    @SerializedName("page_type")
    val pageType: String?

    @SerializedName("page_section")
    val pageSection: String?

    @SerializedName("target_type")
    val targetType: String?

    @SerializedName("data")
    var data: Map<String, Any>?

    @SerializedName("position_id")
    val positionId: String?

    @SerializedName("tracker_id")
    val trackerId: Long?

    @SerializedName("target_property")
    val targetProperty: Map<String, Any>?

    @SerializedName("target_type_ext")
    val targetTypeExt: String?

    @SerializedName("target_property_ext")
    val targetPropertyExt: Map<String, Any>?

    @SerializedName("event_timestamp")
    val eventTimestamp: Long

    /**
     * Filled from the builder's pageName; domain comes from subType and userAgent from pageInfo.
     */
    @SerializedName("auto_view_id")
    var autoViewId: String?

    @SerializedName("domain")
    var domain: String?

    @SerializedName("user_agent")
    var userAgent: String?

    @SerializedName("usage_id")
    val usageId: Int

    @SerializedName("pub_id")
    val pubId: String?

    @SerializedName("pub_context_id")
    val pubContextId: String?

    @SerializedName("os_version")
    val osVersion: String

    @SerializedName("brand")
    val brand: String

    @SerializedName("model")
    val deviceModel: String

    @SerializedName("wifi")
    val wifiConnected: Boolean

    @SerializedName("sdk_version")
    val sdkVersion: String

    @SerializedName("de_device_id")
    val deviceFingerprint: String?

    @SerializedName("rn_version")
    var rnVersion: String? = null

    @SerializedName("platform_implementation")
    val platformImplementation: String

    @SerializedName("session_id")
    val sessionId: String

    @SerializedName("sequence_id")
    val sequenceId: Long

    @SerializedName("app_id")
    var appId: Int = 0

    @SerializedName("app_version")
    var appVersion: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("signature")
    var signature: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("advertising_id")
    var advertisingId: String? = null

    @SerializedName("device_id")
    var deviceId: String? = null

    @SerializedName("install_channel")
    var installChannel: Int = 0

    @SerializedName("civ_id")
    val civId: String?

    @SerializedName("last_civ_id")
    val lastCivId: String?

    @SerializedName("lv_id")
    var liveId: String? = null

    /**
     * Stays null until UserPathManager.trackEvent runs; each of its operation branches sets this
     * together with liveId, viewId and preSource.
     */
    @SerializedName("is_back")
    var isBack: Boolean? = null

    @SerializedName("v_id")
    var viewId: String? = null

    @SerializedName("pre_s")
    var preSource: PreSource? = null

    @SerializedName("user_id")
    var userId: Long? = null

    @SerializedName("ab_test")
    var abTest: String? = null

    @SerializedName("dfp_sps")
    var dfpSps: String? = null

    init {
        operation = builder.operation
        pageType = builder.pageType
        pageSection = builder.pageSection
        targetType = builder.targetType
        data = builder.data
        positionId = builder.positionId
        trackerId = builder.trackerId
        targetProperty = builder.targetProperty
        targetTypeExt = builder.targetTypeExt
        targetPropertyExt = builder.targetPropertyExt
        // The builder's start time wins, and the construction time is used only when it is null.
        eventTimestamp = builder.startTime ?: System.currentTimeMillis()
        autoViewId = builder.pageName
        domain = builder.subType
        userAgent = builder.pageInfo
        usageId = builder.position
        pubId = builder.pubId
        pubContextId = builder.pubContextId
        osVersion = DeviceInfoManager.getAndroidVersion()
        brand = DeviceInfoManager.getBrand()
        deviceModel = DeviceInfoManager.getModel()
        wifiConnected = NetworkUtils.isWiFiNetwork()
        sdkVersion = "4.2.1"
        deviceFingerprint = DeviceInfoManager.getFingerPrint()
        // A null or empty extraType both fall back to android.
        platformImplementation = builder.extraType?.takeIf { it.isNotEmpty() } ?: "android"
        sessionId = SessionManager.getSessionId()
        sequenceId = SessionManager.sequenceId

        // Without meta, the fields below keep their defaults: appId and installChannel stay 0 and
        // the rest stay null.
        val trackingMeta: TrackingMeta? = ShopeeTracker.getInstance()
            .getTrackingMeta()
        if (trackingMeta != null) {
            appId = trackingMeta.appId
            appVersion = trackingMeta.app_version
            country = trackingMeta.locale
            // signature and token come from the SPC_T_ID and SPC_T_IV cookies, and a null cookies
            // object leaves both null.
            signature = trackingMeta.cookies?.SPC_T_ID
            token = trackingMeta.cookies?.SPC_T_IV
            advertisingId = trackingMeta.advertising_id
            deviceId = trackingMeta.finger_print
            installChannel = trackingMeta.install_channel
        }
        // A non-empty eventType overrides the helper's civ id, and a non-empty actionType does the
        // same for the last civ id. Both are read before onPageView is called below.
        civId = builder.eventType.takeIf { !it.isNullOrEmpty() } ?: CivIdHelper.getCivId()
        lastCivId = builder.actionType.takeIf { !it.isNullOrEmpty() } ?: CivIdHelper.getLastCivId()

        // 如果是埋点 view 事件，则更新公共参数
        if (operation == "view") {
            CivIdHelper.onPageView(pageType ?: "")
            CommonDataInjector.handleEvent(this)
        } else if (operation == "auto_view") {
            CommonDataInjector.handleEvent(this)
        }
        // Must stay after all builder fields are copied, because UserPathNode builds its identity
        // from data, targetType, pageType, pageSection and the position, tracker and target
        // fields.
        UserPathManager.trackEvent(this)

        // Without a config instance, userId, abTest, rnVersion and dfpSps all stay null.
        val configInstance: ShopeeTrackerConfigInterface? = ShopeeTracker.getInstance().getConfigInstance()
        if (configInstance != null) {
            userId = configInstance.getUserId()
            abTest = configInstance.abtestSignature
            rnVersion = configInstance.getRNVersion()
            // 判断是否需要上报dfp
            // 前十个全报，11-50 每 5 个上报一次，50 之后不报
            if (sequenceId <= 10 || (sequenceId <= 50 && sequenceId % 5 == 0L)) {
                // Sequence ids up to 10 always attach the fingerprint, as do 15, 20 and each
                // multiple of 5 up to 50. Ids such as 12 or 33 do not, and 55 and above never do.
                // Ids of 0 or below pass the first test.
                dfpSps = configInstance.fingerPrint
            }
        }
    }
}
