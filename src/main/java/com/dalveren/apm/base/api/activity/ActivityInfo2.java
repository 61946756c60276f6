/*
 * Serializable timing record for a single activity, tagged "activity" through the BaseInfo
 * constructor. Each lifecycle milestone is a long timestamp whose JSON key comes from its
 * SerializedName annotation. A milestone left at 0 cannot be told apart from a recorded zero.
 * Fields are public and mutable, so producers write them directly and the getters only read them
 * back.
 */
package com.dalveren.apm.base.api.activity;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ActivityInfo2 extends BaseInfo {

    /**
     * Defaults to an empty string rather than null, so readers see null only if a producer stores
     * one.
     */
    @SerializedName("current_page")
    public String currentPage = "";

    @SerializedName("activity_create_begin")
    public long activityCreateBegin;

    @SerializedName("activity_create_end")
    public long activityCreateEnd;

    @SerializedName("activity_start_begin")
    public long activityStartBegin;

    @SerializedName("activity_start_end")
    public long activityStartEnd;

    @SerializedName("activity_resume_begin")
    public long activityResumeBegin;

    @SerializedName("activity_resume_end")
    public long activityResumeEnd;

    /**
     * Starts as Kotlin's shared empty list, which rejects add, so assign a new list instead of
     * appending to this one.
     */
    @SerializedName("fragment_id")
    public List<Integer> fragmentIds = CollectionsKt.emptyList();

    @SerializedName("looper_running_info")
    public Object looperRunningInfo;

    @SerializedName("activity_first_draw")
    public long activityFirstDraw;

    /**
     * The JSON key is on_window_focus, while the Java name adds a Time suffix.
     */
    @SerializedName("on_window_focus")
    public long onWindowFocusTime;

    @SerializedName("customized_activity_end")
    public long customizedActivityEnd;

    /**
     * Stored exactly as the producer sets it; nothing here derives it from the timestamps.
     */
    @SerializedName("is_slow_loading")
    public boolean isSlowLoading;

    @SerializedName("customized_info")
    public Object customizedInfo;

    public ActivityInfo2() {
        super("activity");
    }

    public final long getActivityFirstDraw() {
        return activityFirstDraw;
    }


    public final String getCurrentPage() {
        return currentPage;
    }

    public final long getCustomizedActivityEnd() {
        return customizedActivityEnd;
    }

    public final Object getCustomizedInfo() {
        return customizedInfo;
    }

    public final Object getLooperRunningInfo() {
        return looperRunningInfo;
    }

    public final long getActivityCreateBegin() {
        return activityCreateBegin;
    }

    public final long getActivityCreateEnd() {
        return activityCreateEnd;
    }

    public final long getActivityResumeBegin() {
        return activityResumeBegin;
    }

    public final long getActivityResumeEnd() {
        return activityResumeEnd;
    }

    public final long getActivityStartBegin() {
        return activityStartBegin;
    }

    public final long getActivityStartEnd() {
        return activityStartEnd;
    }

    public final long getOnWindowFocusTime() {
        return onWindowFocusTime;
    }

    public final boolean isSlowLoading() {
        return isSlowLoading;
    }

}
