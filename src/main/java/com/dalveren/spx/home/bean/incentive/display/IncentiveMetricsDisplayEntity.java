/*
 * Holds one metrics row for the incentive list: totals for incentives and points, two lists of
 * metric results, a mutable expand flag and a mutable mode flag that picks which total is shown.
 * The constructor stores the lists by reference, so later changes to them by the caller show up in
 * this row. Methods routed through PatchProxy first ask whether a hot patch replaces them, and
 * return the patch's result when it does.
 */
package com.dalveren.spx.home.bean.incentive.display;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.home.bean.incentive.IncentiveMetricResultBean;

import java.util.List;

public class IncentiveMetricsDisplayEntity implements IncentiveDisplayEntity {
    public final int incentiveType;

    /**
     * 是否高亮显示incentive(false 表示当前为高亮显示积分）
     */
    public boolean isIncentiveMode;

    /**
     * 是否有incentive & points 数据
     */
    public final boolean isValidData;

    /**
     * incentive 总额
     */
    public final double totalIncentives;

    /**
     * 积分总额
     */
    public final double totalPoints;

    @NonNull
    public final List<IncentiveMetricResultBean> preMetricList;

    @NonNull
    public final List<IncentiveMetricResultBean> otherMetricList;

    /**
     * metric指标列表是否展开
     */
    public boolean isExpand = false;

    public IncentiveMetricsDisplayEntity(int incentiveType, boolean isValidData, double totalIncentives, double totalPoints,
                                         @NonNull List<IncentiveMetricResultBean> preMetricList,
                                         @NonNull List<IncentiveMetricResultBean> otherMetricList) {
        this.incentiveType = incentiveType;
        this.isValidData = isValidData;
        this.totalIncentives = totalIncentives;
        this.totalPoints = totalPoints;
        this.preMetricList = preMetricList;
        this.otherMetricList = otherMetricList;
    }

    public int getIncentiveType() {
        return incentiveType;
    }

    public boolean isValidData() {
        return isValidData;
    }

    public double getTotalIncentives() {
        return totalIncentives;
    }

    public double getTotalPoints() {
        return totalPoints;
    }

    /**
     * Picks the total for the current mode: with 120.0 incentives and 40.0 points it returns 120.0
     * in incentive mode and 40.0 otherwise.
     */
    public double getAmountCompat() {
        return isIncentiveMode ? totalIncentives : totalPoints;
    }

    @NonNull
    public List<IncentiveMetricResultBean> getPreMetricList() {
        return preMetricList;
    }

    @NonNull
    public List<IncentiveMetricResultBean> getOtherMetricList() {
        return otherMetricList;
    }

    public boolean hasMetrics() {
        // When a hot patch covers this method, its result is returned instead of the local check.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19044, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True if either list has at least one entry; two empty lists give false.
        return !preMetricList.isEmpty() || !otherMetricList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public void setIncentiveMode(boolean incentiveMode) {
        this.isIncentiveMode = incentiveMode;
    }

    @Override
    public boolean isIncentiveMode() {
        return isIncentiveMode;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_METRICS;
    }

    @Override
    public boolean containsIncentivesAndPoints() {
        // Always true, while the summary row's answer depends on the app variant.
        return true;
    }

    /**
     * Patch hook read by each PatchProxy.proxy call in this class; when proxy reports isSupported
     * false, the local code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
