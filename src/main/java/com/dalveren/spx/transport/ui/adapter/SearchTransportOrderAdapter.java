/*
 * Binds transport-order search results through view binding. Each row highlights the current
 * keyword in the TO number, shows the destination station and address, and opens the order detail
 * on tap.
 */
package com.dalveren.spx.transport.ui.adapter;

import com.dalveren.sc.common.util.ViewUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.databinding.LhItemSearchResultBinding;
import com.dalveren.spx.transport.ui.activity.TransportOrderDetailActivity;

public class SearchTransportOrderAdapter extends BaseViewBindingAdapter<TransportOrderBean, LhItemSearchResultBinding> {

    public String keyword;

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull LhItemSearchResultBinding binding, TransportOrderBean objectData) {
        bindResult(holder, binding, objectData);
    }

    public void bindResult(@NonNull BaseViewHolder holder, @NonNull LhItemSearchResultBinding binding, TransportOrderBean data) {
        // The keyword is read at bind time, so a call to setKeyword changes only rows bound
        // afterwards.
        ViewUtils.setHighlightText(binding.tvToNumber, data.getToNumber(), keyword);
        binding.tvAddress.setText(data.getDestStationAddress());
        binding.tvStation.setText(data.getDestStationName());
        // The extra info section is hidden on every result row.
        binding.extraInfo.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The bean is passed along with its TO number, so the detail screen receives the order
            // data from the search result.
            TransportOrderDetailActivity.start(mContext, data.getToNumber(), data);
        });
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
