/*
 * Configuration type whose constructor takes two objects from the oktcp package.
 */
package com.dalveren.apm.base.api.oktcp;

import com.garena.oktcp.c;
import com.garena.oktcp.e;

public final class OkTcpConfig {
    public OkTcpConfig(c tcpCacheConfig, e tcpFlashOption) {
    }
}
