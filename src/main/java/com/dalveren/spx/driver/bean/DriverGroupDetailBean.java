/*
 * Gson model of a group's id, name and remark, found inside DriverGroupInfo under the key
 * delivery_group.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DriverGroupDetailBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The JSON key id maps to groupId, which stays 0 when the key is missing.
   */
  @SerializedName("id")
  public long groupId;
  @SerializedName("name")
  public String groupName;
  /**
   * 车队备注信息
   */
  @SerializedName("remark")
  public String groupRemark;

  public long getGroupId() {
    return groupId;
  }

  public String getGroupName() {
    return groupName;
  }

  /**
   * This returns null when the server sends no remark.
   */
  public String getGroupRemark() {
    return groupRemark;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 440,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }

    // The strings are quoted but groupId is not; for example, an id of 7 and a name of A print as
    // groupId=7, groupName='A'.
    return "DriverGroupDetailBean{" +
        "groupId=" + groupId +
        ", groupName='" + groupName + '\'' +
        ", groupRemark='" + groupRemark + '\'' +
        '}';
  }
}
