/*
 * Binds each pickup scan result to a row: its shipment or tracking number, an optional third-party
 * tracking line, a drop-off tag, and a status line. In the showScanResult mode the status line
 * gives success or the failure reason; otherwise it gives the scan time. A row whose shipment ID
 * passes isSptoNumber and that has child orders also gets a nested PickupToOrderAdapter list. That
 * list starts collapsed and opens or closes when the row is tapped. Each branch sets visibility
 * both ways because row views are recycled between items.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.widget.PickupNestedRecycleView;

public class PickupScanResultAdapter extends BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> {
    /**
     * Picks the status mode for every row, and it is read on each convert. Changing it affects
     * only rows bound afterwards.
     */
    public boolean showScanResult;

    public PickupScanResultAdapter(boolean showScanResult) {
        super(PickupLayoutRes.item_pickup_scan_success);
        this.showScanResult = showScanResult;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PickupScanResultBean item) {
        helper.setText(ViewIdResources.tv_order_id, item.getShipmentIdOrTrackingNumber());
        // In this library, setGone(id, false) makes the view GONE, so an empty third-party number
        // takes no space. The else branch must restore visibility for recycled rows.
        if (TextUtils.isEmpty(item.getThirdPartyTrackingNum())) {
            helper.setGone(ViewIdResources.tv_3pl_tn, false);
        } else {
            helper.setVisible(ViewIdResources.tv_3pl_tn, true);
            helper.setText(ViewIdResources.tv_3pl_tn,
                    helper.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(), item.getThirdPartyTrackingNum()));
        }
        // The tag is shown only for drop-off items and removed from the layout otherwise.
        helper.setGone(ViewIdResources.tv_order_tag, item.isDropOff());
        TextView statusTipTv = helper.getView(ViewIdResources.tv_status_tip);
        TextView statusTv = helper.getView(ViewIdResources.tv_status);

        Context context = helper.itemView.getContext();
        if (showScanResult) {
            //扫描结果
            statusTipTv.setText(PickupStringIds.scan_result);
            // Success uses the neutral color and a failure shows the bean's reason in brand
            // orange. The color is set in both cases so a recycled row never keeps the other
            // state's color.
            if (item.isSuccess()) {
                statusTv.setTextColor(ContextCompat.getColor(context, ColorRes2.black_85));
                statusTv.setText(PickupStringIds.title_success);
            } else {
                statusTv.setTextColor(ContextCompat.getColor(context, ColorRes2.orange_brand));
                statusTv.setText(item.getFailReason());
            }
        } else {
            statusTipTv.setText(PickupStringIds.scan_time);
            statusTv.setTextColor(ContextCompat.getColor(context, ColorRes2.black_85));
            statusTv.setText(FormatUtils.formatDate(item.getScanMillis(), "yyyyMMdd HH:mm:ss"));
        }

        // The first row hides its divider so no line sits above the list.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(ViewIdResources.divider, false);
        } else {
            helper.setVisible(ViewIdResources.divider, true);
        }

        // Overwrites the order ID text set earlier with the shipment ID and child count; for
        // example, three child orders give a count of 3.
        if (StringCheckUtil.isSptoNumber(item.getShipmentId()) && item.getToOrderList().size() > 0) {
            helper.setText(ViewIdResources.tv_order_id, helper.itemView.getContext().getString(PickupStringIds.to_number_and_count, item.getShipmentId(), item.getToOrderList().size()));
            CheckBox checkBox = helper.getView(ViewIdResources.iv_expend);
            PickupNestedRecycleView recyclerView = helper.getView(ViewIdResources.nested_recyclerview);

            // A new child adapter is built and bound on every convert, so the nested list always
            // holds the current item's orders.
            PickupToOrderAdapter adapter = new PickupToOrderAdapter();
            adapter.replaceData(item.getToOrderList());
            adapter.bindToRecyclerView(recyclerView);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // More than four child orders fix the nested list at 160dp so it scrolls inside the
            // row; 5 orders give 160dp, while 4 wrap their content.
            layoutParams.height = item.getToOrderList().size() > 4 ? ViewUtils.dp2px(recyclerView.getContext(), 160) : LinearLayout.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParams);

            // Each bind starts collapsed, so expansion does not survive scrolling or rebinding.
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
            // Clears the toggle so a recycled row that once held child orders no longer reacts to
            // taps.
            helper.itemView.setOnClickListener(null);
        }
    }
}
