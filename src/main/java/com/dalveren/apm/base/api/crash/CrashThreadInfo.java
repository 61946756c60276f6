/*
 * Per-thread snapshot with snake_case JSON keys, in which every field defaults to an empty string;
 * it carries no BaseInfo type tag.
 */
package com.dalveren.apm.base.api.crash;

import com.google.gson.annotations.SerializedName;

public final class CrashThreadInfo {

    @SerializedName("thread_name")
    public String threadName = "";

    @SerializedName("thread_state")
    public String threadState = "";

    @SerializedName("dead_lock_info")
    public String deadLockInfo = "";

    @SerializedName("thread_stack")
    public String threadStack = "";

}
