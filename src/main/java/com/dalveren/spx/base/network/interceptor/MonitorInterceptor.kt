/*
 * Inspects each JSON response that passes through an OkHttp chain and reports its top-level code
 * and msg fields to registered listeners. intercept proceeds with the request, decode copies and
 * parses the body, and DecodedResponse.dispatch notifies the listeners, while the original
 * response is returned unchanged. Requests whose last path segment is on the whitelist are
 * skipped. Listeners are held in a concurrent queue, so they can be added or removed while results
 * are being dispatched.
 */
package com.dalveren.spx.base.network.interceptor

import com.dalveren.app.util.log.LogHelper
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class MonitorInterceptor(
    private val apiWhiteList: List<String> = emptyList()
) : Interceptor {

    private val listeners = ConcurrentLinkedQueue<ResultCallback>()

    fun addListener(listener: ResultCallback) {
        // The contains check stops a listener from being registered twice, so it is notified once
        // per result.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ResultCallback) {
        listeners.remove(listener)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response = chain.proceed(request)

        decode(response).dispatch()
        return response
    }

    fun decode(response: Response): DecodedResponse {
        val decoded = DecodedResponse(response)

        // Responses that are whitelisted, not JSON, unreadable or empty are returned with code and
        // msg still null, so dispatch notifies nobody.
        if (isInWhiteList(apiWhiteList, response.request)) {
            LogHelper.logVerbose(TAG, "decode() >>> hit white list:" + response.request.url)
            return decoded
        }

        // Only JSON responses carry a code and msg
        if (!("application".equals(response.body?.contentType()?.type, true)
                && "json".equals(response.body?.contentType()?.subtype, true))
        ) {
            return decoded
        }

        val copied = copyResponseBody(response) ?: return decoded
        val content = try {
            copied.string()
        } catch (e: IOException) {
            LogHelper.logDebug(TAG, "decode() >>> IOException while convert response to String:$e")
            null
        }

        if (content.isNullOrEmpty()) {
            return decoded
        }

        try {
            val json = JSONObject(content)
            // A missing key leaves its field null. A code that cannot be read as an int throws
            // JSONException, which is caught below with both fields still null.
            decoded.code = if (json.has("code")) json.getInt("code") else null
            decoded.msg = if (json.has("msg")) json.getString("msg") else null

            LogHelper.logVerbose(TAG, "decode() >>> code[${decoded.code}] msg:${decoded.msg}")
        } catch (e: JSONException) {
            LogHelper.logDebug(TAG, "decode() >>> JSONException while parsing json string:$content")
        }
        return decoded
    }

    fun isInWhiteList(whiteList: List<String>, request: Request): Boolean {
        if (whiteList.isEmpty()) {
            return false
        }
        // Matching uses only the final path segment, so /api/v1/login checks "login"; a trailing
        // slash gives an empty segment, which never matches.
        val path = request.url.pathSegments.lastOrNull()
        if (path.isNullOrEmpty()) {
            return false
        }
        return whiteList.contains(path)
    }

    fun copyResponseBody(response: Response): ResponseBody? {
        return try {
            // peekBody reads into a separate buffer, so the body stays readable for the code that
            // receives the response.
            response.peekBody(Long.MAX_VALUE)
        } catch (e: IOException) {
            LogHelper.logDebug(TAG, "copyResponseBody() >>> IOException while requesting BufferedSource")
            null
        }
    }

    /**
     * Declared inner so that dispatch can reach the enclosing interceptor's listeners.
     */
    inner class DecodedResponse(private val response: Response, var code: Int? = null, var msg: String? = null) {

        fun dispatch(): Response {
            // Listeners are called only when a code was parsed; msg may still be null.
            code?.let { code ->
                listeners.forEach { it.onResult(code, msg) }
            }
            return response
        }
    }

    companion object {
        private const val TAG = "MonitorInterceptor"
    }
}
