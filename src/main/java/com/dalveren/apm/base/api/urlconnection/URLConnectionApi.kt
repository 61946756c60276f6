package com.dalveren.apm.base.api.urlconnection

import com.dalveren.android.spear.SpearService
import java.net.Proxy
import java.net.URL
import java.net.URLConnection

/**
 * Opens connections in place of URL.openConnection, so the monitor module can wrap them.
 */
@SpearService
interface URLConnectionApi {
    fun openConnection(url: URL): URLConnection

    fun openConnection(url: URL, proxy: Proxy): URLConnection
}
