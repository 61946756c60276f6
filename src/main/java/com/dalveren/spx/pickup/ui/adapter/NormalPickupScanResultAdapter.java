/*
 * Shows each scanned pickup result as one row with its order number, optional 3PL number, drop-off
 * tag and scan time. Rows whose shipment id is an SPTO number with TO orders also get a nested,
 * collapsed list of those orders that a tap on the whole row opens or closes.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.widget.PickupNestedRecycleView;

public class NormalPickupScanResultAdapter extends BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> {

    public NormalPickupScanResultAdapter(boolean dropOff) {
        super(PickupLayoutRes.item_normal_pickup_scan_success);

    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PickupScanResultBean item) {
        // With the remote flag set, the SLS tracking number is preferred and the shipment id is
        // the fallback when it is empty; without the flag the shipment id is shown.
        if (AppEnvironment.isRemoteFlagSet()){
            if (!TextUtils.isEmpty(item.getSlsTrackingNum())){
                baseViewHolder.setText(ViewIdResources.tv_order_id, item.getSlsTrackingNum());
            }else {
                baseViewHolder.setText(ViewIdResources.tv_order_id, item.getShipmentId());
            }
        }else {
            baseViewHolder.setText(ViewIdResources.tv_order_id, item.getShipmentId());
        }
        if (TextUtils.isEmpty(item.getThirdPartyTrackingNum())){
            baseViewHolder.setGone(ViewIdResources.tv_3pl_tn,false);

        }else {
            baseViewHolder.setVisible(ViewIdResources.tv_3pl_tn,true);
            baseViewHolder.setText(ViewIdResources.tv_3pl_tn,
                    baseViewHolder.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(),item.getThirdPartyTrackingNum()));
        }
        // The tag is visible only for drop-off results.
        baseViewHolder.setGone(ViewIdResources.tv_order_tag,item.isDropOff());
        TextView statusTipTextView = baseViewHolder.getView(ViewIdResources.tv_status_tip);
        TextView statusTextView = baseViewHolder.getView(ViewIdResources.tv_status);
        statusTipTextView.setText(PickupStringIds.scan_time);
        // Scan time is formatted as day/month/year with a 24-hour clock and seconds.
        statusTextView.setText(FormatUtils.formatDate(item.getScanMillis(),"dd/MM/yyyy HH:mm:ss"));

        // For an SPTO shipment with at least one TO order the title becomes the id plus the order
        // count, overriding the number set above.
        if(StringCheckUtil.isSptoNumber(item.getShipmentId()) && item.getToOrderList().size() > 0){
            baseViewHolder.setText(ViewIdResources.tv_order_id,baseViewHolder.itemView.getContext().getString(PickupStringIds.to_number_and_count,item.getShipmentId(),item.getToOrderList().size()));
            CheckBox iv = baseViewHolder.getView(ViewIdResources.iv_expend);
            PickupNestedRecycleView recyclerView = baseViewHolder.getView(ViewIdResources.nested_recyclerview);
            // A new nested adapter is created on every bind so the nested rows always show this
            // item's TO orders.
            PickupToOrderAdapter adapter = new PickupToOrderAdapter();
            adapter.replaceData(item.getToOrderList());
            adapter.bindToRecyclerView(recyclerView);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // More than 4 TO orders fix the nested list at 160dp; 4 or fewer let it wrap its
            // content.
            layoutParams.height = item.getToOrderList().size() > 4 ? ViewUtils.dp2px(recyclerView.getContext(), 160f) : ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParams);

            iv.setVisibility(View.VISIBLE);
            iv.setChecked(false);// reset the expanded state of a recycled holder
            recyclerView.setVisibility(View.GONE);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox only mirrors the state; tapping anywhere on the row flips it
                    // and shows or hides the nested list together.
                    boolean status = !iv.isChecked();
                    recyclerView.setVisibility(status?View.VISIBLE:View.GONE);
                    iv.setChecked(status);
                }
            });
        }else {
            CheckBox iv = baseViewHolder.getView(ViewIdResources.iv_expend);
            PickupNestedRecycleView recyclerView = baseViewHolder.getView(ViewIdResources.nested_recyclerview);

            // Rows recycled from an SPTO row are reset here: indicator hidden and unchecked,
            // nested list hidden, row click removed.
            iv.setVisibility(View.GONE);
            iv.setChecked(false);
            recyclerView.setVisibility(View.GONE);
            baseViewHolder.itemView.setOnClickListener(null);
        }

    }
}
