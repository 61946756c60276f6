/*
 * Gates diagnostic logging behind the enabled flag and sends each line to LogHelper under the tag
 * "CoreServer". Text messages pass through buildMessage, which adds the calling site and the
 * thread name in front of the text. The calling site is found by scanning the current stack. The
 * packet methods read the command, the optional service and sub command, and a reflected error
 * code, then log them as Gson JSON of TRQData or TRSData. The verbose, debug, info, error and
 * logTcp methods catch their own exceptions.
 */
package com.dalveren.app.util.log

import android.text.TextUtils
import com.garena.oktcp.i
import com.garena.oktcp.j
import com.garena.tcpcore.exception.TCPError
import com.google.gson.Gson
import com.dalveren.app.network.tcp.OutgoingPacket
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

object TcpLogger {
    /**
     * While this is false, verbose, debug, info, error, logException, logExceptionOrigin and the
     * logTcp methods return without logging.
     */
    @JvmField
    var enabled: Boolean = false
    /**
     * Only info reads this flag; when it is set, info logs the caller position as its own line
     * before the message.
     */
    @JvmField
    var positionEnabled: Boolean = false

    /**
     * This one serializer is shared by every packet log. With default settings it leaves out null
     * fields, so a request without extended info logs no serviceId or subCmd.
     */
    @JvmField
    val gson = Gson()

    fun verbose(format: String, vararg args: Any?) {
        if (!enabled) return
        // Exceptions from formatting or LogHelper are caught and dropped, so a log call does not
        // throw an Exception into its caller.
        try {
            val msg = buildMessage(format, *args)
            LogHelper.logVerbose("CoreServer", msg)
            if (msg.contains("UnknownFormatConversionException")) {
                verbose("OK")
            }
        } catch (e: Exception) {
        }
    }

