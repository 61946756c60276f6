/*
 * Binds trip header rows in a multi-type list. convert2 casts the generic binding and item to the
 * trip header binding and TripHeaderInfo, then calls bindTripHeader, which writes one formatted
 * line from the trip group number and the stop count. Both inflate methods hand this converter to
 * ViewBindingFactory.
 */
package com.dalveren.spx.merge.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.viewbinding.ViewBindingFactory;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseMultiViewBindingAdapter;
import com.dalveren.spx.merge.StringResources;
import com.dalveren.spx.merge.bean.TripHeaderInfo;
import com.dalveren.spx.merge.databinding.ItemMergeTripHeaderBinding;

public class TripHeaderAdapter implements BaseMultiViewBindingAdapter.ItemConverter {

    @Override
    public void convert2(@NonNull BaseViewHolder helper,
            @NonNull ViewBinding binding,
            @NonNull MultiItemEntity item) {
        // The casts throw ClassCastException if this converter is used for any row type other than
        // trip headers.
        ItemMergeTripHeaderBinding b = (ItemMergeTripHeaderBinding) binding;
        bindTripHeader(helper, b, (TripHeaderInfo) item);
    }

    public void bindTripHeader(@NonNull BaseViewHolder helper, @NonNull ItemMergeTripHeaderBinding b,
            @NonNull TripHeaderInfo bean) {
        // More than one stop selects the plural string, and one or fewer selects the singular.
        // Both strings take the group number, then the stop count. For example, group 2 with 5
        // stops formats trip_x_y_stops with 2 and 5.
        if (bean.getTripStopQuantity() > 1) {
            b.tvTripHeaderInfo.setText(AppContextHolder.formatString(StringResources.trip_x_y_stops,
                    bean.getTripGroupNumber(),
                    bean.getTripStopQuantity()));
        } else {
            b.tvTripHeaderInfo.setText(AppContextHolder.formatString(StringResources.trip_x_y_stop,
                    bean.getTripGroupNumber(),
                    bean.getTripStopQuantity()));
        }
    }

    @Override
    @NonNull
    public ViewBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The non-null annotation requires the factory to return a binding here.
        return ViewBindingFactory.inflate(this, inflater, parent, attachToParent);
    }

    @Override
    @Nullable
    public ViewBinding tryInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unlike inflateBinding, this variant may return null.
        return ViewBindingFactory.tryInflate(this, inflater, parent, attachToParent);
    }
}
