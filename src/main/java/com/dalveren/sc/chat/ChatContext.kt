/*
 * Singleton holding chat-wide state taken from a ChatDependencies bridge: context, user role,
 * backend service and lazily built upload and TCP services. init must run first, since most
 * getters read lateinit fields.
 */
package com.dalveren.sc.chat

import android.annotation.SuppressLint
import android.content.Context
import com.dalveren.sc.chat.business.network.bff.BffService
import com.dalveren.sc.chat.business.network.coreserver.OkTcpServiceImpl
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.chat.upload.impl.UploadServiceImpl
import com.dalveren.sc.filecache.service.FileCacheService

/**
 * The object keeps a Context in a static field, which this lint suppresses.
 */
@SuppressLint("StaticFieldLeak")
object ChatContext {
    var isDebugEnabled: Boolean = false
    lateinit var context: Context
    lateinit var mChatBridge: ChatDependencies
    lateinit var userRole: UserRole
    val uploadService: UploadServiceImpl by createLazy { UploadServiceImpl() }
    val okTcpService: OkTcpServiceImpl by createLazy { OkTcpServiceImpl() }
    internal var bffService: BffService? = null

    val chatBridge: ChatDependencies get() = mChatBridge

    val instance: ChatContext
        @JvmName("instanceValue") get() = this

    fun getInstance(): ChatContext = this

    val serverUrl: String
        @JvmName("serverUrlValue") get() = getServerUrl()

    /**
     * Alias for currentUid: setting it replaces the lambda that currentUid returns.
     */
    var currentUidProvider: () -> Long
        get() = currentUid
        set(value) {
            currentUid = value
        }

    val utcProvider: () -> Long get() = utc

    fun getUtcMillis(): Long = utc()

    fun getServerUrl(): String {
        val country = mChatBridge.country.value
        val serverEnv = mChatBridge.serverEnv.value

        return if (ServerEnv.ENVIRONMENT_LIVE == mChatBridge.serverEnv) {
            "https://shop-$country.example"
        } else {
            "https://$serverEnv.shop-$country.example"
        }
    }

    /**
     * Read on each call, so the uid follows the bridge's current value.
     */
    var currentUid: () -> Long = {
        mChatBridge.userId
    }

    var utc: () -> Long = {
        mChatBridge.timestamp
    }

    fun init(chatBridge: ChatDependencies) {
        this.mChatBridge = chatBridge
        this.userRole = chatBridge.userRole
        this.context = chatBridge.application
        this.isDebugEnabled = chatBridge.isLoggedIn
        this.bffService = chatBridge.bffService
        // The guard keeps the file cache from being initialized twice when init is called again.
        if (!FileCacheService.isInitialized) {
            FileCacheService.init(chatBridge.application)
        }
        AppContextHolder.setContext(context)
    }
}
