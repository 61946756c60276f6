/*
 * Gson model of a phone check result: an int result type and, when present, details of the driver
 * who already owns the number.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VerifyPhoneBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The key duplicate_type fills a field named verifyResultType, and its codes are not defined in
   * this class.
   */
  @SerializedName("duplicate_type")
  public int verifyResultType;

  /**
   * This is null when the response carries no owner_driver_info.
   */
  @SerializedName("owner_driver_info")
  public OwnerDriverDetailBean mOwnerDriverInfo;

  public OwnerDriverDetailBean getOwnerDriverInfo() {
    return mOwnerDriverInfo;
  }

  public int getVerifyResultType() {
    return verifyResultType;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 445,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }

    // The owner prints as Object's default string, because OwnerDriverDetailBean defines no
    // toString.
    return "VerifyPhoneBean{" +
        "verifyResultType=" + verifyResultType +
        ", mOwnerDriverInfo=" + mOwnerDriverInfo +
        '}';
  }
}
