/*
 * Binds the TO and task list of a line-haul trip. A section header uses type 1, and types 3 and 4
 * share one child layout. bindEntity fills headers and brief TO rows in one if/else chain, then
 * checks brief tasks separately. TO rows open the transport order detail when navigation is
 * enabled, and task rows always open the line-haul task detail. The activity passed to the
 * constructor is not kept.
 */
package com.dalveren.spx.transport.ui.adapter;

import com.dalveren.sc.common.util.ViewUtils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.transport.bean.BriefTaskBean;
import com.dalveren.spx.transport.bean.BriefToBean;
import com.dalveren.spx.transport.bean.LHTaskDisplayEntity;
import com.dalveren.spx.transport.bean.LHTaskListHeaderEntity;
import com.dalveren.spx.transport.ui.activity.LineHaulTaskDetailActivity;
import com.dalveren.spx.transport.ui.activity.TransportOrderDetailActivity;

import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;

import com.dalveren.spx.transport.utils.TransportTypeUtil;

public class LineHaulTripToAdapter extends BaseMultiItemQuickAdapter {

    public LineHaulTripToAdapter(Activity activity) {
        super(null);
        addItemType(1, LayoutRes2.lh_item_lh_task_trip_list_header);
        addItemType(4, LayoutRes2.lh_item_group_child);
        addItemType(3, LayoutRes2.lh_item_group_child);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object objectData) {
        // Items that are not LHTaskDisplayEntity make this cast throw ClassCastException.
        bindEntity(holder, (LHTaskDisplayEntity) objectData);
    }

    public void bindEntity(@NonNull BaseViewHolder holder, LHTaskDisplayEntity data) {
        if (data instanceof LHTaskListHeaderEntity) {
            LHTaskListHeaderEntity headerEntity = (LHTaskListHeaderEntity) data;
            holder.setText(ViewIds.tv_title, headerEntity.getTitle());
            holder.setText(ViewIds.tv_num, String.valueOf(headerEntity.getToTotal()));
        } else if (data instanceof BriefToBean) {
            BriefToBean briefToBean = (BriefToBean) data;
            holder.setText(ViewIds.tv_title, briefToBean.getToNumber());
            ViewUtils.setTextOrGone((TextView) holder.getView(ViewIds.tv_tag), TransportTypeUtil.getTypeName(briefToBean.getType()));
            ViewUtils.setTextOrGone((TextView) holder.getView(ViewIds.tv_transportation_method_tag), TransportTypeUtil.getTransportationMethodName(briefToBean.getTransportationMethod()));
            // When navigation is off the listener is cleared, so a reused holder does not open a
            // previous row's order.
            if (briefToBean.isNavigateEnable()) {
                holder.getView(ViewIds.tv_arrow).setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v -> TransportOrderDetailActivity.start(v.getContext(), briefToBean.getToNumber(), null));
            } else {
                holder.getView(ViewIds.tv_arrow).setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
            }
        }
        // This is a separate if, not part of the chain above, so an entity matching both
        // BriefToBean and BriefTaskBean would end with the task's values.
        if (data instanceof BriefTaskBean) {
            BriefTaskBean task = (BriefTaskBean)data;
            holder.setText(ViewIds.tv_title, task.getTaskNumber());
            holder.setGone(ViewIds.tv_tag, false);
            TextView tvArrow = (TextView)holder.getView(ViewIds.tv_arrow);
            tvArrow.setVisibility(View.VISIBLE);
            // The arrow slot holds text rather than an arrow: the delivering label for status 6,
            // otherwise the task's TO count put into a format resource, for example 3 as the
            // argument.
            if (task.getStatus() == 6) {
                tvArrow.setText(StringResourceIds.status_delivering);
            } else {
                tvArrow.setText(holder.itemView.getContext().getString(
                        StringResourceIds.lh_format_to_numbers, task.getTotalToNumber()));
            }
            ViewUtils.setTextOrGone((TextView)holder.getView(ViewIds.tv_transportation_method_tag), TransportTypeUtil.getTransportationMethodName(task.getTransportationMethod()));
            // Task rows are always clickable and open the task detail by task number, with no
            // extra data.
            holder.itemView.setOnClickListener(v -> LineHaulTaskDetailActivity.start(v.getContext(), task.getTaskNumber(), null));
        }
    }
}
