/*
 * Builds and holds the summary row of the incentive list from a paged points response. from()
 * keeps the first five response entries, pads a shorter list at the front with locally created
 * beans, and reverses the kept entries. It also takes the period end from the first entry and an
 * audit time from the displayable ones. The row exposes current-month totals, a selected position
 * that starts on the last entry, and a mode flag choosing incentives or points. hasSummaryData
 * reads that flag, so getItemType and getUpdateSecond change with it. When
 * AppEnvironment.isVariantLStrict() is true, the mode cannot be changed through the setter.
 */
package com.dalveren.spx.home.bean.incentive.display;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.home.bean.incentive.IncentivePointsBean;
import com.dalveren.spx.home.bean.incentive.IncentivePointsPagingResp;
import com.dalveren.spx.home.utils.IncentiveUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IncentiveSummaryDisplayEntity implements IncentiveDisplayEntity, Serializable {

    public final int incentiveFunction;

    /**
     * 周期类型
     */
    public final int incentivePeriodType;

    /**
     * incentive 数据集合
     */
    @NonNull
    public final List<IncentivePointsBean> displayList;

    /**
     * 是否高亮显示incentive(false 表示当前为高亮显示积分）
     */
    public boolean isIncentiveMode = true;

    /**
     * Copied from the response in the constructor; getCurMonthSumAmount returns one of them by
     * mode.
     */
    public final double currentMonthPayout, currentMonthPoints;
    /**
     * currentSecond is the caller's value unless from() replaced it with the first entry's end
     * time; updateSecond is -1 when no kept entry canDisplay().
     */
    public final long currentSecond, updateSecond;

    /**
     * Index into displayList of the selected entry, -1 for an empty list; setCheckedPosition does
     * no range check, so getCheckedData guards the bounds.
     */
    public int checkedPosition;

    public IncentiveSummaryDisplayEntity(@NonNull IncentivePointsPagingResp response, int incentiveFunction,
                                         int incentivePeriodType, long currentSecond, long updateSecond,
                                         @NonNull List<IncentivePointsBean> displayList) {
        this.incentiveFunction = incentiveFunction;
        this.incentivePeriodType = incentivePeriodType;
        this.currentSecond = currentSecond;
        this.updateSecond = updateSecond;
        this.displayList = displayList;
        // Selects the last entry; for a padded five-entry list that is index 4, which holds the
        // response's first element.
        if (displayList.isEmpty()) {
            checkedPosition = -1;
        } else {
            checkedPosition = displayList.size() - 1;
        }
        currentMonthPayout = response.getCurrentMonthPayout();
        currentMonthPoints = response.getCurrentMonthPoints();
    }

    public int getIncentiveFunction() {
        return incentiveFunction;
    }

    public int getIncentivePeriodType() {
        return incentivePeriodType;
    }

    public long getCurrentSecond() {
        return currentSecond;
    }

    @NonNull
    public List<IncentivePointsBean> getDisplayList() {
        return displayList;
    }

    @Override
    public int getItemType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19046, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The type follows the current mode through hasSummaryData, so switching mode can move
        // this row between the summary and no-data layouts.
        return hasSummaryData() ? ITEM_TYPE_SUMMARY : ITEM_TYPE_SUMMARY_NO_DATA;
    }

    public static IncentiveSummaryDisplayEntity from(@NonNull IncentivePointsPagingResp response, int incentiveFunction,
                                                     int incentivePeriodType, long currentSecond) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response, new Integer(incentiveFunction), new Integer(incentivePeriodType), new Long(currentSecond)},
                null, changeQuickRedirect, true, 19045, new Class[]{IncentivePointsPagingResp.class, Integer.TYPE, Integer.TYPE, Long.TYPE}, IncentiveSummaryDisplayEntity.class);
        if (proxyResult.isSupported) {
            return (IncentiveSummaryDisplayEntity) proxyResult.result;
        }
        // Trace: with three entries r0, r1, r2 the result is two placeholders followed by r2, r1,
        // r0; with seven entries only r4 down to r0 are kept, in that order.
        List<IncentivePointsBean> remoteList = response.getList();
        List<IncentivePointsBean> result = new ArrayList<>();
        int size = remoteList.size();
        // Stays -1 when the response is empty or no kept entry canDisplay().
        long updateSecond = -1;
        if (size > 0) {
            // Reassigns the parameter, so the caller's currentSecond is used only for an empty
            // response.
            currentSecond = remoteList.get(0).getEndTime();
            // 服务器发送过来的数据可能不足5条
            if (size < 5) {
                // 本地补齐
                for (int i = 0; i < (5 - size); i++) {
                    // Padding brings any non-empty response to exactly five entries; an empty
                    // response gives an empty list.
                    IncentivePointsBean temp = IncentiveUtils.createPointsBean(incentivePeriodType);
                    result.add(temp);
                }
            }
            // 按照公示时间正序
            for (int i = Math.min(size, 5) - 1; i >= 0; i--) {
                IncentivePointsBean pointsBean = remoteList.get(i);
                result.add(pointsBean);
                if (pointsBean.canDisplay()) {
                    updateSecond = pointsBean.getAuditTime();
                }
            }
        }
        return new IncentiveSummaryDisplayEntity(response, incentiveFunction, incentivePeriodType, currentSecond, updateSecond, result);
    }

    public boolean hasSummaryData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19050, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Stops at the first entry shown in the current mode: isDisplayIncentive in incentive
        // mode, isDisplayPoint in points mode; an empty list gives false.
        boolean result = false;
        for (IncentivePointsBean pointsBean : displayList) {
            if ((isIncentiveMode && pointsBean.isDisplayIncentive()) || (!isIncentiveMode && pointsBean.isDisplayPoint())) {
                result = true;
                break;
            }
        }
        return result;
    }

    public double getCurrentMonthPayout() {
        return currentMonthPayout;
    }

    public double getCurrentMonthPoints() {
        return currentMonthPoints;
    }

    public double getCurMonthSumAmount() {
        return isIncentiveMode ? currentMonthPayout : currentMonthPoints;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
    }

    public IncentivePointsBean getCheckedData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19051, new Class[]{}, IncentivePointsBean.class);
        if (proxyResult.isSupported) {
            return (IncentivePointsBean) proxyResult.result;
        }
        // Returns null for -1 or for any out-of-range position given to setCheckedPosition.
        if (checkedPosition >= 0
                && checkedPosition < displayList.size()) {
            return displayList.get(checkedPosition);
        }
        return null;
    }

    @Override
    public void setIncentiveMode(boolean incentiveMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(incentiveMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19048, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // While isVariantLStrict() is true the call is ignored and the flag keeps its current
        // value.
        if (!AppEnvironment.isVariantLStrict()) {
            isIncentiveMode = incentiveMode;
        }
    }

    @Override
    public boolean isIncentiveMode() {
        return isIncentiveMode;
    }

    @Override
    public long getUpdateSecond() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19049, new Class[]{}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // Reports -1, the interface default, when nothing is shown in the current mode, even if an
        // audit time was found.
        return hasSummaryData() ? updateSecond : -1;
    }

    @Override
    public boolean containsIncentivesAndPoints() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19047, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Depends only on the app variant, not on the row's data.
        return !AppEnvironment.isVariantLStrict();
    }

    /**
     * Patch hook read by each PatchProxy.proxy call in this class; when proxy reports isSupported
     * false, the local code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
