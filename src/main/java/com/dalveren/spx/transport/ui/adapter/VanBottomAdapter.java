/*
 * Shows van route way points as a bottom list, one inflated order row per point. Each row shows
 * the point's sequence number, TO number, pickup and destination station names and a type tag, and
 * a tap opens the order detail by TO number. The list lives in the inherited items field and is
 * replaced through setWayPoints.
 */
package com.dalveren.spx.transport.ui.adapter;

import com.dalveren.sc.common.util.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.spx.transport.bean.route.VanWayPointBean;
import com.dalveren.spx.transport.ui.activity.TransportOrderDetailActivity;

import com.dalveren.spx.transport.R;

import java.util.List;

import com.dalveren.spx.transport.utils.TransportTypeUtil;

public class VanBottomAdapter extends BaseBottomAdapter<VanWayPointBean> {
    public VanBottomAdapter(Context context) {

    }

    /**
     * A null list is ignored and the previous list stays; a non-null list is stored by reference,
     * not copied.
     */
    public void setWayPoints(List<VanWayPointBean> wayPoints) {
        if(wayPoints != null) {
            this.items = wayPoints;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the inherited items list, which setWayPoints fills.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VanWayPointBean bean = items.get(position);
        BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
        bottomViewHolder.tvNum.setVisibility(View.VISIBLE);
        // The number comes from the way point's own num field, not from the row position.
        bottomViewHolder.tvNum.setText(String.valueOf(bean.num));
        bottomViewHolder.tvOrderId.setText(bean.order.to_number);
        // tvBuyerAddr shows the pickup station name and tvReceiverAddr the destination station
        // name.
        bottomViewHolder.tvBuyerAddr.setText(bean.order.pickup_station_name);
        bottomViewHolder.tvReceiverAddr.setText(bean.order.dest_station_name);
        ViewUtils.setTextOrGone(bottomViewHolder.tvOrderTag,
                TransportTypeUtil.getTypeName(bean.order.type));

        bottomViewHolder.rootView.setOnClickListener(v -> {
            TransportOrderDetailActivity.start(v.getContext(), bean.order.to_number, null);
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.lh_item_bottom_order_info, parent, false);
        return new BottomViewHolder(root);
    }

    /**
     * Looks up the row's views once when the row is inflated, so each bind only sets values on
     * them.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNum;
        public TextView tvOrderId;
        public TextView tvBuyerAddr;
        public TextView tvReceiverAddr;
        public TextView tvOrderTag;
        public View rootView;

        public BottomViewHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvOrderId = itemView.findViewById(R.id.tv_order_id);
            tvBuyerAddr = itemView.findViewById(R.id.tv_buyer_addr);
            tvReceiverAddr = itemView.findViewById(R.id.tv_receiver_addr);
            tvOrderTag = itemView.findViewById(R.id.tv_order_tag);
            rootView = itemView;
        }
    }

}
