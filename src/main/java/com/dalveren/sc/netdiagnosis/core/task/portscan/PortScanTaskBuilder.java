package com.dalveren.sc.netdiagnosis.core.task.portscan;

import android.text.TextUtils;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.model.bo.PortScanBo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a port scan: the host (a url or a bare host name) and the ports to try.
 */
public abstract class PortScanTaskBuilder {

    public String host;
    public List<Integer> ports = new ArrayList<>();
    public int timeoutMs = 3_000;

    public PortScanTaskBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    public PortScanTaskBuilder setPorts(List<Integer> ports) {
        this.ports = ports;
        return this;
    }

    public PortScanTaskBuilder setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public abstract DiagnosisTask<PortScanBo> build();

    public static class PortScanTaskBuilderImpl extends PortScanTaskBuilder {

        @Override
        public PortScanTask build() {
            if (TextUtils.isEmpty(host)) {
                throw new IllegalArgumentException("Missing target host.");
            }
            if (ports == null || ports.isEmpty()) {
                throw new IllegalArgumentException("Missing target ports.");
            }
            return new PortScanTask(host, new ArrayList<>(ports), timeoutMs);
        }
    }
}
