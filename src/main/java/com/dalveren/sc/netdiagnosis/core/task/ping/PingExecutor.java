/*
 * Runs one ping against a host and parses its text output into a PingBo. ping reduces the target
 * to a host, executes the ping, stores the parsed IP, then calls parseLossRate, parseRtt and
 * parseTtl, which write straight into the same result field. Each parser catches its own errors,
 * so a partly malformed response still keeps whatever fields parsed.
 */
package com.dalveren.sc.netdiagnosis.core.task.ping;

import android.text.TextUtils;

import com.dalveren.sc.netdiagnosis.core.base.PingResult;
import com.dalveren.sc.netdiagnosis.core.model.bo.PingBo;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.NetUtil;

public class PingExecutor {

    public final PingBo result;
    public int packetSize;
    public int count;
    public final int timeout;

    /**
     * A packet size or count of 0 becomes 32 or 10; timeout is kept as given.
     */
    public PingExecutor(int packetSize, int timeout, int count) {
        this.packetSize = packetSize;
        this.timeout = timeout;
        this.count = count;
        result = new PingBo();

        if (this.packetSize == 0) {
            this.packetSize = 32;
        }

        if (this.count == 0) {
            this.count = 10;
        }
    }

    public PingBo ping(String url) {
        String host = NetUtil.getHost2(url);
        // With no host the result is returned with no fields set.
        if (TextUtils.isEmpty(host)) {
            return result;
        }
        String response = new com.dalveren.sc.netdiagnosis.core.task.PingTask(host, count, timeout, 0, packetSize).execute();
        if (response != null) {
            try {
                result.setIp(parseIp(response));
                result.setAddress(host);
                parseLossRate(response);
                parseRtt(response);
                parseTtl(response);
            } catch (Exception e) {
                Logger2.warn(e.toString());
            }
        }
        return result;
    }

    // Parses the "rtt min/avg/max/mdev = a/b/c/d ms" line
    public final void parseRtt(String pingResponse) {
        try {
            if (pingResponse.contains("rtt")) {
                int rttIndex = pingResponse.indexOf("rtt");
                String rttMsg = pingResponse.substring(rttIndex);
                String rttContent = rttMsg.substring(rttMsg.indexOf("=") + 2);
                // For "rtt min/avg/max/mdev = 1.2/3.4/5.6/0.7 ms", the text after "= " splits into
                // 1.2, 3.4, 5.6 and "0.7 ms…", so avg becomes 3 and mdev 0 after truncation to
                // int.
                String[] rttParams = rttContent.split("/");
                result.setRttAvg((int) Float.parseFloat(rttParams[1]));
                result.setRttMDev((int) Float.parseFloat(rttParams[3].substring(0, rttParams[3].indexOf(" ms"))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String parseIp(String pingResponse) {
        try {
            return pingResponse.contains("ping") ? pingResponse.substring(pingResponse.indexOf("(") + 1, pingResponse.indexOf(")")) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the line after the one containing "statistics". For "10 packets transmitted, 10
     * received, 20% packet loss, time 9012ms", the loss item gives 20, stored with its
     * classification, and the time item gives 9012, from two characters past its last "e" up to
     * "ms". Returns -1 when no loss figure is found.
     */
    public final float parseLossRate(String pingResponse) {
        float avg = -1f;
        try {
            if (pingResponse.contains("statistics")) {
                String resp = pingResponse.substring(pingResponse.indexOf("\n", pingResponse.indexOf("statistics")) + 1);
                String[] respArr = resp.substring(0, resp.indexOf("\n")).split(", ");
                for (String item : respArr) {
                    if (item.contains(" packet loss")) {
                        avg = Float.parseFloat(item.substring(0, item.indexOf("%")));
                        result.setLossRate(avg);
                        result.setConclusion(classifyLoss(avg));
                    }

                    if (item.contains("time")) {
                        result.setTime(Integer.parseInt(item.substring(item.lastIndexOf("e") + 2, item.indexOf("ms"))));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return avg;
    }

    /**
     * 100 or more is UNREACHABLE, above 50 WEAK, 0 or less SMOOTH, anything between UNSTABLE; 30
     * gives UNSTABLE and 60 WEAK.
     */
    public final PingResult classifyLoss(float loss) {
        if (loss >= 100) {
            return PingResult.UNREACHABLE;
        } else if (loss > 50) {
            return PingResult.WEAK;
        } else if (loss <= 0) {
            return PingResult.SMOOTH;
        } else {
            return PingResult.UNSTABLE;
        }
    }

    public final void parseTtl(String pingResponse) {
        try {
            if (pingResponse.contains("ttl")) {
                // Takes the text from the first "ttl" to the end of that line, so "ttl=57
                // time=12.3 ms" yields 57, from index 4 to the first space.
                String ping = pingResponse.substring(pingResponse.indexOf("ttl"), pingResponse.indexOf("\n", pingResponse.indexOf("ttl")));
                result.setTtl(Integer.parseInt(ping.substring(4, ping.indexOf(" "))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
