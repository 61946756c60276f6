/*
 * Gives callers one entry point to the APM subsystems, with each accessor returning a shared
 * instance held by ApmSpearCollector, ApmRuntime or DebugView. The two urlOpenConnection overloads
 * are static and kept from shrinking so call sites can invoke them directly, and both route
 * connection opening through the URLConnectionApi. init hands off to ApmInit.start, and nothing
 * here enforces calling it before the accessors.
 */
package com.dalveren.apm.core

import androidx.annotation.AnyThread
import androidx.annotation.Keep

import com.dalveren.apm.base.api.activity.ActivityApi
import com.dalveren.apm.base.api.log.LogApi
import com.dalveren.apm.base.api.okhttp.OkHttpApi
import com.dalveren.apm.base.api.params.CommonParams
import com.dalveren.apm.base.api.react.ReactApi
import com.dalveren.apm.base.api.startup.StartupListener
import com.dalveren.apm.base.api.ui.IDebugViewApi
import com.dalveren.apm.base.api.urlconnection.URLConnectionApi
import com.dalveren.apm.base.ui.DebugView
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.core.workflow.ApmInit
import com.dalveren.apm.core.workflow.ApmSpearCollector

import java.net.Proxy
import java.net.URL
import java.net.URLConnection

import kotlin.jvm.JvmStatic

object Apm {
    @JvmStatic
    @Keep
    fun urlOpenConnection(url: URL): URLConnection {
        // The connection is opened by the collector's URLConnectionApi rather than by
        // URL.openConnection, so that implementation decides what gets recorded.
        return getUrlConnectionApi()
            .openConnection(url)
    }

    /**
     * 获取Activity状态管理接口
     */
    @AnyThread
    fun getActivityApi(): ActivityApi {
        return ApmSpearCollector.activity
    }

    /**
     * 获取Startup状态管理接口
     */
    @AnyThread
    fun getStartupApi(): StartupListener {
        return ApmSpearCollector.startup
    }

    /**
     * 获取Log采集接口
     */
    @get:AnyThread
    val logApi: LogApi get() {
        return ApmSpearCollector.log
    }

    /**
     * 获取URLConnection接口
     */
    @AnyThread
    fun getUrlConnectionApi(): URLConnectionApi {
        return ApmSpearCollector.urlConnection
    }

    @AnyThread
    fun getOkHttpApi(): OkHttpApi {
        return ApmSpearCollector.okHttp
    }

    /**
     * Unlike the other accessors, params is read from ApmRuntime and not from ApmSpearCollector.
     */
    val params: CommonParams get() {
        return ApmRuntime.params
    }

    val reactApi: ReactApi get() {
        return ApmSpearCollector.react;
    }

    @JvmStatic
    @Keep
    fun urlOpenConnection(url: URL, proxy: Proxy): URLConnection {
        // Proxy variant of the overload above, delegating to the same URLConnectionApi with the
        // proxy passed through.
        return getUrlConnectionApi()
            .openConnection(url, proxy)
    }

    /**
     * 获取DebugView接口
     */
    @Deprecated("recommend call inline judge version", ReplaceWith("debugView{}"))
    fun getDebugViewApi(): IDebugViewApi {
        // Kept for existing callers, while ReplaceWith suggests the inline debugView{} form.
        return DebugView.getApi()
    }

    /**
     * APM SDK init entry
     */
    @AnyThread
    fun init() {
        ApmInit.start()
    }
}
