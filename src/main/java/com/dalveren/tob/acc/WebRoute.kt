/*
 * Routes every path, since ".*" matches anything, to ToBWebActivity for both normal and
 * transparent launches. The full appRL string is passed along as the WebData url.
 */
package com.dalveren.tob.acc

import android.app.Activity

import com.google.gson.JsonObject
import com.dalveren.navigator.routing.AppRL
import com.dalveren.navigator.routing.Route
import com.dalveren.navigator.routing.path.Path
import com.dalveren.navigator.routing.path.RegexPath

class WebRoute : Route() {
    override fun getPath(): Path = RegexPath(".*")

    override fun getActivity(): Class<out Activity> = ToBWebActivity::class.java

    override fun getTransparentActivity(): Class<out Activity> = ToBWebActivity::class.java

    override fun getLaunchData(activity: Activity, appRL: AppRL, params: JsonObject): JsonObject {
        return ToBWebActivity.WebData(appRL.appRL).toJsonObject()
    }
}
