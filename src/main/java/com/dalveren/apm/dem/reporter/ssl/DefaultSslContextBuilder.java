package com.dalveren.apm.dem.reporter.ssl;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * Builds the SSLContext for report uploads: the one the app handed to the reporter, or the
 * platform default when it handed none.
 */
public final class DefaultSslContextBuilder implements SslContextBuilder {

    private static volatile SSLContext customContext;

    /**
     * The last context added wins.
     */
    public static void addSslContext(SSLContext sslContext) {
        customContext = sslContext;
    }

    @Override
    public SSLContext build() {
        final SSLContext context = customContext;
        if (context != null) {
            return context;
        }
        try {
            return SSLContext.getDefault();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
