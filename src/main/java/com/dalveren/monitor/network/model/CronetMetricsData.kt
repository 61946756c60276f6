/*
 * Holds one network request's metrics in Gson-serializable form: URL, timestamps for DNS, connect,
 * TLS, request and response phases, byte count, status, result and headers. Every field is
 * nullable and defaults to null, and each serialized name matches its property name.
 */
package com.dalveren.monitor.network.model

import com.google.gson.annotations.SerializedName

/**
 * A default Gson instance omits null fields, so phases that were never recorded are left out of
 * the JSON.
 */
data class CronetMetricsData(
        @SerializedName("requestURL")
        var requestURL: String? = null,
        @SerializedName("domainLookupStartTime")
        var domainLookupStartTime: Long? = null,
        @SerializedName("domainLookupEndTime")
        var domainLookupEndTime: Long? = null,
        @SerializedName("remoteIP")
        var remoteIP: String? = null,
        @SerializedName("connectStartTime")
        var connectStartTime: Long? = null,
        @SerializedName("connectEndTime")
        var connectEndTime: Long? = null,
        @SerializedName("secureConnectionStartTime")
        var secureConnectionStartTime: Long? = null,
        @SerializedName("secureConnectionEndTime")
        var secureConnectionEndTime: Long? = null,
        @SerializedName("requestStartTime")
        var requestStartTime: Long? = null,
        @SerializedName("requestEndTime")
        var requestEndTime: Long? = null,
        @SerializedName("responseStartTime")
        var responseStartTime: Long? = null,
        @SerializedName("responseEndTime")
        var responseEndTime: Long? = null,
        @SerializedName("taskBytesReceived")
        var taskBytesReceived: Long? = null,

        @SerializedName("statusCode")
        var statusCode: Int? = null,
        @SerializedName("receiveResult")
        var receiveResult: String? = null,
        @SerializedName("responseHeader")
        var responseHeader: Map<String, String>? = null
)
