/*
 * Builds the batch-weighing list for normal pickups: setOrders splits orders into a non-Shopee
 * group and a Shopee group, each led by a bold header row, and convert binds each row by its type.
 * Both public group lists keep their header at index 0, and updateOrder later rebuilds the adapter
 * list from them, so the non-Shopee group must stay first for its indexes to match adapter
 * positions. allOrdersWeighed and needsWeigh tell callers whether any order still lacks a driver
 * weight.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupTakeDisplayEntity;
import com.dalveren.spx.pickup.bean.take.PickupTypeBoldHeaderEntity;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.PickupStringIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NormalPickupBatchWeighAdapter extends PickupBatchWeighAdapter {
    /**
     * Non-Shopee rows as last set by setOrders, with their header at index 0 when non-empty;
     * because this group comes first, an index here is also the adapter position.
     */
    public List<PickupTakeDisplayEntity> nonShopeeItems = new ArrayList<>();
    /**
     * Shopee rows with their own header at index 0; they follow the non-Shopee group in the
     * adapter.
     */
    public List<PickupTakeDisplayEntity> shopeeItems = new ArrayList<>();

    public NormalPickupBatchWeighAdapter() {
        // View type 4 adds the bold header layout to the three types the base constructor
        // registers.
        addItemType(4, PickupLayoutRes.item_pickup_type_bold_header);
    }

    @Override
    public void setDividerVisibility(@NonNull BaseViewHolder helper, int position){
        // Reached from bindShopeeOrder. nonShopeeItems.size() is the Shopee header's slot, so the
        // first Shopee order, one past it, gets the full divider and later ones the short divider;
        // e.g. with a header plus 3 non-Shopee orders (size 4), the Shopee header is at 4 and its
        // first order at 5.
        if (position==nonShopeeItems.size()){
            helper.getView(ViewIdResources.divider).setVisibility(View.GONE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.GONE);
        } else if(position==nonShopeeItems.size()+1){
            helper.getView(ViewIdResources.divider).setVisibility(View.VISIBLE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.GONE);
        } else {
            helper.getView(ViewIdResources.divider).setVisibility(View.GONE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PickupTakeDisplayEntity item) {
        // Captured once and passed on, so weight clicks report the position at bind time.
        int position = helper.getLayoutPosition();
        if (item instanceof PickupTypeBoldHeaderEntity) {
            bindBoldHeader(helper, (PickupTypeBoldHeaderEntity) item, position);
        } else if (item instanceof PickupFeeOrderBean) {
            PickupFeeOrderBean pickupFeeOrderBean = (PickupFeeOrderBean) item;
            if (pickupFeeOrderBean.isFromShopee()) {
                bindShopeeOrder(helper, pickupFeeOrderBean, position);
            } else {
                bindNonShopeeOrder(helper, pickupFeeOrderBean, position);
            }
        }
    }

    public void bindBoldHeader(@NonNull BaseViewHolder helper, @NonNull PickupTypeBoldHeaderEntity item, int position) {

        helper.setText(ViewIdResources.tv_title,item.getTitle());
        // The spacer above the title is hidden only for the first row, so the list starts without
        // a gap.
        helper.getView(ViewIdResources.space_title).setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }

    public void bindNonShopeeOrder(@NonNull BaseViewHolder helper, @NonNull PickupFeeOrderBean pickupFeeOrderBean, int position) {

        helper.setText(ViewIdResources.tv_order_id, pickupFeeOrderBean.getShipmentIdOrTrackingNumber());
        // The 3PL line is either filled or hidden, so a recycled row never keeps a previous
        // order's number.
        if (!TextUtils.isEmpty(pickupFeeOrderBean.getThirdPartyTrackingNo())){
            helper.setVisible(ViewIdResources.tv_3pl_tn,true);
            helper.setText(ViewIdResources.tv_3pl_tn,
                    helper.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(),pickupFeeOrderBean.getThirdPartyTrackingNo()));
        }else {
            helper.setGone(ViewIdResources.tv_3pl_tn,false);
        }

        updateDividersByPosition(helper,position);
        View button = helper.getView(ViewIdResources.compound_button);
        button.setVisibility(View.GONE);
        TextView paymentRoleTextView = helper.getView(ViewIdResources.tv_payment_role);
        // Variant L tags by payment role code (1 sender pays, 2 receiver pays, any other value no
        // tag); other variants show only the ASF collection tag when the order supports it.
        if (AppEnvironment.isVariantL()) {
            switch (pickupFeeOrderBean.getPaymentRole()) {
                case 1:
                    paymentRoleTextView.setVisibility(View.VISIBLE);
                    paymentRoleTextView.setText(PickupStringIds.tag_sender_pay);
                    break;
                case 2:
                    paymentRoleTextView.setVisibility(View.VISIBLE);
                    paymentRoleTextView.setText(PickupStringIds.tag_receiver_pay);
                    break;
                default:
                    paymentRoleTextView.setVisibility(View.GONE);
                    break;
            }
        } else {
            if (pickupFeeOrderBean.supportShowAsfTag()) {
                paymentRoleTextView.setVisibility(View.VISIBLE);
                paymentRoleTextView.setText(PickupStringIds.tag_asf_collection);
            } else {
                paymentRoleTextView.setVisibility(View.GONE);
            }
        }
        TextView weightInfoTextView = helper.getView(ViewIdResources.tv_weight_info);
        // The listener is set on every bind and reads weightClickListener only at click time, so a
        // listener registered after binding still receives taps.
        if (pickupFeeOrderBean.supportWeigh()) {
            weightInfoTextView.setText(ViewUtils.colorSeparator(getWeightInfo(helper.itemView.getContext(), pickupFeeOrderBean), "|", 2139921064));
            weightInfoTextView.setOnClickListener(v -> {
                if (weightClickListener != null) {
                    weightClickListener.onWeightClick(v, position, pickupFeeOrderBean);
                }
            });
            weightInfoTextView.setVisibility(View.VISIBLE);
        } else {
            weightInfoTextView.setVisibility(View.GONE);
        }


    }

    public boolean allOrdersWeighed() {
        // Null or empty data returns false rather than true; header rows are skipped by the type
        // check below.
        if (getData() == null || getData().size() == 0) {
            return false;
        }
        for (PickupTakeDisplayEntity item : getData()) {
            if (item instanceof PickupFeeOrderBean) {
                PickupFeeOrderBean pickupFeeOrderBean = (PickupFeeOrderBean) item;
                if (needsWeigh(pickupFeeOrderBean)) {
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean needsWeigh(@NonNull PickupFeeOrderBean pickupFeeOrderBean) {
        // Orders flagged to skip weighing never need a weight; otherwise a weighable order needs
        // one until its driver weight is positive, e.g. 0 gives true and 1200 gives false.
        if (pickupFeeOrderBean.isSkipWeight()) {
            return false;
        }
        return pickupFeeOrderBean.getDriverWeight() <= 0 && pickupFeeOrderBean.supportWeigh();
    }

    public void setOrders(@NonNull List<PickupFeeOrderBean> totalOrder) {
        nonShopeeItems.clear();
        shopeeItems.clear();
        if (totalOrder.isEmpty()){
            super.replaceData(Collections.emptyList());
            return;
        }
        // index counts weighable non-Shopee orders inserted so far, so they keep their input
        // order; e.g. A (weighable), B, C (weighable), S (Shopee) gives [A, C, B] and [S].
        int index=0;
        // weighable non-Shopee orders are placed before the others
        for (PickupFeeOrderBean pickupFeeOrderBean:totalOrder) {
            if (pickupFeeOrderBean.isFromShopee()){
                shopeeItems.add(pickupFeeOrderBean);
            }else {
                if (!pickupFeeOrderBean.supportWeigh()){
                    nonShopeeItems.add(pickupFeeOrderBean);
                }else {
                    nonShopeeItems.add(index++,pickupFeeOrderBean);
                }
            }
        }
        List<PickupTakeDisplayEntity> items=new ArrayList<>();
        if (!nonShopeeItems.isEmpty()){
            // Headers go into the group lists themselves so updateOrder can rebuild the same
            // sequence; the example above becomes [non-Shopee header, A, C, B, Shopee header, S].
            nonShopeeItems.add(0,new PickupTypeBoldHeaderEntity(BaseApplication.getApp().getString(PickupStringIds.tag_non_shopee)));
            items.addAll(nonShopeeItems);
        }
        if (!shopeeItems.isEmpty()){
            shopeeItems.add(0,new PickupTypeBoldHeaderEntity(BaseApplication.getApp().getString(PickupStringIds.tag_shopee)));
            items.size();
            items.addAll(shopeeItems);
        }
        super.replaceData(items);
    }

    public void updateDividersByPosition(@NonNull BaseViewHolder helper, int position) {
        // Divider rule for non-Shopee rows: position 0 is the group header, 1 is the first order
        // with the full divider, later orders get the short one.
        if (position == 0) {
            helper.getView(ViewIdResources.divider).setVisibility(View.GONE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.GONE);
        } else if (position == 1) {
            helper.getView(ViewIdResources.divider).setVisibility(View.VISIBLE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.GONE);
        } else {
            helper.getView(ViewIdResources.divider).setVisibility(View.GONE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.VISIBLE);
        }
    }

    public void updateOrder(@NonNull PickupFeeOrderBean orderBean) {
        int position=-1;
        // Matches by reference, so only the exact object held in nonShopeeItems is found; a Shopee
        // order is not searched and leaves position at -1.
        for (int i = 0; i < nonShopeeItems.size(); i++) {
            if (nonShopeeItems.get(i)instanceof PickupFeeOrderBean){
                PickupFeeOrderBean b = (PickupFeeOrderBean) nonShopeeItems.get(i);
                if (b==orderBean){
                    // A weighable order with a negative shipping fee is unchecked; any other order
                    // keeps its own checked flag.
                    orderBean.setChecked((!b.supportWeigh()||orderBean.getShippingFee()>=0)&&orderBean.isChecked());
                    nonShopeeItems.set(i,orderBean);
                    position=i;
                }
            }
        }
        List<PickupTakeDisplayEntity> items=new ArrayList<>();
        items.addAll(nonShopeeItems);
        items.addAll(shopeeItems);
        replaceData(items);
        // Index i in nonShopeeItems equals the adapter position because that group is first; row
        // 0, the non-Shopee header, is refreshed too.
        if (position!=-1){
            notifyItemChanged(position);
            notifyItemChanged(0);
        }
    }
}
