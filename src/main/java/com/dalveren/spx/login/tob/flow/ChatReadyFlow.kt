/*
 * Runs one chat-ready request as a FlowTask step and reports its ResponseCommon errcode as success
 * or cancellation. execute must run first, because the other accessors read the lateinit result
 * and throw before it is set.
 */
package com.dalveren.spx.login.tob.flow

import androidx.annotation.AnyThread
import com.garena.tcpcore.exception.TCPError
import com.dalveren.app.network.CoreServer
import com.dalveren.app.store.UISettingStore
import com.dalveren.app.util.log.LogHelper
import com.dalveren.protocol.ResponseCommon
import com.dalveren.sc.chat.ChatSDK
import com.dalveren.sc.common.util.NetworkUtils2

class ChatReadyFlow(inputs: ChatNotiPolicy) : FlowTask<ResponseCommon> {

    private lateinit var result: ResponseCommon

    override fun isSuccess(): Boolean = result.errcode == TCPError.NONE.ordinal

    @AnyThread
    override suspend fun execute(): FlowTask<ResponseCommon> {
        result = fireImpl2()
        return this
    }

    /**
     * A TIMEOUT errcode, which fireImpl2 builds when there is no network, counts as cancelled
     * rather than failed.
     */
    override fun isCancelled(): Boolean = result.errcode == TCPError.TIMEOUT.ordinal

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean = false

    override fun getValue(): ResponseCommon = result

    suspend fun fireImpl2(): ResponseCommon {
        // Local failures are built as ResponseCommon values with TCPError ordinals: no network
        // gives TIMEOUT, and a disconnected core server gives UNKNOWN, which is neither success
        // nor cancelled.
        if (!NetworkUtils2.isNetworkAvailable()) {
            LogHelper.logError("ChatReadyFlow", "fireImpl() >>> network not available")
            return ResponseCommon(
                    null,
                    TCPError.TIMEOUT.ordinal,
                    -1,
                    null,
                    0)
        } else if (!CoreServer.isConnected) {
            LogHelper.logError("ChatReadyFlow", "fire() >>> core server not connected")
            return ResponseCommon(
                    null,
                    TCPError.UNKNOWN.ordinal,
                    -1,
                    null,
                    0)
        } else {
            return ChatSDK.sendChatReady(UISettingStore.connectTime)
        }
    }
}
