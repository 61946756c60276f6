package com.dalveren.sc.chat.common

import android.content.Context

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
        
        @JvmStatic
        fun getContext(): Context {
            // This throws UninitializedPropertyAccessException if setContext was never called.
            return mContext
        }
    }
}
