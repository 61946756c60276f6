/*
 * Binds a mixed list of transport display entities into rows of one RecyclerView: full transport
 * orders, expandable group headers of two kinds, and brief task or TO child rows.
 * BaseMultiItemQuickAdapter picks the layout from each entity's item type, and convert then
 * dispatches on the entity's runtime class to the matching bind code. The pageType given at
 * construction and the listMode set later decide which optional fields and row numbers appear.
 * Taps on order, task and TO rows log a tracking event with pageType and open the matching detail
 * screen.
 */
package com.dalveren.spx.transport.ui.adapter;

import android.text.TextUtils;

import com.dalveren.sc.common.util.ViewUtils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.transport.bean.BriefTaskBean;
import com.dalveren.spx.transport.bean.BriefToBean;
import com.dalveren.spx.transport.bean.OrderGroupedPathBean;
import com.dalveren.spx.transport.bean.TaskGroupedPathBean;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.ui.activity.LineHaulTaskDetailActivity;
import com.dalveren.spx.transport.ui.activity.TransportOrderDetailActivity;

import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.FormatUtils;

import com.dalveren.spx.transport.R;

import com.dalveren.spx.base.manager.ConfigManager;

import com.dalveren.spx.base.model.config.OnHoldReasonModel;

import com.dalveren.spx.transport.utils.TransportTypeUtil;

public class TransportOrderAdapter extends BaseMultiItemQuickAdapter<TransportDisplayEntity, BaseViewHolder> {
    /**
     * Page context fixed at construction; it gates row numbering, address and on-hold reason
     * display, and is sent as the tracking parameter on every tap.
     */
    public int pageType;

    /**
     * Read only while binding, so a new value set through setListMode shows on a row only when
     * that row is next bound.
     */
    public int listMode;


    public TransportOrderAdapter(int pageType) {
        super(null);
        this.pageType = pageType;
        // Types 1 and 2 share the header layout and types 3 and 4 share the child layout; the bind
        // code tells them apart by entity class, not by type.
        addItemType(0, R.layout.lh_item_order_info);
        addItemType(1, R.layout.lh_item_group_header);
        addItemType(2, R.layout.lh_item_group_header);
        addItemType(3, R.layout.lh_item_group_child);
        addItemType(4, R.layout.lh_item_group_child);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TransportDisplayEntity item) {

        bindEntity(helper, item);

    }

    /**
     * An entity of any other class leaves the recycled row as it was. Brief task and brief TO rows
     * share one layout: a task row hides the tag and uses the arrow text, while a TO row hides the
     * arrow and shows its type tag.
     */
    public void bindEntity(@NonNull BaseViewHolder holder, TransportDisplayEntity item) {
        if(item instanceof TransportOrderBean) {
            TransportOrderBean bean = (TransportOrderBean) item;
            bindOrderItem(holder, bean);
        } else if(item instanceof TaskGroupedPathBean) {
            TaskGroupedPathBean bean = (TaskGroupedPathBean) item;
            bindGroupHeader(holder, bean.getHeaderPos(), bean.getPickupStationName(), bean.getDestStationName(),
                    bean.getToTotal(), bean.isExpanded(), true);

        } else if(item instanceof OrderGroupedPathBean) {
            OrderGroupedPathBean bean = (OrderGroupedPathBean) item;
            bindGroupHeader(holder, bean.getHeaderPos(), bean.getPickupStationName(), bean.getDestStationName(),
                    bean.getToTotal(), bean.isExpanded(), false);
        }
        else if(item instanceof BriefTaskBean ) {
            BriefTaskBean bean = (BriefTaskBean) item;
            holder.setText(R.id.tv_title, bean.getTaskNumber());
            holder.setGone(R.id.tv_tag, false);
            TextView tvArrow = holder.getView(R.id.tv_arrow);
            tvArrow.setVisibility(View.VISIBLE);
            // Status code 6 swaps the arrow text for the delivering label; any other status shows
            // the formatted total TO count.
            if (bean.getStatus() == 6) {
                tvArrow.setText(R.string.status_delivering);
            } else {
                tvArrow.setText(holder.itemView.getContext().getString(R.string.lh_format_to_numbers, bean.getTotalToNumber()));
            }
            ViewUtils.setTextOrGone((TextView) holder.getView(R.id.tv_transportation_method_tag),
                    TransportTypeUtil.getTransportationMethodName(bean.getTransportationMethod()));
            holder.itemView.setOnClickListener(view -> {
                TrackingUtils.logEventWithParam("lh_main_page", String.valueOf(pageType));
                LineHaulTaskDetailActivity.start(view.getContext(), bean.getTaskNumber(), null);
            });
        } else if(item instanceof BriefToBean) {
            BriefToBean bean = (BriefToBean) item;
            holder.setText(R.id.tv_title, bean.getToNumber());
            holder.setGone(R.id.tv_arrow, false);
            ViewUtils.setTextOrGone((TextView) holder.getView(R.id.tv_tag), TransportTypeUtil.getTypeName(bean.getType()));
            ViewUtils.setTextOrGone((TextView) holder.getView(R.id.tv_transportation_method_tag),
                    TransportTypeUtil.getTransportationMethodName(bean.getTransportationMethod()));
            // Unlike the order row, the detail screen gets only the TO number and null for the
            // bean.
            holder.itemView.setOnClickListener(view -> {
                TrackingUtils.logEventWithParam("lh_main_page", String.valueOf(pageType));
                TransportOrderDetailActivity.start(view.getContext(), bean.getToNumber(), null);
            });
        }

    }

