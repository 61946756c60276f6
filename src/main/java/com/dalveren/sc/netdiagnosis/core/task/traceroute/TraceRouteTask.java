package com.dalveren.sc.netdiagnosis.core.task.traceroute;

import android.text.TextUtils;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.model.bo.TraceRouteBo;
import com.dalveren.sc.netdiagnosis.core.task.PingTask;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.NetUtil;
import com.dalveren.sc.netdiagnosis.core.util.TimeUtil2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Traceroute built on the system ping: one ping per TTL from 1 up to maxHops. A "Time to live
 * exceeded" reply names the hop; a normal reply means the host was reached. Each hop that answered
 * is pinged once more to get its round-trip time.
 */
public class TraceRouteTask extends DiagnosisTask<TraceRouteBo> {

    public static final Pattern FROM_PATTERN = Pattern.compile("[Ff]rom ([^\\s:]+)(?: \\(([^)]+)\\))?");
    public static final Pattern TIME_PATTERN = Pattern.compile("time=([0-9.]+ ?ms)");

    public final String host;
    public final int maxHops;
    public final int hopTimeoutSeconds;
    public TraceRouteBo result;

    public static TraceRouteTaskBuilder builder(String host) {
        TraceRouteTaskBuilder builder = new TraceRouteTaskBuilder();
        builder.setHost(host);
        return builder;
    }

    public TraceRouteTask(String host, int maxHops, int hopTimeoutSeconds) {
        this.host = host;
        this.maxHops = maxHops;
        this.hopTimeoutSeconds = hopTimeoutSeconds;
    }

    @Override
    public boolean isRetryable() {
        return result != null && result.isResult();
    }

    @Override
    public String getTag() {
        return DiagnosisType.TRACE_ROUTE.getName();
    }

    @Override
    public TraceRouteBo run() {
        long startTime = TimeUtil2.getElapsedRealtimeNanos();
        TraceRouteBo bo = new TraceRouteBo();
        String target = NetUtil.getHost2(host);
        List<TraceRouteBo.TraceRouteBean> hops = new CopyOnWriteArrayList<>();
        int ipCount = 0;
        int timeCount = 0;
        boolean reached = false;
        if (!TextUtils.isEmpty(target)) {
            for (int ttl = 1; ttl <= maxHops && !reached; ttl++) {
                String response = new PingTask(target, 1, 0, ttl, hopTimeoutSeconds).execute();
                TraceRouteBo.TraceRouteBean bean = new TraceRouteBo.TraceRouteBean();
                bean.setHop(ttl);
                String ip = parseHopIp(response);
                if (ip != null) {
                    bean.setIp(ip);
                    ipCount++;
                    reached = !response.contains("exceeded") && response.contains(" bytes from ");
                    String time = reached ? parseTime(response)
                            : parseTime(new PingTask(ip, 1, 0, 0, hopTimeoutSeconds).execute());
                    if (time != null) {
                        bean.getTimes().add(time);
                        timeCount++;
                    } else {
                        bean.getTimes().add("*");
                    }
                } else {
                    bean.getTimes().add("*");
                }
                hops.add(bean);
            }
        }
        bo.setList(hops);
        bo.setHopTotalCount(hops.size());
        bo.setHopIpCount(ipCount);
        bo.setHopTimeCount(timeCount);
        bo.setResult(reached);
        bo.setTotalTime(TimeUtil2.getElapsedMillis(startTime));
        Logger2.debug(bo.toString());
        result = bo;
        return bo;
    }

    /**
     * The address in "From 10.0.0.1 icmp_seq=1 Time to live exceeded" or "64 bytes from
     * host (1.2.3.4): ...", or null when nobody answered.
     */
    public static String parseHopIp(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        Matcher matcher = FROM_PATTERN.matcher(response);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(2) != null ? matcher.group(2) : matcher.group(1);
    }

    public static String parseTime(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        Matcher matcher = TIME_PATTERN.matcher(response);
        return matcher.find() ? matcher.group(1) : null;
    }

    public static class TraceRouteTaskBuilder {

        public String host;
        public int maxHops = 30;
        public int hopTimeoutSeconds = 2;

        public TraceRouteTaskBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public TraceRouteTask build() {
            if (TextUtils.isEmpty(host)) {
                throw new IllegalArgumentException("Missing target host.");
            }
            return new TraceRouteTask(host, maxHops, hopTimeoutSeconds);
        }
    }
}
