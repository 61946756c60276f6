/*
 * Contract for one level of the incentive filter tree: an int value, a display name, reading and
 * writing its own field on a filter Builder, a validity check, and moving a Builder to the nearest
 * valid selection.
 */
package com.dalveren.spx.home.bean.incentive.dimen;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.Serializable;

public interface IIncentiveDimen extends Serializable {
    int getValue();
    String getValueName(@NonNull Context c);
    int getValueFromDimenSetBuilder(@NonNull IncentiveFilterDimenSet.Builder builder);
    void setValueToDimenSetBuilder(@NonNull IncentiveFilterDimenSet.Builder builder);
    boolean isValid();
    boolean coordinateToMostSimilarDimenSet(@NonNull IncentiveFilterDimenSet.Builder builder);
}
