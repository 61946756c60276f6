/*
 * Joins OkHttp cookies into a single Cookie header value such as "a=1; b=2". An empty list gives
 * an empty string.
 */
package com.dalveren.spx.kyc.util

import okhttp3.Cookie

object CookieHeaderUtil {
    fun buildCookieHeader(cookies: List<Cookie>): String {
        val sb = StringBuilder()
        for (i in cookies.indices) {
            if (i > 0) {
                sb.append("; ")
            }
            val cookie: Cookie = cookies[i]
            sb.append(cookie.name)
            sb.append('=')
            sb.append(cookie.value)
        }
        return sb.toString()
    }
}
