/*
 * Binds a flat list of pickup rows of seven item types, where trip headers, trip-not-started tips,
 * stop sequence rows and collapsible stop headers sit between task rows. convert maps each bean's
 * status for the current tab, then dispatches on the row's view type either to a bind method here
 * or to GeneralPickupTaskAdapter's static task binders. Stop header rows open and close the rows
 * below them with the base adapter's expand and collapse. The hasStopHeader flag is state shared
 * across binds: it turns true when a stop header is bound and from then on changes how plain task
 * rows are styled.
 */
package com.dalveren.spx.pickup.ui.adapter.quick;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.smartpickup.StopHeaderInfo;
import com.dalveren.spx.pickup.bean.smartpickup.TripHeaderInfo;
import com.dalveren.spx.pickup.bean.smartpickup.TripNotStartInfo;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.helper.PickupTripHelper;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.adapter.GeneralPickupTaskAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupTypeConfig;

public class ExpandablePickupTripAdapter extends BaseMultiItemQuickAdapter<PickupTaskDetailBean, BaseViewHolder> {
    /**
     * Static hook read by each PatchProxy.proxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction; it selects the status mapping, and marks tab -4 as the handed-over
     * tab and tab 8 as the one that gets grouped card styling.
     */
    public final int tabType;

    /**
     * Set when a type 6 row is bound and not cleared anywhere in this class, so only type 1 rows
     * bound after some stop header get the card styling.
     */
    public boolean hasStopHeader = false;

    public boolean allExpanded = false;

    /** Whether the tag filter is on for this list; rows are bound again when it changes. */
    public boolean tagEnabled;

    /**
     * Rebinds every row so the new flag shows at once.
     */
    public void setTagEnabled(boolean tagEnabled) {
        this.tagEnabled = tagEnabled;
        notifyDataSetChanged();
    }

    /**
     * Unlike setTagEnabled this does not notify, so the new value is only seen when rows are next
     * bound and it is copied into a PickupTypeConfig.
     */
    public void setAllExpanded(boolean allExpanded) {
        this.allExpanded = allExpanded;
    }

