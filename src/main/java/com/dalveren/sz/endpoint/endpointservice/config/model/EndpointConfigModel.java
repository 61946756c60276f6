/*
 * Gson-mapped endpoint configuration with one switch, report_no_fatal_log; because the field has
 * an initializer, it stays true when the JSON omits the key.
 */
package com.dalveren.sz.endpoint.endpointservice.config.model;

import androidx.annotation.Keep;
import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class EndpointConfigModel implements Serializable {

    @SerializedName("report_no_fatal_log")
    public boolean reportNoFatalLog = true; // 默认开

    public boolean getReportNoFatalLog() {
        return reportNoFatalLog;
    }

    @Override
    public String toString() {
        return "EndpointConfigModel{" +
                "reportNoFatalLog=" + reportNoFatalLog +
                '}';
    }
}
