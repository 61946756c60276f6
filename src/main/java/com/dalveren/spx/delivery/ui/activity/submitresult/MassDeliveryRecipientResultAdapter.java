/*
 * Binds each order of a mass delivery submission to a result row showing its order id and, for
 * failed or on-hold orders, a coloured status tag. Tapping a row opens OnHoldOrDeliveredActivity
 * in delivered or on_hold mode. Only failed orders pass a bean along, and that bean is the bound
 * list item itself, marked as a fail result before it is handed off.
 */
package com.dalveren.spx.delivery.ui.activity.submitresult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.widget.adapter.ClipAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.ui.activity.OnHoldOrDeliveredActivity;

import java.util.List;

public class MassDeliveryRecipientResultAdapter extends ClipAdapter<DeliveryOrderBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Traced by count: with 5 orders the super call receives 3, 3 and true, and with 2 orders it
     * receives -1, 3 and false. The first and last arguments always switch together on the count
     * exceeding 3.
     */
    public MassDeliveryRecipientResultAdapter(@NonNull List<DeliveryOrderBean> data) {
        super(data, LayoutIds.item_multiple_recipient_result,
                data.size() > 3 ? 3 : -1,
                3,
                data.size() > 3);
    }

    @Override
    public void bindItemViewHolder(@NonNull SimpleViewHolder viewHolder, DeliveryOrderBean dataItem, int position) {
        // When the hot-patch proxy reports the call as handled, the patched code has done the
        // binding and this body is skipped; the same guard opens each method below.
        if (PatchProxy.proxy(new Object[]{viewHolder, dataItem, new Integer(position)}, this, changeQuickRedirect, false, 6473, new Class[]{SimpleViewHolder.class, DeliveryOrderBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.getTextView(ViewIds.tv_order_id).setText(dataItem.getDeliveryOrderId());
        // status 2: failed, 3: on hold
        boolean panelVisiable = dataItem.getStatus() == 2
                || dataItem.getStatus() == 3;

        // For any status other than 2 or 3 the tag is gone, so text and colours left on a recycled
        // row are never visible.
        viewHolder.getView(ViewIds.tv_order_tag).setVisibility(panelVisiable ? View.VISIBLE : View.GONE);
        TextView tv = (TextView) viewHolder.getView(ViewIds.tv_order_tag);
        // Status 2 gets red text on a pale red tint and status 3 orange text on a pale yellow
        // tint; any other status leaves the view unchanged.
        switch (dataItem.getStatus()) {
            case 2:
                tv.setText(tv.getContext().getString(DeliveryStringIds.failed));
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), ColorRes2.color_f32345));
                tv.setBackgroundTintList(ResourcesCompat.getColorStateList(tv.getContext().getResources(), ColorRes2.color_fff0f0, null));
                break;
            case 3:
                tv.setText(tv.getContext().getString(DeliveryStringIds.on_hold));
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), ColorRes2.color_ff9900));
                tv.setBackgroundTintList(ResourcesCompat.getColorStateList(tv.getContext().getResources(), ColorRes2.color_fff8db, null));
                break;
        }

        viewHolder.itemView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{dataItem, v}, null, changeQuickRedirect, true, 6474, new Class[]{DeliveryOrderBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Stays null unless the order failed, so the activity gets no bean for delivered or
            // on-hold orders.
            DeliveryOrderBean orderBean = null;
            if (dataItem.getStatus() == 2) {
                // No copy is made: the fail flag is set on the list item itself and stays on it
                // after the tap. Setting the fail reason from the same object leaves it unchanged.
                DeliveryOrderBean order = dataItem;
                order.setFailResult(true);
                order.setFailReason(dataItem.getFailReason());
                orderBean = order;
            }

            // Status 4 and failed status 2 both open delivered mode; for example, status 3 opens
            // on_hold with a null bean.
            boolean isDelivered = dataItem.getStatus() == 4 || dataItem.getStatus() == 2;
            OnHoldOrDeliveredActivity.start(v.getContext(),
                    dataItem.getDeliveryOrderId(),
                    isDelivered ? "delivered" : "on_hold",
                    orderBean);
        });
    }
}
