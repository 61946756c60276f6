/*
 * Gson model of one group driver, used both for the lead and for each member in DriverGroupInfo.
 * Besides the parsed fields, it carries an isLead flag that callers can set after parsing.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DriverGroupMemberBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("driver_id")
  public long driverId;
  @SerializedName("driver_name")
  public String driverName;
  @SerializedName("phone")
  public String driverPhone;
  /**
   * This is a raw status code; DriverGroupInfo reports normal and suspended counts, but the code
   * values for each state are not defined here.
   */
  @SerializedName("status")
  public int driverStatus;
  @SerializedName("photo")
  public String driverPhoto;

  /**
   * 车队组长成员标记字段<br/>
   * true: 车队组长<br/>
   * false: 车队成员<br/>
   */
  public boolean isLead;

  public long getDriverId() {
    return driverId;
  }

  public String getDriverName() {
    return driverName;
  }

  public String getDriverPhone() {
    return driverPhone;
  }

  public String getDriverPhoto() {
    return driverPhoto;
  }

  public int getDriverStatus() {
    return driverStatus;
  }

  public boolean isLead() {
    return isLead;
  }

  public void setLead(boolean lead) {
    isLead = lead;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 442,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }

    // The lead flag prints unquoted at the end, for example isLead=true.
    return "DriverGroupMemberBean{" +
        "driverId=" + driverId +
        ", driverName='" + driverName + '\'' +
        ", driverPhone='" + driverPhone + '\'' +
        ", driverStatus=" + driverStatus +
        ", driverPhoto='" + driverPhoto + '\'' +
        ", isLead=" + isLead +
        '}';
  }
}
