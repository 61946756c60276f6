/*
 * Builds request bodies for a scan check that carry either a business id or an assignment task id.
 * Each static factory first asks the PatchProxy hook and returns its result if supported;
 * otherwise it sets exactly one field and leaves the other null, which Gson's default settings
 * leave out of the JSON. The implicit public constructor still allows both fields to be set
 * directly.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScanCheckBean {

  public static ChangeQuickRedirect changeQuickRedirect;
  @SerializedName("business_id")
  public String businessId;
  @SerializedName("assignment_task_id")
  public String assignmentTaskId;

  /**
   * With the hook unsupported, returns a new bean whose assignmentTaskId is null.
   */
  public static ScanCheckBean newScanBeanByBusinessId(String businessId) {
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{businessId}, null, changeQuickRedirect, true, 3436, new Class[]{String.class}, ScanCheckBean.class);
    if (proxyResult.isSupported) {
      return (ScanCheckBean) proxyResult.result;
    }
    ScanCheckBean scanCheckBean = new ScanCheckBean();
    scanCheckBean.businessId = businessId;
    return scanCheckBean;
  }

  /**
   * Mirror of the business-id factory: only assignmentTaskId is set, businessId stays null.
   */
  public static ScanCheckBean newScanBeanByTaskId(String assignmentTaskId) {
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{assignmentTaskId}, null, changeQuickRedirect, true, 3437, new Class[]{String.class}, ScanCheckBean.class);
    if (proxyResult.isSupported) {
      return (ScanCheckBean) proxyResult.result;
    }
    ScanCheckBean scanCheckBean = new ScanCheckBean();
    scanCheckBean.assignmentTaskId = assignmentTaskId;
    return scanCheckBean;
  }

    public static ScanCheckBean newScanCancelBean(String cancelBusinessIds) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{cancelBusinessIds}, null, changeQuickRedirect, true, 3438, new Class[]{String.class}, ScanCheckBean.class);
        if (proxyResult.isSupported) {
            return (ScanCheckBean) proxyResult.result;
        }
        ScanCheckBean scanCheckBean = new ScanCheckBean();
        scanCheckBean.assignmentTaskId = cancelBusinessIds;
        return scanCheckBean;
    }
}
