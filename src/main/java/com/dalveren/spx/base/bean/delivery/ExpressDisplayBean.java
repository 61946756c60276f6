/*
 * Base for items in the delivery list: subclasses supply order id, address, final coordinates and
 * state type, while this class keeps per-item display state, namely visibility, a report group
 * name and an optional local sequence record.
 */
package com.dalveren.spx.base.bean.delivery;

import android.view.View;

import androidx.room.Ignore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;

public abstract class ExpressDisplayBean implements ItemData, ExpressDisplayEntity {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Marked transient, so Java serialization skips it; after deserializing it is null and
   * getLocalSequence returns -1 until it is set again.
   */
  public transient DeliveryTodoSequenceBean localSequenceBean;

  public int visibility = View.VISIBLE;

  @Ignore public String reportGroupName;

  public abstract String getOrderId();

  public abstract String getReceiverAddress();

  public abstract double getFinalGeoLat();

  public abstract double getFinalGeoLng();

  public abstract int getOrderInfoStateType();

  public int getLocalSequence() {
    // A Robust patch, if PatchProxy reports one, supplies the result; otherwise the attached
    // record's sequence is returned, or -1 when none is attached.
    PatchProxyResult result =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10473, new Class[0], int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    if (localSequenceBean != null) {
      return localSequenceBean.getSequence();
    }
    return -1;
  }

  public DeliveryTodoSequenceBean getLocalSequenceBean() {
    return localSequenceBean;
  }

  public void setLocalSequenceBean(DeliveryTodoSequenceBean localSequenceBean) {
    this.localSequenceBean = localSequenceBean;
  }

  public String getReportGroupName() {
    return reportGroupName;
  }

  public void setReportGroupName(String reportGroupName) {
    this.reportGroupName = reportGroupName;
  }

  @Override
  public int getVisibility() {
    return visibility;
  }

  @Override
  public void setVisibility(int visibility) {
    this.visibility = visibility;
  }
}
