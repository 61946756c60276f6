package com.dalveren.apm.dem.reporter.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Hostname check for report uploads. Whatever SSLContext the reporter trusts, the host name must
 * still match the server's certificate, as the platform checks it.
 */
public final class SslTrustProvider implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HostnameVerifierProvider.DEFAULT_VERIFIER.verify(hostname, session);
    }
}
