/*
 * Turns a throwable or an array of stack frames into text, and can drop frames whose class name
 * contains any of a list of substrings. The overloads hand off to one another: a null or empty
 * ignore list leads to the unfiltered forms, and otherwise the frames are filtered one by one.
 */
package com.dalveren.apm.base.utils

import androidx.annotation.Keep
import java.io.PrintWriter
import java.io.StringWriter

@Keep
object StackTrace {
    @JvmStatic
    fun getCurrentThreadName():String{
        return Thread.currentThread().name
    }

    @JvmStatic
    @JvmOverloads
    fun getStack(throwable: Throwable = Throwable()): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        // The output includes the throwable's own description line and any causes, which the
        // frame-only overloads leave out.
        throwable.printStackTrace(printWriter)
        printWriter.flush()
        return stringWriter.toString()
    }

    @JvmStatic
    fun getStackForSQLMonitor(): String {
        // Frames from this utility are filtered out, so the text begins at the code that asked for
        // the stack.
        return getStack(Throwable().stackTrace, ArrayList<String>().apply { add("com.dalveren.apm.base.utils.StackTrace") })
    }
    @JvmStatic
    fun getStack(throwable: Throwable = Throwable(), ignorePackages: ArrayList<String>? = null): String {
        if (ignorePackages.isNullOrEmpty()) {
            return getStack(throwable)
        }
        // Once filtering is applied, only this throwable's own frames are kept; its message line
        // and causes are dropped.
        return getStack(throwable.stackTrace, ignorePackages)
    }

    @JvmStatic
    fun getStack(stackTrace: Array<StackTraceElement>, ignorePackages: ArrayList<String>? = null): String {
        if (ignorePackages.isNullOrEmpty()) {
            return getStack(stackTrace)
        }
        val stringBuilder = StringBuilder()
        stackTrace.forEach { stackTraceElement ->
            if (!ignorePackages.any {
                    // This is a substring match, so ignoring "a.b" also drops frames from a class
                    // such as "a.bc.X".
                    stackTraceElement.className.contains(it)
                }) {
                // Every kept frame ends with a newline, whereas the joined overload adds no
                // trailing newline.
                stringBuilder.append(stackTraceElement).append("\n")
            }
        }
        return stringBuilder.toString()
    }


    @JvmStatic
    fun getStack(stackTrace: Array<StackTraceElement>): String {
        return stackTrace.joinToString("\n")
    }
}
