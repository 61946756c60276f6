/*
 * Value pair holding a proxy host, which may be null, and a port.
 */
package com.dalveren.libdeviceinfo.device

data class ProxyInfo(val host: String?, val port: Int)