    fun debug(format: String, vararg args: Any?) {
        if (!enabled) return
        try {
            val msg = buildMessage(format, *args)
            LogHelper.logDebug("CoreServer", msg)
            if (msg.contains("UnknownFormatConversionException")) {
                debug("OK")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Logs the frame just after the first frame whose method is named "e", e.g. "position at
     * com.x.Foo.bar(Foo.java:12)". If no frame has that name, it logs the whole stack trace
     * instead.
     */
    fun logExceptionOrigin(e: Throwable) {
        if (enabled) {
            val els: Array<StackTraceElement> = e.stackTrace
            var i = -1
            for (i1 in els.indices) {
                if (els[i1].methodName.compareTo("e") == 0) {
                    i = i1 + 1
                    break
                }
            }
            if (i >= 0) {
                val classFullName = els[i].className
                // Keeps the text after the last dot, so com.x.Foo becomes Foo. A name with no dot
                // is kept whole, because lastIndexOf returns -1.
                val className = classFullName.substring(classFullName.lastIndexOf(".") + 1)
                val methodName = els[i].methodName
                val lineNumber = els[i].lineNumber
                val positionInfo = String.format(
                    Locale.US,
                    "position at %s.%s(%s.java:%s)",
                    classFullName,
                    methodName,
                    className,
                    lineNumber
                )
                LogHelper.logDebug("CoreServer", positionInfo)
            } else {
                val sW = StringWriter()
                e.printStackTrace(PrintWriter(sW))
                LogHelper.logDebug("CoreServer", sW.toString())
            }
        }
    }

    /**
     * Only command 255 gives a result, read from the first two payload bytes; any other command
     * gives null. For command 255 the payload needs at least two bytes, or the indexing throws.
     */
    fun extractExtendedInfo(packet: OutgoingPacket): ExtendedInfo? {
        val cmd: Int = packet.orgPacket.b()
        val data = packet.orgPacket.c()

        // Extended command: payload starts with service id and sub command bytes
        if (cmd == 255) {
            // Masking reads the signed byte as unsigned, so -1 becomes 255.
            val serviceId = data[0].toInt() and 0xff
            val subCmd = data[1].toInt() and 0xff
            return ExtendedInfo(serviceId, subCmd)
        }

        return null
    }

    /**
     * Uses reflection on a field named errcode that is declared on the message's own class, and
     * parses its string form. A value of 5 gives 5; a null message, a missing field, a null value
     * or non-numeric text gives 0.
     */
    fun getErrorCode(packet: OutgoingPacket): Int {
        var errorCode = 0

        try {
            val msg = packet.message
            val errCodeField = msg?.javaClass?.getDeclaredField("errcode")
            errCodeField?.isAccessible = true
            errorCode = errCodeField?.get(msg)?.toString()?.toInt() ?: 0
        } catch (e: Throwable) {
            // No error code present
        }

        return errorCode
    }

    /**
     * Logs the frame after the first method named "info". The search includes the frames of
     * getStackTrace and this method.
     */
    fun logCallerPosition() {
        // When called from info, the first frame named info is TcpLogger.info, so the frame after
        // it is the code that called info.
        val els = Thread.currentThread().stackTrace
        var i = -1
        for (i1 in els.indices) {
            if (els[i1].methodName.compareTo("info") == 0) {
                i = i1 + 1
                break
            }
        }

        if (i == -1) {
            LogHelper.logInfo("CoreServer", "CANNOT GENERATE DEBUG")
        } else {
            val classFullName = els[i].className
            val className = classFullName.substring(classFullName.lastIndexOf(".") + 1)
            val methodName = els[i].methodName
            val lineNumber = els[i].lineNumber
            val positionInfo = String.format(
                Locale.US,
                "position at %s.%s(%s.java:%s)",
                classFullName,
                methodName,
                className,
                lineNumber
            )
            LogHelper.logInfo("CoreServer", positionInfo)
        }
    }

    /**
     * Finds the first TcpLogger frame named verbose, debug, info or error and describes the frame after it, e.g.
     * "onEvent(Foo.java:42): ". Returns "" after a warning when there is no match.
     */
    fun getCallerLineInfo(): String {
        var ret = ""
        // Reached through buildMessage from a log method. Matching TcpLogger's class name ignores
        // same-named methods in other classes, so the frame after verbose, debug, info or error is
        // the real caller.
        val els = Thread.currentThread().stackTrace
        var target = -1
        for (i in els.indices) {
            if (els[i].className == TcpLogger::class.java.name
                && isLogMethodName(els[i].methodName)
            ) {
                target = i + 1
                break
            }
        }

        if (target == -1) {
            LogHelper.logWarning("CoreServer", "CANNOT GENERATE LINE INFO")
        } else {
            val fullName = els[target].className
            val shortName = fullName.substring(fullName.lastIndexOf(".") + 1)
            val methodName = els[target].methodName
            val lineNumber = els[target].lineNumber
            ret = methodName + "(" + shortName + ".java:" + lineNumber + "): "
        }

        return ret
    }

    /**
     * An empty format returns "" with no prefix at all. Arguments are applied in Locale.ENGLISH,
     * so "sent %d" with 3 on thread main gives "onEvent(Foo.java:42): [main] sent 3". If
     * formatting throws, the raw format is used instead.
     */
    fun buildMessage(format: String, vararg args: Any?): String {
        var ret = ""

        if (TextUtils.isEmpty(format)) {
            return ret
        }

        if (args.isNotEmpty()) {
            try {
                ret = getCallerLineInfo() + getThreadPrefix() + String.format(
                    Locale.ENGLISH,
                    format,
                    *args
                )
            } catch (e: Exception) {
                logExceptionOrigin(e)
                ret = getCallerLineInfo() + getThreadPrefix() + format
            }

        } else {
            // With no arguments the format never reaches String.format, so a literal "100%" stays
            // as written.
            ret = getCallerLineInfo() + getThreadPrefix() + format
        }

        return ret
    }

    fun getThreadPrefix(): String {
        return "[" + Thread.currentThread().name + "] "
    }

    fun info(format: String, vararg args: Any?) {
        if (!enabled) return
        try {
            if (positionEnabled) {
                logCallerPosition()
            }

            LogHelper.logInfo("CoreServer", buildMessage(format, *args))
        } catch (e: Exception) {
        }
    }

    /**
     * The match is exact and case-sensitive, and null gives false. Renaming a log method without
     * updating this list stops getCallerLineInfo from finding the caller.
     */
    fun isLogMethodName(name: String?): Boolean {
        return when (name) {
            "verbose" -> true
            "debug" -> true
            "info" -> true
            "error" -> true
            else -> false
        }
    }

    /**
     * A null id is logged as "", and the error is the message's errcode value.
     */
    fun logTcpNotification(packet: OutgoingPacket?) {
        if (!enabled) return
        if (packet == null) return
        try {
            val cmd = packet.orgPacket.b()
            val customInfo = extractExtendedInfo(packet)
            val errCode = getErrorCode(packet)
            val trs = TRSData(
                cmd,
                customInfo?.serviceId,
                customInfo?.subCommand,
                requestID = packet.id ?: "",
                error = errCode
            )
            LogHelper.logVerbose("CoreServer", "tcp noti: ${gson.toJson(trs)}")
        } catch (e: Throwable) {
        }
    }

    /**
     * The result of request.b() is cast to OutgoingPacket; a failed cast is caught, so nothing is
     * logged. A null id stays null and is left out of the JSON.
     */
    fun logTcpRequest(request: i) {
        if (!enabled) return
        try {
            val pkt = request.b() as OutgoingPacket
            val id = pkt.id
            val cmd = pkt.orgPacket.b()
            val customInfo = extractExtendedInfo(pkt)
            val trq = TRQData(
                cmd,
                customInfo?.serviceId,
                customInfo?.subCommand,
                id
            )
            LogHelper.logVerbose("CoreServer", "tcp request: ${gson.toJson(trq)}")
        } catch (e: Throwable) {
        }
    }

    fun logTcpResponse(response: j?) {
        if (!enabled) return
        if (response == null) return
        try {
            val pkt = response.b() as OutgoingPacket
            val cmd = pkt.orgPacket.b()
            val customInfo = extractExtendedInfo(pkt)
            var trs: TRSData
            // When a() is TCPError.NONE, the error comes from errcode and is 0 if absent.
            // Otherwise it is fixed at 1, whatever the message holds.
            if (response.a() == TCPError.NONE) {
                // Resp is success
                trs = TRSData(
                    cmd,
                    customInfo?.serviceId,
                    customInfo?.subCommand,
                    requestID = pkt.id ?: "",
                    error = getErrorCode(pkt)
                )
            } else {
                // Resp error
                trs = TRSData(
                    cmd,
                    customInfo?.serviceId,
                    customInfo?.subCommand,
                    requestID = pkt.id ?: "",
                    error = 1
                )
            }
            LogHelper.logVerbose("CoreServer", "tcp resp: ${gson.toJson(trs)}")
        } catch (e: Throwable) {
        }
    }

    /**
     * This has the same effect as assigning the enabled field directly.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * The message goes straight to LogHelper with the throwable, so it gets no caller or thread
     * prefix and no formatting.
     */
    fun logException(msg: String, ex: Throwable) {
        if (enabled) {
            LogHelper.logErrorWithThrowable("CoreServer", msg, ex)
        }
    }

    fun error(format: String, vararg args: Any?) {
        if (!enabled) return
        try {
            val msg = buildMessage(format, *args)
            LogHelper.logError("CoreServer", msg)
            if (msg.contains("UnknownFormatConversionException")) {
                error("OK")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Both values lie in 0..255, since extractExtendedInfo masks each byte.
     */
    data class ExtendedInfo(val serviceId: Int, val subCommand: Int)
}
