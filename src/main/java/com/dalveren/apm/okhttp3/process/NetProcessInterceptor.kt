/*
 * Records each OkHttp call after it finishes, whether it succeeds or throws, into a process record
 * that NetProcessManager holds for that call. The intercept method proceeds down the chain and
 * then calls record, which fills in headers, bodies, the stack trace and timeouts. record also
 * passes the outcome to NetQualityManager. Status resolution and the report then run on an IO
 * coroutine.
 */
package com.dalveren.apm.okhttp3.process

import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.net.NetCodeResolver
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.thread.ApmDispatchers
import com.dalveren.apm.netquality.NetQualityManager
import com.dalveren.apm.okhttp3.code.NetErrorMapper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class NetProcessInterceptor(
    private val infoFactory: NetProcessManager,
    private val resolver: NetCodeResolver
) : Interceptor {

    /**
     * Returns the body text only for application/json; returns null when there is no body or the
     * copy or read fails, and otherwise a bracketed note naming the type and subtype.
     */
    fun parseJsonBody(response: Response?): String? {
        val body = response?.body ?: return null
        val contentType = body.contentType()
        val type = contentType?.type
        val subTYpe = contentType?.subtype
        if ("application".equals(type, true) && "json".equals(subTYpe, true)) {
            // Reads from a peeked copy so the caller can still consume the original response body.
            val responseBody = copyResponseBody(response) ?: return null
            return try {
                responseBody.source().readUtf8()
            } catch (ignore: Exception) {
                null
            }
        } else {
            return "[cancel parse by type:$type subType:$subTYpe]"
        }
    }

    fun copyResponseBody(response: Response): ResponseBody? {
        return try {
            // With Long.MAX_VALUE as the limit, the whole body is buffered in memory.
            response.peekBody(Long.MAX_VALUE)
        } catch (throwable: IOException) {
            ApmLog.error("NetProcessInterceptor", "[copyResponseBody] error: ${throwable.message}")
            null
        }
    }

    fun record(chain: Interceptor.Chain, response: Response?, exception: Exception?) {
        val call = chain.call()
        val request = call.request()
        // Calls without a process record are not recorded at all.
        val processInfo = infoFactory.getProcess(call) ?: return

        if (ApmRuntime.instance.isApmEnabled) {
            processInfo.requestHeader = request.headers.toMultimap()
            // Serialises the request body through an okio Buffer; this gives an empty string when
            // there is no body and null if writing throws.
            processInfo.requestBody = try {
                val buffer = Buffer()
                request.body?.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: Exception) {
                null
            }
            processInfo.responseHeader = response?.headers?.toMultimap()
        }
        processInfo.responseBody = parseJsonBody(response)
        exception?.let {
            val error = StringWriter()
            it.printStackTrace(PrintWriter(error))
            processInfo.exceptionStack = error.toString()
        }
        val netQualityInternalApi = NetQualityManager
        if (netQualityInternalApi.isInitialized) {
            netQualityInternalApi.request.recordResult(
                processInfo.netInfo.url,
                processInfo.netInfo.dstIp,
                exception == null || !NetErrorMapper.INSTANCE.isRetryableException(exception)
            )
        } else {
            ApmLog.warn("NetQualityManager", "call before init")
        }

        processInfo.readTimeout = chain.readTimeoutMillis().toLong()
        processInfo.writeTimeout = chain.writeTimeoutMillis().toLong()
        processInfo.connectTimeout = chain.connectTimeoutMillis().toLong()
        // Converts nanoseconds to milliseconds, for example 30_000_000_000 becomes 30000; zero
        // means no call timeout is set.
        processInfo.callTimeout = call.timeout().timeoutNanos() / 1_000_000

        // Runs the status resolution and the report off the calling thread, so intercept returns
        // without waiting for them.
        GlobalScope.launch(ApmDispatchers.ioDispatcher) {
            if (response != null) {
                processInfo.netInfo.returnCode =
                    (resolver.resolveStatus(response, processInfo.responseBody, processInfo.netInfo.url) ?: 0).toString()
            }
            processInfo.isRetried = true
            infoFactory.tryReport(processInfo)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        try {
            response = chain.proceed(chain.request())
            if (ApmRuntime.instance.isModuleAllowed("okhttp")) {
                record(chain, response, null)
            }
        } catch (e: Exception) {
            if (ApmRuntime.instance.isModuleAllowed("okhttp")) {
                record(chain, null, e)
            }
            // Rethrows after recording so the failure still reaches the caller unchanged.
            throw e
        }
        return response
    }
}
