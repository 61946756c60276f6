/*
 * Leaf level of the filter tree, with no children. Only the values 1 and 2 are valid, and they map
 * to the incentives and points strings. The value is read from and written to the Builder's mode
 * field.
 */
package com.dalveren.spx.home.bean.incentive.dimen;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.home.HomeStringIds;

public final class IncentiveDimenMode implements IIncentiveDimen {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * There is no child list; this class implements IIncentiveDimen directly rather than extending
     * the parent base.
     */
    public int value;

    public IncentiveDimenMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public String getValueName(@NonNull Context c) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 19031, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Any value other than 1 or 2 gives an empty name, which matches isValid returning
            // false for it.
            switch (this.getValue()) {
                case 1:
                    return c.getString(HomeStringIds.incentives);
                case 2:
                    return c.getString(HomeStringIds.points);
                default:
                    return "";
            }
        }
    }

    @Override
    public int getValueFromDimenSetBuilder(@NonNull IncentiveFilterDimenSet.Builder builder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 19033, new Class[]{IncentiveFilterDimenSet.Builder.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return builder.getMode();
        }
    }

    @Override
    public void setValueToDimenSetBuilder(@NonNull IncentiveFilterDimenSet.Builder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 19034, new Class[]{IncentiveFilterDimenSet.Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        builder.setMode(this.getValue());
    }

    @Override
    public boolean isValid() {
        // A parent's isValid depends on this check, so one unknown mode value makes its whole
        // period, and through it the function, invalid.
        return this.value == 1 || this.value == 2;
    }

    @Override
    public boolean coordinateToMostSimilarDimenSet(@NonNull IncentiveFilterDimenSet.Builder builder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 19032, new Class[]{IncentiveFilterDimenSet.Builder.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // A leaf always succeeds. If the Builder's mode matched, the parent already picked
            // this mode; otherwise this mode is the first child, and its value overwrites the
            // Builder's mode.
            this.setValueToDimenSetBuilder(builder);
            return true;
        }
    }

    public boolean isIncentivesMode() {
        // True only for 1, the value named incentives; 2 and any invalid value give false.
        return this.getValue() == 1;
    }
}
