/*
 * Diagnosis task that pings one host through a fresh PingExecutor per run and keeps the last
 * PingBo for isRetryable. Its size, interval and count are handed to the executor as packet size,
 * timeout and count.
 */
package com.dalveren.sc.netdiagnosis.core.task.ping;

import android.text.TextUtils;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.base.PingResult;
import com.dalveren.sc.netdiagnosis.core.model.bo.PingBo;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;

public class PingTask extends DiagnosisTask<PingBo> {

    public final String host;
    public final int count;
    public final int interval;
    public final int size;

    public PingBo result;

    public static PingTaskBuilder builder(String host) {
        PingTaskBuilder builder = new PingTaskBuilder();
        builder.setHost(host);
        return builder;
    }

    public PingTask(String host, int count, int interval, int size) {
        this.host = host;
        this.count = count;
        this.interval = interval;
        this.size = size;
    }

    @Override
    public boolean isRetryable() {
        // True after any run whose conclusion is not UNREACHABLE; false before the first run.
        return result != null && !PingResult.UNREACHABLE.equals(result.getConclusion());
    }

    @Override
    public String getTag() {
        return DiagnosisType.PING.getName();
    }

    @Override
    public PingBo run() {
        result = new PingExecutor(size, interval, count).ping(host);
        Logger2.debug(result.toString());
        return result;
    }

    /**
     * Only the host has a setter, so count, interval and size stay 0 unless the public fields are
     * assigned; a size or count of 0 falls back to the executor's defaults of 32 and 10.
     */
    public static class PingTaskBuilder {

        public String host;
        public int count;
        public int interval;
        public int size;

        public PingTaskBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public PingTask build() {
            // A null or empty host throws IllegalArgumentException.
            if (TextUtils.isEmpty(host)) {
                throw new IllegalArgumentException("Missing target host.");
            }
            return new PingTask(host, count, interval, size);
        }
    }
}
