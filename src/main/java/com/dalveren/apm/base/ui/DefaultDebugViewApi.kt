/*
 * No-op IDebugViewApi that DebugView falls back to when lookup finds nothing: display, update and
 * window calls return at once, and saveCache keeps nothing.
 */
package com.dalveren.apm.base.ui

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.ui.IDebugViewApi
import com.dalveren.apm.base.api.ui.ViewActionItem

@SpearNoop
class DefaultDebugViewApi : IDebugViewApi {
    @Suppress("UNCHECKED_CAST")
    override fun <T> getCache(key: String): T {
        return null as T
    }

    override fun saveCache(
        key: String,
        value: Any?,
    ) {
    }

    override fun toast(text: String) {
    }

    override fun showApmWindow(
        activity: Activity,
        requirePermission: Boolean,
    ) {
    }

    override fun hideApmWindow() {
    }

    /**
     * Both overloads discard the content, whether it is a plain String or a styled CharSequence.
     */
    override fun showApmDetails(
        context: Context,
        content: String,
    ) {
    }

    override fun showApmDetails(
        context: Context,
        content: CharSequence,
    ) {
    }

    override fun showApmProblems(context: Context) {
    }

    override fun updateStatus(
        key: String,
        status: String,
    ) {
    }

    override fun updateMsg(
        key: String,
        msg: String,
    ) {
    }

    override fun showLooperInfo(infoJson: String) {
    }

    /**
     * No looper is monitored or released, whatever register says.
     */
    override fun showLooperMonitoring(
        looper: Looper,
        register: Boolean,
    ) {
    }

    override fun showNetLog(
        ctx: Context,
        moduleName: String,
    ) {
    }

    override fun showCpuInfo(context: Context) {
    }

    override fun showNetInfo(context: Context) {
    }

    override fun showNetHistory(
        ctx: Context,
        moduleName: String,
    ) {
    }

    override fun showSDKRuntime(context: Context) {
    }

    override fun showIOCloseLeakInfo(context: Context) {
    }

    /**
     * Button lists are ignored and left unmodified.
     */
    override fun updateButtons(buttonItems: MutableList<ViewActionItem>) {
    }

    override fun updateButton(buttonItem: ViewActionItem) {
    }
}
