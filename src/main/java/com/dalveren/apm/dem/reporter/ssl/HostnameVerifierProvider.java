/*
 * Keeps one process-wide HostnameVerifier, starting as PlatformHostnameVerifier, that can be
 * replaced at runtime through the singleton or the static setTrustProvider.
 */
package com.dalveren.apm.dem.reporter.ssl;

import javax.net.ssl.HostnameVerifier;

import kotlin.Unit;
import kotlin.jvm.JvmField;

public final class HostnameVerifierProvider {
    public static final HostnameVerifierProvider INSTANCE = new HostnameVerifierProvider();
    @JvmField
    public static final HostnameVerifier DEFAULT_VERIFIER = new PlatformHostnameVerifier();
    public static HostnameVerifier hostnameVerifier = DEFAULT_VERIFIER;

    public final HostnameVerifier getHostnameVerifier() {
        final HostnameVerifier hostnameVerifier = HostnameVerifierProvider.hostnameVerifier;
        // Falls back to the default verifier when null was stored, so callers never receive null.
        return hostnameVerifier != null ? hostnameVerifier : DEFAULT_VERIFIER;
    }

    public final void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        // Writes are serialized on the SslSocketFactoryProvider class object; the getter reads the
        // field without that lock.
        synchronized (SslSocketFactoryProvider.class) {
            HostnameVerifierProvider.hostnameVerifier = hostnameVerifier;
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Installs the verifier that report uploads check hosts with.
     */
    public static void setTrustProvider(HostnameVerifier verifier) {
        INSTANCE.setHostnameVerifier(verifier);
    }
}
