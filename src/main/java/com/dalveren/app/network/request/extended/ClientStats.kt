package com.dalveren.app.network.request.extended

import com.dalveren.protocol.action.DeviceInfo

/**
 * What the client reports about itself to the core server after connecting (CMD_CLIENT_STATS):
 * device and push identity, location, app and OS versions, screen, network and security facts.
 * The constructor arguments are positional; ClientStatsFlow fills them in this order.
 */
class ClientStats(
    val deviceId: String?,
    val pushType: String?,
    val appId: Int,
    val pushToken: String?,
    val deviceInfo: String?,
    val isRooted: Boolean,
    val machineCode: String?,
    val hasExtra: Boolean,
    val extra: String?,
    val longitude: Float,
    val latitude: Float,
    val locationSource: Int,
    val appSource: Int,
    val clientVersion: String?,
    val os: String?,
    val model: String?,
    val appVersion: String?,
    val screenWidth: Int,
    val screenHeight: Int,
    val networkType: String?,
    val networkOperator: String?,
    val emulatorFlag: Int,
    val platform: String?,
    val language: String?,
    val packageName: String?,
    val isBehaviorSdkOn: Boolean,
    val carrierName: String?,
    val securityToken: String?
) {

    /** The device_info message of ClientStatsRequest. */
    fun toProtobuf(): DeviceInfo {
        return DeviceInfo.Builder()
            .device_id(deviceId)
            .push_type(pushType)
            .app_id(appId)
            .push_token(pushToken)
            .device_info(deviceInfo)
            .is_rooted(isRooted)
            .machine_code(machineCode)
            .has_extra(hasExtra)
            .extra(extra)
            .longitude(longitude)
            .latitude(latitude)
            .location_source(locationSource)
            .app_source(appSource)
            .client_version(clientVersion)
            .os(os)
            .model(model)
            .app_version(appVersion)
            .screen_width(screenWidth)
            .screen_height(screenHeight)
            .network_type(networkType)
            .network_operator(networkOperator)
            .emulator_flag(emulatorFlag)
            .platform(platform)
            .language(language)
            .package_name(packageName)
            .behavior_sdk_on(isBehaviorSdkOn)
            .carrier_name(carrierName)
            .security_token(securityToken)
            .build()
    }

    override fun toString(): String {
        return "ClientStats(deviceId=$deviceId, pushType=$pushType, appId=$appId, pushToken=$pushToken, " +
            "deviceInfo=$deviceInfo, isRooted=$isRooted, hasExtra=$hasExtra, extra=$extra, longitude=$longitude, " +
            "latitude=$latitude, appSource=$appSource, clientVersion=$clientVersion, os=$os, model=$model, " +
            "appVersion=$appVersion, screen=${screenWidth}x$screenHeight, networkType=$networkType, " +
            "networkOperator=$networkOperator, platform=$platform, packageName=$packageName, " +
            "isBehaviorSdkOn=$isBehaviorSdkOn, carrierName=$carrierName)"
    }
}
