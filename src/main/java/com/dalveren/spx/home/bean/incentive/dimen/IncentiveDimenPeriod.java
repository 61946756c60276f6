/*
 * Middle level of the filter tree, whose children are modes. Its value is stored in the Builder's
 * period field, and its label comes from IncentiveUtils.getMetricPeriodName. Traversal and
 * validity come from BaseIncentiveDimenParent.
 */
package com.dalveren.spx.home.bean.incentive.dimen;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.home.utils.IncentiveUtils;

import java.util.List;

public final class IncentiveDimenPeriod extends BaseIncentiveDimenParent<IncentiveDimenMode> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public IncentiveDimenPeriod(int value, List<IncentiveDimenMode> children) {
        super(value, children);
    }

    @Override
    @SuppressLint("WrongConstant")
    public String getValueName(@NonNull Context c) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 19035, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The plain int value is passed where lint expects an annotated constant, so the
            // WrongConstant check is suppressed.
            return IncentiveUtils.getMetricPeriodName(c, this.getValue());
        }
    }

    @Override
    public int getValueFromDimenSetBuilder(@NonNull IncentiveFilterDimenSet.Builder builder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 19036, new Class[]{IncentiveFilterDimenSet.Builder.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Lets the parent function pick the period that matches the selection already in the
            // Builder.
            return builder.getPeriod();
        }
    }

    @Override
    public void setValueToDimenSetBuilder(@NonNull IncentiveFilterDimenSet.Builder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 19037, new Class[]{IncentiveFilterDimenSet.Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Written after the function and before the mode as the recursion descends.
        builder.setPeriod(this.getValue());
    }
}
