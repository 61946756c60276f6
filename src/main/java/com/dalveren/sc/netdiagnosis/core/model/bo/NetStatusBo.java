/*
 * Holds a snapshot of the device's network state: availability, Wi-Fi name and signal, mobile
 * network type and signal measures, the client IP and the local host addresses, keyed for Gson by
 * @SerializedName. getResultString prints every field as one labelled line, whether or not Wi-Fi
 * is active, so the Wi-Fi and mobile lines both appear in either case.
 */
package com.dalveren.sc.netdiagnosis.core.model.bo;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.netdiagnosis.core.Resources2;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;
import com.dalveren.sc.netdiagnosis.core.util.StringResUtil;

import java.util.List;

public class NetStatusBo implements ResultStringProvider {
  @SerializedName("net_available")
  public boolean mNetAvailable;
  @SerializedName("is_wifi")
  public boolean mIsWifi;
  @SerializedName("wifi_name")
  public String mWifiName;
  /**
   * Printed with the diagnosis_x_dbm format, the same format used for mMobileDbm.
   */
  @SerializedName("wifi_rssi")
  public int mWifiRssi;
  /**
   * Numeric form of the mobile network type, printed on its own line next to the string
   * mNetworkType.
   */
  @SerializedName("mobile_net_type_value")
  public int mNetworkTypeValue;
  @SerializedName("mobile_net_type")
  public String mNetworkType;
  @SerializedName("mobile_dbm")
  public int mMobileDbm;
  @SerializedName("mobile_level")
  public int mMobileLevel;
  @SerializedName("mobile_asu")
  public int mMobileAsu;
  @SerializedName("client_ip")
  public String mClientIP;
  @SerializedName("local_host")
  public List<String> mLocalHosts;

  public String getClientIP() {
    return mClientIP;
  }

  public List<String> getLocalHosts() {
    return mLocalHosts;
  }

  public int getMobileAsu() {
    return mMobileAsu;
  }

  public int getMobileDbm() {
    return mMobileDbm;
  }

  public int getMobileLevel() {
    return mMobileLevel;
  }

  public String getNetworkType() {
    return mNetworkType;
  }

  public int getNetworkTypeValue() {
    return mNetworkTypeValue;
  }

  /**
   * Unset strings print as "null", because StringBuilder.append writes a null String that way, and
   * unset ints print as 0.
   */
  @Override public String getResultString() {

    StringBuilder sb = new StringBuilder();
    // This label is a literal English string, not a StringResUtil resource, so it is not localized
    // like the lines that follow.
    sb.append("Network Available: ").append(mNetAvailable).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_wifi)).append(" ");
    sb.append(mIsWifi).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_wifi_name)).append(" ");
    sb.append(mWifiName).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_wifi_signal)).append(" ");
    sb.append(StringResUtil.getString(Resources2.diagnosis_x_dbm, mWifiRssi)).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_mobile_network_type)).append(" ");
    sb.append(mNetworkType).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_mobile_network_type_num)).append(" ");
    sb.append(mNetworkTypeValue).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_mobile_signal_level)).append(" ");
    sb.append(mMobileLevel).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_mobile_signal_intensity)).append(" ");
    // dBm and ASU share one line, separated by " / ", with each value formatted by its own
    // resource.
    sb.append(StringResUtil.getString(Resources2.diagnosis_x_dbm, mMobileDbm)).append(" / ");
    sb.append(StringResUtil.getString(Resources2.diagnosis_x_asu, mMobileAsu)).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_client_ip)).append(" ");
    sb.append(mClientIP).append("\n");
    // The list is written through List.toString, giving a bracketed, comma-separated form or
    // "null". The last line has no trailing newline, unlike the other lines.
    sb.append("Local host: ").append(mLocalHosts);
    return sb.toString();
  }

  public String getWifiName() {
    return mWifiName;
  }

  public int getWifiRssi() {
    return mWifiRssi;
  }

  public boolean isNetAvailable() {
    return mNetAvailable;
  }

  public boolean isWifi() {
    return mIsWifi;
  }

  public void setClientIP(String mClientIP) {
    this.mClientIP = mClientIP;
  }

  public void setLocalHosts(List<String> mLocalHosts) {
    this.mLocalHosts = mLocalHosts;
  }

  public void setMobileAsu(int mMobileAsu) {
    this.mMobileAsu = mMobileAsu;
  }

  public void setMobileDbm(int mMobileDbm) {
    this.mMobileDbm = mMobileDbm;
  }

  public void setMobileLevel(int mMobileLevel) {
    this.mMobileLevel = mMobileLevel;
  }

  public void setNetAvailable(boolean mNetAvailable) {
    this.mNetAvailable = mNetAvailable;
  }

  public void setNetworkType(String mNetworkType) {
    this.mNetworkType = mNetworkType;
  }

  public void setNetworkTypeValue(int mNetworkTypeValue) {
    this.mNetworkTypeValue = mNetworkTypeValue;
  }

  public void setWifi(boolean mIsWifi) {
    this.mIsWifi = mIsWifi;
  }

  public void setWifiName(String mWifiName) {
    this.mWifiName = mWifiName;
  }

  public void setWifiRssi(int mWifiRssi) {
    this.mWifiRssi = mWifiRssi;
  }

  @Override public String toString() {
    return "NetStatusBo{" +
        "mNetAvailable=" + mNetAvailable +
        ", mIsWifi=" + mIsWifi +
        ", mWifiName='" + mWifiName + '\'' +
        ", mWifiRssi=" + mWifiRssi +
        ", mNetworkTypeValue=" + mNetworkTypeValue +
        ", mNetworkType='" + mNetworkType + '\'' +
        ", mMobileDbm=" + mMobileDbm +
        ", mMobileLevel=" + mMobileLevel +
        ", mMobileAsu=" + mMobileAsu +
        ", mClientIP='" + mClientIP + '\'' +
        ", mLocalHosts=" + mLocalHosts +
        '}';
  }
}
