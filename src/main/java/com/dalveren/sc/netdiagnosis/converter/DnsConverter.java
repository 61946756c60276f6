/*
 * Turns a DNS lookup result into a localized title, a summary line and a numeric status. The
 * summary joins the host part of the configured DNS server with the deduplicated resolved IPs. It
 * falls back to a not-resolved message when the lookup failed or returned no method list.
 */
package com.dalveren.sc.netdiagnosis.converter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.StringIds;
import com.dalveren.sc.netdiagnosis.converter.base.BaseConverter;
import com.dalveren.sc.netdiagnosis.core.model.bo.DnsBo;
import com.dalveren.sc.netdiagnosis.core.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class DnsConverter extends BaseConverter<DnsBo> {

    /**
     * Starts empty and keeps the last non-empty value passed to setDnsServer.
     */
    public String dnsServer = "";

    @Override
    public Class<DnsBo> getResultClass() {
        return DnsBo.class;
    }

    @Override
    public String getTitle(@NonNull Context context) {
        return context.getString(StringIds.net_diagnosis_dns_server);
    }

    @Override
    public String buildSummary(@NonNull Context context, @NonNull DnsBo result) {
        StringBuilder stringBuilder = new StringBuilder();
        if (result.isResult() && result.getDnsMethodBeans() != null) {
            // 去重ip地址
            List<String> resultIpList = new ArrayList<>();
            // List.contains keeps first-seen order while skipping repeats; for example, methods
            // returning [a, b] and [b, c] give [a, b, c]. Methods whose IP list is null are
            // skipped.
            for (DnsBo.DnsMethodBean method : result.getDnsMethodBeans()) {
                if (method.getDnsIps() == null) {
                    continue;
                }
                for (String ip : method.getDnsIps()) {
                    if (!resultIpList.contains(ip)) {
                        resultIpList.add(ip);
                    }
                }
            }
            // The list is appended in its toString form, for example "host [a, b]". An empty list
            // still appends "[]" after the host.
            return stringBuilder.append(NetUtil.getHost2(dnsServer)).append(" ").append(resultIpList).toString();
        }
        return context.getString(StringIds.net_diagnosis_ip_address_not_resolved);
    }

    @Override
    public int getStatus(@NonNull DnsBo result) {
        // Returns 3 when the lookup succeeded and 4 otherwise, the same pair the other converters
        // use.
        return result.isResult() ? 3 : 4;
    }

    public void setDnsServer(String dnsServer) {
        // Null or empty input is ignored, so the previous server value is kept.
        if (!TextUtils.isEmpty(dnsServer)) {
            this.dnsServer = dnsServer;
        }
    }

}
