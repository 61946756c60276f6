/*
 * Gson model of one assistant entry as listed in AssistantGroupBean. It holds identity, phone,
 * owning driver, validity window and status. These are exposed through read-only getters and a log
 * string that quotes every value.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DriverAssistantBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("assistant_name")
  public String assistantName;
  @SerializedName("assistant_id")
  public long assistantId;
  @SerializedName("phone")
  public String assistantPhone;
  /**
   * Unlike assistantId, the owner id is parsed as a string.
   */
  @SerializedName("owner_driver_id")
  public String ownerDriverId;
  /**
   * effectiveTime and expiryTime default to 0 when they are absent from the JSON.
   */
  @SerializedName("effective_time")
  public long effectiveTime;
  @SerializedName("expiry_time")
  public long expiryTime;
  /**
   * The status is a raw int, and this class does not define what its values mean.
   */
  @SerializedName("status")
  public int status;

  public long getAssistantId() {
    return assistantId;
  }

  public String getAssistantName() {
    return assistantName;
  }

  public String getAssistantPhone() {
    return assistantPhone;
  }

  public long getEffectiveTime() {
    return effectiveTime;
  }

  public long getExpiryTime() {
    return expiryTime;
  }

  public String getOwnerDriverId() {
    return ownerDriverId;
  }

  public int getStatus() {
    return status;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 439,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }

    // Every value is wrapped in single quotes, numeric ones too; for example, assistantId 42
    // prints as assistantId='42'.
    return "DriverAssistantBean{" +
        "assistantName='" + assistantName + '\'' +
        ", assistantId='" + assistantId + '\'' +
        ", assistantPhone='" + assistantPhone + '\'' +
        ", ownerDriverId='" + ownerDriverId + '\'' +
        ", effectiveTime='" + effectiveTime + '\'' +
        ", expiryTime='" + expiryTime + '\'' +
        ", status='" + status + '\'' +
        '}';
  }
}
