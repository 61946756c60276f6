/*
 * Marked by @CountrySupport with no countries, this variant reports no external-seller support. It
 * leaves the adapter, parcel and detail views exactly as the caller set them, because those three
 * hooks have empty bodies. Only the signature hook changes anything, and it blanks the COD amount
 * text.
 */
package com.dalveren.spx.rts.diff;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.rts.model.ReturnRecipientModel;

import java.util.List;

@CountrySupport
public class DefaultReturnExternalDiff implements IReturnExternalDiff {

    @Override
    public boolean isSupportExternalSeller() {
        return false;
    }

    @Override
    public void convertInReturnOrderAdapter(ReturnOrderBean bean, TextView tvForwardFee, TextView tvReturnFee) {

    }

    @Override
    public void convertInReturnSelectMultipleParcelAdapter(Context context, SameSellerOrderEntity entity, CustomItemView layoutShipFee) {

    }

    @Override
    public void showDetailViewInReturnOrderDetailActivity(Context context, ReturnOrderBean bean, CustomItemView layoutChargeableWeight,
                                                          CustomItemView layoutShipFee, View layoutShipFeeContainer, TextView mTvForwardFee, TextView mTvReturnFee) {

    }


    @Override
    public void convertInReturnOrderSignatureActivity(SameSellerOrderEntity entity, SimpleViewHolder holder) {
        // The text is cleared rather than hidden. The view keeps its visibility but shows nothing,
        // so a reused holder does not show an earlier order's amount.
        TextView tvTotalAmount = holder.getTextView(ViewIds.tv_cod_amount);
        tvTotalAmount.setText("");
    }

    private double getTotalFee(ReturnRecipientModel curRecipient) {
        double totalShipFee = 0.0;
        List<SameSellerOrderEntity> sameSellerOrderList = curRecipient.getCheckedSameSellerOrderList();
        for (SameSellerOrderEntity entity : sameSellerOrderList) {
            totalShipFee += entity.getTotalShipFee();
        }
        return totalShipFee;
    }

}
