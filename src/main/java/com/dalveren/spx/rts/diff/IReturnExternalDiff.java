/*
 * These hooks let a country adjust the return screens. They decide whether external sellers are
 * supported and how fee and COD views are bound in the order list, the multi-parcel selection, the
 * signature screen and the order detail screen. Implementations receive views their callers
 * already found, except the signature hook, which gets a SimpleViewHolder to look views up in.
 */
package com.dalveren.spx.rts.diff;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.widget.CustomItemView;

public interface IReturnExternalDiff {

    boolean isSupportExternalSeller();

    void convertInReturnSelectMultipleParcelAdapter(Context context, SameSellerOrderEntity entity, CustomItemView layoutShipFee);

    void convertInReturnOrderAdapter(ReturnOrderBean bean, TextView tvForwardFee, TextView tvReturnFee);

    void convertInReturnOrderSignatureActivity(SameSellerOrderEntity entity, SimpleViewHolder holder);

    void showDetailViewInReturnOrderDetailActivity(Context context, ReturnOrderBean bean, CustomItemView layout_chargeable_weight, CustomItemView layout_ship_fee, View layout_ship_fee_container, TextView mTvForwardFee, TextView mTvReturnFee);
}
