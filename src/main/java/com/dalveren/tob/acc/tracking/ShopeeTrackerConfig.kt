package com.dalveren.tob.acc.tracking

/**
 * Configuration used to initialize ShopeeTracker.
 */
data class ShopeeTrackerConfig(
    val biTrackingServerUrl: String,
    val enabled: Boolean,
    val locale: TrackingMetaDataLocale?,
    val appId: Int?,
    val userIdProvider: UserIdProvider? = null,
    val exceptionHandler: ((Throwable) -> Unit)? = null,
) {
    /**
     * URL of the configuration file used by ShopeeTracker.
     */
    val configUrl = "http://config.example/track_config/conf.json"
    /**
     * Sent under the key "source" via addConfig; declared in the body, so equals and copy ignore
     * it.
     */
    val source = "android_app"
}
