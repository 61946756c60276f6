/*
 * Binds one delivery order into a chat list row: shipment id, receiver name, a coloured status
 * chip and a copy icon. The library calls convert for each row, and convert hands the work to
 * bindOrderView. The context kept from the constructor supplies the chip colours and the copy
 * message string.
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

public class ChatOrderAdapter extends BaseQuickAdapter<DeliveryOrderBean, BaseViewHolder> {
    /**
     * Set once in the constructor; bindOrderView reads it for chip colours, and the copy click
     * listener reads it for the clipboard call and its message string.
     */
    public Context context;

    public ChatOrderAdapter(@NonNull Context context) {
        // item_chat_order is inflated for every row, so it must contain the tvOrderStatus, ivCopy,
        // tvOrderId and tvReceiverName views looked up below.
        super(LayoutIds.item_chat_order);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeliveryOrderBean item) {

        bindOrderView(helper, item);
    }

    /**
     * The status picks the chip style: 2 and 5 share the blue background and colour and differ
     * only in text, 3 is yellow, and 4 is grey. For example, status 4 shows the delivered title in
     * text_gray_color.
     */
    public final void bindOrderView(BaseViewHolder helper, DeliveryOrderBean item) {


        TextView tvOrderStatus = (TextView) helper.getView(ViewIds.tvOrderStatus);
        ImageView ivCopy = (ImageView) helper.getView(ViewIds.ivCopy);

        helper.setText(ViewIds.tvOrderId, item.getShipmentId());
        helper.setText(ViewIds.tvReceiverName, item.getReceiverName());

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
            // Any status outside 2 to 5 returns here, so on this pass the copy icon is neither
            // made visible nor given a listener.
            default:
                return;
        }
        ivCopy.setVisibility(View.VISIBLE);
        // The listener captures item, so a click copies the shipment id of the order bound at that
        // moment and passes along the copy_successfully string.
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.copyTextToClipboard(context, item.getShipmentId(), context.getString(StringResourceIds.copy_successfully));
            }
        });


    }

}
