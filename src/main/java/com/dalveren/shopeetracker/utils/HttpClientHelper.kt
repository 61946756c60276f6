package com.dalveren.shopeetracker.utils

import com.dalveren.shopeetracker.eventhandler.sender.SendEventAPI
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Retrofit services the senders post with; every call names its full URL, so the base URL is
 * never used. One service with gzipped bodies, one without.
 */
object HttpClientHelper {

    private val plainApi: SendEventAPI by lazy { build(false) }

    private val gzipApi: SendEventAPI by lazy { build(true) }

    @JvmStatic
    fun provideSendEventAPI(needGzip: Boolean): SendEventAPI = if (needGzip) gzipApi else plainApi

    private fun build(gzip: Boolean): SendEventAPI {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
        if (gzip) {
            client.addInterceptor(GzipRequestInterceptor)
        }
        return Retrofit.Builder()
            .baseUrl("http://content.example/")
            .client(client.build())
            .build()
            .create(SendEventAPI::class.java)
    }

    /**
     * Compresses request bodies and marks them with Content-Encoding: gzip.
     */
    private object GzipRequestInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val body = original.body
            if (body == null || original.header("Content-Encoding") != null) {
                return chain.proceed(original)
            }
            val compressed = object : RequestBody() {
                override fun contentType(): MediaType? = body.contentType()

                override fun contentLength(): Long = -1

                override fun writeTo(sink: BufferedSink) {
                    val gzipSink = GzipSink(sink).buffer()
                    body.writeTo(gzipSink)
                    gzipSink.close()
                }
            }
            return chain.proceed(
                original.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(original.method, compressed)
                    .build()
            )
        }
    }
}
