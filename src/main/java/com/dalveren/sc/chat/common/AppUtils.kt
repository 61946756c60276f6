package com.dalveren.sc.chat.common

import android.content.Context
import com.dalveren.sc.common.util.AppContextHolder

/**
 * The application context of the chat module, set by ChatContext.init.
 */
object AppUtils {
    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()
}
