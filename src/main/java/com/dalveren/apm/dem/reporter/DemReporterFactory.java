/*
 * Holds an app id, an endpoint and an SSL context, and passes all three to a new DemReporter on
 * every build call, so each sender gets the same settings.
 */
package com.dalveren.apm.dem.reporter;

import com.dalveren.apm.base.api.reporter.ReportBuilderFactory;
import com.dalveren.apm.base.api.reporter.ReportSender;

import javax.net.ssl.SSLContext;

public final class DemReporterFactory implements ReportBuilderFactory {

    public final String appId;
    public final String endpoint;
    public final SSLContext sslContext;

    public DemReporterFactory(String appId, String endpoint, SSLContext sslContext) {
        this.appId = appId;
        this.endpoint = endpoint;
        this.sslContext = sslContext;
    }

    @Override
    public ReportSender build() {
        return new DemReporter(appId, endpoint, sslContext);
    }
}
