/*
 * Holds the outcome of a DNS diagnosis: total time, the DNS servers used, and one DnsMethodBean
 * per lookup attempt with its own time, result and resolved IPs. The @SerializedName keys set the
 * JSON field names for Gson, and getResultString renders the same data as a multi-line report
 * using localized labels from StringResUtil.
 */
package com.dalveren.sc.netdiagnosis.core.model.bo;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.netdiagnosis.core.Resources2;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;
import com.dalveren.sc.netdiagnosis.core.util.StringResUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DnsBo implements ResultStringProvider {
  /**
   * Total time in milliseconds, as shown by its formatting with diagnosis_x_ms.
   */
  @SerializedName("total_time")
  public int mTotalTime;
  /**
   * Starts as a CopyOnWriteArrayList, so getResultString can iterate while another thread appends.
   * The setters can replace it with any List, or with null.
   */
  @SerializedName("dns_server")
  public List<String> mDnsServerIPs = new CopyOnWriteArrayList<>();
  @SerializedName("lookup_list")
  public List<DnsMethodBean> mDnsMethodBeans = new CopyOnWriteArrayList<>();
  @SerializedName("result")
  public boolean mResult;

  /**
   * One lookup attempt. Its "method" key is printed after the strategy label in the report.
   */
  public static class DnsMethodBean {
    @SerializedName("method")
    public String mDnsServerIp = "*";
    @SerializedName("result")
    public boolean mResult;
    @SerializedName("time")
    public int mTime;
    @SerializedName("ip_list")
    public List<String> mDnsIps;

    public List<String> getDnsIps() {
      return mDnsIps;
    }

    public String getDnsServerIp() {
      return mDnsServerIp;
    }

    public int getTime() {
      return mTime;
    }

    public boolean isResult() {
      return mResult;
    }

    public void setDnsIps(List<String> mDnsIps) {
      this.mDnsIps = mDnsIps;
    }

    public void setDnsServerIp(String mDnsServerIp) {
      this.mDnsServerIp = mDnsServerIp;
    }

    public void setResult(boolean mResult) {
      this.mResult = mResult;
    }

    public void setTime(int mTime) {
      this.mTime = mTime;
    }

    @Override public String toString() {
      return "DnsMethodBean{" +
          "mDnsMethod='" + mDnsServerIp + '\'' +
          ", Result='" + mResult + '\'' +
          ", mTime=" + mTime +
          ", mDnsIps=" + mDnsIps +
          '}';
    }
  }

  public List<DnsMethodBean> getDnsMethodBeans() {
    return mDnsMethodBeans;
  }

  public List<String> getDnsServerIPs() {
    return mDnsServerIPs;
  }

  /**
   * The report is built in this order: result line, total time, a server header followed by one IP
   * per line, a blank line, then one block per lookup with strategy, time, result and an IP header
   * followed by its IPs, each block ending in a blank line. For example, one server and two
   * lookups give one server line and two lookup blocks.
   */
  @Override public String getResultString() {
    StringBuilder sb = new StringBuilder();
    sb.append(StringResUtil.getString(Resources2.diagnosis_result_colon)).append(" ");
    sb.append(mResult).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_time)).append(" ");
    sb.append(StringResUtil.getString(Resources2.diagnosis_x_ms, mTotalTime)).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_dns_server)).append("\n");
    // Both null and empty lists are skipped, leaving only the header and the blank line that
    // follows.
    if (mDnsServerIPs != null && !mDnsServerIPs.isEmpty()) {
      for (String ip : mDnsServerIPs) {
        sb.append(ip).append("\n");
      }
    }
    sb.append("\n");
    if (mDnsMethodBeans != null && !mDnsMethodBeans.isEmpty()) {
      for (DnsMethodBean bean : mDnsMethodBeans) {
        sb.append(StringResUtil.getString(Resources2.diagnosis_strategy)).append(" ");
        sb.append(bean.mDnsServerIp).append("\n");
        sb.append(StringResUtil.getString(Resources2.diagnosis_time)).append(" ");
        sb.append(StringResUtil.getString(Resources2.diagnosis_x_ms, bean.mTime)).append("\n");
        sb.append(StringResUtil.getString(Resources2.diagnosis_result_colon))
            .append(" ");
        sb.append(bean.mResult).append("\n");
        sb.append(StringResUtil.getString(Resources2.diagnosis_ip_colon)).append("\n");
        // The IP label line is written even when the lookup resolved nothing, so every block keeps
        // the same layout.
        if (bean.mDnsIps != null
            && !bean.mDnsIps.isEmpty()) {
          for (String ip : bean.mDnsIps) {
            sb.append(ip).append("\n");
          }
        }
        sb.append("\n");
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

  public void setDnsMethodBeans(List<DnsMethodBean> mDnsMethodBeans) {
    this.mDnsMethodBeans = mDnsMethodBeans;
  }

  public void setDnsServerIPs(List<String> mDnsServerIPs) {
    this.mDnsServerIPs = mDnsServerIPs;
  }

  public void setResult(boolean mResult) {
    this.mResult = mResult;
  }

  public void setTotalTime(int mTotalTime) {
    this.mTotalTime = mTotalTime;
  }

  @Override public String toString() {
    // mResult is not included in this debug text; the report from getResultString has it.
    return "DnsPo{" +
        "mTotalTime=" + mTotalTime +
        ", mDnsServerIPs=" + mDnsServerIPs +
        ", mDnsMethodBeans=" + mDnsMethodBeans +
        '}';
  }
}
