/*
 * Binds orders that share an address to result rows with their order id and a failed or on-hold
 * tag, driven by each item's update status rather than its status. The adapter holds one
 * DeliveryOrderBean shared by all rows. Tapping a failed row overwrites that bean with the item's
 * fields through OrderEntityCopier, sets its status and fail data, and passes it to
 * OnHoldOrDeliveredActivity. The delivered flag given at construction decides the mode of the
 * opened screen for every row except on-hold ones.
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
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.ui.activity.OnHoldOrDeliveredActivity;

import java.util.List;

public class MultipleRecipientResultAdapter extends ClipAdapter<SameAddressOrderEntity> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by the constructor; it picks the bean status written on a failed tap and the
     * delivered or on_hold mode passed to the activity.
     */
    public boolean delivered;
    /**
     * A template reused for every failed tap, so after two taps it carries the fields of the last
     * item tapped. When it is null, failed taps pass no bean.
     */
    public DeliveryOrderBean orderBean;

    public MultipleRecipientResultAdapter(@NonNull List<SameAddressOrderEntity> data, boolean delivered, DeliveryOrderBean orderBean) {
        // Sized like the mass delivery adapter: more than 3 items gives 3, 3 and true; 3 or fewer
        // gives -1, 3 and false.
        super(data, LayoutIds.item_multiple_recipient_result,
                data.size() > 3 ? 3 : -1,
                3,
                data.size() > 3);
        this.delivered = delivered;
        this.orderBean = orderBean;
    }

    @Override
    public void bindItemViewHolder(@NonNull SimpleViewHolder viewHolder, SameAddressOrderEntity item, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item, new Integer(position)}, this, changeQuickRedirect, false, 6475, new Class[]{SimpleViewHolder.class, SameAddressOrderEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.getTextView(ViewIds.tv_order_id).setText(item.getDeliveryOrderId());

        // update status 3: failed, 4: on hold
        boolean panelVisiable = item.getUpdateStatus() == 3
                || item.getUpdateStatus() == 4;
        viewHolder.getView(ViewIds.tv_order_tag).setVisibility(panelVisiable ? View.VISIBLE : View.GONE);
        // The tag is only filled while it is shown, so hidden rows keep whatever text the recycled
        // view already had.
        if (panelVisiable) {
            TextView tv = (TextView) viewHolder.getView(ViewIds.tv_order_tag);
            switch (item.getUpdateStatus()) {
                case 3:
                    tv.setText(tv.getContext().getString(DeliveryStringIds.failed));
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), ColorRes2.color_f32345));
                    tv.setBackgroundTintList(ResourcesCompat.getColorStateList(tv.getContext().getResources(), ColorRes2.color_fff0f0, null));
                    break;
                case 4:
                    tv.setText(tv.getContext().getString(DeliveryStringIds.on_hold));
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), ColorRes2.color_ff9900));
                    tv.setBackgroundTintList(ResourcesCompat.getColorStateList(tv.getContext().getResources(), ColorRes2.color_fff8db, null));
                    break;
            }
        }

        viewHolder.itemView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{item, v}, this, changeQuickRedirect, false, 6476, new Class[]{SameAddressOrderEntity.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            DeliveryOrderBean orderBean = null;
            // Both checks are needed: without a template bean there is nothing to fill, and only
            // failed items carry the fail reason copied below.
            if (item.getUpdateStatus() == 3 && this.orderBean != null) {
                // The copier ends by writing status 2, so the status line below must come after it
                // to replace that value with 4 when delivered, else 3.
                OrderEntityCopier.copyToOrder(this.orderBean, item);
                this.orderBean.setStatus(delivered ? 4 : 3);
                this.orderBean.setFailResult(true);
                this.orderBean.setFailReason(item.getFailReason());
                orderBean = this.orderBean;
            }

            // Worked cases: delivered true with update status 3 gives delivered, delivered true
            // with update status 4 gives on_hold, and delivered false always gives on_hold.
            boolean isDelivered = delivered && item.getUpdateStatus() != 4;
            OnHoldOrDeliveredActivity.start(v.getContext(),
                    item.getDeliveryOrderId(),
                    isDelivered ? "delivered" : "on_hold",
                    orderBean);
        });
    }
}
