/*
 * Listener for the start and the success of a report.
 */
package com.dalveren.apm.base.api.reporter;

public interface ReportCallback {
    void onSuccess();
    void onStart();
}
