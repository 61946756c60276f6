/*
 * Binds each PerformanceInfo row to the item_performance_history layout. The period text is always
 * set. A tag image is shown only when the app-diff service reports supportPerformanceGrade and the
 * item's metric history flag is 1, 2 or 3, and each of those flags picks its own drawable.
 */
package com.dalveren.spx.home.ui.adapter.performance;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeLayoutIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.bean.performance.PerformanceInfo;

public class PerformanceHistoryAdapter extends BaseQuickAdapter<PerformanceInfo, BaseViewHolder> {
    /**
     * Static redirect checked at the start of convert. When PatchProxy reports the call as
     * supported, the proxied code has handled it and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PerformanceHistoryAdapter() {
        super(HomeLayoutIds.item_performance_history);
    }

    @Override
    public void convert(BaseViewHolder helper, PerformanceInfo item) {
        ChangeQuickRedirect changeQuickRedirect = PerformanceHistoryAdapter.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20706, new Class[]{BaseViewHolder.class, PerformanceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        helper.setText(HomeViewIds.tv_performance_period, item.getPeriod());
        ImageView imageView = helper.getView(HomeViewIds.iv_performance_tag);
        // Holders are recycled, so every branch sets visibility explicitly. Without that, a row
        // that once showed a grade could keep it after being rebound to an item with no grade.
        if (CDiffManager.getInstance().getService(IAppDiff.class).supportPerformanceGrade()) {
            int flag = item.getMetricHistoryFlag();
            if (flag == 1) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(DrawableRes2.ic_performance_a);
            } else if (flag == 2) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(DrawableRes2.ic_performance_b);
            } else if (flag == 3) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(DrawableRes2.ic_performance_c);
            } else {
                // Any other flag value, for example 0 or 4, hides the tag.
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
