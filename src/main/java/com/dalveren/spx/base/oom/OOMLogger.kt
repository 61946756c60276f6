package com.dalveren.spx.base.oom

import com.kwai.koom.base.a
import com.dalveren.sc.logger.api.Logger2

/**
 * a logs at error level and b at info; both always return -1.
 */
object OOMLogger : a {
    override fun a(tag: String, msg: String): Int {
        Logger2.error("OOMLog", "$tag - $msg")
        return -1
    }

    override fun b(tag: String, msg: String): Int {
        Logger2.info("OOMLog", "$tag - $msg")
        return -1
    }
}
