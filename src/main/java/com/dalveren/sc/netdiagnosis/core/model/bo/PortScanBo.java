/*
 * Holds a port scan outcome: an overall boolean result and one PortNetBean per probed port, with
 * the port number, whether it connected and its delay. getResultString prints the result, a port
 * heading and then one line per port. The default list is a CopyOnWriteArrayList, so iterating it
 * works on a snapshot and does not fail if entries are added at the same time.
 */
package com.dalveren.sc.netdiagnosis.core.model.bo;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.netdiagnosis.core.Resources2;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;
import com.dalveren.sc.netdiagnosis.core.util.StringResUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PortScanBo implements ResultStringProvider {

    @SerializedName(value = "result") public boolean mResult;                         //诊断结果
    /**
     * setPortNetBeans stores whatever list the caller passes, so the copy-on-write behaviour holds
     * only if that list is of the same kind.
     */
    @SerializedName(value = "port_net_list") public List<PortNetBean> mPortNetBeans = new CopyOnWriteArrayList<>();                    //端口列表

    public List<PortNetBean> getPortNetBeans() {
        return mPortNetBeans;
    }

    @Override
    public String getResultString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringResUtil.getString2(Resources2.diagnosis_result_colon))
                .append(mResult)
                .append("\n");
        sb.append(StringResUtil.getString2(Resources2.diagnosis_port))
                .append("\n");
        // Skips the port lines when the setter has left the list null; an empty list prints only
        // the heading.
        if (mPortNetBeans != null && !mPortNetBeans.isEmpty()) {
            for (PortNetBean portBean : mPortNetBeans) {
                // Each line is the port, the open or close label, then the delay through the ms
                // format; port 443, connected in 35 ms, gives "443", the open label and 35
                // formatted as ms.
                sb.append(portBean.mPort)
                        .append(" ")
                        .append(StringResUtil.getString2(portBean.mIsConnected ? Resources2.diagnosis_open : Resources2.diagnosis_close))
                        .append(" ")
                        .append(StringResUtil.getString2(Resources2.diagnosis_x_ms, portBean.mDelay))
                        .append("\n");
            }
        }
        return sb.toString();
    }

    public boolean isResult() {
        return mResult;
    }

    public void setPortNetBeans(List<PortNetBean> portNetBeans) {
        mPortNetBeans = portNetBeans;
    }

    public void setResult(boolean result) {
        mResult = result;
    }

    @Override
    public String toString() {
        return "PortPo{" +
                "result=" + mResult +
                ", mPortNetBeans=" + mPortNetBeans +
                '}';
    }

    public static class PortNetBean {

        public int mPort;
        public boolean mIsConnected;
        public long mDelay;

        public long getDelay() {
            return mDelay;
        }

        public int getPort() {
            return mPort;
        }

        public boolean isConnected() {
            return mIsConnected;
        }

        public void setConnected(boolean connected) {
            mIsConnected = connected;
        }

        public void setDelay(long delay) {
            mDelay = delay;
        }

        public void setPort(int port) {
            mPort = port;
        }

        @Override
        public String toString() {
            return "PortNetBean{" +
                    "mPort=" + mPort +
                    ", mIsConnected=" + mIsConnected +
                    ", mDelay=" + mDelay +
                    '}';
        }
    }

}
