/*
 * Renders one completed P2P order per row: its order number, a COD tag, the status text and the
 * last-modified time. Tapping a row opens the order detail screen. The status label and colour
 * come from P2PTodoOrderListAdapter.bindStatus, so completed and to-do lists show the same status
 * codes the same way.
 */
package com.dalveren.spx.p2p.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.ui.activity.P2POrderDetailActivity;

public class P2PDoneOrderListAdapter
    extends BaseQuickAdapter<P2POrderEntity, BaseViewHolder> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public P2PDoneOrderListAdapter() {
    super(LayoutIds.item_p2p_order_done);
  }

  @Override
  public void convert(@NonNull BaseViewHolder baseViewHolder, final P2POrderEntity p2POrderEntity) {
    if (PatchProxy.proxy(new Object[]{baseViewHolder, p2POrderEntity}, this, changeQuickRedirect, false, 16291, new Class[]{BaseViewHolder.class, P2POrderEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    baseViewHolder.setText(ViewIds.tv_order_id, p2POrderEntity.getOrderSN());
    // The COD tag is removed from the layout for other payment methods.
    baseViewHolder
            .getView(ViewIds.tv_cod_tag)
            .setVisibility(
                    StringListUtils.isCod(p2POrderEntity.getPaymentMethod()) ? View.VISIBLE : View.GONE);
    // Reuses the to-do adapter's status mapping; an unknown status code hides the status view.
    P2PTodoOrderListAdapter.bindStatus(p2POrderEntity, (TextView) baseViewHolder.getView(ViewIds.tv_status));
    // The modify time is multiplied by 1000 to turn seconds into milliseconds, for example 90
    // becomes 90000. The long literal makes the product a long even when the time is an int, so
    // large values do not overflow.
    baseViewHolder.setText(
            ViewIds.tv_time,
            FormatUtils.formatDate(p2POrderEntity.getModifyTime() * 1000L, "dd MMM yyyy  HH:mm"));
    baseViewHolder.itemView.setOnClickListener(
        view -> {
            if (PatchProxy.proxy(new Object[]{p2POrderEntity, view}, null, changeQuickRedirect, true, 16292, new Class[]{P2POrderEntity.class, View.class}, Void.TYPE).isSupported) {
              return;
            }
            // The third argument is always false here, whereas the to-do list passes the order's
            // isNeedRestrictAction value.
            P2POrderDetailActivity.start(view.getContext(), p2POrderEntity, false);
        });
  }
}
