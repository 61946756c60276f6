/*
 * Holds the core server connection settings under Gson field names. Every field has a default, so
 * Kotlin generates a no-argument constructor. A default-built instance is what CoreServerInitTask
 * reads.
 */
package com.dalveren.spx.base.common.init

import com.google.gson.annotations.SerializedName
import com.dalveren.protocol.ServerAddress
import com.dalveren.spx.base.utils.EnvManager

data class DriverCoreServerConfig(
        @SerializedName("is_ssl_enabled")
        var isSslEnabled: Boolean = true,
        @SerializedName("connection_url")
        var connectionUrl: String = EnvManager.getPartnerApiHost(),
        @SerializedName("request_time_out")
        var requestTimeOut: Int = 20 * 1000,
        @SerializedName("tcp_ping_internal_in_seconds")
        var tcpPingInternalInSeconds: Long = 30L,
        @SerializedName("servers")
        var servers: List<ServerAddress> = arrayListOf(),
        @SerializedName("auto_reconnect_time_internal")
        var autoReconnectTimeInternal: Long = 55 * 60 * 1000
)
