/*
 * Holds finance settings read from JSON by Gson: a polling interval, a per-ticket order count and
 * four lists of integer channel codes. The lists cover pickup and delivery, each for collecting
 * and for settling fees. The four list getters share one rule: each first hands the call to the
 * Robust PatchProxy, then replaces a null field with FinancePayWayConst.getDefaultChannels(). The
 * two int getters return their fields directly, which are 0 when the keys are absent.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.finance.FinancePayWayConst;

import java.util.List;

public class FinanceConfigBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("ticket_payment_polling_interval")
  public int ticketPaymentPollingInterval;

  @SerializedName("max_ticket_contain_order_count")
  public int maxTicketContainOrderCount;

  /**
   * Each of the four lists is null only when its key is missing or set to JSON null. An empty
   * array [] yields an empty, non-null list, which the getters return as is without falling back
   * to the defaults.
   */
  @SerializedName("pickup_collect_fee_channels")
  public List<Integer> pickupCollectFeeChannels;

  @SerializedName("pickup_settle_fee_channels")
  public List<Integer> pickupSettleFeeChannels;

  @SerializedName("delivery_collect_fee_channels")
  public List<Integer> deliveryCollectFeeChannels;

  @SerializedName("delivery_settle_fee_channels")
  public List<Integer> deliverySettleFeeChannels;

  /**
   * Marked NonNull because a null field is replaced by the default channels. A supported patch
   * result is cast to List<Integer> without a check, which the SuppressWarnings annotation covers.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public List<Integer> getDeliveryCollectFeeChannels() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10255, new Class[0], List.class);
    if (result.isSupported) {
      return (List<Integer>) result.result;
    }
    return deliveryCollectFeeChannels == null
        ? FinancePayWayConst.getDefaultChannels()
        : deliveryCollectFeeChannels;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public List<Integer> getDeliverySettleFeeChannels() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10256, new Class[0], List.class);
    if (result.isSupported) {
      return (List<Integer>) result.result;
    }
    return deliverySettleFeeChannels == null
        ? FinancePayWayConst.getDefaultChannels()
        : deliverySettleFeeChannels;
  }

  public int getMaxTicketContainOrderCount() {
    return maxTicketContainOrderCount;
  }

  /**
   * This getter uses the same fallback as the delivery getters. For a JSON object holding only
   * "pickup_settle_fee_channels": [1], it returns the default channels while
   * getPickupSettleFeeChannels returns [1].
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public List<Integer> getPickupCollectFeeChannels() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10253, new Class[0], List.class);
    if (result.isSupported) {
      return (List<Integer>) result.result;
    }
    return pickupCollectFeeChannels == null
        ? FinancePayWayConst.getDefaultChannels()
        : pickupCollectFeeChannels;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public List<Integer> getPickupSettleFeeChannels() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10254, new Class[0], List.class);
    if (result.isSupported) {
      return (List<Integer>) result.result;
    }
    return pickupSettleFeeChannels == null
        ? FinancePayWayConst.getDefaultChannels()
        : pickupSettleFeeChannels;
  }

  public int getTicketPaymentPollingInterval() {
    return ticketPaymentPollingInterval;
  }

  @Override
  public String toString() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10257, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Prints the raw fields, so a null list shows as null here even though its getter would return
    // the default channels.
    return "FinanceConfigBean{"
        + ", ticketPaymentPollingInterval="
        + ticketPaymentPollingInterval
        + ", maxTicketContainOrderCount="
        + maxTicketContainOrderCount
        + ", pickupCollectFeeChannels="
        + pickupCollectFeeChannels
        + ", pickupSettleFeeChannels="
        + pickupSettleFeeChannels
        + ", deliveryCollectFeeChannels="
        + deliveryCollectFeeChannels
        + ", deliverySettleFeeChannels="
        + deliverySettleFeeChannels
        + '}';
  }
}
