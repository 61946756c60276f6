/*
 * Top of the filter tree, whose children are functions. Its own value is fixed at 0, and it
 * neither reads nor writes any Builder field. tryCoordinateToMostSimilarDimenSet is the entry
 * point that turns an optional partial selection into a complete, valid IncentiveFilterDimenSet.
 */
package com.dalveren.spx.home.bean.incentive.dimen;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class IncentiveDimenRoot extends BaseIncentiveDimenParent<IncentiveDimenFunction> implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public IncentiveDimenRoot(List<IncentiveDimenFunction> children) {
        super(0, children);
    }

    @Override
    public String getValueName(@NonNull Context c) {
        return "";
    }

    @Override
    public int getValueFromDimenSetBuilder(@NonNull IncentiveFilterDimenSet.Builder builder) {
        // The root has no Builder field of its own; this value takes no part in child matching.
        return -1;
    }

    @Override
    public void setValueToDimenSetBuilder(@NonNull IncentiveFilterDimenSet.Builder builder) {
    }

    @Nullable
    public IncentiveFilterDimenSet tryCoordinateToMostSimilarDimenSet(@Nullable IncentiveFilterDimenSet.Builder builder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 19038, new Class[]{IncentiveFilterDimenSet.Builder.class}, IncentiveFilterDimenSet.class);
        if (result.isSupported) {
            return (IncentiveFilterDimenSet) result.result;
        } else {
            if (builder == null) {
                // A fresh Builder with all fields -1 matches no child unless some child value is
                // -1, so every level falls back to its first child.
                builder = new IncentiveFilterDimenSet.Builder(-1, -1, -1);
            }

            // The caller's Builder is changed in place. The result is null when any level on the
            // chosen path has no children.
            return this.coordinateToMostSimilarDimenSet(builder) ? builder.build() : null;
        }
    }
}
