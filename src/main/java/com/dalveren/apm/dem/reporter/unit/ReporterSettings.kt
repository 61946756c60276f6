package com.dalveren.apm.dem.reporter.unit

import kotlinx.coroutines.CompletableDeferred

/**
 * Where and as whom the dem reporter uploads. DemReporter calls setup once; the endpoints hang
 * under the report URL it was given.
 */
object ReporterSettings {

    /**
     * The app key; it signs the token request.
     */
    @Volatile
    var secret: String = ""
        private set

    /**
     * The report URL; empty until setup, which keeps reports from being sent. APM's own network
     * monitoring skips URLs that contain it.
     */
    @Volatile
    var moduleName: String = ""
        private set

    /**
     * Completed by setup, so config loading waits for the endpoints.
     */
    val initLatch = CompletableDeferred<Unit>()

    @Volatile
    private var baseUrl: String = ""

    fun setup(authKey: String, reportUrl: String) {
        secret = authKey
        baseUrl = reportUrl.trimEnd('/')
        moduleName = baseUrl
        initLatch.complete(Unit)
    }

    /**
     * Token endpoint.
     */
    val url: String get() = "$baseUrl/auth/token"

    val configUrl: String get() = "$baseUrl/config"

    /**
     * One event as JSON.
     */
    fun jsonUrl(tag: String): String = "$baseUrl/event/$tag"

    /**
     * Several events of one kind as a JSON batch.
     */
    fun batchUrl(tag: String): String = "$baseUrl/batch/$tag"

    /**
     * An event with a file, as multipart form data.
     */
    fun fileUrl(tag: String): String = "$baseUrl/file/$tag"
}
