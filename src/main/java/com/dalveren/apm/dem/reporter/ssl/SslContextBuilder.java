/*
 * Supplies the SSLContext whose socket factory SslSocketFactoryProvider hands out.
 */
package com.dalveren.apm.dem.reporter.ssl;

import javax.net.ssl.SSLContext;

public interface SslContextBuilder {
    SSLContext build();
}
