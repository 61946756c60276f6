/*
 * Holds the sort option chosen for the station list, starting as code 0 (last to first station),
 * and builds the three selectable options with localized labels.
 */
package com.dalveren.spx.transport.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.transport.StringResourceIds;

import java.util.ArrayList;

public class StationSortTypeModel {
    public Context context;
    public ConfigType sortType;

    public StationSortTypeModel(@NonNull Context context) {
        // Only the application context is kept, so the model does not hold on to an Activity.
        this.context = context.getApplicationContext();
        initDefaultSort();
    }

    public static ArrayList<ConfigType> getSortTypes(Context context) {
        ArrayList<ConfigType> result = new ArrayList<>();

        // Options are listed in the order 0, 2, 1, so a position in this list is not the same as
        // the option's code.
        result.add(new ConfigType(0, context.getString(StringResourceIds.lh_sort_by_from_last_to_first_station)));
        result.add(new ConfigType(2,context.getString(StringResourceIds.lh_sort_by_from_heihest_amount_of_to)));
        result.add(new ConfigType(1, context.getString(StringResourceIds.lh_sort_by_from_lowest_amount_of_to)));

        return result;
    }

    public ConfigType getSortType() {
        return sortType;
    }

    public final void initDefaultSort() {
        sortType = new ConfigType(0, context.getString(StringResourceIds.lh_sort_by_from_last_to_first_station));
    }

    public void setSortType(ConfigType sortType) {
        this.sortType = sortType;
    }

}
