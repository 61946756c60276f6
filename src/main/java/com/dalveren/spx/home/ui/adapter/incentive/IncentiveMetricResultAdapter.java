/*
 * Binds incentive metric result rows through a view binding. Each row shows a metric's name and
 * value and an optional driver-function label. When the adapter is built with showConditionInfo,
 * the row also shows the condition criteria value and colours the metric value by whether the
 * condition was met.
 */
package com.dalveren.spx.home.ui.adapter.incentive;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.home.bean.incentive.IncentiveMetricResultBean;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.databinding.HomeItemIncentiveMetricResultBinding;

import java.util.List;

public class IncentiveMetricResultAdapter extends BaseViewBindingAdapter<IncentiveMetricResultBean, HomeItemIncentiveMetricResultBinding> {

    /**
     * Fixed for the adapter's lifetime; it switches the condition views and the value colouring
     * for all rows at once.
     */
    public final boolean showConditionInfo;

    public IncentiveMetricResultAdapter(@Nullable List<IncentiveMetricResultBean> data, boolean showConditionInfo) {
        super(data);
        this.showConditionInfo = showConditionInfo;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder,
                                 @NonNull HomeItemIncentiveMetricResultBinding viewBinding,
                                 IncentiveMetricResultBean item) {
        Context context = holder.itemView.getContext();
        int currentPosition = holder.getLayoutPosition();
        // The dash divider shows only on driver-function rows after the first, so position 0 never
        // gets one; for example, a driver-function row at position 2 shows it.
        viewBinding.dashDivider.setVisibility(currentPosition > 0 && item.isShowDriverFunction() ? View.VISIBLE : View.GONE);

        if (item.isShowDriverFunction()) {
            viewBinding.tvDriverFunction.setVisibility(View.VISIBLE);
            viewBinding.tvDriverFunction.setText(item.getDriverFunctionType());
        } else {
            viewBinding.tvDriverFunction.setVisibility(View.GONE);
        }

        viewBinding.tvMetricValue.setText(item.getMetricConfigValue());
        viewBinding.tvMetricName.setText(item.getMetricConfigName());


        // Starts from the neutral main font colour and is replaced only when condition info is
        // shown: green_deep if the condition flag is set, colorError otherwise.
        int colorRes = ColorRes2.font_color_main;
        if (showConditionInfo) {
            colorRes = item.isConditionFlag() ? ColorRes2.green_deep : ColorRes2.colorError;

            viewBinding.tvConditionValue.setVisibility(View.VISIBLE);
            viewBinding.tvConditionTip.setVisibility(View.VISIBLE);
            viewBinding.tvConditionValue.setText(item.getConditionCriteriaValue());
        } else {
            viewBinding.tvConditionValue.setVisibility(View.GONE);
            viewBinding.tvConditionTip.setVisibility(View.GONE);
        }

        // The colour and every visibility are set on each bind, so a recycled holder never keeps
        // state from an earlier item.
        viewBinding.tvMetricValue.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
