/*
 * Cycles through the servers whose country matches the given code, ignoring case, using a wrapping
 * index.
 */
package com.dalveren.app.manager

import com.dalveren.protocol.ServerAddress

class ServerRotation(defaultConnectionUrl: String, private val countryCode: String, private val servers: List<ServerAddress>) {
    private var rotationIndex = 0
    /**
     * Synchronized so concurrent callers see a consistent rotationIndex.
     */
    @Synchronized
    fun rotateServer() {
        val tempServerList: MutableList<ServerAddress> = ArrayList()

        // keep only the servers of the current country
        for (item in servers) {
            if (item.country != null && item.country.compareTo(countryCode, true) == 0) {
                tempServerList.add(item)
            }
        }
        if(tempServerList.isNotEmpty()) {
            // rotate through the matching servers
            rotationIndex %= tempServerList.size
            val server = tempServerList[rotationIndex]
            // The index advances only when the selected server has a non-empty hostAndPort.
            if (server.hostAndPort.isNotEmpty()) {
                val currentTime = System.currentTimeMillis()
                val url: String = server.hostAndPort
                rotationIndex++
            }
        }
    }
}
