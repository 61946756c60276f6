/*
 * Holds a traceroute outcome: total time, overall result, three hop counters and a list of
 * TraceRouteBean hops. Each hop has its number, the IP that answered and a list of time strings.
 * Both lists default to CopyOnWriteArrayList, so readers iterate a snapshot while hops or times
 * are still being appended. getResultString renders the summary and then every hop as text, while
 * toString shows only the total time and the list.
 */
package com.dalveren.sc.netdiagnosis.core.model.bo;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.netdiagnosis.core.Resources2;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;
import com.dalveren.sc.netdiagnosis.core.util.StringResUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TraceRouteBo implements ResultStringProvider {

    @SerializedName(value = "total_time") public int mTotalTime;                          //诊断耗时
    @SerializedName(value = "result") public boolean mResult;                         //诊断结果
    /**
     * The three hop counters are stored and printed as given; nothing here derives them from
     * mList, so they can differ from its size.
     */
    @SerializedName(value = "hop_total_count") public int mHopTotalCount;
    @SerializedName(value = "hop_ip_count") public int mHopIpCount;

    @SerializedName(value = "hop_time_count") public int mHopTimeCount;
    @SerializedName(value = "trace_route_list") public List<TraceRouteBean> mList = new CopyOnWriteArrayList<>();

    public int getHopIpCount() {
        return mHopIpCount;
    }

    public int getHopTimeCount() {
        return mHopTimeCount;
    }

    public int getHopTotalCount() {
        return mHopTotalCount;
    }

    public List<TraceRouteBean> getList() {
        return mList;
    }

    @Override
    public String getResultString() {
        // Writes the time and result lines with localized labels, then the three counters with
        // fixed English labels, then a blank line before the hops.
        StringBuilder sb = new StringBuilder();
        sb.append(StringResUtil.getString2(Resources2.diagnosis_time))
                .append(" ")
                .append(StringResUtil.getString2(Resources2.diagnosis_x_ms, mTotalTime))
                .append("\n");
        sb.append(StringResUtil.getString2(Resources2.diagnosis_result_colon))
                .append(" ")
                .append(mResult)
                .append("\n");
        sb.append("Total hop count: ")
                .append(mHopTotalCount)
                .append("\n");
        sb.append("Ip hop count: ")
                .append(mHopIpCount)
                .append("\n");
        sb.append("Time hop count: ")
                .append(mHopTimeCount)
                .append("\n\n");

        // A list left null by setList(null), or an empty list, prints only the summary.
        if (mList != null && !mList.isEmpty()) {
            for (TraceRouteBean bean : mList) {
                // Each hop prints the TTL label and hop number, the IP label and IP, then the
                // times in List.toString form: hop 3 with IP "*" and times "12" and "15" ends in
                // "3, <ip label> *, [12, 15]". A blank line follows each hop.
                sb.append(StringResUtil.getString2(Resources2.diagnosis_ttl))
                        .append(" ")
                        .append(bean.mHop)
                        .append(", ")
                        .append(StringResUtil.getString2(Resources2.diagnosis_ip_colon))
                        .append(" ")
                        .append(bean.mIp)
                        .append(", ")
                        .append(bean.mTimes)
                        .append("\n\n");
            }
        }
        return sb.toString();
    }

    public int getTotalTime() {
        return mTotalTime;
    }

    public boolean isResult() {
        return mResult;
    }

    public void setHopIpCount(int hopIpCount) {
        mHopIpCount = hopIpCount;
    }

    public void setHopTimeCount(int hopTimeCount) {
        mHopTimeCount = hopTimeCount;
    }

    public void setHopTotalCount(int hopTotalCount) {
        mHopTotalCount = hopTotalCount;
    }

    public void setList(List<TraceRouteBean> list) {
        mList = list;
    }

    public void setResult(boolean result) {
        mResult = result;
    }

    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    @Override
    public String toString() {
        return "TraceRoutePo{" +
                "mTotalTime=" + mTotalTime +
                ", mList=" + mList +
                '}';
    }

    public static class TraceRouteBean {
        public int mHop;
        /**
         * A hop whose IP is never set prints "*".
         */
        public String mIp = "*";
        public List<String> mTimes = new CopyOnWriteArrayList<>();

        public int getHop() {
            return mHop;
        }

        public String getIp() {
            return mIp;
        }

        @NonNull
        public List<String> getTimes() {
            return mTimes;
        }

        public void setHop(int hop) {
            mHop = hop;
        }

        public void setIp(String ip) {
            mIp = ip;
        }

        public void setTimes(List<String> times) {
            mTimes = times;
        }

        @Override
        public String toString() {
            return "TraceRouteDataBean{" +
                    "Hop=" + mHop +
                    ", Ip='" + mIp + '\'' +
                    ", Times=" + mTimes +
                    '}';
        }

    }
}
