/*
 * Binds quick pickup task rows showing seller name, task number, address and an order count, and
 * opens the task info page for the tapped row. convert fills in the texts and then calls
 * bindOrderCount, which picks the text template and color by whether the count is zero.
 */
package com.dalveren.spx.pickup.ui.adapter.quick;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskInfoActivity;

@Deprecated
public class QuickPickupTaskAdapter extends BaseQuickAdapter<QuickPickupItemBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    //tab type
    public int tabType;


    @Override
    public void convert(@NonNull BaseViewHolder holder, QuickPickupItemBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 24808, new Class[]{BaseViewHolder.class, QuickPickupItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText(ViewIdResources.tv_seller_name, bean.getSellerName());
        holder.setText(ViewIdResources.tv_task_number, bean.getQuickPickupItemId());
        holder.setText(ViewIdResources.tv_address, bean.getSellerAddress());
        // The address and the seller name are visible only when they are non-empty.
        holder.setGone(ViewIdResources.tv_address, !TextUtils.isEmpty(bean.getSellerAddress()));
        holder.setText(ViewIdResources.tv_seller_name, bean.getSellerName());
        holder.setGone(ViewIdResources.tv_seller_name, !TextUtils.isEmpty(bean.getSellerName()));
        holder.setVisible(ViewIdResources.iv_arrow, true);
        bindOrderCount(holder.itemView.findViewById(ViewIdResources.tv_order_num), bean.getOrderQuantity());

        // Each tap logs a tracking event before opening the task info page with the bound bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingUtils.logEvent("fm_qpt_picking_detail");
                QuickPickupTaskInfoActivity.startWithBean(mContext, bean, tabType);
            }
        });
    }

    /**
     * Sets the count view visible on every bind so that a recycled view is never left hidden.
     */
    public final void bindOrderCount(@NonNull TextView v, @NonNull int pickTaskCount) {
        if (PatchProxy.proxy(new Object[]{v, pickTaskCount}, this, changeQuickRedirect, false, 24809, new Class[]{TextView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        v.setVisibility(View.VISIBLE);
        // A count of 0 uses the plain order template with the performance color. Any other count,
        // such as 5, uses the total-order template with the capacity color.
        if (pickTaskCount == 0) {
            v.setTextColor(ContextCompat.getColor(v.getContext(), ColorRes2.text_color_performance_c));
            v.setText(v.getContext().getString(PickupStringIds.format_order, pickTaskCount));
        } else {
            v.setTextColor(ContextCompat.getColor(v.getContext(), ColorRes2.pickup_color_capacity));
            v.setText(v.getContext().getString(PickupStringIds.format_total_order, pickTaskCount));
        }
    }

    /**
     * Protected, so only subclasses and code in the same package can create it, with layout id 0
     * passed to the base adapter.
     */
    protected QuickPickupTaskAdapter() {
        super(0);
    }
}
