/*
 * Binds each brief child order to a small row showing its order ID and a drop-off tag. It serves
 * as the nested list inside the pickup result adapters.
 */
package com.dalveren.spx.pickup.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.BriefPickupOrderBean;

public class PickupToOrderAdapter extends BaseQuickAdapter<BriefPickupOrderBean, BaseViewHolder> {


    public PickupToOrderAdapter() {
        super(PickupLayoutRes.item_pickup_to_order);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BriefPickupOrderBean item) {
        helper.setText(ViewIdResources.tv_order_id, item.getOrderId());
        // The tag is visible only for drop-off orders.
        helper.setGone(ViewIdResources.tv_order_tag, item.isDropOff());
    }
}
