/*
 * Binds pickup scan results into a general order row: the ID, an optional third-party tracking
 * line, a drop-off tag, and a divider above every row but the first. A result whose shipment ID
 * passes StringCheckUtil.isSptoNumber and has TO orders also gets a count in its title. It also
 * gets a collapsible nested list, filled by a new PickupToOrderAdapter on each bind, which opens
 * and closes when the row is tapped.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.widget.PickupNestedRecycleView;

public class QuickPickupSuccessResultAdapter extends BaseQuickAdapter<PickupScanResultBean,
    BaseViewHolder> {

    public QuickPickupSuccessResultAdapter() {
        super(PickupLayoutRes.item_pickup_order_general);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PickupScanResultBean item) {
        helper.setText(ViewIdResources.tv_order_id, item.getShipmentIdOrTrackingNumber());

        // With false, BaseViewHolder.setGone sets the view to GONE, so a null or empty tracking
        // number takes no space.
        if (TextUtils.isEmpty(item.getThirdPartyTrackingNum())) {
            helper.setGone(ViewIdResources.tv_3pl_tn, false);
        } else {
            helper.setVisible(ViewIdResources.tv_3pl_tn, true);
            helper.setText(ViewIdResources.tv_3pl_tn,
                helper.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(),
                    item.getThirdPartyTrackingNum()));
        }

        // The tag is shown only for drop-off results.
        helper.setGone(ViewIdResources.tv_order_tag, item.isDropOff());

        // No divider above the first row; every other row shows it.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(ViewIdResources.divider, false);
        } else {
            helper.setVisible(ViewIdResources.divider, true);
        }

        // Reset on every bind, before the SPTO check, so a recycled row from an SPTO item does not
        // keep its expander or nested list.
        helper.setGone(ViewIdResources.iv_expend, false);
        helper.setGone(ViewIdResources.nested_recyclerview, false);
        // The expander appears only when the ID qualifies and the TO list is non-empty; otherwise
        // the row keeps the plain ID set above.
        if (StringCheckUtil.isSptoNumber(item.getShipmentId())) {
            if (item.getToOrderList().size() > 0) {
                helper.setText(ViewIdResources.tv_order_id,
                    helper.itemView.getContext().getString(PickupStringIds.to_number_and_count,
                        item.getShipmentId(), item.getToOrderList().size()));

                final CheckBox checkBox = helper.getView(ViewIdResources.iv_expend);
                PickupNestedRecycleView nestedRecyclerView = helper
                    .getView(ViewIdResources.nested_recyclerview);
                PickupToOrderAdapter pickupToOrderAdapter = new PickupToOrderAdapter();
                pickupToOrderAdapter.replaceData(item.getToOrderList());
                pickupToOrderAdapter.bindToRecyclerView(nestedRecyclerView);
                ViewGroup.LayoutParams layoutParams = nestedRecyclerView.getLayoutParams();
                // More than four TO orders caps the list at 160 dp. For example, 6 orders scroll
                // inside 160 dp, while 3 orders wrap their content.
                layoutParams.height =
                    item.getToOrderList().size() > 4 ? ViewUtils
                        .dpToPx(nestedRecyclerView.getContext(), 160)
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                nestedRecyclerView.setLayoutParams(layoutParams);
                checkBox.setVisibility(View.VISIBLE);
                // Each bind starts collapsed.
                checkBox.setChecked(false);
                nestedRecyclerView.setVisibility(View.GONE);

                helper.itemView.setOnClickListener(v -> {
                    // The listener stays on itemView after the holder is rebound to a non-SPTO
                    // item; the hidden expander makes such taps do nothing.
                    if (checkBox.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    // The new state is computed once and applied to both the list and the
                    // checkbox, so they always change together.
                    boolean isChecked = !checkBox.isChecked();
                    nestedRecyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    checkBox.setChecked(isChecked);
                });
            }
        }
    }
}
