/*
 * Binds rows of return orders and return order groups into the same item_return_order_info layout.
 * convert sends group entities to bindGroupItem and treats every other entity as a
 * ReturnOrderBean. The constructor's mode changes what each row does. When mode is -1, the click
 * passes no bean and texts are bound through ViewUtils with the placeholder. When mode is 3, the
 * on-hold reason and on-hold group counts are shown. Group rows forward mode unchanged to the
 * group detail page.
 */
package com.dalveren.spx.rts.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.rts.ReturnExpressDisplayEntity;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.rts.bean.ReturnOrderGroupBean;
import com.dalveren.spx.rts.diff.IReturnDiff;
import com.dalveren.spx.rts.diff.IReturnExternalDiff;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.ui.activity.ReturnGroupDetailPageActivity;
import com.dalveren.spx.rts.ui.activity.ReturnOrderDetailActivity;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

public class ReturnOrderAdapter extends BaseQuickAdapter<ReturnExpressDisplayEntity, BaseViewHolder> {
    /**
     * Read only when mode is -1. Until setPlaceholder is called it is null.
     */
    public String placeholder;
    public final int mode;

    public ReturnOrderAdapter(int mode) {
        super(RtsLayouts.item_return_order_info);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder holder, ReturnExpressDisplayEntity item) {
        // Group rows return early. Any other entity type that is not a ReturnOrderBean fails at
        // the cast below.
        if (item instanceof ReturnOrderGroupBean) {
            bindGroupItem(holder, (ReturnOrderGroupBean) item);
            return;
        }
        ReturnOrderBean bean = (ReturnOrderBean) item;
        // The order id is always passed. The bean itself is passed too, except when mode is -1.
        holder.itemView.setOnClickListener(v -> ReturnOrderDetailActivity.start(v.getContext(), bean.getDeliveryOrderId(), mode == -1 ? null : bean));

        // Uses the layout position at bind time, so only the first row hides its divider.
        holder.getView(ViewIds.divider).setVisibility(holder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
        // Both branches set visibility, so a recycled row never keeps a previous order's
        // third-party text.
        if (bean.isPointLineOrder() && !TextUtils.isEmpty(bean.getThirdPartyTrackingNum())) {
            holder.getView(ViewIds.tv_3pl_tn).setVisibility(View.VISIBLE);
            holder.setText(ViewIds.tv_3pl_tn, holder.itemView.getContext().getString(ReturnRecipientUtils.get4plDescResId(),
                    bean.getThirdPartyTrackingNum()));
        } else {
            holder.getView(ViewIds.tv_3pl_tn).setVisibility(View.GONE);
        }

        // Whether the id or the SLS tracking number is shown depends on the IReturnDiff flag. Only
        // the mode -1 path gets the placeholder fallback.
        if (mode == -1) {
            ViewUtils.bindText((TextView) holder.getView(ViewIds.tv_order_id), bean.getDeliveryOrderIdOrSlsTrackingNumber(CDiffManager.getInstance().getDiff(IReturnDiff.class).isSupportSlsTrackingNumber()), placeholder);
            ViewUtils.bindText((TextView) holder.getView(ViewIds.tv_seller_name), bean.getReceiverName(), placeholder);
            ViewUtils.bindText((TextView) holder.getView(ViewIds.tv_seller_address), bean.getReceiverAddress(), placeholder);
        } else {
            holder.setText(ViewIds.tv_order_id, bean.getDeliveryOrderIdOrSlsTrackingNumber(CDiffManager.getInstance().getDiff(IReturnDiff.class).isSupportSlsTrackingNumber()));
            holder.setText(ViewIds.tv_seller_name, bean.getReceiverName());
            holder.setText(ViewIds.tv_seller_address, bean.getReceiverAddress());
        }

        // The on-hold reason text is written only in mode 3. Other modes leave this view as it is.
        if (mode == 3) {
            ViewUtils.setText((TextView) holder.getView(ViewIds.tv_on_hold_reason),
                    ConfigManager.getInstance().getOnHoldModel8().getDescriptionByCode(bean.getOnHoldReason()));
        }

        // The diff handles the asf and rsf tags first, so the sp check below can override what it
        // chose.
        CDiffManager.getInstance().getDiff(IReturnExternalDiff.class).convertInReturnOrderAdapter(bean,
                (TextView) holder.getView(ViewIds.tv_asf_tag), (TextView) holder.getView(ViewIds.tv_rsf_tag));

        // SP orders hide both tags whatever the diff set, and show the sp tag instead.
        if (bean.isSpOrder()) {
            holder.getView(ViewIds.tv_asf_tag).setVisibility(View.GONE);
            holder.getView(ViewIds.tv_rsf_tag).setVisibility(View.GONE);
            holder.getView(ViewIds.tv_sp_tag).setVisibility(View.VISIBLE);
        } else {
            holder.getView(ViewIds.tv_sp_tag).setVisibility(View.GONE);
        }
    }

    /**
     * The seller name view shows a formatted count instead of a name. The sp tag is always made
     * visible for groups.
     */
    public final void bindGroupItem(BaseViewHolder holder, ReturnOrderGroupBean bean) {
        holder.setText(ViewIds.tv_order_id, bean.getGroupName());
        holder.getView(ViewIds.tv_sp_tag).setVisibility(View.VISIBLE);
        if (mode == 3) {
            holder.setText(ViewIds.tv_seller_name, holder.itemView.getContext().getString(StringResources.unit_format_dos,
                    bean.getOnHoldOrders()));
        } else {
            holder.setText(ViewIds.tv_seller_name, holder.itemView.getContext().getString(StringResources.unit_format_dos,
                    bean.getTodoOrders()));
        }
        holder.setText(ViewIds.tv_seller_address, bean.getReceiverAddress());

        // Forwards the group id and this adapter's mode, so the detail page can apply the same
        // mode rules.
        holder.itemView.setOnClickListener(v ->
                ReturnGroupDetailPageActivity.launch(holder.itemView.getContext(), bean.getReturnOrderGroupId(), mode));
    }

    /**
     * Rows already bound keep the old value until they are bound again.
     */
    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }
}
