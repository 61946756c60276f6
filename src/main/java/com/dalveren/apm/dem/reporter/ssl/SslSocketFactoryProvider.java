/*
 * Hands out an SSLSocketFactory built from a replaceable SslContextBuilder, falling back to
 * DefaultSslContextBuilder when the builder field is null.
 */
package com.dalveren.apm.dem.reporter.ssl;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class SslSocketFactoryProvider {
    public static final SSLSocketFactory socketFactory = null;
    public static final SslSocketFactoryProvider INSTANCE = new SslSocketFactoryProvider();
    public static final SslContextBuilder DEFAULT_CONTEXT_BUILDER = new DefaultSslContextBuilder();

    public static SslContextBuilder contextBuilder = DEFAULT_CONTEXT_BUILDER;

    public final SslContextBuilder getContextBuilder() {
        final SslContextBuilder builder = contextBuilder;
        return builder != null ? builder : DEFAULT_CONTEXT_BUILDER;
    }

    public final SSLSocketFactory getSocketFactory() {
        // Nothing is cached here: each call asks the builder again, and a builder returning a null
        // context makes this method return null, so callers must check.
        if (socketFactory == null) {
            final SslContextBuilder builder = getContextBuilder();
            if (builder != null) {
                final SSLContext context = builder.build();
                if (context != null) {
                    return context.getSocketFactory();
                }
            }
            return null;
        }
        return socketFactory;
    }
}
