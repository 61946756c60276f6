package com.dalveren.shopeetracker.config.model

import com.google.gson.annotations.SerializedName

/**
 * Send strategy of one event type in the remote tracker config; ConfigManager copies it onto the
 * matching EventTypeStrategy. Missing keys keep these defaults.
 */
data class HttpSendStrategy(
    @SerializedName("enable")
    var enable: Boolean = true,

    @SerializedName("threshold")
    var threshold: Int = 10,

    /** Seconds. */
    @SerializedName("upload_interval")
    var uploadInterval: Long = 10,

    @SerializedName("should_upload")
    var shouldUpload: Boolean = true,

    /** Bytes per request. */
    @SerializedName("max_data_size")
    var maxDataSize: Long? = null,

    /** Bytes per event. */
    @SerializedName("single_max_data_size")
    var singleMaxDataSize: Long? = null,
)
