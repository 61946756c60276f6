/*
 * Declares one check that takes the activity, target path, JSON data and push option, and answers
 * with a Boolean.
 */
package com.dalveren.navigator.interceptor

import android.app.Activity
import com.google.gson.JsonObject
import com.dalveren.navigator.NavigationPath
import com.dalveren.navigator.options.PushOption

public interface NavInterceptor {
    public fun allowToNavigate(activity: Activity, path: NavigationPath, data: JsonObject, option: PushOption): Boolean
}
