/*
 * Base adapter for the pickup batch-weighing list: it registers three row layouts, binds Shopee
 * orders with an expandable list of their TO orders, and builds the weight text for order rows.
 * Subclasses supply convert and may override setDividerVisibility, which bindShopeeOrder calls as
 * a hook. One WeightClickListener is stored here for subclasses to call when a weight is tapped.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.utils.UnitFormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupTakeDisplayEntity;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.pickup.widget.PickupNestedRecycleView;

public abstract class PickupBatchWeighAdapter extends BaseMultiItemQuickAdapter<PickupTakeDisplayEntity, BaseViewHolder> {
    /**
     * Nullable; set through setOnWeightClickListener and read by subclasses at click time.
     */
    public WeightClickListener weightClickListener;

    public PickupBatchWeighAdapter() {
        // Starts with no data; rows arrive later through replaceData.
        super(null);
        addItemType(1, PickupLayoutRes.item_pickup_type_header);
        addItemType(2, PickupLayoutRes.item_pickup_order_general);
        addItemType(3, PickupLayoutRes.item_pickup_take_checkable);
    }

    public void bindShopeeOrder(@NonNull BaseViewHolder helper, @NonNull PickupFeeOrderBean pickupFeeOrderBean, int position) {
        helper.setText(ViewIdResources.tv_order_id, pickupFeeOrderBean.getShipmentIdOrTrackingNumber());
        // Dispatched virtually, so a subclass's divider rule applies to Shopee rows.
        setDividerVisibility(helper, position);
        if (!TextUtils.isEmpty(pickupFeeOrderBean.getThirdPartyTrackingNo())) {
            helper.setVisible(ViewIdResources.tv_3pl_tn, true);
            helper.setText(ViewIdResources.tv_3pl_tn,
                    helper.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(),
                            pickupFeeOrderBean.getThirdPartyTrackingNo()));
        } else {
            helper.setGone(ViewIdResources.tv_3pl_tn, false);
        }

        // The count in the title comes from getOrderCount while the nested rows come from
        // getSptoOrderList; a count above 4 fixes the list height at 160dp, otherwise it wraps.
        if (StringCheckUtil.isSptoNumber(pickupFeeOrderBean.getShipmentId()) && pickupFeeOrderBean.getOrderCount() > 0) {
            helper.setText(ViewIdResources.tv_order_id, helper.itemView.getContext().getString(PickupStringIds.to_number_and_count, pickupFeeOrderBean.getShipmentId(), pickupFeeOrderBean.getOrderCount()));
            CheckBox iv = helper.getView(ViewIdResources.iv_expend);
            PickupNestedRecycleView recyclerView = helper.getView(ViewIdResources.nested_recyclerview);
            PickupToOrderAdapter adapter = new PickupToOrderAdapter();
            adapter.replaceData(pickupFeeOrderBean.getSptoOrderList());
            adapter.bindToRecyclerView(recyclerView);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = pickupFeeOrderBean.getOrderCount() > 4 ? ViewUtils.dp2px(recyclerView.getContext(), 160f) : ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParams);

            iv.setVisibility(View.VISIBLE);
            iv.setClickable(true);
            iv.setFocusable(true);
            iv.setChecked(false);// reset the expanded state of a recycled holder
            recyclerView.setVisibility(View.GONE);
            // Here the checkbox itself toggles the nested list; the listener is replaced on every
            // bind, so it always drives this holder's list.
            iv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    recyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            CheckBox iv = helper.getView(ViewIdResources.iv_expend);
            // Cleared before unchecking so the reset does not run the toggle left by an earlier
            // bind.
            iv.setOnCheckedChangeListener(null);
            iv.setChecked(false);
            iv.setVisibility(View.GONE);
            helper.getView(ViewIdResources.nested_recyclerview).setVisibility(View.GONE);
        }

    }

    public void setDividerVisibility(@NonNull BaseViewHolder helper, int position) {
        // Default rule: every row except the first gets the full divider.
        helper.getView(ViewIdResources.divider).setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }

    public String getWeightInfo(@NonNull Context context, @NonNull PickupFeeOrderBean item) {
        String weightInfo;
        // Weights are divided by 1000 before formatting, e.g. a sender weight of 2500 becomes 2.5;
        // skipped orders show only the sender weight.
        if (item.isSkipWeight()) {
            return context.getString(PickupStringIds.sender) + " " + UnitFormatUtils.formatKilograms(item.getSenderWeight() / 1000.0d, true);
        }
        // Without a positive driver weight the text is the sender weight, a '|' separator and a
        // please-weigh prompt, the separator being what subclasses may recolour; with one,
        // ConfirmPickupAdapter.buildDriverWeightInfo supplies the text.
        if (item.getDriverWeight() <= 0) {
            weightInfo = context.getString(PickupStringIds.sender) + " " + PickupHelper.formatAmountWithFlag(item.getSenderWeight() / 1000.0d, true);
            weightInfo += "  |  " + context.getString(PickupStringIds.please_weigh);
        } else {
            weightInfo = ConfirmPickupAdapter.buildDriverWeightInfo(item);
        }
        return weightInfo;
    }

    public void setOnWeightClickListener(@Nullable WeightClickListener listener) {
        this.weightClickListener = listener;
    }

    public interface WeightClickListener {
        /**
         * Receives the tapped view, the position captured when the row was bound, and the order.
         */
        void onWeightClick(@NonNull View v, int position, @NonNull PickupFeeOrderBean orderBean);

    }
}
