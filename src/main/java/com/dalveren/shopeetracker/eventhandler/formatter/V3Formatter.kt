/*
 * Enriches a tracking event before upload. It parses the action's JSON, stamps session and
 * sequence ids, fills civ_id and last_civ_id from AutoTrackContext when they are missing, and adds
 * the A/B test signature when one is configured. Inside the info object, view events update the
 * current page type and get affiliate params in view_common. auto_view events get them merged into
 * auto_pv_common. The affiliate helpers share AffiliateManager state, such as the one-time home
 * skip flag, and catch their own exceptions, so a malformed info object is still serialized.
 */
package com.dalveren.shopeetracker.eventhandler.formatter

import android.text.TextUtils
import autotrack.AutoTrackContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.manager.SessionManager
import com.dalveren.shopeetracker.model.UserAction
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.Logger
import affiliate.AffiliateManager

object V3Formatter {

    const val TAG = "V3Formatter"
    /**
     * Top-level event keys, filled from AutoTrackContext only when absent or empty.
     */
    const val CIV_ID: String = "civ_id"
    const val LAST_CIV_ID: String = "last_civ_id"

    /**
     * Copies only those AffiliateManager.COMMON_KEYS that exist in the view params into
     * data.view_common, creating data and view_common as needed. Any exception is logged and
     * leaves info partly or wholly unchanged.
     */
    private fun addAffiliateIfNeeded(info: JsonObject) {
        try {
            if (!AffiliateManager.getInstance().isEnabled(true)) {
                return
            }
            // Until the home flag is set, an info without page_type gets no params. The first
            // "home" view sets the flag and is skipped. Later views, home included, get params.
            if (!AffiliateManager.getInstance().isHomeSkipped()) {
                val pageType = info.get("page_type") ?: return
                // 首页只跳过一次，之后的页面继续添加参数
                if (TextUtils.equals(pageType.asString, "home")) {
                    AffiliateManager.getInstance().setHomeSkipped(true)
                    Logger.debug("addAffiliateIfNeeded", "Affiliate skip home success")
                    return
                }
            }
            val params = AffiliateManager.getInstance().getCommonParams(true)
            val data = info.getAsJsonObject("data")
            // There are three cases: no data creates both objects, data without view_common adds a
            // fresh one, and an existing view_common is merged into. In that last case addProperty
            // overwrites keys that are already present.
            if (data == null) {
                val newData = JsonObject()
                val commonParams = JsonObject()
                for (key in AffiliateManager.COMMON_KEYS) {
                    if (params.containsKey(key)) {
                        commonParams.addProperty(key, params[key])
                    }
                }
                newData.add("view_common", commonParams)
                info.add("data", newData)
            } else {
                val commonParamsRef = data.get("view_common")
                if (commonParamsRef == null) {
                    val commonParams = JsonObject()
                    for (key in AffiliateManager.COMMON_KEYS) {
                        if (params.containsKey(key)) {
                            commonParams.addProperty(key, params[key])
                        }
                    }
                    data.add("view_common", commonParams)
                } else {
                    val commonParams = commonParamsRef.asJsonObject
                    for (key in AffiliateManager.COMMON_KEYS) {
                        if (params.containsKey(key)) {
                            commonParams.addProperty(key, params[key])
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.debug(TAG, e.message)
        }
    }

    /**
     * Unlike the view path, this never creates objects. If data or auto_pv_common is absent, the
     * null access throws, the exception is logged, and nothing is added.
     */
    private fun addAutoViewAffiliateIfNeeded(info: JsonObject) {
        try {
            if (!AffiliateManager.getInstance().isEnabled(false)) {
                return
            }
            val params = AffiliateManager.getInstance().getCommonParams(false)
            val data = info.getAsJsonObject("data")
            val commonParamsRef = data.get("auto_pv_common")
            val commonParams = commonParamsRef.asJsonObject
            for (key in AffiliateManager.COMMON_KEYS) {
                if (params.containsKey(key)) {
                    commonParams.addProperty(key, params[key])
                }
            }
        } catch (e: Exception) {
            Logger.debug(TAG, e.message)
        }
    }

    /**
     * Builds a new action whose data is the enriched JSON string and whose id and type are
     * unchanged.
     */
    fun handle(userAction: UserAction): UserAction {
        val data = GsonUtils.fromString(userAction.actionData)
        val sessionId = SessionManager.getSessionId()
        val sequenceId = SessionManager.getSequenceId()
        Logger.debug(TAG, "sequenceId = " + sequenceId + "sessionId =" + sessionId)
        // The session and sequence ids always overwrite any values already in the event.
        data.addProperty("session_id", sessionId)
        data.addProperty("sequence_id", sequenceId)

        // 当前civId
        val civId: JsonElement? = data.get(CIV_ID)
        // An existing non-empty civ_id is kept. For example, "abc" stays "abc", while "" is
        // replaced by the current context value.
        if (civId == null || TextUtils.isEmpty(civId.asString)) {
            data.addProperty(CIV_ID, AutoTrackContext.getInstance().getCivId())
        }

        // 上一个 civId
        val lastCivId: JsonElement? = data.get(LAST_CIV_ID)
        if (lastCivId == null || TextUtils.isEmpty(lastCivId.asString)) {
            data.addProperty(LAST_CIV_ID, AutoTrackContext.getInstance().getLastCivId())
        }

        // The ab_test key is added only when a config exists and its signature is non-empty, so
        // events sent before configuration lack it.
        if (ShopeeTracker.getInstance().getConfigInstance() != null) {
            val abTestSignature: String? = ShopeeTracker.getInstance().getConfigInstance().getAbtestSignature()
            if (!TextUtils.isEmpty(abTestSignature)) {
                data.addProperty("ab_test", abTestSignature)
            }
        }

        val infoRef = data.getAsJsonObject("info")
        if (infoRef != null) {
            val operation = infoRef.get("operation")
            // The page type is recorded in AutoTrackContext before the affiliate step, so later
            // events see the latest viewed page.
            if (operation != null && TextUtils.equals(operation.asString, "view")) {
                val pageType = infoRef.get("page_type")
                if (pageType != null) {
                    val pageName = pageType.asString
                    AutoTrackContext.getInstance().setPageType(pageName)
                }
                addAffiliateIfNeeded(infoRef)
            } else if (operation != null && TextUtils.equals(operation.asString, "auto_view")) {
                addAutoViewAffiliateIfNeeded(infoRef)
            }

            // An info object without usage_id gets the number 0, while an existing value, even
            // null JSON, is left as it is.
            if (infoRef.get("usage_id") == null) {
                infoRef.addProperty("usage_id", 0)
            }
        }
        return UserAction.from(userAction.id, userAction.type, data.toString())
    }
}
