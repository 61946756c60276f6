/*
 * Holds an expanded flag with the time it was last changed; isExpired lets the PatchProxy hook
 * answer first, then compares modifyTime with System.currentTimeMillis.
 */
package com.dalveren.spx.delivery.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.TimeUnit;

public class ExpandStatusBean {

  public static ChangeQuickRedirect changeQuickRedirect;
  public boolean isExpand;
  public long modifyTime;

  public ExpandStatusBean(boolean isExpand, long modifyTime) {
    this.isExpand = isExpand;
    this.modifyTime = modifyTime;
  }

  public long getModifyTime() {
    return modifyTime;
  }

  public boolean isExpand() {
    return isExpand;
  }

  public boolean isExpired() {
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{}, this, changeQuickRedirect, false, 3435, new Class[]{}, boolean.class);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    // Uses the absolute gap, so a time three or more days in the future also counts; with
    // modifyTime exactly 259,200,000 ms before now, the gap equals the limit and the result is
    // true.
    return Math.abs(modifyTime - System.currentTimeMillis()) >= TimeUnit.DAYS.toMillis(3);
  }

  public void setExpand(boolean expand) {
    isExpand = expand;
  }

  public void setModifyTime(long modifyTime) {
    this.modifyTime = modifyTime;
  }
}
