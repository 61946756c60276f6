/*
 * Produces the ReportSender that sends report payloads.
 */
package com.dalveren.apm.base.api.reporter;

public interface ReportBuilderFactory {

    ReportSender build();

}
