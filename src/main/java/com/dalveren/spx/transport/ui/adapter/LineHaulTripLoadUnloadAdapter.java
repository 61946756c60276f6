/*
 * Binds each TripStationLoadDetailBriefBean row of a station's load and unload summary into a
 * title and a value, choosing what is shown by the row's data type. Types 1 and 2 show an arrow
 * and open LineHaulTripLoadUnloadDetailActivity for the station given to the constructor, with the
 * flag false for type 1 and true for type 2. Type 0 is a plain count with no arrow and no click.
 * Each of the three handled types sets both the drawable and the click listener, because item
 * views are reused between rows.
 */
package com.dalveren.spx.transport.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.TripStationLoadDetailBriefBean;
import com.dalveren.spx.transport.databinding.LhItemLoadUnloadDetailBinding;
import com.dalveren.spx.transport.ui.activity.LineHaulTripLoadUnloadDetailActivity;

import java.util.List;

public class LineHaulTripLoadUnloadAdapter
        extends BaseViewBindingAdapter<TripStationLoadDetailBriefBean,LhItemLoadUnloadDetailBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same station is passed to every detail screen opened from any row.
     */
    public final TripStationInfoBean tripStationInfo;

    public LineHaulTripLoadUnloadAdapter(Context mContext, @Nullable List<TripStationLoadDetailBriefBean> data, TripStationInfoBean tripStationInfo) {
        super(LayoutRes2.lh_item_load_unload_detail, data);
        this.tripStationInfo = tripStationInfo;
        // mContext is the base adapter's field; setting it here gives the click handlers a context
        // for starting the detail activity.
        this.mContext = mContext;
    }

    /**
     * For type 1 the value is unloaded over total, so 3 unloaded of 10 shows 3/10; types 0 and 2
     * show the to-quantity instead.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull LhItemLoadUnloadDetailBinding viewBinding, final TripStationLoadDetailBriefBean item) {
        if (PatchProxy.proxy(new Object[]{helper, viewBinding, item}, this, changeQuickRedirect, false, 3066, new Class[]{BaseViewHolder.class, LhItemLoadUnloadDetailBinding.class, TripStationLoadDetailBriefBean.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (item.getDataType()) {
            case 0:
                viewBinding.titleText.setText(item.getUnloadedStationName());
                viewBinding.valueText.setText(String.valueOf(item.getToQuantity()));
                // Type 0 rows show a count with no arrow and have no click listener.
                viewBinding.valueText.setCompoundDrawables(null, null, null, null);
                // Clearing the listener matters because a reused view may still hold the click
                // handler from an earlier type 1 or 2 row.
                helper.itemView.setOnClickListener(null);
                break;
            case 1:
            case 2:
                viewBinding.titleText.setText(item.getUnloadedStationName());
                // The arrow uses its intrinsic bounds and marks the row as one that opens a detail
                // screen.
                viewBinding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_arrow_right_18, 0);
                if (item.getDataType() == 1) {
                    int quantity = item.getTotalUnloadQuantity();
                    int unloadedQuantity = item.getUnloadedQuantity();
                    viewBinding.valueText.setText(unloadedQuantity + "/" + quantity);
                    helper.itemView.setOnClickListener(v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3068, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Type 1 rows open the detail screen with the flag false.
                        LineHaulTripLoadUnloadDetailActivity.startWithFlag(mContext, tripStationInfo, false);
                    });
                } else {
                    viewBinding.valueText.setText(String.valueOf(item.getToQuantity()));
                    helper.itemView.setOnClickListener(v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3067, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Type 2 rows open the detail screen with the flag true.
                        LineHaulTripLoadUnloadDetailActivity.startWithFlag(mContext, tripStationInfo, true);
                    });
                }
                break;
            // Any other type leaves the row's views and listener as they were last bound.
            default:
                break;
        }
    }

}