    /**
     * pos is the header's own group index, not its adapter position. It hides the top spacer for
     * the first group and, with listMode 1 on page type 4, is shown one-based, so pos 0 shows "1".
     */
    public final void bindGroupHeader(@NonNull BaseViewHolder helper, int pos,
                                 String pickupStationName,
                                 String destStationName,
                                 int total,
                                 boolean expanded,
                                 boolean isTaskGroup) {
        helper.getView(R.id.space_header).setVisibility(pos > 0 ? View.VISIBLE : View.GONE);
        TextView tvNum = helper.getView(R.id.tv_num);
        if (listMode == 1 && pageType == 4) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(String.valueOf(pos + 1));
        } else {
            tvNum.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_pickup_station_name, pickupStationName);
        helper.setText(R.id.tv_dest_station_name, destStationName);
        CheckBox checkBox = helper.getView(R.id.check_box);

        // The listener is cleared before setChecked so that restoring the expanded state on a
        // recycled view does not fire a listener left from an earlier bind and expand or collapse
        // the wrong group.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(expanded);
        String countStr;
        // Task groups get no arrow drawable and no listener, so tapping only toggles the check
        // state; order groups show the arrow and expand or collapse their children at the holder's
        // current adapter position.
        if (isTaskGroup) {
            checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            countStr = helper.itemView.getContext().getString(R.string.lh_format_to_numbers, total);
        } else {
            checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.selector_arrow_up_down_new,0);
            countStr = String.valueOf(total);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    expand(helper.getAdapterPosition());
                } else {
                    collapse(helper.getAdapterPosition());
                }
            });

        }
        checkBox.setText(countStr);

    }

    public final void bindOrderItem(@NonNull BaseViewHolder holder, TransportOrderBean item) {
        if (listMode == 1 && pageType == 4) {
            holder.setVisible(R.id.tv_num, true);
            // The number comes from the adapter position, so header rows above an order also count
            // toward it.
            holder.setText(R.id.tv_num, String.valueOf(holder.getAdapterPosition() + 1));
        } else {
            holder.setGone(R.id.tv_num, false);
        }
        holder.setText(R.id.tv_order_id, item.getToNumber());
        holder.setText(R.id.tv_pickup_station_name, item.getPickupStationName());
        holder.setText(R.id.tv_dest_station_name, item.getDestStationName());
        // A hope time of zero or less hides the label and value; if formatting throws, the trace
        // is printed and the visibility of both views is left as it was.
        if (item.getHopeTime() > 0) {
            try {
                holder.setText(R.id.tv_expected_arrival_time, FormatUtils.formatFullDateTime(item.getHopeTime()));
                holder.setVisible(R.id.tv_expected_time_tip, true);
                holder.setVisible(R.id.tv_expected_arrival_time, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.setGone(R.id.tv_expected_time_tip, false);
            holder.setGone(R.id.tv_expected_arrival_time, false);
        }
        // Only page types 4 and 8 touch the address view, and an empty address hides it.
        if (pageType == 4 || pageType == 8) {
            if (!TextUtils.isEmpty(item.getDestStationAddress())) {
                holder.setGone(R.id.tv_receiver_address, true);
                holder.setText(R.id.tv_receiver_address, item.getDestStationAddress());
            } else {
                holder.setGone(R.id.tv_receiver_address, false);

            }
        }

        if (pageType == 8) {
            // On-hold reason descriptions are looked up through a mapper chosen by transportation
            // method, and the reason text is hidden when ViewUtils gets no text.
            OnHoldReasonModel mapper = TransportTypeUtil.getReasonModel(item.getTransportationMethod());
            ViewUtils.setTextOrGone((TextView) holder.getView(R.id.tv_on_hold_reason), mapper.getDescriptionByCode(item.getOnHoldReason()));
        }
        ViewUtils.setTextOrGone((TextView) holder.getView(R.id.tv_order_tag), TransportTypeUtil.getTypeName(item.getType()));
        holder.getView(R.id.ll_express_item).setOnClickListener(v -> {
            TrackingUtils.logEventWithParam("lh_main_page", String.valueOf(pageType));
            // The bean itself goes to the detail screen along with its TO number.
            TransportOrderDetailActivity.start(v.getContext(), item.getToNumber(), item);
        });
    }

    public void setListMode(int mode) {
        this.listMode = mode;
    }

}
