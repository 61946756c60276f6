/*
 * Formats a port scan result as one line per scanned port, giving the port, its delay and its open
 * or closed state. The result flag maps to status 3 or 4.
 */
package com.dalveren.sc.netdiagnosis.converter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.StringIds;
import com.dalveren.sc.netdiagnosis.converter.base.BaseConverter;
import com.dalveren.sc.netdiagnosis.core.model.bo.PortScanBo;

public class PortScanConverter extends BaseConverter<PortScanBo> {

    @Override
    public Class<PortScanBo> getResultClass() {
        return PortScanBo.class;
    }

    @Override
    public String getTitle(@NonNull Context context) {
        return context.getString(StringIds.net_diagnosis_port_scan);
    }

    @Override
    public String buildSummary(@NonNull Context context, @NonNull PortScanBo result) {
        // A null or empty port list yields the failure text even if the result flag reports
        // success, because the summary and the status read different fields.
        if (result.getPortNetBeans() == null || result.getPortNetBeans().isEmpty()) {
            return context.getString(StringIds.failed);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (PortScanBo.PortNetBean bean : result.getPortNetBeans()) {
                // The newline goes before every entry except the first, so there is no trailing
                // break. For example, two ports give "<port label>: 80, 12ms, <open label>" and
                // then "<port label>: 443, 30ms, <close label>" on the next line.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(context.getString(StringIds.net_diagnosis_port))
                        .append(": ")
                        .append(bean.getPort())
                        .append(", ")
                        .append(bean.getDelay())
                        .append("ms, ")
                        .append(bean.isConnected() ? context.getString(StringIds.net_diagnosis_open) : context.getString(StringIds.net_diagnosis_close));
            }
            return stringBuilder.toString();
        }
    }

    @Override
    public int getStatus(@NonNull PortScanBo result) {
        // Depends only on the result flag, not on the port list, so it can return 3 while the
        // summary shows the failure text.
        return result.isResult() ? 3 : 4;
    }

}
