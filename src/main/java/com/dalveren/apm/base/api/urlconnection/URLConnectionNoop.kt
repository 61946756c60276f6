package com.dalveren.apm.base.api.urlconnection

import com.dalveren.android.spear.SpearNoop
import java.net.Proxy
import java.net.URL
import java.net.URLConnection

/**
 * Opens the plain platform connection, unmonitored.
 */
@SpearNoop
class URLConnectionNoop : URLConnectionApi {
    override fun openConnection(url: URL): URLConnection {
        return url.openConnection()
    }

    override fun openConnection(url: URL, proxy: Proxy): URLConnection {
        return url.openConnection(proxy)
    }
}
