/*
 * Returns the activity window's decor view as a FrameLayout, or null when it is not one.
 */
package com.dalveren.foody.driver.floatingview

import android.app.Activity
import android.widget.FrameLayout

internal object ActivityFrameHelper {

    fun findDecorLayout(activity: Activity): FrameLayout? {
        val decorView = activity.window.decorView
        return decorView as? FrameLayout
    }
}
