/*
 * Contract for an express list screen: hiding its empty state, showing config types, rendering a
 * NonNull list of entities with a target index and two flags, and driving the refresh indicator.
 */
package com.dalveren.spx.delivery.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;

import java.util.ArrayList;
import java.util.List;

public interface ExpressListView {
    void hideEmptyState();

    void showConfigTypes(ArrayList<ConfigType> configTypes);

    void showExpressList(@NonNull List<ExpressDisplayEntity> expressDisplayEntities, int targetIndex,
        boolean forceUpdate, boolean isSwipe);

    void setRefreshing(boolean refreshing);
}
