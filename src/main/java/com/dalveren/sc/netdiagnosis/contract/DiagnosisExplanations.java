/*
 * Maps each diagnosis type to the string resource that explains it, for display beside that type's
 * result.
 */
package com.dalveren.sc.netdiagnosis.contract;

import androidx.annotation.StringRes;

import com.dalveren.sc.netdiagnosis.StringIds;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;

public class DiagnosisExplanations {

    /**
     * Returns the explanation string id for the given type. Any type not listed in the switch
     * yields 0, which is not a valid resource id, so callers must check for it before resolving
     * the string. A null type throws NullPointerException from the enum switch.
     */
    @StringRes
    public static int getExplanationResId(DiagnosisType type) {
        switch (type) {
            case MTU_SCAN:
                return StringIds.diagnosis_explanation_mtu;
            case HTTP:
                return StringIds.diagnosis_explanation_http;
            case NET:
                return StringIds.diagnosis_explanation_net;
            case NSLOOKUP:
                return StringIds.diagnosis_explanation_dns;
            case TRACE_ROUTE:
                return StringIds.diagnosis_explanation_trace;
            case PING:
                return StringIds.diagnosis_explanation_ping;
            default:
                return 0;
        }
    }
}
