/*
 * Records startup timestamps for the application and the first activity as a BaseInfo tagged
 * "startup", with Gson writing the snake_case keys given in the annotations. Every field has a
 * default: timestamps and launchType are 0, flags are false and activityName is empty. As a
 * result, StartupInfo() builds an empty record that callers fill in field by field.
 */
package com.dalveren.apm.base.api.startup

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.info.BaseInfo

/**
 * Because any field left unset still serializes, an unset timestamp appears in the JSON as 0, the
 * same as a stored 0. Begin and end pairs (attach, create, activity create, start, resume) are
 * stored separately here, and no duration is computed from them in this class.
 */
class StartupInfo(
        @SerializedName("launch_type")
        var launchType: Int = 0,

        // app starting
        @SerializedName("app_attach_begin")
        var appAttachBegin: Long = 0,

        @SerializedName("app_attach_end")
        var appAttachEnd: Long = 0,

        @SerializedName("app_create_begin")
        var appCreateBegin: Long = 0,

        @SerializedName("app_create_end")
        var appCreateEnd: Long = 0,

        // customized start
        @SerializedName("customized_app_end")
        var customizedAppEnd: Long = 0,

        // splash
        @SerializedName("has_splash")
        var hasSplash: Boolean = false,

        @SerializedName("splash_duration")
        var splashDuration: Long = 0,

        // activity info
        @SerializedName("is_main_activity")
        var isMainActivity: Boolean = false,

        @SerializedName("activity_name")
        var activityName: String = "",

        @SerializedName("activity_create_begin")
        var activityCreateBegin: Long = 0,

        @SerializedName("activity_create_end")
        var activityCreateEnd: Long = 0,

        @SerializedName("activity_start_begin")
        var activityStartBegin: Long = 0,

        @SerializedName("activity_start_end")
        var activityStartEnd: Long = 0,

        @SerializedName("activity_resume_begin")
        var activityResumeBegin: Long = 0,

        @SerializedName("activity_resume_end")
        var activityResumeEnd: Long = 0,

        @SerializedName("activity_window_focus")
        var activityWindowFocus: Long = 0

) : BaseInfo("startup")
