/*
 * Shows a history of geofence check-ins, one row per record, with an operation label (arrived or
 * departed), the station name and the time of day. Records whose operator is "system" or
 * "another_driver" are prefixed and tinted red and get a tip button. The constructor registers the
 * adapter as its own child-click listener, so a tap on that button reaches onItemChildClick. That
 * method looks up the row's bean and opens a popup, built in the activity passed at construction,
 * explaining who made the check-in.
 */
package com.dalveren.spx.home.ui.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.checkin.GeofenceCheckBean;
import com.dalveren.spx.home.utils.GeofenceCheckInUtil;

public class GeofenceCheckInHistoryAdapter extends BaseQuickAdapter<GeofenceCheckBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Host activity, used both to build the tip view and as the window the popup is shown in.
     */
    public final Activity activity;

    public GeofenceCheckInHistoryAdapter(Activity activity) {
        super(LayoutIds.item_geofence_check_in_history);
        // Without this registration the btn_tip clicks added in convert would reach no listener.
        setOnItemChildClickListener(this);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GeofenceCheckBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20552, new Class[]{BaseViewHolder.class, GeofenceCheckBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stays empty for any operation type other than 1 (arrived) or 2 (departed).
        String checkInType = "";
        if (item.getOperationType() == 1) {
            checkInType = AppContextHolder.getString(HomeStringIds.arrived);

        } else if (item.getOperationType() == 2) {
            checkInType = AppContextHolder.getString(HomeStringIds.trip_schedule_departed);
        }
        // Both operator values count as system check-ins and change the label, colour and tip
        // button below.
        boolean isSystemCheckIn = "system".equals(item.getOperator()) || "another_driver".equals(item.getOperator());
        if (isSystemCheckIn) {
            // For example, a departed record by "system" reads as the geofence_system string, a
            // space, then the departed string; with an unknown operation type the label is the
            // prefix and a trailing space.
            checkInType = AppContextHolder.getString(HomeStringIds.geofence_system) + " " + checkInType;
        }
        // Only hours, minutes and seconds of the record's Unix time are shown, not the date.
        String checkInTime = FormatUtils.formatUnixTime(item.getTime(), "HH:mm:ss");
        // setGone takes a visibility flag: the tip button is visible only for system check-ins and
        // GONE on all other rows.
        helper.setGone(HomeViewIds.btn_tip, isSystemCheckIn);
        helper.setText(HomeViewIds.tv_check_in_type, checkInType);
        helper.setText(HomeViewIds.tv_station, item.getStationName());
        helper.setText(HomeViewIds.tv_check_in_time, checkInTime);

        helper.setTextColor(HomeViewIds.tv_check_in_type,
                isSystemCheckIn ? ContextCompat.getColor(mContext, ColorRes2.geofence_system_check_color_red) : ContextCompat.getColor(mContext, ColorRes2.geofence_system_check_color_black));

        // Routes btn_tip clicks to the OnItemChildClickListener; on rows where the button is GONE
        // it cannot be tapped.
        helper.addOnClickListener(HomeViewIds.btn_tip);
    }

    public void showOperatorPopup(View view, @NonNull GeofenceCheckBean item) {
        if (PatchProxy.proxy(new Object[]{view, item}, this, changeQuickRedirect, false, 20554, new Class[]{View.class, GeofenceCheckBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other operator leaves an empty hint, but the popup is only reached from btn_tip,
        // which convert shows just for these two operators.
        String hint = "";
        if ("system".equals(item.getOperator())) {
            hint = AppContextHolder.getString(HomeStringIds.geofence_system_message_system_depart);
        } else if ("another_driver".equals(item.getOperator())) {
            hint = AppContextHolder.getString(HomeStringIds.geofence_system_message_another_driver_depart);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        CustomPopWindow popup = new CustomPopWindow.PopupWindowBuilder(activity)
                .setContentView(GeofenceCheckInUtil.createTipView(activity, hint))
                .setOutsideTouchable(true)
                .build();
        // Places the popup's top-left corner 42dp from the start edge, at the vertical offset
        // ViewUtils.getViewTop gives for the tapped button.
        popup.showAtLocation(activity, view,
                Gravity.START | Gravity.TOP,
                ViewUtils.dp2px(mContext, 42.0F),
                ViewUtils.getViewTop(view));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20553, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // getItem returns null for a position outside the data, for example a stale position after
        // the list changed, and then no popup is shown.
        GeofenceCheckBean bean = (GeofenceCheckBean) adapter.getItem(position);
        if (bean != null) {
            showOperatorPopup(view, bean);
        }
    }
}
