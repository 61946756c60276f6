/*
 * Shows the same single-stop card as a dialog instead of a pager page. It uses the
 * dialog_single_stop_detail layout and looks views up by id rather than through a binding. The
 * stop comes in through the constructor, and onCreate adjusts the window, then runs the bind
 * methods in the same order as the card fragment. Strings are formatted with
 * AppContextHolder.formatString. Every method returns a supported PatchProxy result instead of
 * running its body.
 */
package com.dalveren.spx.pickup.map.stop.display.stopcard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.display.SameAddressPupActivity;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

public class StopDetailDialog extends FluentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor and read by every bind method from onCreate onward.
     */
    public PickupStopPositionBean stop;
    public StopDetailDialog(Context context, PickupStopPositionBean stop) {
        super(context, R.layout.dialog_single_stop_detail, -1);
        this.stop = stop;
    }

    /**
     * Makes the dialog float over the screen without dimming it. A dimAmount of 0 turns off the
     * dim, and assigning flags leaves FLAG_NOT_TOUCH_MODAL as the only window flag, so touches
     * outside the dialog go to the windows behind it.
     */
    public final void setupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowAttributes = window.getAttributes();
            windowAttributes.dimAmount = 0;
            windowAttributes.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.setAttributes(windowAttributes);
        }
    }

    /**
     * The count text always shows the task position count, and only sequential stops show the row.
     * A non-sequential stop hides the divider as INVISIBLE, so it keeps its space.
     */
    public final void bindViewAllButton(PickupStopPositionBean stop) {
        if (PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22860, new Class[]{PickupStopPositionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView viewAllLabel = (TextView) findViewById(R.id.tv_view_all);
        View viewAllContainer = findViewById(R.id.cl_view_all);
        View divider = findViewById(R.id.divider);
        int pupCount = stop.getTaskPositions().size();
        viewAllLabel.setText(AppContextHolder.formatString(R.string.view_all_pups_amount, pupCount));
        viewAllContainer.setVisibility(stop.isSequential() ? View.VISIBLE : View.GONE);
        divider.setVisibility(!stop.isSequential() ? View.INVISIBLE : View.VISIBLE);
        // Launches from the dialog's own context with the stop's sequence and task positions, with
        // no attach check as the fragment has.
        viewAllContainer.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{stop, v}, this, changeQuickRedirect, false, 22862, new Class[]{PickupStopPositionBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            SameAddressPupActivity.launchWithStopSequence(getContext(), stop.getSequence(), stop.getTaskPositions());
        });
    }

    /**
     * When the status is 3, the time, divider and order count are all hidden; otherwise each is
     * shown from its own check.
     */
    public final void bindOrderInfo(PickupStopPositionBean stop) {
        if (PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22858, new Class[]{PickupStopPositionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isStopAttempted = stop.getStatus() == 3;
        TextView estimatedTimeTv = (TextView) findViewById(R.id.tv_estimated_time);
        View dividerOrder = findViewById(R.id.divider_order);
        TextView totalOrderTv = (TextView) findViewById(R.id.tv_order);
        if (isStopAttempted) {
            estimatedTimeTv.setVisibility(View.GONE);
            dividerOrder.setVisibility(View.GONE);
            totalOrderTv.setVisibility(View.GONE);
        } else {
            if (hasTimeInfo(stop)) {
                estimatedTimeTv.setVisibility(View.VISIBLE);
                dividerOrder.setVisibility(View.VISIBLE);
                if (AppEnvironment.isVariantA2()) {
                    estimatedTimeTv.setText(AppContextHolder.formatString(R.string.estimated_time_x,
                            stop.getEstTime()));
                }
            } else {
                estimatedTimeTv.setVisibility(View.GONE);
                dividerOrder.setVisibility(View.GONE);
            }
            // This check runs after the time check and can hide dividerOrder again; for example, a
            // sequential stop with a time ends with the time visible and the divider gone.
            if (stop.isSequential()) {
                totalOrderTv.setVisibility(View.GONE);
                dividerOrder.setVisibility(View.GONE);
            } else {
                totalOrderTv.setVisibility(View.VISIBLE);
                int orderCount = stop.getOrderCount();
                totalOrderTv.setText(AppContextHolder.formatString(R.string.format_total_order, orderCount));
                // Zero or negative counts use colorError; for example, 2 orders keep
                // tag_inactive_color.
                totalOrderTv.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), orderCount <= 0 ?
                        R.color.colorError : R.color.tag_inactive_color));
            }
        }
    }

    /**
     * Hidden unless the stop is sequential and the map is enabled. In that case the StopCardStatus
     * for the raw status sets the text, color and background, and an unmapped status (null) hides
     * the view.
     */
    public final void bindStatus(PickupStopPositionBean stop) {
        if (PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22859, new Class[]{PickupStopPositionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView statusTv = (TextView) findViewById(R.id.tv_status);
        Context context = AppContextHolder.getContext();

        if (!stop.isSequential() || !PickupMapUtils.isMapEnabled()) {
            statusTv.setVisibility(View.GONE);
            return;
        }
        StopCardStatus stopCardStatus = StopCardStatus.getStopCardStatus(stop.getStatus());
        if (stopCardStatus == null) {
            statusTv.setVisibility(View.GONE);
        } else {
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(stopCardStatus.getTextRes());
            statusTv.setTextColor(ContextCompat.getColor(context, stopCardStatus.getTextColor()));
            statusTv.setBackgroundResource(stopCardStatus.getBgRes());
        }
    }

    /**
     * Sets the trip number every time. The stop label and title divider show only when the stop is
     * sequential and its sequence is at least 1, so sequence 0 hides them.
     */
    public final void bindTripInfo(PickupStopPositionBean stop) {
        if (PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22857, new Class[]{PickupStopPositionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tvTripId = (TextView) findViewById(R.id.tv_trip_id);
        TextView tvStopId = (TextView) findViewById(R.id.tv_stop_id);
        View dividerTitle = findViewById(R.id.divider_title);
        tvTripId.setText(AppContextHolder.formatString(R.string.to_pickup_trip_number, stop.getTripId()));
        if (stop.isSequential() && stop.getSequence() >= 1) {
            tvStopId.setText(AppContextHolder.formatString(R.string.stop_x, stop.getSequence()));
            tvStopId.setVisibility(View.VISIBLE);
            dividerTitle.setVisibility(View.VISIBLE);
        } else {
            tvStopId.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.GONE);
        }
    }

    /**
     * A2 looks only at the stop's estimated time, and TextUtils.isEmpty treats null the same as an
     * empty string.
     */
    public final boolean hasTimeInfo(PickupStopPositionBean stop) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22861, new Class[]{PickupStopPositionBean.class}, Boolean.TYPE);
        if(proxy.isSupported){
            return ((Boolean)proxy.result).booleanValue();
        }
        if (AppEnvironment.isVariantA2()) {
            return !TextUtils.isEmpty(stop.getEstTime());
        }
        // Other variants use the first task position's operation time; an empty list counts as no
        // time.
        if (stop.getTaskPositions().isEmpty()) {
            return false;
        }
        PickupPointPositionBean pup = stop.getTaskPositions().get(0);
        return !pup.getOperationTime().isEmpty();
    }

    /**
     * Window settings and all bindings follow super.onCreate, in the same order as the card
     * fragment's initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22855, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setupWindow();
        bindTripInfo(stop);
        TextView primary = (TextView) findViewById(R.id.tv_primary);
        TextView secondLine = (TextView) findViewById(R.id.tv_second_line);
        // A sequential stop or an empty task list shows the stop address alone. Otherwise the
        // first task position gives the name and second address line, so get(0) never runs on an
        // empty list.
        if (stop.isSequential() || stop.getTaskPositions().isEmpty()) {
            primary.setText(stop.getAddress());
            secondLine.setVisibility(View.GONE);
        } else {
            PickupPointPositionBean pup = stop.getTaskPositions().get(0);
            primary.setText(pup.getPupName());
            secondLine.setText(pup.getPupAddress());
            secondLine.setVisibility(View.VISIBLE);
        }

        bindOrderInfo(stop);

        bindStatus(stop);

        bindViewAllButton(stop);
    }
}
