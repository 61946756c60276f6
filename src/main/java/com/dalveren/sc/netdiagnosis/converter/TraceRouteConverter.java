/*
 * Formats a trace route result as "hop: ip" lines in list order, or as a failure text when the hop
 * list is null or empty. The result flag maps to status 3 or 4.
 */
package com.dalveren.sc.netdiagnosis.converter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.StringIds;
import com.dalveren.sc.netdiagnosis.converter.base.BaseConverter;
import com.dalveren.sc.netdiagnosis.core.model.bo.TraceRouteBo;

public class TraceRouteConverter extends BaseConverter<TraceRouteBo> {

    @Override
    public Class<TraceRouteBo> getResultClass() {
        return TraceRouteBo.class;
    }

    @Override
    public String getTitle(@NonNull Context context) {
        return context.getString(StringIds.net_diagnosis_trace_route);
    }

    @Override
    public String buildSummary(@NonNull Context context, @NonNull TraceRouteBo result) {
        // The summary depends only on the hop list and the status only on the result flag, so the
        // two can disagree.
        if (result.getList() == null || result.getList().isEmpty()) {
            return context.getString(StringIds.failed);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (TraceRouteBo.TraceRouteBean bean : result.getList()) {
                // The separator is added before each hop after the first. For example, hops 1 and
                // 2 give "1: ip1" and "2: ip2" on separate lines with no trailing newline.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(bean.getHop())
                        .append(": ")
                        .append(bean.getIp());

            }
            return stringBuilder.toString();
        }
    }

    @Override
    public int getStatus(@NonNull TraceRouteBo result) {
        return result.isResult() ? 3 : 4;
    }

}
