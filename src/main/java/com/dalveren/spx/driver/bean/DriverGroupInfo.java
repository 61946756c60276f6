/*
 * Gson model of a whole group response: the group's detail, its lead, the member list as
 * DriverGroupMemberBean objects, and three driver counts. The getters return the parsed fields as
 * they are, so the nested objects and the list are null when the server leaves them out. Nothing
 * here checks that the counts agree with each other or with the size of the list.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class DriverGroupInfo {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 车队详情
   */
  @SerializedName("delivery_group")
  public DriverGroupDetailBean mDriverGroupBean;

  /**
   * 车队组长详情
   */
  @SerializedName("group_lead")
  public DriverGroupMemberBean mGroupLead;

  /**
   * 车队成员列表
   */
  @SerializedName("group_member")
  public List<DriverGroupMemberBean> mGroupMemberBeanList;

  /**
   * 车队中司机数量
   */
  @SerializedName("driver_number")
  public int driverNumber;

  /**
   * 车队内正常可登录司机数量
   */
  @SerializedName("normal_driver_number")
  public int numOfNormalDriver;

  /**
   * 车队内暂时不能登录司机数量
   */
  @SerializedName("suspended_driver_number")
  public int numOfSuspendedDriver;

  public DriverGroupDetailBean getDriverGroupBean() {
    return mDriverGroupBean;
  }

  public int getDriverNumber() {
    return driverNumber;
  }

  public DriverGroupMemberBean getGroupLead() {
    return mGroupLead;
  }

  /**
   * The list is returned directly, not copied, so changes made through it change this bean; it is
   * null when group_member is absent.
   */
  public List<DriverGroupMemberBean> getGroupMemberBeanList() {
    return mGroupMemberBeanList;
  }

  public int getNumOfNormalDriver() {
    return numOfNormalDriver;
  }

  public int getNumOfSuspendedDriver() {
    return numOfSuspendedDriver;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 441,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }

    // The nested beans print through their own toString methods, so this single line holds each
    // member's full dump.
    return "DriverGroupInfo{" +
        "mDriverGroupBean=" + mDriverGroupBean +
        ", mGroupLead=" + mGroupLead +
        ", mGroupMemberBeanList=" + mGroupMemberBeanList +
        ", driverNumber=" + driverNumber +
        ", numOfNormalDriver=" + numOfNormalDriver +
        ", numOfSuspendedDriver=" + numOfSuspendedDriver +
        '}';
  }
}