    /**
     * The base adapter starts with null data. Types 1 to 3 share the general task layout and
     * differ only in which binder convert calls, while types 4 to 7 each have their own header or
     * tip layout.
     */
    public ExpandablePickupTripAdapter(int tabType) {
        super(null);
        this.tabType = tabType;
        addItemType(1, PickupLayoutRes.pickup_item_general_pickup_task);
        addItemType(2, PickupLayoutRes.pickup_item_general_pickup_task);
        addItemType(3, PickupLayoutRes.pickup_item_general_pickup_task);
        addItemType(4, PickupLayoutRes.pickup_item_trip_header_info);
        addItemType(5, PickupLayoutRes.pickup_item_stop_header_info);
        addItemType(6, PickupLayoutRes.item_pickup_trip_stop_header);
        addItemType(7, PickupLayoutRes.pickup_item_trip_not_start);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PickupTaskDetailBean bean) {
        // When PatchProxy reports the call as supported the method returns without binding
        // anything; the same guard opens each method below.
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 24800, new Class[]{BaseViewHolder.class, PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // The status is mapped once for the current tab and shared by both task binders.
        int status = PickupTaskHelper.mapStatus(bean.getStatus(), tabType);
        boolean isHandedOverTab = tabType == -4;
        switch (holder.getItemViewType()) {
            case 4:
                bindTripHeader(holder, bean);
                break;

            case 7:
                bindTripNotStart(holder, bean);
                break;

            case 5:
                bindStopSequence(holder, bean);
                break;

            case 6:
                // Set before binding, so type 1 rows bound later in the same pass already see it.
                hasStopHeader = true;
                bindStopHeader(holder, bean);
                break;

            case 1:
                // Card styling applies only when the diff config supports trip grouping, the tab
                // is 8 and a stop header has been bound. The cast assumes the row's layout params
                // are MarginLayoutParams, which RecyclerView's are. Type 1 then falls through to
                // the shared type 2 binding.
                if (CDiffManager.getInstance().get(IPickupDiff.class).supportTripGroup() &&
                        tabType == 8 &&
                        hasStopHeader) {
                    View v = holder.itemView;
                    v.setBackgroundResource(DrawableRes2.bg_rect_white_bottom_radius_8);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                    marginLayoutParams.setMargins(ViewUtils.dp2px(8.0F), ViewUtils.dp2px(1.0F), ViewUtils.dp2px(8.0F), 0);
                    v.setLayoutParams(marginLayoutParams);
                }
                // falls through
            case 2:
                GeneralPickupTaskAdapter.bindTask(
                        getHeaderLayoutCount(),
                        status,
                        holder,
                        bean,
                        isHandedOverTab,
                        new PickupTypeConfig(tabType, allExpanded));
                // The route sequence badge is shown only for a trip-group stop status, when stop
                // navigation is not supported, and when the task is neither a related-trip task
                // nor a temporary one.
                final boolean showSequence = PickupTripHelper.isTripGroupStop(status) && !PickupTripHelper.isStopNavigationSupported() && !bean.isRelatedTrip() && !bean.isTemporarilyTask();
                if (showSequence) {
                    holder.setText(ViewIdResources.tv_pup_sequence, String.valueOf(bean.getRouteSequence()));
                    // With the badge shown, the name loses its left padding; otherwise the name
                    // gets 16dp of left padding.
                    holder.getView(ViewIdResources.tv_pup_name).setPadding(0, 0, 0, 0);
                } else {
                    holder.getView(ViewIdResources.tv_pup_name).setPadding(ViewUtils.dp2px(16.0F), 0, 0, 0);
                }
                // showSequence is passed as the visibility flag, so the badge is hidden in exactly
                // the cases where the 16dp padding was applied.
                holder.setGone(ViewIdResources.tv_pup_sequence, showSequence);
                break;
            case 3:
                // Type 3 rows use the drop-off binder, which takes no header count.
                GeneralPickupTaskAdapter.bindDropOffTask(
                        status,
                        holder,
                        bean,
                        isHandedOverTab,
                        new PickupTypeConfig(tabType, allExpanded));
                break;
            default:
                break;
        }
    }

    public final void bindTripNotStart(BaseViewHolder holder, PickupTaskDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 24804, new Class[]{BaseViewHolder.class, PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes every type 7 bean is a TripNotStartInfo; any other bean would throw
        // ClassCastException.
        TripNotStartInfo tripHeaderInfo = (TripNotStartInfo) bean;
        TextView textView = holder.getView(ViewIdResources.tv_tips);
        textView.setText(AppContextHolder.formatString(PickupStringIds.trip_will_start_at_x, tripHeaderInfo.getTripStartTime()));
    }

    public final void bindStopHeader(BaseViewHolder holder, PickupTaskDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 24801, new Class[]{BaseViewHolder.class, PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Types 5 and 6 both cast to StopHeaderInfo, so beans of those types must be that class.
        StopHeaderInfo header = (StopHeaderInfo) bean;
        String title = "";
        // A related trip or a sequence of 0 gives the stop label an empty argument. For example,
        // sequence 3 with 2 pickups builds stop_x(3) + " (" + x_pups(2) + ")".
        if (!header.isRelatedTrip() && header.getStopSequence() != 0) {
            title += AppContextHolder.formatString(PickupStringIds.stop_x, header.getStopSequence());
        } else {
            title += AppContextHolder.formatString(PickupStringIds.stop_x, "");
        }
        title += " (";
        // Only counts above 1 take the plural string; 0 and 1 both use the singular one.
        if (header.getStopPupQuantity() > 1)
            title += AppContextHolder.formatString(PickupStringIds.x_pups, header.getStopPupQuantity());
        else
            title += AppContextHolder.formatString(PickupStringIds.x_pup, header.getStopPupQuantity());
        title += ")";

        // Expanded headers show a down triangle, hide the address, show the bottom divider and
        // take a top-rounded background. Collapsed headers show a right triangle, take a fully
        // rounded background and show the address.
        holder.setText(ViewIdResources.tv_stop_title, title)
                .setImageResource(ViewIdResources.iv_stop_status, header.isExpanded() ? DrawableRes2.ic_triangle_bottom : DrawableRes2.ic_triangle_right);
        holder.setGone(ViewIdResources.tv_stop_address, !header.isExpanded());
        holder.setVisible(ViewIdResources.divider_bottom, header.isExpanded());
        if (header.isExpanded()) {
            holder.itemView.setBackgroundResource(DrawableRes2.bg_rect_white_top_radius_8);
        } else {
            holder.itemView.setBackgroundResource(DrawableRes2.bg_rect_white_radius_8);
            // The address text is written only when collapsed, which is the only state where it is
            // visible.
            holder.setText(ViewIdResources.tv_stop_address, header.getAddress());
        }
        holder.itemView.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{holder, header, view}, this, changeQuickRedirect, false, 24805, new Class[]{BaseViewHolder.class, StopHeaderInfo.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The position is read at click time rather than bind time, so it stays correct after
            // earlier expands or collapses have inserted or removed rows above.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (header.isExpanded()) {
                // Both calls pass false for animation and true so that the base adapter notifies
                // the changed rows.
                collapse(adapterPosition, false, true);
            } else {
                expand(adapterPosition, false, true);
            }
        });
    }

    public final void bindStopSequence(BaseViewHolder holder, PickupTaskDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 24803, new Class[]{BaseViewHolder.class, PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        StopHeaderInfo header = (StopHeaderInfo) bean;
        TextView tvStopSequence = holder.getView(ViewIdResources.tv_stop_sequence);
        // A sequence of 0 shows the no-stop-id text with no count. Otherwise, for example,
        // sequence 2 with 3 pickups becomes stop_x("2 (" + x_pups(3) + ")").
        if (header.getStopSequence() == 0) {
            tvStopSequence.setText(AppContextHolder.getString(PickupStringIds.no_stop_id));
        } else {
            String result = String.valueOf(header.getStopSequence());
            if (header.getStopPupQuantity() > 1)
                result += " (" + AppContextHolder.formatString(PickupStringIds.x_pups, header.getStopPupQuantity()) + ")";
            else
                result += " (" + AppContextHolder.formatString(PickupStringIds.x_pup, header.getStopPupQuantity()) + ")";

            tvStopSequence.setText(AppContextHolder.formatString(PickupStringIds.stop_x, result));
        }

        TextView tvPickupWindow = holder.getView(ViewIdResources.tv_pickup_window);
        // isEmpty treats null like an empty string. Visibility is set in both branches so a
        // recycled row does not keep the previous row's state.
        if (TextUtils.isEmpty(header.getDisplayPickupWindow())) {
            tvPickupWindow.setVisibility(android.view.View.GONE);
        } else {
            tvPickupWindow.setVisibility(android.view.View.VISIBLE);
            tvPickupWindow.setText(header.getDisplayPickupWindow());
        }
    }

    public final void bindTripHeader(BaseViewHolder holder, PickupTaskDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 24802, new Class[]{BaseViewHolder.class, PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TripHeaderInfo tripHeaderInfo = (TripHeaderInfo) bean;
        TextView textView = holder.getView(ViewIdResources.tv_trip_header_info);

        long tripNumber;
        // With the station feature on the header shows the trip id, otherwise the group number.
        if (PickupTripHelper.isStationFeatureEnabled()) {
            tripNumber = tripHeaderInfo.getTripId();
        } else {
            tripNumber = tripHeaderInfo.getGroupNumber();
        }
        // Display type 3 shows the number alone, type 2 adds the pickup count and type 1 adds the
        // stop count. Each count uses the plural string only above 1.
        switch (tripHeaderInfo.getDisplayType()) {
            case 3:
                textView.setText(AppContextHolder.formatString(PickupStringIds.trip_x, tripNumber));
                break;
            case 2:
                if (tripHeaderInfo.getTripPupQuantity() > 1)
                    textView.setText(AppContextHolder.formatString(PickupStringIds.trip_x_y_pups, tripNumber, tripHeaderInfo.getTripPupQuantity()));
                else
                    textView.setText(AppContextHolder.formatString(PickupStringIds.trip_x_y_pup, tripNumber, tripHeaderInfo.getTripPupQuantity()));
                break;
            case 1:
                if (tripHeaderInfo.getTripStopQuantity() > 1)
                    textView.setText(AppContextHolder.formatString(PickupStringIds.trip_x_y_stops, tripNumber, tripHeaderInfo.getTripStopQuantity()));
                else
                    textView.setText(AppContextHolder.formatString(PickupStringIds.trip_x_y_stop, tripNumber, tripHeaderInfo.getTripStopQuantity()));
                break;
            // Other display types leave the text view as it was.
            default:
                // do nothing
                break;
        }
    }
}
