/*
 * Diagnosis task that resolves one host against each DNS server the device reports and returns the
 * combined DnsBo. The builder checks the host; run gathers servers through DnsUtils, queries them,
 * records total time and keeps the result in a field that isRetryable reads.
 */
package com.dalveren.sc.netdiagnosis.core.task.nslookup;

import android.text.TextUtils;

import com.dalveren.sc.netdiagnosis.core.NetDiagnosis;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.model.bo.DnsBo;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.NetUtil;
import com.dalveren.sc.netdiagnosis.core.util.TimeUtil2;

import java.util.Arrays;
import java.util.List;

public class NsLookupTask extends DiagnosisTask<DnsBo> {

    public final String host;
    public DnsBo result;

    public static NsLookupTaskBuilder builder(String host) {
        NsLookupTaskBuilder builder = new NsLookupTaskBuilder();
        builder.setHost(host);
        return builder;
    }

    public NsLookupTask(String host) {
        this.host = host;
    }

    /**
     * True only after a run whose overall result succeeded; before any run the result is null and
     * this is false.
     */
    @Override
    public boolean isRetryable() {
        return result != null && result.isResult();
    }

    @Override
    public String getTag() {
        return DiagnosisType.NSLOOKUP.getName();
    }

    @Override
    public DnsBo run() {
        long startTime = TimeUtil2.getElapsedRealtimeNanos();
        result = new DnsBo();

        // The raw server list goes to queryServers, while only the stored display copy is cleaned.
        List<String> dnsServers = Arrays.asList(DnsUtils.getDnsServers(NetDiagnosis.getInstance().getContext2().getApplicationContext()));
        result.setDnsServerIPs(DnsUtils.cleanAddresses(dnsServers));
        result.setDnsMethodBeans(DnsUtils.queryServers(NetUtil.getHost2(host), dnsServers));
        result.setTotalTime(TimeUtil2.getElapsedMillis(startTime));

        // Must follow setDnsMethodBeans, since updateResult derives the overall flag from those
        // beans.
        DnsUtils.updateResult(result);
        Logger2.debug(result.toString());

        return result;
    }


    public static class NsLookupTaskBuilder {

        public String host;

        public NsLookupTaskBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        /**
         * Rejects a null or empty host with IllegalArgumentException.
         */
        public NsLookupTask build() {
            if (TextUtils.isEmpty(host)) {
                throw new IllegalArgumentException("Missing target host.");
            }
            return new NsLookupTask(host);
        }
    }
}
