/*
 * Extends ConfigType with a message string read from the JSON key "msg" and adds a getter and a
 * setter for it. Its toString prints the inherited type and name through getType and getName,
 * together with msg, after first offering the call to the Robust PatchProxy.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class DetailConfigType extends ConfigType implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("msg")
  public String msg;

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  @Override
  public String toString() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10250, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    return "DetailConfigType{"
        + "type="
        + getType()
        + ", name='"
        + getName()
        + '\''
        + ", msg='"
        + msg
        + '\''
        + '}';
  }
}
