package com.dalveren.sc.netdiagnosis.core.task.mtuscan;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.base.MtuConstants;
import com.dalveren.sc.netdiagnosis.core.model.bo.MtuScanBo;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.NetUtil;
import com.dalveren.sc.netdiagnosis.core.util.TimeUtil2;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Finds the path MTU: pings the host with fragmentation forbidden, trying the candidate sizes from
 * the largest down; the first size that gets a reply is the MTU (0 when none does).
 */
public class MtuScanTask extends DiagnosisTask<MtuScanBo> {

    /** IPv4 header (20) plus ICMP header (8). */
    public static final int HEADER_SIZE = 28;

    public final String host;
    public MtuScanBo result;

    public static MtuScanTaskBuilder builder(String host) {
        MtuScanTaskBuilder builder = new MtuScanTaskBuilder();
        builder.setHost(host);
        return builder;
    }

    public MtuScanTask(String host) {
        this.host = host;
    }

    @Override
    public boolean isRetryable() {
        return result != null && result.getMtu() > 0;
    }

    @Override
    public String getTag() {
        return DiagnosisType.MTU_SCAN.getName();
    }

    @Override
    public MtuScanBo run() {
        long startTime = TimeUtil2.getElapsedRealtimeNanos();
        MtuScanBo bo = new MtuScanBo();
        String target = NetUtil.getHost2(host);
        if (!TextUtils.isEmpty(target)) {
            for (int mtu : MtuConstants.MTU_CANDIDATES) {
                if (pingWithoutFragment(target, mtu - HEADER_SIZE)) {
                    bo.setMtu(mtu);
                    break;
                }
            }
        }
        bo.setTotalTime(TimeUtil2.getElapsedMillis(startTime));
        Logger2.debug(bo.toString());
        result = bo;
        return bo;
    }

    @WorkerThread
    public final boolean pingWithoutFragment(String target, int payloadSize) {
        String cmd = "ping -c 1 -w 2 -M do -s " + payloadSize + " " + target;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                }
            }
            int exit = process.waitFor();
            return exit == 0 && output.indexOf(" bytes from ") >= 0;
        } catch (Exception e) {
            Logger2.warn("mtu ping failed: " + e);
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static class MtuScanTaskBuilder {

        public String host;

        public MtuScanTaskBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public MtuScanTask build() {
            if (TextUtils.isEmpty(host)) {
                throw new IllegalArgumentException("Missing target host.");
            }
            return new MtuScanTask(host);
        }
    }
}
