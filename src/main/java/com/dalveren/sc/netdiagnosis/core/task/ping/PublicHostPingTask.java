/*
 * Pings a fixed public URL by wrapping one PingTask built at construction and delegating run and
 * isRetryable to it, while reporting its own PUBLIC_HOST_PING tag.
 */
package com.dalveren.sc.netdiagnosis.core.task.ping;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.model.bo.PingBo;

public class PublicHostPingTask extends DiagnosisTask<PingBo> {

    @NonNull
    public final PingTask pingTask = PingTask.builder("https://www.google.com").build();

    public static PublicHostPingTask create() {
        return new PublicHostPingTask();
    }

    @Override
    public boolean isRetryable() {
        return pingTask.isRetryable();
    }

    @Override
    public PingBo run() {
        return pingTask.run();
    }

    @Override
    public String getTag() {
        return DiagnosisType.PUBLIC_HOST_PING.getName();
    }
}
