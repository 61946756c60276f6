/*
 * Converts dip values to pixels using the display density.
 */
package com.dalveren.spx.base.helper

import android.content.Context
import android.content.res.Resources

object DensityHelper {
    val density = Resources.getSystem().displayMetrics.density

    fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    fun dipToPx(context: Context, dipValue: Int): Int {
        val scale = getDensity(context)
        // Adding 0.5 before truncating rounds to the nearest pixel, so 10 dip at density 2.75
        // gives 28.
        return (dipValue * scale + 0.5).toInt()
    }
}
