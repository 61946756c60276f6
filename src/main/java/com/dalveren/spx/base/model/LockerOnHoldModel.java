/*
 * Extends the on-hold update for locker orders so that one model can carry a list of ids. No
 * delivery order bean is passed to the parent, so the parent's sequence string is always built
 * without an assigned time.
 */
package com.dalveren.spx.base.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.utils.StringListUtils;

import java.util.Collections;
import java.util.List;

public class LockerOnHoldModel extends UpdateOnHoldModel {

    public int onHoldPath;
    public List<String> onHoldList;

    public LockerOnHoldModel(String tacking, List<String> list, int onHoldReason, @NonNull OnHoldReasonItem onHoldReasonItem) {
        super(tacking, onHoldReason, onHoldReasonItem, null);
        this.onHoldList = list;
    }

    /**
     * Joins the whole id list into one string through StringListUtils, so several ids can be sent
     * as a single value.
     */
    @Nullable
    @Override
    public String getMultipleIds() {
        return StringListUtils.joinList(onHoldList);
    }

    public List<String> getOnHoldList() {
        // Returns an empty, unmodifiable list instead of null, so callers can loop over the result
        // without a null check.
        if (onHoldList == null) {
            return Collections.emptyList();
        }
        return onHoldList;
    }

    /**
     * Stays 0 unless setOnHoldPath is called, because the constructor does not set it.
     */
    public int getOnHoldPath() {
        return onHoldPath;
    }

    public void setOnHoldList(List<String> onHoldList) {
        this.onHoldList = onHoldList;
    }

    public void setOnHoldPath(int onHoldPath) {
        this.onHoldPath = onHoldPath;
    }
}
