/*
 * Base for uploaders: subclasses implement upload(), and by default any status below 400 counts as
 * success.
 */
package com.dalveren.apm.dem.reporter.uploader

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

abstract class UploadBase {
    abstract fun upload()

    /**
     * When url is null, the result is 1.
     */
    fun protocolFlag(url: URL?): Int {
        var value = 1
        url?.let {
            // http is 0, any other protocol is 1.
            value = value xor if ("http" == it.protocol) 1 else 0
        }
        return value
    }

    @Throws(IOException::class)
    open fun isResponseOk(connection: HttpURLConnection): Boolean {
        return connection.responseCode < 400
    }
}
