package com.dalveren.sc.netdiagnosis.core.task.portscan;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.model.bo.PortScanBo;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.NetUtil;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * Opens a TCP connection to each port and records whether it connected and how long it took. The
 * scan succeeds when every port connected.
 */
public class PortScanTask extends DiagnosisTask<PortScanBo> {

    public final String host;
    public final List<Integer> ports;
    public final int timeoutMs;
    public PortScanBo result;

    public PortScanTask(String host, List<Integer> ports, int timeoutMs) {
        this.host = host;
        this.ports = ports;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public boolean isRetryable() {
        return result != null && result.isResult();
    }

    @Override
    public String getTag() {
        return DiagnosisType.PORT_SCAN.getName();
    }

    @Override
    public PortScanBo run() {
        PortScanBo bo = new PortScanBo();
        String target = NetUtil.getHost2(host);
        boolean allConnected = !ports.isEmpty();
        for (Integer port : ports) {
            PortScanBo.PortNetBean bean = new PortScanBo.PortNetBean();
            bean.setPort(port);
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(target, port), timeoutMs);
                bean.setConnected(true);
            } catch (Exception e) {
                Logger2.warn("port " + port + " not connected: " + e);
                bean.setConnected(false);
                allConnected = false;
            }
            bean.setDelay((System.nanoTime() - start) / 1_000_000L);
            bo.getPortNetBeans().add(bean);
        }
        bo.setResult(allConnected);
        Logger2.debug(bo.toString());
        result = bo;
        return bo;
    }
}
