/*
 * Starts the core server connection during app start-up and keeps it tied to the app's foreground
 * state. `run` first initializes CoreServer with a ConnectionConfig built from
 * `DriverCoreServerConfig` defaults. It then sends reported throwables to the crash reporter and
 * adds a foreground listener. Next it registers the request, common and notification processors,
 * and only then calls `CoreServer.start()`. Once the app has gone to the background, its next
 * return to the foreground calls `CoreServer.start()` again. Notification clients are not
 * registered with the registry directly but through the `PushNotificationProcessor` dispatcher.
 */
package com.dalveren.spx.base.common.init

import com.dalveren.app.network.ConnectionConfig
import com.dalveren.app.network.CoreServer
import com.dalveren.app.network.ErrorReporter
import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.network.processors.BaseProcessor
import com.dalveren.app.network.processors.ChatReadyProcessor
import com.dalveren.app.network.processors.ClientStatsProcessor
import com.dalveren.app.network.processors.TobLogoutProcessor
import com.dalveren.app.network.processors.TobTokenLoginProcessor
import com.dalveren.app.util.log.LogHelper
import com.dalveren.protocol.ServerAddress
import com.dalveren.protocol.action.AppType
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.constant.AppEnvironment
import com.dalveren.spx.base.firebase.CrashlyticsReporter
import com.dalveren.spx.base.manager.AppActivityManager
import com.dalveren.spx.base.utils.EnvManager
import com.dalveren.spx.login.tob.ConnectedProcessor
import com.dalveren.spx.login.tob.noti.AccountBannedProcessor
import com.dalveren.spx.login.tob.noti.AccountDeletedProcessor
import com.dalveren.spx.login.tob.noti.CredentialChangedProcessor
import com.dalveren.spx.login.tob.noti.MultipleLoginProcessor

class CoreServerInitTask : Runnable {

    /**
     * The flag is shared between the two callbacks and starts false, so a foreground event with no
     * background event before it does nothing, and the first foreground after launch does not call
     * start.
     */
    class CoreServerForegroundListener : AppActivityManager.ForegroundListener {
        private var pendingReconnect: Boolean = false
        override fun onForeground() {
            LogHelper.logVerbose("CoreServerInitTask", "onForeground")
            if (pendingReconnect) {
                CoreServer.start()
                // Cleared after starting so that repeated foreground events before the next
                // background event restart only once.
                pendingReconnect = false
            }
        }

        override fun onBackground() {
            // Reconnect once the app comes back to the foreground
            this.pendingReconnect = true
        }
    }

    override fun run() {
        // CoreServer is initialized before anything else in run, and start() is left as the last
        // step, after every processor is registered.
        CoreServer.initialize(AppContextHolder.getContext(), CoreServerConfigProvider())
        ErrorReporter.setListener(ThrowableReporter())

        AppActivityManager.addListener(CoreServerForegroundListener())
        registerConnectedProcessors()
        registerCommonProcessors()
        registerNotificationProcessors()
        onBootFinished()
        CoreServer.start()
    }

    fun onBootFinished() {
    }

    class ThrowableReporter : ErrorReporter.ReportListener {
        /**
         * A null throwable means nothing is recorded, even when a message is given.
         */
        override fun report(throwable: Throwable?, message: String?) {
            throwable?.let { CrashlyticsReporter.recordNonFatal(it, message) }
        }
    }

    class CoreServerConfigProvider : ConnectionConfig() {
        /**
         * Built with all defaults when the provider is created; every override below reads this
         * instance on each call, so changing its mutable fields later changes what they return.
         */
        val config: DriverCoreServerConfig = DriverCoreServerConfig()
        override fun getAppType(): Int =
            AppType.APP_TYPE_SHOPEEEXPRESS_DRIVER.value
        /**
         * Supplies autoReconnectTimeInternal, which is 55 * 60 * 1000 = 3,300,000 ms by default.
         */
        override fun getTimeoutMs(): Long =
            config.autoReconnectTimeInternal

        /**
         * Auto reconnect is reported as off; in the shown code the connection is started again
         * only by CoreServerForegroundListener.
         */
        override fun isAutoReconnect(): Boolean =
            false

        override fun getPendingMessages(): List<ServerAddress>? =
            config.servers

        override fun getToken(): String =
            EnvManager.getPartnerApiHost()

        override fun getIdType(): String =
            AppEnvironment.getAppKey().uppercase()

        override fun getBufferSize(): Int =
            config.requestTimeOut

        /**
         * 30 seconds unless the config instance is changed.
         */
        override fun getHeartbeatSeconds(): Long =
            config.tcpPingInternalInSeconds
        override fun isCompressionEnabled(): Boolean =
            config.isSslEnabled
        override fun isDebugMode(): Boolean =
            false
    }

    fun registerConnectedProcessors() {
        ProcessorRegistry.registerProcessors(listOf<BaseProcessor>(ConnectedProcessor(), ChatReadyProcessor()))
    }

    fun registerCommonProcessors() {
        ProcessorRegistry.registerProcessor(ClientStatsProcessor())
        ProcessorRegistry.registerProcessor(TobTokenLoginProcessor())
        ProcessorRegistry.registerProcessor(TobLogoutProcessor())
    }

    fun registerNotificationProcessors() {
        // The dispatcher is registered as the notification listener first; the clients added after
        // it are reached only through its onNotification.
        ProcessorRegistry.registerNotificationProcessor(PushNotificationProcessor)
        PushNotificationProcessor.registerProcessor(AccountBannedProcessor())
        PushNotificationProcessor.registerProcessor(AccountDeletedProcessor())
        PushNotificationProcessor.registerProcessor(CredentialChangedProcessor())
        PushNotificationProcessor.registerProcessor(MultipleLoginProcessor())
    }
}
