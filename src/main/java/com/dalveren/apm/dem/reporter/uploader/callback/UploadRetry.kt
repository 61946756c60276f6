package com.dalveren.apm.dem.reporter.uploader.callback

import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import java.net.HttpURLConnection
import kotlinx.coroutines.delay

private const val TAG = "UploadRetry"

private const val DEFAULT_RETRY_DELAY_MS = 5_000L

private const val MAX_RETRY_DELAY_MS = 60_000L

/**
 * Sends the upload again after a 401, once the token has been requested anew.
 */
suspend fun retryOnUnauthorized(uploader: DemUploader, connection: HttpURLConnection) {
    if (!uploader.takeRetry()) {
        ApmLog.warn(TAG, "[dem_report] no retry left for ${connection.url.host}${connection.url.path}")
        return
    }
    uploader.upload()
}

/**
 * Sends the upload again after a 5xx, waiting as long as the server's Retry-After asks (in
 * seconds, at most a minute) or 5 s without one.
 */
suspend fun retryOnServerError(uploader: DemUploader, connection: HttpURLConnection) {
    if (!uploader.takeRetry()) {
        ApmLog.warn(TAG, "[dem_report] no retry left for ${connection.url.host}${connection.url.path}")
        return
    }
    val retryAfter = connection.getHeaderField("Retry-After")?.trim()?.toLongOrNull()
    delay(retryAfter?.let { (it * 1000).coerceIn(0, MAX_RETRY_DELAY_MS) } ?: DEFAULT_RETRY_DELAY_MS)
    uploader.upload()
}
