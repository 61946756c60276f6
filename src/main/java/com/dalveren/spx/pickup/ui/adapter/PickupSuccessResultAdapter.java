/*
 * Binds successful pickup results to general order rows. The main line shows the third-party
 * number, the SLS number, or the shipment/tracking number, chosen by the PickupHelper display
 * flags; a secondary third-party line and a drop-off tag may follow. Items whose shipment ID
 * passes isSptoNumber and that have child orders get a collapsible nested PickupToOrderAdapter
 * list, toggled by tapping the row. The other branch resets those views for recycled rows.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.pickup.widget.PickupNestedRecycleView;

public class PickupSuccessResultAdapter extends BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> {

    public PickupSuccessResultAdapter() {
        super(PickupLayoutRes.item_pickup_order_general);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PickupScanResultBean item) {
        // The 3PL flag is checked first, then SLS, then the shipment or tracking number, so when
        // both flags are true the 3PL number wins.
        if (PickupHelper.shouldDisplay3PLTN()) {
            helper.setText(ViewIdResources.tv_order_id, item.getThirdPartyTrackingNum());
        } else if (PickupHelper.shouldDisplaySLSTN()) {
            helper.setText(ViewIdResources.tv_order_id, item.getSlsTrackingNum());
        } else {
            helper.setText(ViewIdResources.tv_order_id, item.getShipmentIdOrTrackingNumber());
        }

        // The secondary 3PL line appears only when neither flag is set and the 3PL number is
        // non-empty, so it never repeats the number already on the main line.
        if (PickupHelper.shouldDisplay3PLTN() || PickupHelper.shouldDisplaySLSTN() || TextUtils.isEmpty(item.getThirdPartyTrackingNum())) {
            helper.setGone(ViewIdResources.tv_3pl_tn, false);
        } else {
            helper.setVisible(ViewIdResources.tv_3pl_tn, true);
            helper.setText(ViewIdResources.tv_3pl_tn,
                    helper.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(), item.getThirdPartyTrackingNum()));
        }

        helper.setGone(ViewIdResources.tv_order_tag, item.isDropOff());

        // Only the first row hides its divider.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(ViewIdResources.divider, false);
        } else {
            helper.setVisible(ViewIdResources.divider, true);
        }

        // Whatever the display flags chose above, this replaces the main text with the shipment ID
        // and child count.
        if (StringCheckUtil.isSptoNumber(item.getShipmentId()) && item.getToOrderList().size() > 0) {
            helper.setText(ViewIdResources.tv_order_id, helper.itemView.getContext().getString(PickupStringIds.to_number_and_count, item.getShipmentId(), item.getToOrderList().size()));
            CheckBox checkBox = helper.getView(ViewIdResources.iv_expend);
            PickupNestedRecycleView recyclerView = helper.getView(ViewIdResources.nested_recyclerview);

            PickupToOrderAdapter adapter = new PickupToOrderAdapter();
            adapter.replaceData(item.getToOrderList());
            adapter.bindToRecyclerView(recyclerView);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // Lists with more than four child orders are fixed at 160dp; shorter lists wrap their
            // content.
            layoutParams.height = item.getToOrderList().size() > 4 ? ViewUtils.dp2px(recyclerView.getContext(), 160) : LinearLayout.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParams);

            // Each bind starts collapsed, and the row click flips the checkbox and the list
            // together.
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
            recyclerView.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(v -> {
                boolean isChecked = !checkBox.isChecked();
                recyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                checkBox.setChecked(isChecked);
            });
        } else {
            helper.setGone(ViewIdResources.iv_expend, false);
            helper.setGone(ViewIdResources.nested_recyclerview, false);
            // Removes any toggle left by a previous item bound to this recycled row.
            helper.itemView.setOnClickListener(null);
        }
    }
}
