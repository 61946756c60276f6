/*
 * Holds state shared across screens through one holder-created instance: a string parameter map
 * and a list of return-order groups.
 */
package com.dalveren.spx.merge.manager;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dalveren.spx.base.bean.merge.MergeReturnOrderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MergeReturnOrderManager {
    public final Map<String, String> paramMap = new ArrayMap<>();

    public List<List<MergeReturnOrderBean>> orderGroups = new ArrayList<>();

    public static MergeReturnOrderManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is created when this nested class is first accessed, which the outer getInstance
     * triggers.
     */
    public static class InstanceHolder {
        public static final MergeReturnOrderManager INSTANCE = new MergeReturnOrderManager();

        public static MergeReturnOrderManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Missing keys and stored nulls both read back as an empty string.
     */
    public String getValue(String key) {
        String value = paramMap.get(key);
        return value == null ? "" : value;
    }

    public List<List<MergeReturnOrderBean>> getOrderGroups() {
        return orderGroups;
    }

    public void putValue(String key, String value) {
        paramMap.put(key, value);
    }

    public void setOrderGroups(@NonNull List<List<MergeReturnOrderBean>> orderGroups) {
        // Stores the given list itself, so later changes by the caller show through
        // getOrderGroups.
        this.orderGroups = orderGroups;
    }
}
