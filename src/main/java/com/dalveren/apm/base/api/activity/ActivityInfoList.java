/*
 * Batches several ActivityInfo2 records under the activity_infos key, using the same "activity"
 * type tag as a single record.
 */
package com.dalveren.apm.base.api.activity;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;

import java.util.ArrayList;

public final class ActivityInfoList extends BaseInfo {

    @SerializedName("activity_infos")
    public ArrayList<ActivityInfo2> activityInfos = new ArrayList<>();

    public ActivityInfoList() {
        super("activity");
    }

    /**
     * Returns the live list, so additions made through it change this object.
     */
    public final ArrayList<ActivityInfo2> getActivityInfos() {
        return activityInfos;
    }
}
