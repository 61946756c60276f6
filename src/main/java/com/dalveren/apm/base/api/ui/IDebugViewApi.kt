/*
 * Declares the debug-view service. Its methods open detail, network, CPU, IO-leak and looper
 * screens and show or hide a floating window. They also push messages, statuses and buttons keyed
 * by string, and keep a key-value cache.
 */
package com.dalveren.apm.base.api.ui

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.annotation.MainThread
import com.dalveren.android.spear.SpearService

/**
 * The interface with other modules for displaying debug view in debug mode.
 */
@SpearService
interface IDebugViewApi {
    fun showApmDetails(context: Context, content: String)

    /**
     * Overload resolution picks the String version for plain strings, while other CharSequence
     * values such as styled text come here.
     */
    fun showApmDetails(context: Context, content: CharSequence)

    fun showApmWindow(activity: Activity, show: Boolean)

    fun hideApmWindow()

    fun showApmProblems(context: Context)

    fun showNetInfo(context: Context)

    fun showNetHistory(context: Context, historyMsg: String)

    fun showNetLog(context: Context, url: String)

    fun showCpuInfo(context: Context)

    fun showIOCloseLeakInfo(context: Context)

    /**
     * Must be called on the main thread.
     */
    @MainThread
    fun showLooperMonitoring(looper: Looper, show: Boolean)

    fun showSDKRuntime(context: Context)

    fun toast(msg: String)

    fun showLooperInfo(infoJson: String)

    fun updateMsg(key: String, msg: String)

    fun updateButton(buttonItem: ViewActionItem)

    fun updateStatus(key: String, status: String)
    fun updateButtons(mButtonList: MutableList<ViewActionItem>)

    fun saveCache(key: String, value: Any?)

    /**
     * T is inferred from the caller's expected type, so the caller must ask for the type that
     * saveCache stored under that key.
     */
    fun <T : Any?> getCache(key: String): T
}
