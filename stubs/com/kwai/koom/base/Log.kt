// Stand-in for KOOM's com.kwai.koom.base.Log: the log sink monitors write to (android.util.Log by default).
package com.kwai.koom.base

interface Log {
    fun v(tag: String, msg: String): Int = android.util.Log.v(tag, msg)

    fun i(tag: String, msg: String): Int = android.util.Log.i(tag, msg)

    fun d(tag: String, msg: String): Int = android.util.Log.d(tag, msg)

    fun w(tag: String, msg: String): Int = android.util.Log.w(tag, msg)

    fun e(tag: String, msg: String): Int = android.util.Log.e(tag, msg)
}
