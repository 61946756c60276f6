/*
 * Holds the outcome of one ping diagnosis: the target as entered, the resolved IP, packet loss,
 * round-trip figures, TTL, total time and a conclusion. The @SerializedName keys fix the JSON
 * names, so a Java field can be renamed without changing its JSON, but changing a key stops older
 * JSON from filling that field. Callers fill the fields through setters; getResultString turns the
 * current values into labelled text lines, and toString gives a debug form.
 */
package com.dalveren.sc.netdiagnosis.core.model.bo;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.netdiagnosis.core.Resources2;
import com.dalveren.sc.netdiagnosis.core.base.PingResult;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;
import com.dalveren.sc.netdiagnosis.core.util.StringResUtil;

public class PingBo implements ResultStringProvider {

    /**
     * Address and IP start as "*" and the conclusion as UNREACHABLE, so an object whose ping never
     * fills them still prints placeholder values rather than null.
     */
    @SerializedName(value = "address") public String mAddress = "*";              //输入的域名/Ip
    @SerializedName(value = "ip") public String mIp = "*";                        //Ping 到的服务器Ip
    /**
     * The loss rate is a float appended as StringBuilder renders it, so 0.25f shows as 0.25 and no
     * loss as 0.0; the other measures are whole ints.
     */
    @SerializedName(value = "loss_rate") public float mLossRate;               //丢包率
    @SerializedName(value = "rtt_avg") public int mRttAvg;                   //平均往返时间
    @SerializedName(value = "rtt_mdev") public int mRttMDev;                  //往返时间偏差
    @SerializedName(value = "ttl") public int mTtl;                       //数据包生命周期
    @SerializedName(value = "total_time") public int mTime;                      //总时间
    @SerializedName(value = "conclusion") public PingResult mConclusion = PingResult.UNREACHABLE;            //诊断结论

    public String getAddress() {
        return mAddress;
    }

    public PingResult getConclusion() {
        return mConclusion;
    }

    public String getIp() {
        return mIp;
    }

    public float getLossRate() {
        return mLossRate;
    }

    @Override
    public String getResultString() {
        // Builds eight lines in a fixed order (address, IP, conclusion, time, loss rate, average
        // RTT, RTT deviation, TTL), each a label from Resources2 followed by a value and a
        // newline.
        StringBuilder sb = new StringBuilder();
        sb.append(StringResUtil.getString2(Resources2.diagnosis_address))
                .append(" ")
                .append(mAddress)
                .append("\n");
        sb.append(StringResUtil.getString2(Resources2.diagnosis_ip_colon))
                .append(" ")
                .append(mIp)
                .append("\n");
        // The conclusion and TTL lines put the value straight after the label with no space,
        // unlike the other lines.
        sb.append(StringResUtil.getString2(Resources2.diagnosis_conclusion))
                .append(mConclusion.getResult())
                .append("\n");
        sb.append(StringResUtil.getString2(Resources2.diagnosis_time))
                .append(" ")
                .append(StringResUtil.getString2(Resources2.diagnosis_x_ms, mTime))
                .append("\n");
        sb.append(StringResUtil.getString2(Resources2.diagnosis_pack_loss_rate))
                .append(" ")
                .append(mLossRate)
                .append("\n");
        sb.append(StringResUtil.getString2(Resources2.diagnosis_avg_rtt))
                .append(" ")
                .append(mRttAvg)
                .append("\n");
        sb.append(StringResUtil.getString2(Resources2.diagnosis_rtt_dev))
                .append(" ")
                .append(mRttMDev)
                .append("\n");
        sb.append(StringResUtil.getString2(Resources2.diagnosis_ttl))
                .append(mTtl)
                .append("\n");
        return sb.toString();
    }

    public int getRttAvg() {
        return mRttAvg;
    }

    public int getRttMDev() {
        return mRttMDev;
    }

    public int getTime() {
        return mTime;
    }

    public int getTtl() {
        return mTtl;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setConclusion(PingResult conclusion) {
        mConclusion = conclusion;
    }

    public void setIp(String ip) {
        mIp = ip;
    }

    public void setLossRate(float lossRate) {
        mLossRate = lossRate;
    }

    public void setRttAvg(int rttAvg) {
        mRttAvg = rttAvg;
    }

    public void setRttMDev(int rttMDev) {
        mRttMDev = rttMDev;
    }

    public void setTime(int time) {
        mTime = time;
    }

    public void setTtl(int ttl) {
        mTtl = ttl;
    }

    @Override
    public String toString() {
        return "PingBo{" +
                "mAddress='" + mAddress + '\'' +
                ", mIp='" + mIp + '\'' +
                ", mLossRate=" + mLossRate +
                ", mRttAvg=" + mRttAvg +
                ", mRttMDev=" + mRttMDev +
                ", mTtl=" + mTtl +
                ", mTime=" + mTime +
                ", mConclusion='" + mConclusion + '\'' +
                '}';
    }

}
