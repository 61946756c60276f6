/*
 * Binds stop header rows in a multi-type list. convert2 receives a generic binding and item, casts
 * them to the stop header binding and StopHeaderInfo, and hands them to bindStopHeader. That
 * method writes the stop label, with a pickup count in parentheses, and shows or hides the pickup
 * window line. Both inflate methods pass this converter itself to ViewBindingFactory.
 */
package com.dalveren.spx.merge.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dalveren.spx.merge.bean.StopHeaderInfo;
import com.dalveren.spx.merge.databinding.ItemMergeStopHeaderBinding;

public class StopHeaderAdapter implements BaseMultiViewBindingAdapter.ItemConverter {

    @Override
    public void convert2(@NonNull BaseViewHolder helper,
            @NonNull ViewBinding binding,
            @NonNull MultiItemEntity item) {
        // Both casts throw ClassCastException if this converter is used for any row type other
        // than stop headers.
        ItemMergeStopHeaderBinding b = (ItemMergeStopHeaderBinding) binding;
        bindStopHeader(helper, b, (StopHeaderInfo) item);
    }

    public void bindStopHeader(@NonNull BaseViewHolder helper, @NonNull ItemMergeStopHeaderBinding b,
            @NonNull StopHeaderInfo bean) {
        // Sequence 0 shows only the no-stop-id text, with no pickup count appended.
        if (bean.getStopSequence() == 0) {
            b.tvStopSequence.setText(AppContextHolder.getString(StringResources.no_stop_id));
        } else {
            // The empty starting value is always replaced by one of the two branches below.
            String stopPupTips = "";
            // A quantity above 1 selects the plural string, and 1, 0 or a negative count select
            // the singular one. For example, sequence 3 with 2 pickups gives the stop_x text for 3
            // followed by " (" plus the x_pups text for 2 plus ")".
            if (bean.getStopPupQuantity() > 1) {
                stopPupTips =
                        " (" + AppContextHolder.formatString(StringResources.x_pups, bean.getStopPupQuantity()) + ")";
            } else {
                stopPupTips = " (" + AppContextHolder.formatString(StringResources.x_pup, bean.getStopPupQuantity()) + ")";
            }
            b.tvStopSequence.setText(AppContextHolder.formatString(StringResources.stop_x, bean.getStopSequence())
                    + stopPupTips);
        }

        // A null or empty window hides the row. The other branch sets VISIBLE explicitly because a
        // recycled holder may still be GONE from an earlier item.
        if (TextUtils.isEmpty(bean.getDisplayPickupWindow())) {
            b.tvPickupWindow.setVisibility(View.GONE);
        } else {
            b.tvPickupWindow.setVisibility(View.VISIBLE);
            b.tvPickupWindow.setText(bean.getDisplayPickupWindow());
        }
    }

    @Override
    @NonNull
    public ViewBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The factory receives this converter and must return a binding, as the non-null
        // annotation requires.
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
