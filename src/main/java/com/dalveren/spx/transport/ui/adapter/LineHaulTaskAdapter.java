/*
 * Binds a line-haul task list in which each row is a display entity. Layouts are registered for
 * item types 0, 1 and 4. convert casts every item and bindEntity picks the binding by runtime
 * class: task info, a list section header with title and TO total, or a brief TO row that can open
 * the order detail. Task-info rows show the delivery time and, when contact data exists, phone and
 * route actions; phone calls use the activity passed to the constructor.
 */
package com.dalveren.spx.transport.ui.adapter;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.transport.bean.BriefToBean;
import com.dalveren.spx.transport.bean.LHTaskDisplayEntity;
import com.dalveren.spx.transport.bean.LHTaskListHeaderEntity;
import com.dalveren.spx.transport.bean.LineHaulTaskInfo;
import com.dalveren.spx.transport.ui.activity.TransportOrderDetailActivity;

import com.dalveren.spx.base.ui.activity.LocationActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.TrackingUtils;

import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;

import com.dalveren.spx.transport.utils.TransportTypeUtil;

public class LineHaulTaskAdapter extends BaseMultiItemQuickAdapter {

    public Activity activity;

    public LineHaulTaskAdapter(Activity activity) {
        // No initial data list is passed; rows come from data set on the adapter later.
        super(null);

        this.activity = activity;

        addItemType(0, LayoutRes2.lh_item_lh_task_header);
        addItemType(1, LayoutRes2.lh_item_lh_task_list_header);
        addItemType(4, LayoutRes2.lh_item_group_child);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object objectData) {
        // Any item that is not an LHTaskDisplayEntity makes this cast throw ClassCastException.
        bindEntity(holder, (LHTaskDisplayEntity) objectData);
    }

    public void bindEntity(@NonNull BaseViewHolder holder, LHTaskDisplayEntity data) {
        // An entity that matches none of these classes is left unbound, so a recycled holder keeps
        // its previous text.
        if (data instanceof LineHaulTaskInfo) {
            bindTaskInfo(holder, (LineHaulTaskInfo) data);
        } else if (data instanceof LHTaskListHeaderEntity) {
            LHTaskListHeaderEntity headerEntity = (LHTaskListHeaderEntity) data;
            holder.setText(ViewIds.tv_title, headerEntity.getTitle());
            holder.setText(ViewIds.tv_num, String.valueOf(headerEntity.getToTotal()));
        } else if (data instanceof BriefToBean) {
            BriefToBean briefToBean = (BriefToBean) data;
            holder.setText(ViewIds.tv_title, briefToBean.getToNumber());
            ViewUtils.setTextOrGone((TextView) holder.getView(ViewIds.tv_tag), TransportTypeUtil.getTypeName(briefToBean.getType()));
            ViewUtils.setTextOrGone((TextView) holder.getView(ViewIds.tv_transportation_method_tag), TransportTypeUtil.getTransportationMethodName(briefToBean.getTransportationMethod()));
            // Only navigable TOs show the arrow and react to taps; otherwise the listener is
            // cleared, so a recycled holder does not keep a previous row's click.
            if (briefToBean.isNavigateEnable()) {
                holder.getView(ViewIds.tv_arrow).setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    TrackingUtils.logEvent("icon_lh_task_detail_turnin_un_old");
                    TransportOrderDetailActivity.start(v.getContext(), briefToBean.getToNumber(), null);
                });
            } else {
                holder.getView(ViewIds.tv_arrow).setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    public final void bindTaskInfo(@NonNull BaseViewHolder holder, LineHaulTaskInfo data) {
        // Status 5 shows the status header and the delivery time, which is taken as seconds and
        // multiplied by 1000 for milliseconds, so 1700000000 becomes 1700000000000; a zero time
        // gives empty text.
        if (data.getStatus() == 5) {
            holder.getView(ViewIds.tv_status_header).setVisibility(View.VISIBLE);
            holder.setText(ViewIds.tv_delivery_time,
                    (data.getDeliveredTime() != 0) ?
                            FormatUtils.formatDate(data.getDeliveredTime() * 1000, "HH:mm dd-MM-yyyy")
                            : "");
        } else {
            // Both views are reset here because holders are reused across rows.
            holder.getView(ViewIds.tv_status_header).setVisibility(View.GONE);
            holder.setText(ViewIds.tv_delivery_time, "");
        }

        // 监听事件
        if (TextUtils.isEmpty(data.getDestStationPhone()) &&
                TextUtils.isEmpty(data.getDestStationAddress())) {
            holder.getView(ViewIds.cl_task_contact_info).setVisibility(View.GONE);
            holder.setText(ViewIds.tv_station, StringResourceIds.destination);
            holder.setText(ViewIds.tv_address, data.getDestStationName());
        } else {
            holder.getView(ViewIds.cl_task_contact_info).setVisibility(View.VISIBLE);
            holder.setText(ViewIds.tv_station, data.getDestStationName());
            holder.setText(ViewIds.tv_address, data.getDestStationAddress());
            holder.getView(ViewIds.iv_phone).setOnClickListener(v -> {
                TrackingUtils.logEvent("order_call");
                TrackingUtils.logEvent("btn_lh_task_detail_phone_un_old");
                // The call is started from the activity held by this adapter, using the phone
                // captured when the row was bound.
                AppContextHolder.callPhone(activity, data.getDestStationPhone());
            });

            holder.getView(ViewIds.iv_route).setOnClickListener(v -> {

                TrackingUtils.logEvent("order_navigate");
                TrackingUtils.logEvent("btn_lh_task_detail_location_un_old");
                // The destination's address opens on the map, as the TO detail's map icon does.
                LocationActivity.start(v.getContext(), data.getDestStationAddress());
            });
        }
    }
}
