package com.dalveren.app.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.beetalklib.network.app.support.ProcessorManager
import com.beetalklib.network.tcp.TcpPacket
import com.garena.oktcp.d
import com.garena.oktcp.i
import com.garena.tcpcore.Packet
import com.garena.tcpcore.exception.TCPError
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.app.network.tcp.OutgoingPacket
import com.dalveren.app.network.tcp.PacketReader
import com.dalveren.app.util.log.LogHelper
import com.dalveren.app.util.log.TcpLogger
import com.dalveren.app.util.tcp.TcpHeartbeat
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The app's long-lived TCP connection to the core server. initialize() takes the connection
 * settings, start()/connect() open the socket, sendPacket() writes a request framed as an
 * OutgoingPacket and hands the answer (or the TCP error) to the processors registered in
 * ProcessorRegistry; packets the server pushes go to the same processors.
 */
object CoreServer {
    private const val TAG = "CoreServer"

    /** Java and Kotlin callers reach the object through this field as well. */
    @JvmField
    val instance: CoreServer = this

    /** The settings OutgoingPacket and the requests read while building packets. */
    class Config(
        @JvmField val appType: Int,
        @JvmField val country: String,
        @JvmField val isLogEnabled: Boolean
    )

    /** Told when the connection comes up or goes down. */
    abstract class ConnectionListener {
        open fun onConnected() {}

        open fun onDisconnected() {}
    }

    @Volatile
    private var connectionConfig: ConnectionConfig = ConnectionConfig()

    @Volatile
    var config: Config = configOf(connectionConfig)
        private set

    private var appContext: Context? = null

    @Volatile
    private var client: d? = null

    @Volatile
    private var started = false

    @Volatile
    private var retryCount = 0

    private var retryFuture: ScheduledFuture<*>? = null

    private val listeners = CopyOnWriteArrayList<ConnectionListener>()

    private val retryPolicy = TcpRetryPolicy()

