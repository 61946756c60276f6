/*
 * Fetches a blackbox from the FMAgent SDK on a background thread and reports it through the
 * listener. getBlackbox hands the work to a new single-thread executor, getBlackboxInternal calls
 * the SDK, and getInitStatusToReport turns the SDK init status into a tag when the SDK returns
 * nothing. Disabled, empty and failing cases yield td_ prefixed marker strings.
 */
package com.dalveren.addon.tongdun.impl

import android.content.Context
import androidx.annotation.WorkerThread
import cn.tongdun.android.shell.FMAgent
import com.dalveren.addon.tongdun.ITongdunProvider
import com.dalveren.addon.tongdun.proto.TongdunListener
import com.dalveren.addon.tongdun.proto.TongdunResult
import java.util.concurrent.Executors

internal class TongdunProvider(private val isEnabled: Boolean) : ITongdunProvider {

    @WorkerThread
    private fun getBlackboxInternal(context: Context, isEnabled: Boolean): String {
        // With the toggle off the SDK is not called at all, and this marker string is delivered as
        // a success result.
        if (!isEnabled) return "td_feature_toggle_off"

        return try {
            val blackbox = FMAgent.onEvent(context)

            if (blackbox.isNullOrBlank()) {
                "td_empty_from_sdk_init_status_${getInitStatusToReport(FMAgent.getInitStatus())}"
            } else {
                blackbox
            }
        } catch (e: Exception) {
            "td_failed_to_get_sdk_blackbox"
        }
    }

    private fun getInitStatusToReport(status: String?): String {
        // Unrecognised statuses keep the raw value, so a null status becomes unknown_null.
        return when (status) {
            FMAgent.STATUS_SUCCESSFUL -> "successful"
            FMAgent.STATUS_COLLECTING -> "collecting"
            FMAgent.STATUS_FAILED -> "failed"
            FMAgent.STATUS_LOADING -> "loading"
            FMAgent.STATUS_PROFILING -> "profiling"
            FMAgent.STATUS_UNINIT -> "uninit"
            else -> "unknown_$status"
        }
    }

    override fun getBlackbox(context: Context, listener: TongdunListener) {
        // The listener runs on this executor's thread, not the caller's; shutdown right after
        // submit still lets the queued task finish before the thread ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit(Runnable {
            val blackbox = getBlackboxInternal(context, isEnabled)
            if (blackbox.isNotBlank()) {
                listener.onResponse(TongdunResult.success(blackbox))
            } else {
                listener.onResponse(TongdunResult.error("TongDun failed to produce response"))
            }
        })
        executor.shutdown()
    }
}
