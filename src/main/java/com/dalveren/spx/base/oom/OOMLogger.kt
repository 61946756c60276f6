package com.dalveren.spx.base.oom

import com.kwai.koom.base.Log
import com.dalveren.sc.logger.api.Logger2

/**
 * e logs at error level and i at info; both always return -1.
 */
object OOMLogger : Log {
    override fun e(tag: String, msg: String): Int {
        Logger2.error("OOMLog", "$tag - $msg")
        return -1
    }

    override fun i(tag: String, msg: String): Int {
        Logger2.info("OOMLog", "$tag - $msg")
        return -1
    }
}
