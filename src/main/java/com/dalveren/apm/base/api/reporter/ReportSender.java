/*
 * Sends a ReportPayload and names itself by a report id string.
 */
package com.dalveren.apm.base.api.reporter;

public interface ReportSender {

    String getReportId();
    void send(ReportPayload payload);
}
