/*
 * For countries 3 and 5, this variant turns on external-seller support and sets the fee views of
 * the return screens from the order data. Each hook receives views its caller already found,
 * except the signature hook, which looks its views up in the holder. The list, parcel and
 * signature hooks set visibility on both branches, so a reused row is reset on every bind. The
 * detail hook only ever makes views visible.
 */
package com.dalveren.spx.rts.diff;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.rts.ViewIds;

@CountrySupport(supportCountries = {3, 5})
public class CountryReturnExternalDiff implements IReturnExternalDiff {

    @Override
    public boolean isSupportExternalSeller() {
        return true;
    }

    @Override
    public void convertInReturnOrderAdapter(ReturnOrderBean bean, TextView tvForwardFee, TextView tvReturnFee) {
        // Forward fee and return fee are checked separately, so either, both or neither line can
        // show.
        tvForwardFee.setVisibility(bean.supportForwardFee() ? View.VISIBLE : View.GONE);
        tvReturnFee.setVisibility(bean.supportReturnFee() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void convertInReturnSelectMultipleParcelAdapter(Context context, SameSellerOrderEntity entity, CustomItemView layoutShipFee) {
        // The desc text is set only when the layout is shown; a hidden layout keeps its old text,
        // which cannot be seen.
        if (entity.supportShipFee()) {
            layoutShipFee.setVisibility(View.VISIBLE);
            layoutShipFee.setDesc(entity.getDetailShipFee(context));
        } else {
            layoutShipFee.setVisibility(View.GONE);
        }
    }

    @Override
    public void convertInReturnOrderSignatureActivity(SameSellerOrderEntity entity, SimpleViewHolder holder) {
        // SP orders keep the COD amount. For the others, the ship fee replaces it. When the
        // condition fails the ship fee is hidden and the COD amount is shown again, so a reused
        // holder does not keep the state of an earlier order.
        if (entity.supportShipFee() && !entity.isSpOrder()) {
            CustomItemView layoutShipFee = (CustomItemView) holder.getView(ViewIds.layout_ship_fee);
            layoutShipFee.setVisibility(View.VISIBLE);
            // This hook receives no Context, so the ship-fee text is built with the context of the
            // row's own itemView.
            layoutShipFee.setDesc(entity.getDetailShipFee(holder.itemView.getContext()));
            TextView tvCodAmount = holder.getTextView(ViewIds.tv_cod_amount);
            tvCodAmount.setVisibility(View.GONE);
        } else {
            holder.getView(ViewIds.layout_ship_fee).setVisibility(View.GONE);
            holder.getTextView(ViewIds.tv_cod_amount).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDetailViewInReturnOrderDetailActivity(Context context, ReturnOrderBean bean, CustomItemView layoutChargeableWeight,
                                                          CustomItemView layoutShipFee, View layoutShipFeeContainer,
                                                          TextView mTvForwardFee, TextView mTvReturnFee) {
        // The long getter decides visibility, and the getter that takes a Context supplies the
        // display text. A weight of 0 or less leaves the row as it was.
        long chargeableWeight = bean.getChargeableWeight();
        if (chargeableWeight > 0) {
            layoutChargeableWeight.setVisibility(View.VISIBLE);
            layoutChargeableWeight.setSubTitle(bean.getChargeableWeight(context));
        }
        // The fee layout, its container and both fee lines are changed only inside this branch;
        // when shipping fee is unsupported, none of these views changes here.
        if (bean.supportShippingFee()) {
            layoutShipFee.setVisibility(View.VISIBLE);
            layoutShipFee.setSubTitle(bean.getTotalShipFee(context));
            layoutShipFee.setDesc(bean.getDetailShipFee(context));
            layoutShipFeeContainer.setVisibility(View.VISIBLE);
            mTvForwardFee.setVisibility(bean.supportForwardFee() ? View.VISIBLE : View.GONE);
            mTvReturnFee.setVisibility(bean.supportReturnFee() ? View.VISIBLE : View.GONE);
        }
    }
}
