/*
 * Binds fleet-order search results through the base adapter's bindResultFields, filling in order
 * id, receiver address, name and phone. Each row opens the detail page on a tab chosen from the
 * order status. An entry with no order is shown with empty fields and no click handler.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchFleetOrderBean;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;

public class SearchFleetOrderAdapter extends BaseSearchAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convert(BaseViewHolder helper, SearchDisplayEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6815, new Class[]{BaseViewHolder.class, SearchDisplayEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        SearchFleetOrderBean order = item.order;
        // The click listener is cleared too, because a recycled holder would otherwise keep the
        // handler of the order it showed before.
        if (order == null) {
            bindResultFields(helper, "", "", "", "");
            helper.itemView.setOnClickListener(null);
            return;
        }

        // Bind result fields here.
        bindResultFields(helper, order.getDeliveryOrderId(), order.getReceiverAddress(), order.getReceiverName(), order.getReceiverPhone());

        // Open the detail page on the tab matching the order status.
        helper.itemView.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{order, view}, this, changeQuickRedirect, false, 6816, new Class[]{SearchFleetOrderBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The status picks the tab: 2 gives "to_do", 3 gives "on_hold" and 4 gives
            // "delivered". Any other status leaves tab null, so tapping the row does nothing.
            String tab = null;
            if (order.getStatus() == 2) {
                tab = "to_do";
            } else if (order.getStatus() == 4) {
                tab = "delivered";
            } else if (order.getStatus() == 3) {
                tab = "on_hold";
            }
            if (tab != null) {
                DetailPageActivity.startDetailPage(mContext, order.getDeliveryOrderId(), tab);
            }
        });
    }
}
