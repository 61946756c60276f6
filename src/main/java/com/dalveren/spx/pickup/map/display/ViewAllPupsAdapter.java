/*
 * Binds each pickup point of a list to a row showing its name, address, time, order count and
 * status tag. bindItemViewHolder sets the text fields itself, then delegates to
 * bindTimeAndOrderCount, which uses shouldShowTime and setOrderCountText, and to bindStatusTag.
 * Each path sets visibility explicitly because rows are reused. Results depend on the item's
 * status and on global switches read on every bind: the app variant, the account's local function
 * merge flag and whether the map is enabled.
 */
package com.dalveren.spx.pickup.map.display;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SimpleAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupStringResIds;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;

import java.util.List;

public class ViewAllPupsAdapter extends SimpleAdapter<PickupPointPositionBean>{

    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewAllPupsAdapter(@Nullable List<PickupPointPositionBean> data, int itemViewLayoutId) {
        super(data, itemViewLayoutId);
    }

    @Override
    public void bindItemViewHolder(@NonNull SimpleViewHolder holder, PickupPointPositionBean item, int position) {
        if (PatchProxy.proxy(new Object[]{holder,item,new Integer(position)}, this, changeQuickRedirect,false,22624,new Class[]{SimpleViewHolder.class,PickupPointPositionBean.class,Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Context context = holder.itemView.getContext();

        holder.getTextView(ViewIdResources.tv_pup_name).setText(item.getPupName());
        holder.getTextView(ViewIdResources.tv_address).setText(item.getPupAddress());

        bindTimeAndOrderCount(context, holder, item);
        bindStatusTag(context, holder, item);
        // The bottom divider is hidden only for the last row, found by comparing the holder's
        // layout position with the data size. For example, a list of 3 hides it at position 2.
        holder.getView(ViewIdResources.divider).setVisibility(holder.getLayoutPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks one of four texts by which counts are positive, treating a value of 0 or below as
     * none. Example: pickup 0 and return 3 gives the x_return_orders text with 3, in
     * tag_inactive_color because the sum is positive.
     */
    public final void setOrderCountText(Context context, TextView textView, int pickupCount, int returnCount) {
        if (PatchProxy.proxy(new Object[]{context, textView, new Integer(pickupCount), new Integer(returnCount)}, this, changeQuickRedirect,false,22627,new Class[]{Context.class, TextView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The error colour is used whenever the two counts sum to zero or less, whichever text
        // branch is chosen below.
        textView.setTextColor(ContextCompat.getColor(context, pickupCount + returnCount <= 0 ? ColorRes2.colorError : ColorRes2.tag_inactive_color));
        if (pickupCount <= 0 && returnCount <= 0) {
            textView.setText(context.getResources().getQuantityString(PickupStringResIds.order_count, 0, 0));
        } else if (pickupCount <= 0) {
            //pickup count is 0
            textView.setText(String.format(context.getString(PickupStringIds.x_return_orders), returnCount));
        } else if (returnCount <= 0){
            //return count is 0
            textView.setText(String.format(context.getString(PickupStringIds.x_pickup_orders), pickupCount));
        } else {
            // The return count is passed as the first format argument and the pickup count as the
            // second.
            textView.setText(String.format(context.getString(PickupStringIds.x_pickup_and_return_orders), returnCount, pickupCount));
        }
    }

    /**
     * Variant A2 shows the time only when the estimated time is above 0. Other variants defer to
     * the item's own showOperatingTime flag.
     */
    public final boolean shouldShowTime(PickupPointPositionBean item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect,false,22625,new Class[]{PickupPointPositionBean.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (AppEnvironment.isVariantA2()) {
            return item.getEstTime() > 0;
        } else {
            return item.showOperatingTime();
        }
    }

    public final void bindTimeAndOrderCount(Context context, @NonNull SimpleViewHolder holder, PickupPointPositionBean item) {
        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, changeQuickRedirect,false,22626,new Class[]{Context.class, SimpleViewHolder.class, PickupPointPositionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items whose status is not handoverable hide the time, its divider and the order count
        // together, and nothing else in this method runs for them.
        boolean isHiddenOrderDetail = !PickupConfig.isHandoverableStatus(item.getStatus());
        TextView tvTime = (TextView) holder.getView(ViewIdResources.tv_estimated_time);
        View divider = holder.getView(ViewIdResources.divider_order);
        TextView tvOrderCount = (TextView) holder.getView(ViewIdResources.tv_order);

        if (isHiddenOrderDetail) {
            tvTime.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            tvOrderCount.setVisibility(View.GONE);
        } else {
            // The time row and its divider share visibility. Variant A2 prints the estimated time
            // as HH:mm. Other variants prefix the operating_time label and colour the operating
            // time text either with setHighlightText or in text_gray_color, depending on
            // highLightOperatingTime.
            if (shouldShowTime(item)) {
                tvTime.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                if (AppEnvironment.isVariantA2()) {
                    String time = FormatUtils.formatUnixTime(item.getEstTime(), "HH:mm");
                    tvTime.setText(String.format(context.getString(PickupStringIds.estimated_time_x), time));
                } else {
                    String time = context.getString(PickupStringIds.operating_time) + item.getOperatingTimeText();
                    tvTime.setText(time);
                    if (item.highLightOperatingTime()) {
                        ViewUtils.setHighlightText(tvTime, time, item.getOperatingTimeText());
                    } else {
                        ViewUtils.highlightText(tvTime, time, item.getOperatingTimeText(), ContextCompat.getColor(context, ColorRes2.text_gray_color));
                    }
                }
            } else {
                tvTime.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
            tvOrderCount.setVisibility(View.VISIBLE);
            // With local function merge on, pickup and return counts are shown together. Otherwise
            // only the pending pickup count is shown, in the error colour when it is 0 or below.
            if (AccountManager.getInstance().isLocalFunctionMerge()) {
                setOrderCountText(context, tvOrderCount, item.getPickupPendingCount(), item.getReturnPendingCount());
            } else {
                tvOrderCount.setText(String.format(context.getString(PickupStringIds.format_total_order), item.getPickupPendingCount()));
                tvOrderCount.setTextColor(ContextCompat.getColor(context, item.getPickupPendingCount() <= 0 ? ColorRes2.colorError : ColorRes2.tag_inactive_color));
            }

        }
    }

    /**
     * Shows a tag only for sequential items while the map is enabled. Otherwise, and for statuses
     * that have no text, the tag is hidden.
     */
    public final void bindStatusTag(Context context, @NonNull SimpleViewHolder holder, PickupPointPositionBean item) {
        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, changeQuickRedirect,false,22628,new Class[]{Context.class, SimpleViewHolder.class, PickupPointPositionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tvStatus = (TextView) holder.getView(ViewIdResources.tv_status);
        if (item.isSequential() && PickupMapUtils.isMapEnabled()) {
            tvStatus.setVisibility(View.VISIBLE);
            // Status 9 is tested before isHandoverableStatus, so it gets the tag_picking_up text
            // even if that check would also accept it.
            if (item.getStatus() == 9) {
                tvStatus.setText(PickupStringIds.tag_picking_up);
                tvStatus.setTextColor(ContextCompat.getColor(context, ColorRes2.color_4A90E2));
                tvStatus.setBackgroundResource(DrawableRes2.bg_tag_rect_blue_radius_2);
            } else if (PickupConfig.isHandoverableStatus(item.getStatus())) {
                tvStatus.setText(PickupStringIds.pending_pickup);
                tvStatus.setTextColor(ContextCompat.getColor(context, ColorRes2.payment_in_progress));
                tvStatus.setBackgroundResource(DrawableRes2.bg_tag_warning_filled);
            } else {
                // The remaining statuses share the tag_inactive_color and background set here,
                // then choose a text. Statuses 7, 10 and 11 give picked_up, and 6, 13 and 15 each
                // have their own title. Any other status hides the tag.
                tvStatus.setTextColor(ContextCompat.getColor(context, ColorRes2.tag_inactive_color));
                tvStatus.setBackgroundResource(DrawableRes2.bg_rect_background_radius_2);
                if (item.getStatus() == 7 || item.getStatus() == 10 || item.getStatus() == 11) {
                    tvStatus.setText(PickupStringIds.picked_up);
                } else if (item.getStatus() == 6) {
                    tvStatus.setText(PickupStringIds.title_pickup_disabled);
                } else if (item.getStatus() == 13) {
                    tvStatus.setText(PickupStringIds.title_pickup_no_order);
                } else if (item.getStatus() == 15) {
                    tvStatus.setText(PickupStringIds.title_locker_onhold);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            }
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }

}
