/*
 * Copies an app-startup measurement from a payload whose info is the api StartupInfo into the
 * record's own StartupInfo, then hands that object to setEvents. Each field of the api info is
 * copied through a setter with no conversion, so the JSON carries the same values under the
 * SerializedName keys. The record keeps no tag. When the payload holds another kind of info,
 * nothing is copied and setEvents is not called.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.reporter.ReportPayload;

/**
 * [MetaRecord] for app startup.
 */
public final class StartupRecord extends MetaRecord {

    /**
     * Serialized event body. fillEvents writes all seventeen of its fields, so the zero, false and
     * empty defaults only show if the record is never filled.
     */
    public final class StartupInfo {
        @SerializedName("launch_type")
        public int launchType = 0;
        /**
         * These begin and end pairs, and the ones below, are copied as raw longs; nothing checks
         * that an end value is at or after its begin value.
         */
        @SerializedName("app_attach_begin")
        public long appAttachBegin = 0;
        @SerializedName("app_attach_end")
        public long appAttachEnd = 0;
        @SerializedName("app_create_begin")
        public long appCreateBegin = 0;
        @SerializedName("app_create_end")
        public long appCreateEnd = 0;
        @SerializedName("customized_app_end")
        public long customizedAppEnd = 0;
        @SerializedName("has_splash")
        public boolean hasSplash = false;
        /**
         * Copied even when hasSplash is false; the two values are not cross-checked.
         */
        @SerializedName("splash_duration")
        public long splashDuration = 0;
        /**
         * Gson writes this under is_main_activity. Its setter is named setMainActivity, without
         * the is prefix.
         */
        @SerializedName("is_main_activity")
        public boolean isMainActivity = false;
        @SerializedName("activity_create_begin")
        public long activityCreateBegin = 0;
        @SerializedName("activity_create_end")
        public long activityCreateEnd = 0;
        @SerializedName("activity_start_begin")
        public long activityStartBegin = 0;
        @SerializedName("activity_start_end")
        public long activityStartEnd = 0;
        @SerializedName("activity_resume_begin")
        public long activityResumeBegin = 0;
        @SerializedName("activity_resume_end")
        public long activityResumeEnd = 0;
        @SerializedName("activity_window_focus")
        public long activityWindowFocus = 0;
        @SerializedName("activity_name")
        public String activityName = "";

        public final void setLaunchType(int launchType) {
            this.launchType = launchType;
        }

        public final void setAppAttachBegin(long appAttachBegin) {
            this.appAttachBegin = appAttachBegin;
        }

        public final void setAppAttachEnd(long appAttachEnd) {
            this.appAttachEnd = appAttachEnd;
        }

        public final void setAppCreateBegin(long appCreateBegin) {
            this.appCreateBegin = appCreateBegin;
        }

        public final void setAppCreateEnd(long appCreateEnd) {
            this.appCreateEnd = appCreateEnd;
        }

        public final void setCustomizedAppEnd(long customizedAppEnd) {
            this.customizedAppEnd = customizedAppEnd;
        }

        public final void setHasSplash(boolean hasSplash) {
            this.hasSplash = hasSplash;
        }

        public final void setSplashDuration(long splashDuration) {
            this.splashDuration = splashDuration;
        }

        public final void setMainActivity(boolean mainActivity) {
            isMainActivity = mainActivity;
        }

        public final void setActivityCreateBegin(long activityCreateBegin) {
            this.activityCreateBegin = activityCreateBegin;
        }

        public final void setActivityCreateEnd(long activityCreateEnd) {
            this.activityCreateEnd = activityCreateEnd;
        }

        public final void setActivityStartBegin(long activityStartBegin) {
            this.activityStartBegin = activityStartBegin;
        }

        public final void setActivityStartEnd(long activityStartEnd) {
            this.activityStartEnd = activityStartEnd;
        }

        public final void setActivityResumeBegin(long activityResumeBegin) {
            this.activityResumeBegin = activityResumeBegin;
        }

        public final void setActivityResumeEnd(long activityResumeEnd) {
            this.activityResumeEnd = activityResumeEnd;
        }

        public final void setActivityWindowFocus(long activityWindowFocus) {
            this.activityWindowFocus = activityWindowFocus;
        }

        public final void setActivityName(String activityName) {
            this.activityName = activityName;
        }
    }

    /**
     * One instance per record, filled in place, so a second fillEvents call overwrites the first
     * call's values.
     */
    public transient StartupInfo startupInfo = new StartupInfo();

    public StartupRecord(ReportPayload payload) {
        super(payload);
    }

    public void fillEvents() {
        BaseInfo baseInfo = getPayload().getInfo();
        // Fully qualified because the nested StartupInfo shadows the api type's simple name. A
        // null or foreign info returns here and leaves everything untouched.
        if (!(baseInfo instanceof com.dalveren.apm.base.api.startup.StartupInfo)) {
            return;
        }
        com.dalveren.apm.base.api.startup.StartupInfo info = (com.dalveren.apm.base.api.startup.StartupInfo) baseInfo;

        startupInfo.setLaunchType(info.getLaunchType());
        startupInfo.setAppAttachBegin(info.getAppAttachBegin());
        startupInfo.setAppAttachEnd(info.getAppAttachEnd());
        startupInfo.setAppCreateBegin(info.getAppCreateBegin());
        startupInfo.setAppCreateEnd(info.getAppCreateEnd());
        startupInfo.setCustomizedAppEnd(info.getCustomizedAppEnd());
        startupInfo.setHasSplash(info.getHasSplash());
        startupInfo.setSplashDuration(info.getSplashDuration());
        startupInfo.setMainActivity(info.isMainActivity());
        // Setter order does not matter because each setter writes only its own field; setting
        // activityName ahead of the activity times has no effect on the result.
        startupInfo.setActivityName(info.getActivityName());
        startupInfo.setActivityCreateBegin(info.getActivityCreateBegin());
        startupInfo.setActivityCreateEnd(info.getActivityCreateEnd());
        startupInfo.setActivityStartBegin(info.getActivityStartBegin());
        startupInfo.setActivityStartEnd(info.getActivityStartEnd());
        startupInfo.setActivityResumeBegin(info.getActivityResumeBegin());
        startupInfo.setActivityResumeEnd(info.getActivityResumeEnd());
        startupInfo.setActivityWindowFocus(info.getActivityWindowFocus());

        // Called only after every field has been copied.
        setEvents(startupInfo);
    }
}
