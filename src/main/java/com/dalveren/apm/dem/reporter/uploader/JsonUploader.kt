/*
 * Sends one JSON string to the given URL as a gzip-compressed HTTP body, either encrypted as an
 * octet stream or as plain UTF-8 JSON. upload picks the path. Both paths open a connection with
 * the shared headers map, write the body, then pass the connection to the callback:
 * onResponseReceived with this uploader when isSuccessful fails, so the callback can retry it, and
 * onRequestPrepared otherwise. The encrypted path falls back to the plain one when encryption
 * yields nothing, and each path disconnects the connection in its finally block.
 */
package com.dalveren.apm.dem.reporter.uploader

import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.dem.reporter.auth.Auth
import com.dalveren.apm.dem.reporter.encryption.payload.PayloadCipher
import com.dalveren.apm.dem.reporter.encryption.key.KeyWrapper
import com.dalveren.apm.dem.reporter.uploader.callback.UploadCallback
import java.io.DataOutputStream
import java.net.URL
import java.nio.charset.Charset
import java.util.zip.GZIPOutputStream

/**
 * @property data jsonString data.
 * @property encrypted declare if the data will be encrypted before report.
 */
internal class JsonUploader(
        private val data: String,
        private val url: URL,
        private val encrypted: Boolean = true,
        private val callback: UploadCallback? = null
) : DemUploader(url) {

    companion object {
        private const val TAG = "JsonUploader"
    }

    /**
     * Built once per uploader, so the bearer token is fetched at construction. The encrypted path
     * overwrites Content-Type and adds the key headers in this same map before it opens its
     * connection.
     */
    private val headers = hashMapOf(
            "Content-Type" to "application/json",
            "Content-Encoding" to "gzip",
            "Authorization" to "Bearer ${Auth.requestToken()}"
    )

    override fun upload() {
        // Encryption needs both the constructor flag and the runtime's enabled state; if either is
        // false, the JSON is sent as is.
        if (encrypted && ApmRuntime.instance.config.runtimeState.enabled) {
            uploadEncrypted()
        } else {
            uploadPlain()
        }
    }

    private fun uploadEncrypted() {
        val encryptedData = PayloadCipher.encrypt(data, ApmRuntime.instance.config.runtimeState.secretKey)
        val encryptedKey = KeyWrapper.wrap(PayloadCipher.secretKey(), ApmRuntime.instance.config.runtimeState.sessionId)

        // The headers are changed only after this check, so the plain fallback still sends
        // application/json without the key headers.
        if (encryptedData == null || encryptedData.isEmpty() || encryptedKey.isNullOrEmpty()) {
            ApmLog.warn(TAG, "Encryption failed and will be reported in plaintext")
            uploadPlain()
            return
        }

        headers["x-mdap-encrypted-key"] = encryptedKey
        headers["x-mdap-algkey-version"] = "v1;${ApmRuntime.instance.config.runtimeState.deviceId}"
        headers["Content-Type"] = "application/octet-stream"

        var conn = openConnection(headers)
        try {

            conn?.apply {
                // This block runs only when a connection was opened. The gzip stream is finished
                // inside use, so the whole compressed body is written before isSuccessful reads
                // the response.
                GZIPOutputStream(DataOutputStream(outputStream)).use { out ->
                    if (ApmLog.intLevel >= ApmLogState.DEBUG.value) {
                        ApmLog.debug(TAG, "[dem_report][${this@JsonUploader.url}] encryptedData the raw data is \n$data")
                    }
                    out.write(encryptedData)
                    out.finish()
                }

                if (!isSuccessful(this)) {
                    callback?.onResponseReceived(this, this@JsonUploader)
                } else {
                    callback?.onRequestPrepared(this)
                }
            }
        } catch (outOfMemoryError: OutOfMemoryError) {
            // OutOfMemoryError and other Throwables also report through handleUploadError(0),
            // while ordinary Exceptions are only logged.
            handleUploadError(0)
            ApmLog.logWithThrowable(TAG, "data is $data \n", outOfMemoryError)
        } catch (e: Exception) {
            ApmLog.logWithThrowable(TAG, "data is $data \n", e)
        } catch (t: Throwable) {
            ApmLog.logWithThrowable(TAG, "data is $data \n", t)
            handleUploadError(0)
        } finally {
            conn?.disconnect()
        }
    }

    private fun uploadPlain() {

        var conn = openConnection(headers)
        try {
            // A missing connection is still passed to the callback as null, and the callbacks
            // return at once on null.
            if (conn == null) {
                callback?.onResponseReceived(null, this)
                return
            }

            conn.apply {
                GZIPOutputStream(DataOutputStream(outputStream)).use { out ->
                    if (ApmLog.intLevel >= ApmLogState.DEBUG.value) {
                        ApmLog.debug(TAG, "[dem_report][${this@JsonUploader.url}] data:\n$data")
                    }
                    out.write(data.toByteArray(Charset.forName("utf-8")))
                    out.finish()
                }

                if (!isSuccessful(this)) {
                    callback?.onResponseReceived(this, this@JsonUploader)
                } else {
                    callback?.onRequestPrepared(this)
                }
            }
        } catch (outOfMemoryError: OutOfMemoryError) {
            handleUploadError(0)
            ApmLog.logWithThrowable(TAG, "data is $data \n", outOfMemoryError)
        } catch (e: Exception) {
            ApmLog.logWithThrowable(TAG, "data is $data \n", e)
        } catch (t: Throwable) {
            ApmLog.logWithThrowable(TAG, "data is $data \n", t)
            handleUploadError(0)
        } finally {
            conn?.disconnect()
        }
    }
}
