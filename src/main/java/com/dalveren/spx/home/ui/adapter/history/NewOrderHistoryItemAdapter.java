/*
 * Renders order-history periods, one card per NewHistoryPeriodBean. Convert first builds the card
 * title from the period type and its start and end seconds. It then calls updateSectionVisibility,
 * which shows or hides sections based on the period type and on HistoryPeriodUtil's function-type
 * flags. Finally, bindOrderStats fills in every success rate and order count, whether or not the
 * section holding it is visible.
 */
package com.dalveren.spx.home.ui.adapter.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.history.NewHistoryPeriodBean;
import com.dalveren.spx.home.utils.HistoryPeriodUtil;

public class NewOrderHistoryItemAdapter extends BaseQuickAdapter<NewHistoryPeriodBean, BaseViewHolder> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * No initial list is given, so data must be supplied later through the base adapter's data
   * methods.
   */
  public NewOrderHistoryItemAdapter() {
    super(LayoutIds.item_personal_order_history_new);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, NewHistoryPeriodBean item) {
    if (PatchProxy.proxy(
            new Object[] {helper, item},
            this,
            changeQuickRedirect,
            false,
            20673,
            new Class[] {BaseViewHolder.class, NewHistoryPeriodBean.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    TextView tvTitle = helper.getView(HomeViewIds.tv_title);
    String title;
    // Type 0 shows a single date after the today label. Types 1 and 7 show a start-to-end range
    // after the this-week or this-month label. Any other type shows only the bare range.
    switch (item.getType()) {
      case 0:
        title = mContext.getString(HomeStringIds.today) + " " + formatDate(item.getStartSecond());
        break;
      case 1:
        title = mContext.getString(HomeStringIds.this_week) + " " + formatPeriod(item.getStartSecond(), item.getEndSecond());
        break;
      case 7:
        title = mContext.getString(HomeStringIds.this_month) + " " + formatPeriod(item.getStartSecond(), item.getEndSecond());
        break;
      default:
        title = formatPeriod(item.getStartSecond(), item.getEndSecond());
        break;
    }
    tvTitle.setText(title);

    updateSectionVisibility(helper, item);
    bindOrderStats(helper, item);
  }

  /**
   * The seconds are scaled to milliseconds and formatted as year/month/day in the time zone
   * FormatUtils applies.
   */
  public final String formatDate(long timestampSec) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[] {new Long(timestampSec)},
        this,
        changeQuickRedirect,
        false,
        20677,
        new Class[] {Long.TYPE},
        String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    return FormatUtils.formatDateInTimeZone(timestampSec * 1000L, "yyyy/MM/dd");
  }

  /**
   * Both ends go through formatDate and are joined with " - ", so a period yields text of the form
   * "yyyy/MM/dd - yyyy/MM/dd".
   */
  public final String formatPeriod(long startSec, long endSec) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[] {new Long(startSec), new Long(endSec)},
        this,
        changeQuickRedirect,
        false,
        20676,
        new Class[] {Long.TYPE, Long.TYPE},
        String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    return formatDate(startSec) + " - " + formatDate(endSec);
  }

  /**
   * Every block below sets both its visible and its hidden state. This matters because recycled
   * cards would otherwise keep visibility left over from a card of another type.
   */
  public final void updateSectionVisibility(@NonNull BaseViewHolder helper, NewHistoryPeriodBean item) {
    if (PatchProxy.proxy(
            new Object[] {helper, item},
            this,
            changeQuickRedirect,
            false,
            20674,
            new Class[] {BaseViewHolder.class, NewHistoryPeriodBean.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    ViewGroup llMixedRate = helper.getView(HomeViewIds.ll_mixed_rate);
    View divider1 = helper.getView(HomeViewIds.divider1);
    // The mixed-rate row and its divider need both function types, and are hidden for type 6 even
    // when both are present.
    if (HistoryPeriodUtil.hasBothFunctionTypes() && item.getType() != 6) {
      llMixedRate.setVisibility(View.VISIBLE);
      divider1.setVisibility(View.VISIBLE);
    } else {
      llMixedRate.setVisibility(View.GONE);
      divider1.setVisibility(View.GONE);
    }

    View divider2 = helper.getView(HomeViewIds.divider2);
    TextView tvDelivery = helper.getView(HomeViewIds.tv_delivery);
    TextView tvPickup = helper.getView(HomeViewIds.tv_pickup);
    // The delivery and pickup labels and their divider appear only on type 0 cards, and only when
    // both function types exist.
    if (HistoryPeriodUtil.hasBothFunctionTypes() && item.getType() == 0) {
      divider2.setVisibility(View.VISIBLE);
      tvDelivery.setVisibility(View.VISIBLE);
      tvPickup.setVisibility(View.VISIBLE);
    } else {
      divider2.setVisibility(View.GONE);
      tvDelivery.setVisibility(View.GONE);
      tvPickup.setVisibility(View.GONE);
    }

    ViewGroup llDeliveryGroup = helper.getView(HomeViewIds.ll_delivery_group);
    ViewGroup llPickupGroup = helper.getView(HomeViewIds.ll_pickup_group);
    // The delivery and pickup groups are toggled independently, each by its own function-type flag
    // and regardless of period type. One of them can therefore show alone.
    if (HistoryPeriodUtil.hasFunctionTypeZero()) {
      llDeliveryGroup.setVisibility(View.VISIBLE);
    } else {
      llDeliveryGroup.setVisibility(View.GONE);
    }
    if (HistoryPeriodUtil.hasFunctionTypeTwo()) {
      llPickupGroup.setVisibility(View.VISIBLE);
    } else {
      llPickupGroup.setVisibility(View.GONE);
    }

    ViewGroup deliveryOrders = helper.getView(HomeViewIds.delivery_cl_orders);
    ViewGroup pickupOrders = helper.getView(HomeViewIds.pickup_cl_orders);
    // The per-type order-count blocks depend on the period type alone, and appear only for type 0.
    if (item.getType() == 0) {
      deliveryOrders.setVisibility(View.VISIBLE);
      pickupOrders.setVisibility(View.VISIBLE);
    } else {
      deliveryOrders.setVisibility(View.GONE);
      pickupOrders.setVisibility(View.GONE);
    }
  }

  /**
   * Every field is written on every bind, including those inside hidden sections, so no view keeps
   * a previous card's figure. Rates and some counts are passed straight to setText, while finished
   * and pickup counts go through String.valueOf first.
   */
  public final void bindOrderStats(@NonNull BaseViewHolder helper, NewHistoryPeriodBean item) {
    if (PatchProxy.proxy(
            new Object[] {helper, item},
            this,
            changeQuickRedirect,
            false,
            20675,
            new Class[] {BaseViewHolder.class, NewHistoryPeriodBean.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    ((TextView) helper.getView(HomeViewIds.mixed_success_rate)).setText(item.getMixedSuccessRate());

    ((TextView) helper.getView(HomeViewIds.delivery_success_rate)).setText(item.getDeliverySuccessRate());
    ((TextView) helper.getView(HomeViewIds.delivered_orders)).setText(String.valueOf(item.getFinished()));
    ((TextView) helper.getView(HomeViewIds.delivery_assigned_orders)).setText(item.getAssignedOrders());
    ((TextView) helper.getView(HomeViewIds.delivery_onhold_orders)).setText(item.getOnHoldOrders());

    ((TextView) helper.getView(HomeViewIds.pickup_success_rate)).setText(item.getPickupSuccessRateIpf());
    ((TextView) helper.getView(HomeViewIds.pickuped_orders)).setText(String.valueOf(item.getPickupFinished()));
    ((TextView) helper.getView(HomeViewIds.pickup_assigned_orders)).setText(String.valueOf(item.getPickupAssignedIpf()));
    ((TextView) helper.getView(HomeViewIds.pickup_onhold_orders)).setText(String.valueOf(item.getPickupOnHoldIpf()));
  }
}
