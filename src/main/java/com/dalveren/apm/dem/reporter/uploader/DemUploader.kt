package com.dalveren.apm.dem.reporter.uploader

import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.dem.reporter.ssl.HostnameVerifierProvider
import com.dalveren.apm.dem.reporter.ssl.SslSocketFactoryProvider
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * An upload to the dem backend: a POST to [uploadUrl] that a callback may run again after a
 * failed response, as long as retries are left.
 */
abstract class DemUploader(private val uploadUrl: URL) : UploadBase() {

    companion object {
        private const val TAG = "DemUploader"
        private const val MAX_RETRY = 2
        private const val TIMEOUT_MS = 15_000
    }

    @Volatile
    private var retriesLeft = MAX_RETRY

    /**
     * 0 stops any further retry, e.g. after running out of memory.
     */
    fun setRetryCount(count: Int) {
        retriesLeft = count
    }

    fun handleUploadError(retryCount: Int) = setRetryCount(retryCount)

    /**
     * Uses up one retry; false when none is left.
     */
    @Synchronized
    fun takeRetry(): Boolean {
        if (retriesLeft <= 0) return false
        retriesLeft--
        return true
    }

    fun isSuccessful(connection: HttpURLConnection): Boolean = isResponseOk(connection)

    /**
     * Opens a POST connection with the given headers; https uses the reporter's socket factory
     * and hostname verifier. Null when the connection cannot be opened.
     */
    protected fun openConnection(headers: Map<String, String>): HttpURLConnection? {
        return try {
            (uploadUrl.openConnection() as HttpURLConnection).apply {
                if (this is HttpsURLConnection) {
                    SslSocketFactoryProvider.INSTANCE.getSocketFactory()?.let { sslSocketFactory = it }
                    hostnameVerifier = HostnameVerifierProvider.INSTANCE.getHostnameVerifier()
                }
                requestMethod = "POST"
                doOutput = true
                doInput = true
                useCaches = false
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
                for ((key, value) in headers) {
                    setRequestProperty(key, value)
                }
            }
        } catch (e: IOException) {
            ApmLog.logWithThrowable(TAG, "[openConnection] $uploadUrl", e)
            null
        }
    }
}
