/*
 * Handles the server reply for batch uploads. On success it parses the body as ApiResponse and
 * logs whether it had errors, along with its items. On failure it reads the error body, forces a
 * token refresh and schedules retryOnUnauthorized on 401, schedules retryOnServerError for 500 to
 * 509, and logs the parsed code and message. Retries run as coroutines on the IO dispatcher, so
 * this callback returns before they finish.
 */
package com.dalveren.apm.dem.reporter.uploader.callback

import com.google.gson.JsonSyntaxException
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.thread.ApmDispatchers
import com.dalveren.apm.base.utils.StreamUtils
import com.dalveren.apm.dem.reporter.auth.Auth
import com.dalveren.apm.dem.reporter.data.response.ApiResponse
import com.dalveren.apm.dem.reporter.data.response.ErrorResponse
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BatchJsonCallBack : UploadCallback {

    /**
     * JsonUploader calls this when isSuccessful passes; any read or parse failure is logged and
     * swallowed.
     */
    override fun onRequestPrepared(connection: HttpURLConnection) {
        try {
            BufferedInputStream(connection.inputStream).use { inputStream ->
                val respInfo = StreamUtils.readString(inputStream)
                val batchResp = GsonProvider.defaultGson.fromJson(respInfo, ApiResponse::class.java)
                ApmLog.info(
                    TAG,
                    "[dem_report] success: ${!batchResp.errors}, items: ${batchResp.items}, " +
                        "url is ${connection.url.host + "" + connection.url.path}"
                )
            }
        } catch (e: Exception) {
            ApmLog.errorWithThrowable(TAG, e)
        }
    }

    override fun onResponseReceived(connection: HttpURLConnection?, uploader: DemUploader) {

        if (connection == null) return

        // Declared outside the try so the JsonSyntaxException handler can log the raw error body.
        var respErrorInfo = ""
        try {
            BufferedInputStream(connection.errorStream).use {
                respErrorInfo = StreamUtils.readString(it)
                // Parsing happens before the status checks, so a body that is not valid JSON skips
                // both retries and goes to the JsonSyntaxException handler.
                val errorResp = GsonProvider.defaultGson.fromJson(respErrorInfo, ErrorResponse::class.java)
                if (connection.responseCode == 401) {
                    Auth.requestToken(true)
                    ApmLog.info(TAG, "[dem_report] It will do retry")
                    GlobalScope.launch(ApmDispatchers.ioDispatcher) {
                        retryOnUnauthorized(uploader, connection)
                    }
                }

                // The range is inclusive: 503 or 509 schedules a retry, while 510 does not.
                if (connection.responseCode in 500..509) {
                    GlobalScope.launch(ApmDispatchers.ioDispatcher) {
                        retryOnServerError(uploader, connection)
                    }
                }

                // Host and path are joined with no separator, so host h and path /p give h/p, and
                // the query string is left out.
                val url = connection.url.host + "" + connection.url.path
                ApmLog.warn(TAG, "[dem_report] error code is: ${errorResp?.code}, url is " +
                    url + ", error message is: " + errorResp?.message
                )
            }
        } catch (e: JsonSyntaxException) {
            ApmLog.warn(TAG, "[dem_report] resp info is: $respErrorInfo")
        } catch (e: Exception) {
            ApmLog.errorWithThrowable(TAG, e)
        }
    }

    private const val TAG = "BatchJsonCallBack"

}
