/*
 * Logs each HTTP exchange that passes through an OkHttp chain as one text block. intercept times
 * the call further down the chain, builds a request section and a response section, joins them
 * with a blank line and passes the result to the supplied Logger2. Bodies are read without
 * consuming the live response, and JSON bodies are pretty-printed. Messages longer than the chunk
 * size are split before they are logged.
 */
package com.dalveren.spx.base.network.interceptor

import android.os.SystemClock
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor(private val logger: Logger2) : Interceptor {

    /**
     * Pretty printing lets formatBody re-indent JSON bodies across several lines.
     */
    private val gson = GsonBuilder().setPrettyPrinting().create()

    override fun intercept(chain: Interceptor.Chain): Response {
        // The measured time covers only proceed, so it includes the network and any later
        // interceptors but not the log building below.
        val start = SystemClock.elapsedRealtime()
        val request = chain.request()
        val response = chain.proceed(request)
        val end = SystemClock.elapsedRealtime()
        val spend = end - start
        val requestLog = buildRequestLog(request)
        val responseLog = buildResponseLog(response, spend)
        val log = buildSection(requestLog, responseLog)
        logMessage(log)
        return response
    }

    fun buildSection(requestLog: String, responseLog: String): String = requestLog + newLine() + newLine() + responseLog

    fun buildRequestLog(request: Request): String {
        return newLine() +
            "Request:" + newLine() +
            formatLine(request.method, request.url) + newLine() +
            "Request Headers:" + newLine() +
            formatHeaders(request.headers) +
            "Request Body:" + formatBody(request.body?.contentType(), readRequestBody(request))
    }

    fun buildResponseLog(response: Response, spend: Long): String {
        return formatLine("Response", response.code) + newLine() +
            formatLine("Time Cost", "${spend}ms") + newLine() +
            "Response Headers:" + newLine() +
            formatHeaders(response.headers) +
            "Response Body:" + formatBody(response.body?.contentType(), readResponseBody(response))
    }

    /**
     * Read request body as text; for a multipart body only its data part is read.
     */
    fun readRequestBody(request: Request): String? {
        val body = request.body ?: return null

        if (body is MultipartBody) {
            return readMultipartData(body)
        }

        return readBody(body)
    }

    /**
     * peekBody copies the body into a new buffer, so whoever receives the response can still read
     * the original body.
     */
    fun readResponseBody(response: Response): String = response.peekBody(Long.MAX_VALUE).string()

    /**
     * Extract data part from multipart request.
     */
    fun readMultipartData(body: MultipartBody): String? {
        body.parts.forEach {
            val disposition = it.headers?.get("Content-Disposition")
            // Only a part whose disposition starts with form-data; name="data" is read, and the
            // first match wins; null is returned when no part matches.
            if (disposition?.startsWith("""form-data; name="data"""") == true) {
                return readBody(it.body)
            }
        }
        return null
    }

    fun readBody(body: RequestBody): String {
        val buffer = Buffer()
        // writeTo serialises the body into the in-memory buffer, which is then decoded as UTF-8.
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    fun formatBody(contentType: MediaType?, content: String?): String? {
        if (content == null) {
            return null
        }
        // Only a json subtype is reformatted: the text is parsed into a generic object and written
        // out again with pretty printing. Unparsable JSON and every other type are returned as
        // they are.
        return when (contentType?.subtype) {
            "json" -> try {
                val json = gson.fromJson(content, Any::class.java)
                gson.toJson(json)
            } catch (e: JsonParseException) {
                content
            }
            else -> content
        }
    }

    fun formatHeaders(headers: Headers): String {
        return headers.toString()
    }

    fun formatLine(k: String, v: Any): String {
        // An empty value prints the key alone; otherwise the pair reads like "Response: 200".
        return if (v.toString().isEmpty()) k else "$k: $v"
    }

    fun newLine() = "\n"

    /**
     * Messages longer than the chunk size are logged in parts.
     */
    fun logMessage(message: String) {
        if (message.length > CHUNK_SIZE) {
            logChunked(message)
        } else {
            logger.log(message)
        }
    }

    fun logChunked(message: String) {
        var start = 0
        // Each pass takes up to CHUNK_SIZE characters, so a 9000-character message is logged as
        // 4000, 4000 and 1000 characters, the last through substring(start).
        while (start < message.length) {
            val end = start + CHUNK_SIZE
            val chunk = if (end >= message.length) {
                message.substring(start)
            } else {
                message.substring(start, end)
            }
            logger.log(chunk)
            start = end
        }
    }

    /**
     * Destination for the finished log text, called once per message or once per chunk.
     */
    interface Logger2 {
        fun log(message: String)
    }

    companion object {
        private const val CHUNK_SIZE = 4000
    }
}
