/*
 * Shows one pickup stop as a card page built from view binding. newInstance stores the stop in the
 * arguments, onCreate reads it back into the stop field, and initView fills the card by calling
 * the bind methods in turn. Each bind method sets text and visibility on its own views from the
 * stop's sequential flag, status, sequence, task positions and order count. Every method first
 * passes its arguments to PatchProxy with changeQuickRedirect, and when that result is supported
 * it returns the result in place of running its body.
 */
package com.dalveren.spx.pickup.map.stop.display.stopcard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.databinding.DialogSingleStopDetailBinding;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.display.SameAddressPupActivity;

public class StopDetailCardFragment extends BaseViewBindingFragment<DialogSingleStopDetailBinding> {
    /**
     * Passed to PatchProxy.proxy at the start of every method; a supported result from that call
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate from the arguments and read by initView; it stays null if the fragment was
     * created without arguments.
     */
    public PickupStopPositionBean stop;

    /**
     * Packs the stop into a Bundle under the key "stop", the same key onCreate reads, so the stop
     * is still there when the system re-creates the fragment from its arguments; putSerializable
     * requires the bean to be Serializable.
     */
    public static StopDetailCardFragment newInstance(PickupStopPositionBean stop){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stop}, null, changeQuickRedirect, true, 22867, new Class[]{PickupStopPositionBean.class}, StopDetailCardFragment.class);
        if(proxy.isSupported){
            return (StopDetailCardFragment)proxy.result;
        }
        StopDetailCardFragment fragment = new StopDetailCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stop",stop);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills the card in a fixed order: title row, address lines, order row, status tag, then the
     * view-all row. It reads the stop field, so onCreate must already have set it.
     */
    @Override
    public void initView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22869, new Class[0], Void.TYPE);
        if(proxy.isSupported){
            return;
        }
        super.initView();
        bindTripInfo(stop);
        // A sequential stop, or one with no task positions, shows only the stop address. Otherwise
        // the first task position supplies the name and a second address line, so get(0) is
        // reached only on a non-empty list.
        if (stop.isSequential() || stop.getTaskPositions().isEmpty()) {
            createBinding().tvPrimary.setText(stop.getAddress());
            createBinding().tvSecondLine.setVisibility(View.GONE);
        } else {
            PickupPointPositionBean pup = stop.getTaskPositions().get(0);
            createBinding().tvPrimary.setText(pup.getPupName());
            createBinding().tvSecondLine.setText(pup.getPupAddress());
            createBinding().tvSecondLine.setVisibility(View.VISIBLE);
        }

        bindOrderInfo(stop);

        bindStatus(stop);

        bindViewAllButton(stop);
    }

    /**
     * Restores the stop from the arguments; without arguments it only shows an internal-error
     * toast and leaves stop null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22868, new Class[]{Bundle.class}, Void.TYPE);
        if(proxy.isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stop = (PickupStopPositionBean) getArguments().getSerializable("stop");
        } else {
            ToastUtils.showShortToast(R.string.internal_error);
        }
    }

    /**
     * The label always carries the task position count; for example, 4 positions gives the
     * view_all_pups_amount text with 4. The row itself appears only for sequential stops.
     */
    public final void bindViewAllButton(PickupStopPositionBean stop) {
        if (PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22873, new Class[]{PickupStopPositionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        int pupCount = stop.getTaskPositions().size();
        createBinding().tvViewAll.setText(getString(R.string.view_all_pups_amount,pupCount));
        createBinding().clViewAll.setVisibility(stop.isSequential() ? View.VISIBLE : View.GONE);
        // A non-sequential stop makes the divider INVISIBLE rather than GONE, so the divider is
        // hidden but keeps its space in the layout.
        createBinding().divider.setVisibility(
                !stop.isSequential() ? View.INVISIBLE : View.VISIBLE
        );
        // The click opens SameAddressPupActivity with the stop's sequence and all its task
        // positions. The getActivity check skips the launch when the fragment is not attached to
        // an activity.
        createBinding().clViewAll.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{stop, v}, this, changeQuickRedirect, false, 22875, new Class[]{PickupStopPositionBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (getActivity() != null) {
                SameAddressPupActivity.launchWithStopSequence(getActivity(), stop.getSequence(), stop.getTaskPositions());
            }
        });
    }

    /**
     * Drives the estimated-time text, the order-count text and the divider between them.
     */
    public final void bindOrderInfo(PickupStopPositionBean stop) {
        if (PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22871, new Class[]{PickupStopPositionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the status is 3, all three views are hidden and nothing else is bound.
        boolean isStopAttempted = stop.getStatus() == 3;
        TextView estimatedTimeTv = createBinding().tvEstimatedTime;
        View dividerOrder = createBinding().dividerOrder;
        TextView totalOrderTv = createBinding().tvOrder;
        if (isStopAttempted) {
            estimatedTimeTv.setVisibility(View.GONE);
            dividerOrder.setVisibility(View.GONE);
            totalOrderTv.setVisibility(View.GONE);
        } else {
            // The checks run in order. The time check may show dividerOrder, and the sequential
            // check after it hides it again, so a sequential stop with a time shows the time
            // without the divider.
            if (hasTimeInfo(stop)) {
                estimatedTimeTv.setVisibility(View.VISIBLE);
                dividerOrder.setVisibility(View.VISIBLE);
                // Only the A2 variant writes the estimated time into the view here.
                if (AppEnvironment.isVariantA2()) {
                    estimatedTimeTv.setText(String.format(getString(R.string.estimated_time_x),
                            stop.getEstTime()));
                }
            } else {
                estimatedTimeTv.setVisibility(View.GONE);
                dividerOrder.setVisibility(View.GONE);
            }
            if (stop.isSequential()) {
                totalOrderTv.setVisibility(View.GONE);
                dividerOrder.setVisibility(View.GONE);
            } else {
                totalOrderTv.setVisibility(View.VISIBLE);
                int orderCount = stop.getOrderCount();
                totalOrderTv.setText(String.format(getString(R.string.format_total_order), orderCount));
                // An order count of zero or less is drawn in the error color; for example, 0
                // orders uses colorError while 3 uses tag_inactive_color.
                totalOrderTv.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), orderCount <= 0 ?
                        R.color.colorError : R.color.tag_inactive_color));
            }
        }
    }

    /**
     * The status tag needs a sequential stop with the map enabled. Past that check, StopCardStatus
     * maps the raw status to text, text color and background, and a status with no mapping (null)
     * hides the tag.
     */
    public final void bindStatus(PickupStopPositionBean stop) {
        if (PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22872, new Class[]{PickupStopPositionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView statusTv = createBinding().tvStatus;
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
     * The trip number line is always set. The stop label and its divider appear only for a
     * sequential stop with sequence 1 or more, so sequence 0 hides both.
     */
    public final void bindTripInfo(PickupStopPositionBean stop) {
        if (PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22870, new Class[]{PickupStopPositionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        createBinding().tvTripId.setText(String.format(getString(
                R.string.to_pickup_trip_number), stop.getTripId()));
        if (stop.isSequential() && stop.getSequence() >= 1) {
            createBinding().tvStopId.setText(AppContextHolder.formatString(R.string.stop_x, stop.getSequence()));
            createBinding().tvStopId.setVisibility(View.VISIBLE);
            createBinding().dividerTitle.setVisibility(View.VISIBLE);
        } else {
            createBinding().tvStopId.setVisibility(View.GONE);
            createBinding().dividerTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Reports whether the stop has a time to show. The A2 variant checks the stop's estimated time
     * string, where TextUtils.isEmpty counts null and empty alike as none.
     */
    public final boolean hasTimeInfo(PickupStopPositionBean stop) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22874, new Class[]{PickupStopPositionBean.class}, Boolean.TYPE);
        if(proxy.isSupported){
            return ((Boolean)proxy.result).booleanValue();
        }
        if (AppEnvironment.isVariantA2()) {
            return !TextUtils.isEmpty(stop.getEstTime());
        }
        // Other variants read the first task position; an empty list counts as no time.
        if (stop.getTaskPositions().isEmpty()) {
            return false;
        }
        PickupPointPositionBean pup = stop.getTaskPositions().get(0);
        return !pup.getOperationTime().isEmpty();
    }
}
