/*
 * Recycler adapter for successful grouping scans, using one fixed item layout. Each row shows the
 * item's tracking number and its scan time, formatted day-first as dd/MM/yyyy HH:mm:ss.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.delivery.bean.grouping.DeliveryLockerScanItem;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public class DeliveryGroupingScanResultAdapter
    extends BaseQuickAdapter<DeliveryLockerScanItem, BaseViewHolder> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public DeliveryGroupingScanResultAdapter() {
    super(LayoutIds.item_delivery_grouping_scan_success);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, DeliveryLockerScanItem item) {
    // A supported Robust proxy result means this binding is skipped.
    if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 6692,
        new Class[]{BaseViewHolder.class, DeliveryLockerScanItem.class}, void.class).isSupported) {
      return;
    }

    holder.setText(ViewIds.tv_order_id, item.getTrackingNumber());

    // The formatted scan time goes into the tv_status view, so the status slot of the layout holds
    // the date.
    TextView tvStatus = holder.getView(ViewIds.tv_status);
    tvStatus.setText(FormatUtils.formatDate(item.getScanTime(), "dd/MM/yyyy HH:mm:ss"));
  }
}
