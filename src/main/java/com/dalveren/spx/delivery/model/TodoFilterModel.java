/*
 * Builds a default all-types filter and a default sort option, each with id 0 and a localized
 * label, and lets callers replace them.
 */
package com.dalveren.spx.delivery.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.delivery.DeliveryStringIds;

public class TodoFilterModel {
    public Context context;
    public ConfigType allType;
    public ConfigType defaultSortType;

    public TodoFilterModel(@NonNull Context context) {
        // The application context is kept rather than the given one, so the model does not hold a
        // shorter-lived context such as an Activity; it must be set before initDefaults, which
        // reads strings through it.
        this.context = context.getApplicationContext();
        initDefaults();
    }

    @NonNull
    public ConfigType getAllType() {
        return allType;
    }

    @NonNull
    public ConfigType getDefaultSortType() {
        return defaultSortType;
    }

    public void setAllType(@NonNull ConfigType allType) {
        this.allType = allType;
    }

    public void setDefaultSortType(@NonNull ConfigType defaultSortType) {
        this.defaultSortType = defaultSortType;
    }

    public void initDefaults() {
        initAllType();
        initDefaultSortType();
    }

    public void initAllType() {
        allType =
                new ConfigType(
                        0, context.getString(DeliveryStringIds.all));
    }

    public void initDefaultSortType() {
        defaultSortType =
                new ConfigType(
                        0,
                        context.getString(DeliveryStringIds.delivery_default_sort));
    }
}
