/*
 * Recycler adapter for successful delivery scans, optionally created with a starting list. Each
 * row shows the order id and the scan time, formatted year-first as yyyy-MM-dd HH:mm:ss.
 */
package com.dalveren.spx.delivery.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.bean.delivery.DeliveryScanBean;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

import java.util.List;

public class DeliveryScanResultAdapter
    extends BaseQuickAdapter<DeliveryScanBean, BaseViewHolder> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public DeliveryScanResultAdapter(@Nullable List<DeliveryScanBean> data) {
    super(LayoutIds.item_delivery_scan_success, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, DeliveryScanBean item) {
    // When the Robust proxy reports the call as supported, the row's normal binding below is
    // skipped.
    if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6693,
        new Class[]{BaseViewHolder.class, DeliveryScanBean.class}, void.class).isSupported) {
      return;
    }

    helper.setText(ViewIds.tv_order_id, item.getOrderId());
    // The pattern is year-first, unlike the grouping scan adapter's day-first one.
    helper.setText(
            ViewIds.tv_scan_time,
            FormatUtils.formatDate(
                    item.getScanTime(), "yyyy-MM-dd HH:mm:ss"));
  }
}