    /** Connects, disconnects and retries run one after another on this thread. */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "core-server").apply { isDaemon = true }
    }

    /** Requests wait for their answers on these threads. */
    private val senders: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "core-server-send").apply { isDaemon = true }
    }

    /** The protobuf parser every processor uses. */
    @get:JvmName("getWireInstance")
    val wire: Wire
        get() = ProcessorRegistry.wire

    val protoParser: Wire
        get() = ProcessorRegistry.wire

    fun wire(): Wire = ProcessorRegistry.wire

    fun getWire(): Wire = ProcessorRegistry.wire

    @get:JvmName("isConnectedProperty")
    val isConnected: Boolean
        get() = client?.isConnected == true

    fun isConnected(): Boolean = client?.isConnected == true

    fun getApp(): Context? = appContext

    fun getScheduler(): ScheduledExecutorService = scheduler

    fun getConnectionConfig(): ConnectionConfig = connectionConfig

    private fun configOf(connectionConfig: ConnectionConfig): Config {
        return Config(connectionConfig.appType, connectionConfig.idType, connectionConfig.isDebugMode)
    }

    /** Takes the connection settings; must run before start(). */
    fun initialize(context: Context, connectionConfig: ConnectionConfig) {
        this.appContext = context.applicationContext ?: context
        this.connectionConfig = connectionConfig
        this.config = configOf(connectionConfig)
        TcpLogger.enabled = connectionConfig.isDebugMode
        // Touch the registry so the built-in processors are registered before packets arrive.
        ProcessorRegistry.wire
    }

    fun addConnectionListener(listener: ConnectionListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeConnectionListener(listener: ConnectionListener) {
        listeners.remove(listener)
    }

    /** Starts keeping the connection up. */
    fun start() {
        retryCount = 0
        scheduler.execute {
            started = true
            doConnect()
        }
        onReconnected()
    }

    /**
     * Opens the connection unless it is already up, on the core server thread, and waits for the
     * attempt: true when connected. Not for the core server thread itself.
     */
    fun connect(): Boolean {
        scheduler.submit { doConnect() }.get()
        return isConnected()
    }

    /** Closes the connection; with autoReconnect it is opened again right away. */
    fun disconnect(autoReconnect: Boolean) {
        scheduler.execute {
            if (!autoReconnect) {
                started = false
                cancelRetry()
            }
            closeClient()
            if (autoReconnect) {
                doConnect()
            }
        }
    }

    /** Drops the connection and the client built for it; reconnect opens a new one. */
    fun reset(reconnect: Boolean) {
        disconnect(false)
        if (reconnect) {
            start()
        }
    }

    fun reconnect() {
        disconnect(true)
    }

    /** After a forced reconnect the next countdown starts (CoreServerReconnectManager runs on the main thread). */
    fun onReconnected() {
        Handler(Looper.getMainLooper()).post { CoreServerReconnectManager.scheduleReconnect() }
    }

    private fun doConnect() {
        if (client?.isConnected == true) {
            return
        }
        val address = resolveAddress()
        if (address == null) {
            LogHelper.logError(TAG, "no core server address configured")
            return
        }
        val newClient = try {
            d.b()
                .host(address.first)
                .port(address.second)
                .parser(PacketReader())
                .listener(clientListener)
                .build()
        } catch (e: Exception) {
            ErrorReporter.reportError(e, "build core server client")
            return
        }
        client = newClient
        LogHelper.logInfo(TAG, "connecting to ${address.first}:${address.second}")
        val error = newClient.connect()
        if (error == TCPError.NONE) {
            retryCount = 0
            cancelRetry()
        } else {
            LogHelper.logError(TAG, "connect failed: $error")
            scheduleRetry()
        }
    }

    private val clientListener = object : d.Listener {
        override fun onConnected() {
            LogHelper.logInfo(TAG, "connected")
            TcpHeartbeat.INSTANCE.setTimeoutSeconds(connectionConfig.heartbeatSeconds)
            TcpHeartbeat.INSTANCE.scheduleHeartbeat()
            for (listener in listeners) {
                listener.onConnected()
            }
        }

        override fun onPush(packet: Packet) {
            dispatch(packet)
        }

        override fun onDisconnected(error: TCPError) {
            LogHelper.logInfo(TAG, "disconnected: $error")
            TcpHeartbeat.INSTANCE.cancelHeartbeat()
            for (listener in listeners) {
                listener.onDisconnected()
            }
            scheduler.execute { scheduleRetry() }
        }
    }

    private fun closeClient() {
        val old = client
        client = null
        // a requested disconnect doesn't reach the listener, so its pending heartbeat ends here
        TcpHeartbeat.INSTANCE.cancelHeartbeat()
        old?.disconnect()
    }

    private fun cancelRetry() {
        retryFuture?.cancel(false)
        retryFuture = null
    }

    /** Waits as TcpRetryPolicy says (1 s, 1.3 s, 3.4 s online; 6 s offline) while the connection stays down. */
    private fun scheduleRetry() {
        if (!started || !connectionConfig.isAutoReconnect || retryFuture?.isDone == false) {
            return
        }
        val delayMs = retryPolicy.a(retryCount).toLong()
        retryCount++
        retryFuture = scheduler.schedule({
            retryFuture = null
            doConnect()
        }, delayMs, TimeUnit.MILLISECONDS)
    }

    /**
     * The server for the configured country from the server list, else the first one, else the
     * "host:port" address the config gives as its url.
     */
    private fun resolveAddress(): Pair<String, Int>? {
        val servers = connectionConfig.pendingMessages
        if (!servers.isNullOrEmpty()) {
            val server = servers.firstOrNull { it.country.equals(config.country, ignoreCase = true) } ?: servers[0]
            val port = server.port?.trim()?.toIntOrNull()
            if (!server.domain.isNullOrEmpty() && port != null) {
                return Pair(server.domain, port)
            }
        }
        return parseHostAndPort(connectionConfig.token)
    }

    private fun parseHostAndPort(url: String?): Pair<String, Int>? {
        if (url.isNullOrBlank()) {
            return null
        }
        val plain = url.trim().substringAfter("://").substringBefore('/')
        val colon = plain.lastIndexOf(':')
        if (colon <= 0) {
            return null
        }
        val port = plain.substring(colon + 1).toIntOrNull() ?: return null
        return Pair(plain.substring(0, colon), port)
    }

    /**
     * Sends a request. The answer with the same id (the session id) goes to the processor of its
     * command; a TCP error goes to the request's callback and to the command's error listener.
     */
    fun sendPacket(packet: com.beetalklib.network.tcp.a, commandKey: String, sessionId: String, message: Message?) {
        val outgoing = try {
            OutgoingPacket(sessionId, message, TcpPacket(packet.b(), packet.c()))
        } catch (e: Exception) {
            ErrorReporter.reportError(e, "build packet $commandKey")
            RequestProcessorHelper.reportTcpError(sessionId, TCPError.UNKNOWN)
            return
        }
        val timeoutMs = connectionConfig.bufferSize.toLong()
        senders.execute {
            val current = client
            val response = if (current == null) null else current.send(i(commandKey, outgoing, timeoutMs))
            val error = response?.a() ?: TCPError.CONNECTION_DROPPED
            if (error == TCPError.NONE) {
                response?.b()?.let { dispatch(it) }
            } else {
                LogHelper.logError(TAG, "$commandKey failed: $error")
                RequestProcessorHelper.reportTcpError(sessionId, error)
                ProcessorRegistry.getErrorProcessor(packet.b())?.onTcpError(commandKey, error)
            }
        }
    }

    private fun dispatch(packet: Packet) {
        if (packet !is OutgoingPacket) {
            return
        }
        val command = packet.orgPacket.command
        try {
            if (!ProcessorManager.getInstance().process(command, packet.orgPacket.data)) {
                LogHelper.logVerbose(TAG, "no processor for command $command")
            }
        } catch (e: Exception) {
            ErrorReporter.reportError(e, "process command $command")
        }
    }
}
