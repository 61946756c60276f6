package com.dalveren.sc.chat.common

import android.content.Context
import android.content.pm.ApplicationInfo

class AppContextHolder {
    
    companion object {
        private lateinit var mContext: Context
        
        private var initialized = false
        
        @JvmStatic
        fun setContext(context: Context) {
            mContext = context
        }
        
        @JvmStatic
        fun isInitialized() = initialized
        
        /** True in a debuggable build; false before setContext. */
        @JvmStatic
        fun isLoggable(): Boolean {
            return ::mContext.isInitialized &&
                (mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

        @JvmStatic
        fun getContext(): Context {
            // This throws UninitializedPropertyAccessException if setContext was never called.
            return mContext
        }
    }
}
