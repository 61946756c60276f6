/*
 * Builds a FloatingViewWrapper from a FloatingViewInfo by pairing its view type with a concrete
 * floating view. The info is checked first, and only the IM message-notify type carrying
 * ChatMsgNotifyData passes. A failed check throws IllegalArgumentException in debug builds. Other
 * builds carry on, so creation still runs.
 */
package com.dalveren.spx.base.floatingview

import android.content.Context
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.bean.chat.ChatMsgNotifyData
import com.dalveren.spx.base.floatingview.data.FloatingViewInfo
import com.dalveren.spx.base.widget.ChatMsgNotifyFloatingView

object FloatingViewFactory {

    fun <T> createViewWrapper(
        context: Context,
        viewInfo: FloatingViewInfo<T>,
    ): FloatingViewWrapper<T>? {
        checkViewInfo(viewInfo)
        // The concrete view is picked by type alone, and any other type gives null.
        return when (viewInfo.viewType) {
            ViewType.VIEW_TYPE_IM_MSG_NOTIFY -> {
                // Generic erasure leaves these casts unchecked; only the earlier is-check ties the
                // data to ChatMsgNotifyData.
                FloatingViewWrapper(
                    ChatMsgNotifyFloatingView(context),
                    viewInfo as FloatingViewInfo<ChatMsgNotifyData>,
                ) as FloatingViewWrapper<T>
            }

            else -> {
                throwInvalidViewException()
                // Reached only when throwInvalidViewException returned, that is, outside debug
                // builds.
                null
            }
        }
    }

    /**
     * Returns quietly only for IM message-notify with ChatMsgNotifyData data. Null data,
     * VIEW_TYPE_UNKNOWN and VIEW_TYPE_SIMPLE_NOTIFY all fall through to the throw.
     */
    fun <T> checkViewInfo(viewInfo: FloatingViewInfo<T>) {
        when (viewInfo.viewType) {
            ViewType.VIEW_TYPE_IM_MSG_NOTIFY -> {
                if (viewInfo.data is ChatMsgNotifyData) {
                    return
                }
            }
            else -> {
            }
        }
        throwInvalidViewException()
    }

    /**
     * Throws only in debug builds; otherwise it returns and the caller goes on.
     */
    fun throwInvalidViewException() {
        if (AppContextHolder.isDebug()) {
            throw IllegalArgumentException("createViewWrapper failed: view type or data is not valid")
        }
    }
}
