/*
 * Handles the server reply for single-event uploads with the same failure flow as the batch
 * callback. On success it parses EventResponse and logs its event id. On failure it reads the
 * error body, forces a token refresh and schedules retryOnUnauthorized on 401, schedules
 * retryOnServerError for 500 to 509, and logs the ErrorResponse code and message.
 */
package com.dalveren.apm.dem.reporter.uploader.callback

import com.google.gson.JsonSyntaxException
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.thread.ApmDispatchers
import com.dalveren.apm.base.utils.StreamUtils
import com.dalveren.apm.dem.reporter.auth.Auth
import com.dalveren.apm.dem.reporter.data.response.ErrorResponse
import com.dalveren.apm.dem.reporter.data.response.EventResponse
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DefaultCallback : UploadCallback {

    override fun onRequestPrepared(connection: HttpURLConnection) {
        try {
            // Read or parse failures are logged and not rethrown, so the caller's upload flow
            // continues unaffected.
            BufferedInputStream(connection.inputStream).use { inputStream ->
                val respInfo = StreamUtils.readString(inputStream)
                val respData = GsonProvider.defaultGson.fromJson(respInfo, EventResponse::class.java)
                ApmLog.info(TAG, "[dem_report] event id: ${respData.eventId}")
            }
        } catch (e: Exception) {
            ApmLog.errorWithThrowable(TAG, e)
        }
    }

    override fun onResponseReceived(connection: HttpURLConnection?, uploader: DemUploader) {

        if (connection == null) return

        // Kept outside the try so the JsonSyntaxException handler can still print whatever body
        // text was read.
        var respErrorInfo = ""
        try {
            BufferedInputStream(connection.errorStream).use {
                respErrorInfo = StreamUtils.readString(it)
                val errorResp = GsonProvider.defaultGson.fromJson(respErrorInfo, ErrorResponse::class.java)
                // The token refresh is requested synchronously before the retry coroutine starts.
                // The coroutine is not awaited, so this method returns first.
                if (connection.responseCode == 401) {
                    Auth.requestToken(true)
                    ApmLog.info(TAG, "[dem_report] It will do retry")
                    GlobalScope.launch(ApmDispatchers.ioDispatcher) {
                        retryOnUnauthorized(uploader, connection)
                    }
                }

                // The range is inclusive: codes 500 through 509 schedule a server-error retry,
                // while 510 and above are only logged.
                if (connection.responseCode in 500..509) {
                    GlobalScope.launch(ApmDispatchers.ioDispatcher) {
                        retryOnServerError(uploader, connection)
                    }
                }

                val url = connection.url.host + "" + connection.url.path
                ApmLog.warn(
                    TAG,
                    "[dem_report] error code is: ${errorResp?.code}, url is $url, error message is: ${errorResp?.message}"
                )
            }
        } catch (e: JsonSyntaxException) {
            ApmLog.warn(TAG, "[dem_report] resp info is: $respErrorInfo")
        } catch (e: Exception) {
            ApmLog.errorWithThrowable(TAG, e)
        }
    }

    private const val TAG = "DefaultCallback"

}
