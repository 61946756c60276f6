/*
 * Binds each same-seller order in a multi-choice list, where every CheckedItem carries its
 * checkable flag, current check state and model. The checkable flag controls whether the check box
 * shows and which text and background colors are used. The model controls header and divider
 * visibility, the id text, the third-party tracking line and the ship fee layout, which is filled
 * through IReturnExternalDiff. getCheckBox tells MultiChoiceAdapter which view is the check
 * control, and convert uses it too.
 */
package com.dalveren.spx.rts.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.rts.ColorResources;
import com.dalveren.spx.rts.diff.IReturnDiff;
import com.dalveren.spx.rts.diff.IReturnExternalDiff;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import java.util.List;

public class ReturnSelectMultipleParcelAdapter extends MultiChoiceAdapter<SameSellerOrderEntity> {

    public ReturnSelectMultipleParcelAdapter(@Nullable List<CheckedItem<SameSellerOrderEntity>> data) {
        super(RtsLayouts.rts_item_select_multiple_parcel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CheckedItem<SameSellerOrderEntity> selectInfo) {
        CompoundButton compoundButton = getCheckBox(holder);
        Context context = holder.itemView.getContext();
        TextView tvOrderId = holder.getView(ViewIds.tv_order_id);
        TextView tvThirdPlTn = holder.getView(ViewIds.tv_3pl_tn);
        View viewSpace = holder.getView(ViewIds.space);
        CustomItemView layoutShipFee = holder.getView(ViewIds.layout_ship_fee);
        // Each branch sets visibility, text color and background, so a recycled row always leaves
        // the previous item's look behind.
        if (selectInfo.isCheckable()) {
            compoundButton.setVisibility(View.VISIBLE);
            tvOrderId.setTextColor(ContextCompat.getColor(context, ColorResources.font_color));
            holder.itemView.setBackgroundResource(ColorResources.foreground_color);
        } else {
            compoundButton.setVisibility(View.GONE);
            tvOrderId.setTextColor(ContextCompat.getColor(context, ColorResources.notification_content_color));
            holder.itemView.setBackgroundResource(ColorResources.background_color);
        }
        // The check state is applied even when the box is hidden, and before the null-model
        // return.
        compoundButton.setChecked(selectInfo.isCurrentChecked());

        SameSellerOrderEntity data = selectInfo.getModel();
        // With a null model, binding stops after the check box and colors. The remaining views are
        // not touched.
        if (data == null) {
            return;
        }
        // Header and divider visibility come from flags on the entity, so grouping is decided
        // before the data reaches the adapter.
        holder.getView(ViewIds.container_header).setVisibility(data.isShowHeader() ? View.VISIBLE : View.GONE);
        holder.getView(ViewIds.divider).setVisibility(data.isShowDivider() ? View.VISIBLE : View.GONE);
        // The IReturnDiff flag decides whether the return order id or the SLS tracking number is
        // shown.
        tvOrderId.setText(data.getReturnOrderIdOrSlsTrackingNumber(CDiffManager.getInstance().getDiff(IReturnDiff.class).isSupportSlsTrackingNumber()));
        // Both views are reset to GONE on every bind. The space view always stays hidden here, and
        // the third-party line is shown again only below.
        tvThirdPlTn.setVisibility(View.GONE);
        viewSpace.setVisibility(View.GONE);
        // Only point-line orders with a non-empty third-party number show the line.
        if (data.isPointLineOrder() && !TextUtils.isEmpty(data.getThirdPartyTrackingNum())) {
            tvThirdPlTn.setVisibility(View.VISIBLE);
            tvThirdPlTn.setText(context.getString(ReturnRecipientUtils.get4plDescResId(),
                    data.getThirdPartyTrackingNum()));
        }

        // Runs last, after the model checks, so the diff fills layoutShipFee only for rows that
        // have a model.
        CDiffManager.getInstance().getDiff(IReturnExternalDiff.class).convertInReturnSelectMultipleParcelAdapter(context, data, layoutShipFee);
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        return helper.getView(ViewIds.compound_button);
    }
}
