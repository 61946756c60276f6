package com.dalveren.apm.okhttp3

import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.core.Apm
import com.dalveren.apm.net.process.NetProcessInfo
import com.dalveren.apm.okhttp3.event.OkHttpEventListenerFactory
import com.dalveren.fms.driver.LaunchApp
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OkHttpMonitorJobTest {

    /**
     * The OkHttp entry that NetClient takes from apm comes from the OkHttp module: its listener and
     * interceptor record one call to the backend stand-in in one process record, which is then
     * handed on to the report.
     */
    @Test
    fun okHttpCallIsRecordedForTheNetworkReport() {
        val backend = LaunchApp.startBackend()
        // As a remote config that enables the okhttp task would.
        ApmRuntime.configEnabled = true
        ApmRuntime.config.enableTasks = -1L
        val api = Apm.getOkHttpApi()
        assertTrue(api.javaClass.name, api is OkHttpModule)

        var bound: NetProcessInfo? = null
        lateinit var factory: OkHttpEventListenerFactory
        val entry = api.custom(api.customGsonParser(listOf("retcode")), null, EventListener.Factory {
            object : EventListener() {
                override fun callStart(call: Call) {
                    bound = factory.processor.getProcess(call)
                }
            }
        })
        factory = entry.key as OkHttpEventListenerFactory
        val client = OkHttpClient.Builder().eventListenerFactory(entry.key).addInterceptor(entry.value).build()
        val url = "http://127.0.0.1:${backend.port()}/apm/probe?x=1"
        client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() }

        val info = bound!!
        assertEquals("http://127.0.0.1:${backend.port()}/apm/probe", info.netInfo.url)
        assertEquals("x=1", info.netInfo.urlParams)
        assertEquals(404, info.netInfo.statusCode)
        assertTrue(info.isRequestNetwork)
        assertTrue(info.netInfo.totalCost >= 0)
        // Listener and interceptor both done: the record leaves the manager for the report.
        val deadline = System.currentTimeMillis() + 30000
        while (factory.processor.processes.isNotEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(info.isRetried)
        assertTrue(factory.processor.processes.isEmpty())
    }

    /**
     * A call that an interceptor before the entry's answers itself, as the app's traffic limiter does, never
     * reaches the network nor the entry's interceptor; its record still leaves the manager when the call ends.
     */
    @Test
    fun aCallAnsweredBeforeTheNetworkLeavesNoRecordBehind() {
        val enabled = ApmRuntime.configEnabled
        val tasks = ApmRuntime.config.enableTasks
        ApmRuntime.configEnabled = true
        ApmRuntime.config.enableTasks = -1L
        try {
            val api = Apm.getOkHttpApi()
            val entry = api.custom(api.customGsonParser(listOf("retcode")), null, null)
            val limiter = Interceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_2).code(200).message("limited")
                    .body("{\"retcode\":989899999}".toResponseBody()).build()
            }
            val client = OkHttpClient.Builder().eventListenerFactory(entry.key).addInterceptor(limiter)
                .addInterceptor(entry.value).build()
            val call = client.newCall(Request.Builder().url("http://127.0.0.1:9/api/limited").build())
            call.execute().use { it.body?.string() }

            assertNull((entry.key as OkHttpEventListenerFactory).processor.getProcess(call))
        } finally {
            // The other case's app starts with APM's gates as they were.
            ApmRuntime.configEnabled = enabled
            ApmRuntime.config.enableTasks = tasks
        }
    }
}
