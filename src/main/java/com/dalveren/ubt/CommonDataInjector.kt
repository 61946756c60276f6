/*
 * Attaches key-value pairs from a shared Bundle to view and auto_view events, nested under a fixed
 * key inside the event's data map. The singleton holds two pieces of state: the bundle and a flag
 * recording whether view_common has been attached. A view attaches the data once. A later
 * auto_view attaches it again and then wipes both, so one view followed by one auto_view uses up a
 * registration.
 */
package com.dalveren.ubt

import android.os.Bundle
import com.google.gson.JsonObject
import com.dalveren.shopeetracker.utils.Logger
import com.dalveren.ubt.model.UbtEvent

internal object CommonDataInjector {

    private var viewCommonSent = false
    private var commonBundle: Bundle = Bundle()

    /**
     * 注册 common data, 作用域为注册点开始到下一个 pv 或 apv
     */
    fun handleEvent(model: UbtEvent) {
        try {
            // With nothing registered, events pass through untouched and the flag stays as it is.
            if (commonBundle.isEmpty) return

            val operation = model.operation
            if (operation == "view") {
                handleView(model)
            }
            if (operation == "auto_view") {
                handleAutoView(model)
            }
        } catch (e: Exception) {
            Logger.error(e)
            // Any failure drops the registered data and resets the flag, so later events get
            // nothing until new data is registered.
            clearCommonData()
        }
    }

    /**
     * 只注入一次
     */
    private fun handleView(model: UbtEvent) {
        // Repeated view events skip injection until clearCommonData resets the flag.
        if (viewCommonSent) return
        attachCommonData(model, "view_common")
        viewCommonSent = true
    }

    /**
     * 若已经注入 viewCommon, 本次也注入 auto_pv_common
     */
    private fun handleAutoView(model: UbtEvent) {
        // An auto_view that arrives before any view is skipped, and the data is kept for later
        // events.
        if (!viewCommonSent) return
        attachCommonData(model, "auto_pv_common")
        clearCommonData()
    }

    /**
     * @return 所有 common data
     */
    private fun collectCommonData(): Map<String, Any> {
        val commonOutput = mutableMapOf<String, Any>()
        for (key in commonBundle.keySet()) {
            val value = commonBundle[key]
            // Null bundle values are left out of the result.
            if (value != null) {
                commonOutput[key] = value
            }
        }
        return commonOutput
    }

    /**
     * 用现有的 data 与 common data merge, 将 merge map 重新赋回 data
     */
    private fun attachCommonData(model: UbtEvent, key: String) {
        // 收集到的 common data
        val commonOutput = collectCommonData()
        // 现有的 data
        val output = model.data?.toMutableMap() ?: mutableMapOf()
        // Merge order differs by type. For a Map, the common values win: {a:1,b:2} plus common
        // {b:3} gives {a:1,b:3}. For a JsonObject, its own entries are written last as JsonElement
        // values and win. Any other or missing value is replaced by the common map.
        when (val existing = output[key]) {
            is Map<*, *> -> output[key] = (existing as Map<String, Any?>).toMutableMap().merge(commonOutput)
            is JsonObject -> {
                val mutableMap = mutableMapOf<String, Any?>().merge(commonOutput)
                for (subKey in existing.keySet()) {
                    mutableMap[subKey] = existing.get(subKey)
                }
                output[key] = mutableMap
            }
            else -> {
                output[key] = commonOutput
            }
        }
        // The merged map is frozen into a read-only copy before being assigned back to the event.
        val copy = output.toMap()
        model.data = copy
    }

    private fun MutableMap<String, Any?>.merge(newMap: Map<String, Any>): MutableMap<String, Any?> {
        newMap.forEach {
            this[it.key] = it.value
        }
        return this
    }

    private fun clearCommonData() {
        // A new Bundle is assigned instead of clearing the old one. Resetting the flag lets the
        // next view inject again.
        commonBundle = Bundle()
        viewCommonSent = false
    }
}
