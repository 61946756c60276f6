/*
 * Shows transfer orders as rows with a shipment id, a tracking description and a delete icon that
 * is always visible. A tap on that icon logs a tracking event and passes the row's bind-time
 * position to the listener, which owns removing the item.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.widget.adapter.SimpleAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.delivery.bean.transfer.TransferOrder;
import com.dalveren.spx.delivery.ViewIds;

import java.util.List;

public class TransferParcelListAdapter extends SimpleAdapter<TransferOrder> {

    public final OnParcelDeleteListener listener;

    public TransferParcelListAdapter(@Nullable List<TransferOrder> data, OnParcelDeleteListener listener) {
        super(data, LayoutIds.delivery_item_transfer_list);
        this.listener = listener;
    }

    @Override
    public void bindItemViewHolder(@NonNull SimpleViewHolder holder, TransferOrder item, int pos) {
        holder.getTextView(ViewIds.tv_transfer_order_id).setText(item.getShipmentId());
        holder.getTextView(ViewIds.tv_transfer_order_address).setText(item.getTrackingNumberDesc());
        // Visibility is set on every bind, unlike the conditional icon in
        // TransferOrderListAdapter, so a recycled row never stays hidden.
        holder.getImageView(ViewIds.iv_transfer_order_del).setVisibility(View.VISIBLE);
        holder.getImageView(ViewIds.iv_transfer_order_del).setOnClickListener(v -> {
            if (listener != null) {
                TrackingUtils.logEvent("lm_transfer_parcel_delete");
                // The position is captured when the row is bound. After a removal, the other rows
                // keep their old indices until they are bound again.
                listener.onDelete(pos);
            }
        });
    }

    public interface OnParcelDeleteListener {
        void onDelete(int position);
    }
}
