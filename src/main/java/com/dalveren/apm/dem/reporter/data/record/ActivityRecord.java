/*
 * Turns a list of captured activity lifecycle timings into a batch of events for one report.
 * buildEvents walks the list in order and wraps each entry in its own MetaInfo, built from that
 * entry's payload. It copies the lifecycle timestamps, slow-loading flag, customized info and
 * looper info into an ActivityTiming, then stores the finished list through setEvents. The shared
 * app and device fields are not filled here; they live in commons, which BaseRecord.fillCommons
 * builds from the record's own payload.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.activity.ActivityInfo2;
import com.dalveren.apm.base.api.reporter.ReportPayload;
import com.dalveren.apm.base.task.BaseInfoExtKt;
import com.dalveren.apm.dem.reporter.data.meta.MetaInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ActivityRecord extends BaseRecord {

    /**
     * Transient, so only the events built from it reach the JSON; it must be non-null before
     * buildEvents runs, because that method iterates it without a check.
     */
    public transient ArrayList<ActivityInfo2> activities;

    public ActivityRecord(ArrayList<ActivityInfo2> activities, ReportPayload reportPayload) {
        super(reportPayload);

        this.activities = activities;
    }

    /**
     * Each call rebuilds the whole event list from activities and replaces the previous one; an
     * empty list yields an empty events list, not null.
     */
    public void buildEvents() {
        Iterable<ActivityInfo2> activityList = this.activities;
        // collectionSizeOrDefault returns the size of a Collection, so the list is presized to the
        // number of activities, for example 3 slots for 3 activities.
        Collection<Object> events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activityList, 10));
        Iterator<ActivityInfo2> iterator = activityList.iterator();

        ActivityTiming timing;
        while (iterator.hasNext()) {
            ActivityInfo2 it = iterator.next();
            // The per-event MetaInfo is not populated here, so only its data is set and fields
            // such as its event timestamp stay null.
            MetaInfo metaInfo = new MetaInfo(BaseInfoExtKt.toReportPayload(it));
            timing = new ActivityTiming();
            timing.setCurrentPage(it.getCurrentPage());
            timing.setActivityCreateBegin(it.getActivityCreateBegin());
            timing.setActivityCreateEnd(it.getActivityCreateEnd());
            timing.setActivityStartBegin(it.getActivityStartBegin());
            timing.setActivityStartEnd(it.getActivityStartEnd());
            timing.setActivityResumeBegin(it.getActivityResumeBegin());
            timing.setActivityResumeEnd(it.getActivityResumeEnd());
            timing.setActivityFirstDraw(it.getActivityFirstDraw());
            timing.setOnWindowFocus(it.getOnWindowFocusTime());
            timing.setSlowLoading(it.isSlowLoading());
            timing.setCustomizedInfo(it.getCustomizedInfo());
            timing.setCustomizedActivityEnd(it.getCustomizedActivityEnd());
            timing.setLooperRunningInfo(it.getLooperRunningInfo());
            metaInfo.setData(timing);
            events.add(metaInfo);
        }

        this.setEvents(events);

    }


    /**
     * Event data for one activity; buildEvents leaves tracingId and fragmentIds at their defaults,
     * an empty string and an empty list.
     */
    public final class ActivityTiming {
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

        @SerializedName("activity_first_draw")
        public long activityFirstDraw;

        @SerializedName("on_window_focus")
        public long onWindowFocus;

        @SerializedName("is_slow_loading")
        public boolean isSlowLoading;

        @SerializedName("customized_activity_end")
        public long customizedActivityEnd;

        @SerializedName("tracing_id")
        public String tracingId = "";

        @SerializedName("current_page")
        public String currentPage = "";

        /**
         * Typed as Object so whatever structure the activity info provides is passed to Gson as
         * is; the empty string stays only when nothing is set.
         */
        @SerializedName("looper_running_info")
        public Object looperRunningInfo = "";

        @SerializedName("fragment_id")
        public List<Integer> fragmentIds = CollectionsKt.emptyList();

        @SerializedName("customized_info")
        public Object customizedInfo = "";

        public final void setCurrentPage(String  value) {
            this.currentPage = value;
        }


        public final void setActivityCreateBegin(long value) {
            this.activityCreateBegin = value;
        }


        public final void setActivityCreateEnd(long value) {
            this.activityCreateEnd = value;
        }


        public final void setActivityStartBegin(long value) {
            this.activityStartBegin = value;
        }


        public final void setActivityStartEnd(long value) {
            this.activityStartEnd = value;
        }


        public final void setActivityResumeBegin(long value) {
            this.activityResumeBegin = value;
        }


        public final void setActivityResumeEnd(long value) {
            this.activityResumeEnd = value;
        }


        public final void setActivityFirstDraw(long value) {
            this.activityFirstDraw = value;
        }


        public final void setOnWindowFocus(long value) {
            this.onWindowFocus = value;
        }


        public final void setSlowLoading(boolean value) {
            this.isSlowLoading = value;
        }


        public final void setCustomizedInfo(Object value) {
            this.customizedInfo = value;
        }


        public final void setCustomizedActivityEnd(long value) {
            this.customizedActivityEnd = value;
        }


        public final void setLooperRunningInfo(Object value) {
            this.looperRunningInfo = value;
        }

    }
}
