/*
 * Gson model of a quick pickup task's detail. It holds handover, inbound and pending counts, the
 * total, the paid ASF amount with its per-item breakdown, and the picked-up order list. It
 * implements PickupOrderOrFeeDisplayEntity, reports item type 1, and its two list getters return
 * empty lists instead of null.
 */
package com.dalveren.spx.pickup.bean.quick;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupOrderOrFeeDisplayEntity;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class QuickPickupTaskDetailBean implements Serializable, PickupOrderOrFeeDisplayEntity {
  public static ChangeQuickRedirect changeQuickRedirect;
  /** 已交接订单数量 */
  @SerializedName("handed_over_quantity")
  public int handoverQuantity;

  /** 总订单条数 */
  @SerializedName("total")
  public int total;

  /**
   * Held as a double, so the amount carries binary floating-point rounding; format it before
   * display.
   */
  @SerializedName("total_paid_asf_amount")
  public double totalPaidAsfAmount;

  @SerializedName("asf_info_list")
  public List<PickupShopBean.AsfInfo> asfInfoList;

  /** 已入仓数量 */
  @SerializedName("inbounded_quantity")
  public int inboundedQuantity;

  /** 已揽件订单 */
  @SerializedName("list")
  public List<PickupOrderBean> pickedUpOrderList;

  @SerializedName("handed_over_onhold_quantity")
  public int handoverOnHoldQuantity;

  /**
   * Distinct from inboundedQuantity: this field reads inbounded_count, while that one reads
   * inbounded_quantity.
   */
  @SerializedName("inbounded_count")
  public int inboundedCount;

  @SerializedName("pending_inbound_count")
  public int pendingInboundCount;

  public int getInboundedCount() {
    return inboundedCount;
  }

  public int getPendingInboundCount() {
    return pendingInboundCount;
  }

  public void setInboundedCount(int inboundedCount) {
    this.inboundedCount = inboundedCount;
  }

  public void setPendingInboundCount(int pendingInboundCount) {
    this.pendingInboundCount = pendingInboundCount;
  }

  public int getHandoverOnHoldQuantity() {
    return handoverOnHoldQuantity;
  }

  @NonNull
  public List<PickupOrderBean> getPickedUpOrderList() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21872, new Class[0], List.class);
    if (proxy.isSupported) {
      return (List<PickupOrderBean>) proxy.result;
    }
    return pickedUpOrderList == null ? Collections.emptyList() : pickedUpOrderList;
  }

  public void setPickedUpOrderList(List<PickupOrderBean> pickedUpOrderList) {
    this.pickedUpOrderList = pickedUpOrderList;
  }

  public int getHandoverQuantity() {
    return handoverQuantity;
  }

  public int getTotal() {
    return total;
  }

  public double getTotalPaidAsfAmount() {
    return totalPaidAsfAmount;
  }

  public int getInboundedQuantity() {
    return inboundedQuantity;
  }

  @NonNull
  public List<PickupShopBean.AsfInfo> getAsfInfoList() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21873, new Class[0], List.class);
    if (proxy.isSupported) {
      return (List<PickupShopBean.AsfInfo>) proxy.result;
    }
    return asfInfoList == null ? Collections.emptyList() : asfInfoList;
  }

  /**
   * Fixed at 1 for every instance; this is the type code the bean reports through
   * PickupOrderOrFeeDisplayEntity.
   */
  @Override
  public int getItemType() {
    return 1;
  }
}
