/*
 * Extends the paged order response with a page size, the total and failed handover counts, and two
 * separate order lists, all filled by Gson. Both list getters first ask the static redirect; if it
 * reports isSupported, its result is returned as is. Otherwise an absent list comes back as an
 * immutable empty list rather than null.
 */
package com.dalveren.spx.pickup.handover.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.spx.pickup.bean.PickupOrderBean;

import java.util.Collections;
import java.util.List;

public class HandoverOrderDetailResp extends PagingResp<PickupOrderBean> {

  /**
   * Static hook passed to PatchProxy.proxy by both list getters; only the getters consult it, not
   * the count or page-size accessors.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @SerializedName("page_size")
  public int pageSize;
  @SerializedName("handover_order_count")
  public int handoverOrderCount;
  @SerializedName("handover_failed_order_count")
  public int handoverFailedOrderCount;
  /**
   * Unlike their getters, these public fields are null when the JSON lacks the key.
   */
  @SerializedName("handedover_dropoff_order_list")
  public List<PickupOrderBean> handedoverDropoffOrderList;
  @SerializedName("handover_failed_order_list")
  public List<PickupOrderBean> handoverFailedOrderList;

  public List<PickupOrderBean> getHandedoverDropoffOrderList() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22290, new Class[]{},
            List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Collections.emptyList() is immutable, so callers must not add to the returned list when the
    // field was absent.
    return handedoverDropoffOrderList == null ? Collections.emptyList() : handedoverDropoffOrderList;
  }

  public int getHandoverFailedOrderCount() {
    return handoverFailedOrderCount;
  }

  public List<PickupOrderBean> getHandoverFailedOrderList() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22289, new Class[]{},
            List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // The same null-to-empty rule applies: JSON without handover_failed_order_list yields a list
    // of size 0.
    return handoverFailedOrderList == null ? Collections.emptyList() : handoverFailedOrderList;
  }

  public int getHandoverOrderCount() {
    return handoverOrderCount;
  }


  public int getPageSize() {
    return pageSize;
  }
}
