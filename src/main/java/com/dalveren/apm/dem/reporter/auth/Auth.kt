/*
 * Obtains and caches an access token for uploads. requestToken returns the stored token while it
 * has not expired. Otherwise it signs the app name, the secret and a timestamp with SHA-256 and
 * posts them through JsonUploader. TokenCallback parses the reply, sets token, and saves the token
 * and its expiration to preferences, where tokenKeepTime reads them back. A shared attempt counter
 * limits requests within each ten-minute window.
 */
package com.dalveren.apm.dem.reporter.auth

import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.gson.GsonSerializer
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.base.utils.StreamUtils
import com.dalveren.apm.base.utils.TimeUtil
import com.dalveren.apm.dem.reporter.data.record.RecordHeader
import com.dalveren.apm.dem.reporter.data.response.AccessTokenResponse
import com.dalveren.apm.dem.reporter.data.response.ErrorResponse
import com.dalveren.apm.dem.reporter.unit.ReporterSettings
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import com.dalveren.apm.dem.reporter.uploader.JsonUploader
import com.dalveren.apm.dem.reporter.uploader.callback.UploadCallback
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

/**
 * Authorization mechanism of SDK
 */
object Auth {

    /**
     * Counts the attempts in the current window. Once it passes 3, requestToken stops sending, so
     * at most four requests go out per window.
     */
    private var attemptCount = 0

    private var lastAttemptTime = 0L

    /**
     * Starts from the saved value, or an empty string when none is stored. TokenCallback replaces
     * it when a token reply is parsed.
     */
    var token: String = SpUtils.sp.getString("sp_key_dem_token", "") ?: ""

    /**
     * Read from preferences on every access.
     */
    val tokenKeepTime: Long get() = SpUtils.sp.getLong("sp_key_dem_token_expiration", 0L)

    /**
     * request a new token
     *
     * @return the current token
     */
    fun requestToken(force: Boolean = false): String {
        // A saved expiration of 0, meaning nothing is stored, counts as expired, so a request goes
        // out. force skips this check entirely.
        if (!force && TimeUtil.getCorrectedTime() < tokenKeepTime) {
            return token
        }
        // the attempt counter is reset every ten minutes
        if (TimeUtil.getCorrectedTime() - lastAttemptTime > 600000L) {
            attemptCount = 0
            lastAttemptTime = TimeUtil.getCorrectedTime()
        }
        // Counts 0 through 3 pass, which gives four attempts per window. Later calls return the
        // current token, which may be stale or empty.
        if (attemptCount > 3) {
            return token
        }
        attemptCount++
        val sign: String
        val timestamp = TimeUtil.getCorrectedTime()

        val appName = ApmRuntime.instance.params.appName ?: ""
        // The timestamp used in the signature is also sent in the record. The digest is written as
        // lowercase hex with two characters per byte, 64 characters in all.
        val signSource = appName + ReporterSettings.secret + timestamp
        val signBytes = MessageDigest.getInstance("SHA-256")
            .digest(signSource.toByteArray())
        sign = signBytes.joinToString("") { "%02x".format(it) }

        val record = RecordHeader().apply {
            this.appName = ApmRuntime.instance.params.appName ?: ""
            this.sign = sign
            this.timestamp = timestamp
        }

        val json = GsonSerializer.toJson2(record)
        JsonUploader(
            json,
            URL(ReporterSettings.url),
            false,
            TokenCallback()
        ).upload()

        // Returns whatever token holds once upload() returns. The new value shows here only if the
        // callback has already run.
        return token
    }

    /**
     * token request callback
     */
    class TokenCallback : UploadCallback {

        override fun onResponseReceived(connection: HttpURLConnection?, uploader: DemUploader) {
            if (connection == null) return
            try {
                // Reads errorStream, parses it as ErrorResponse and logs its code and message.
                // Read or parse failures are logged, not thrown.
                val reply = connection.errorStream.buffered().use { StreamUtils.readText(it) }
                val error = GsonProvider.defaultGson.fromJson(reply, ErrorResponse::class.java)
                val errorMsg = "[dem_report] Get Token error, code: ${error.code}, message: ${error.message}"
                ApmLog.warn(Auth.TAG, errorMsg)
            } catch (e: Exception) {
                ApmLog.errorWithThrowable(Auth.TAG, e)
            }
        }

        override fun onRequestPrepared(connection: HttpURLConnection) {
            try {
                val reply = connection.inputStream.buffered().use { StreamUtils.readText(it) }
                val configReply =
                    GsonProvider.defaultGson.fromJson(reply, AccessTokenResponse::class.java)
                val token = configReply.accessToken
                Auth.token = token
                // maxAge is multiplied by 1000, so a maxAge of 3600 sets the expiration 3,600,000
                // ms (one hour) past the corrected current time.
                val expiration = TimeUtil.getCorrectedTime() + configReply.maxAge * 1000
                // Both values are saved together. tokenKeepTime reads the expiration from here on
                // every access.
                SpUtils.sp
                    .putString("sp_key_dem_token", token)
                    .putLong("sp_key_dem_token_expiration", expiration)
                    .commit()
                ApmLog.info(TAG, "[dem_report] The token is updated")
            } catch (e: Exception) {
                ApmLog.errorWithThrowable(Auth.TAG, e)
            }
        }
    }

    private const val TAG = "Auth"
}
