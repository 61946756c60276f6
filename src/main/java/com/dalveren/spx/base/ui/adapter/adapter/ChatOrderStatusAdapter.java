/*
 * Shows a delivery order's shipment id, a coloured status chip and a copy icon in the
 * item_chat_order_info row. It has no receiver name. convert delegates to bindOrderStatusView,
 * which uses the stored context for colours and for the copy message.
 */
package com.dalveren.spx.base.ui.adapter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.utils.CommonUtils;

public class ChatOrderStatusAdapter extends BaseQuickAdapter<DeliveryOrderBean, BaseViewHolder> {
    /**
     * Kept from the constructor; used by bindOrderStatusView for colours and by the copy listener
     * for the clipboard call and its message.
     */
    public Context context;

    public ChatOrderStatusAdapter(@NonNull Context context) {
        // The layout must provide the tvOrderStatus, ivCopy and tvOrderId views read in
        // bindOrderStatusView.
        super(LayoutIds.item_chat_order_info);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeliveryOrderBean item) {

        bindOrderStatusView(helper, item);
    }

    /**
     * Statuses 2 to 5 each set a background, text and colour on the chip. Statuses 2 and 5 look
     * the same apart from the text. For example, status 3 shows the on-hold text on the yellow
     * background in the payment_in_progress colour.
     */
    public final void bindOrderStatusView(BaseViewHolder helper, DeliveryOrderBean item) {

        TextView tvOrderStatus = (TextView) helper.getView(ViewIds.tvOrderStatus);
        ImageView ivCopy = (ImageView) helper.getView(ViewIds.ivCopy);

        helper.setText(ViewIds.tvOrderId, item.getShipmentId());

        int packageStatus = item.getStatus();
        switch (packageStatus) {

            case 2:
                tvOrderStatus.setBackgroundResource(DrawableRes2.bg_rect_blue_f0f7ff_radius_2);
                tvOrderStatus.setText(StringResourceIds.status_delivering);
                tvOrderStatus.setTextColor(ContextCompat.getColor(context, ColorRes2.blue));
                break;

            case 3:
                tvOrderStatus.setBackgroundResource(DrawableRes2.bg_rect_yellow_fff8d8_radius_2);
                tvOrderStatus.setText(StringResourceIds.action_on_hold);
                tvOrderStatus.setTextColor(ContextCompat.getColor(context, ColorRes2.payment_in_progress));
                break;
            case 4:
                tvOrderStatus.setBackgroundResource(DrawableRes2.bg_rect_grey_f6f7f8_radius_2);
                tvOrderStatus.setText(StringResourceIds.lm_title_delivered);
                tvOrderStatus.setTextColor(ContextCompat.getColor(context, ColorRes2.text_gray_color));
                break;
            case 5:
                tvOrderStatus.setBackgroundResource(DrawableRes2.bg_rect_blue_f0f7ff_radius_2);
                tvOrderStatus.setText(StringResourceIds.action_return);
                tvOrderStatus.setTextColor(ContextCompat.getColor(context, ColorRes2.blue));
                break;
            // An unmatched status leaves the method before the copy icon is made visible or given
            // a click handler.
            default:
                return;
        }

        ivCopy.setVisibility(View.VISIBLE);
        // The click copies the shipment id of the item captured at bind time, together with the
        // copy_successfully string.
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.copyTextToClipboard(context, item.getShipmentId(), context.getString(StringResourceIds.copy_successfully));
            }
        });
    }
}
