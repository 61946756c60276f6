/*
 * Supplies the top safe-area inset in pixels, with a 25 dp fallback when it is not known.
 */
package com.dalveren.spx.base.helper

import android.content.res.Resources
import com.dalveren.sc.logger.api.Logger2

object StatusBarHelper {

    @JvmField
    var safeAreaTopInset: Int = 0

    fun dpToPx(dp: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }


    private fun fallbackLogMessage(): String {
        return "getSafeAreaTopInset() >>> fail to get top inset height, return default"
    }

    fun getSafeAreaTopInset2(): Int {
        return if (safeAreaTopInset == 0) {
            // The lazy lambdas build log text only if that log level is enabled.
            Logger2.warnLazy("StatusBarHelper") { fallbackLogMessage() }
             // At density 3, 25 dp becomes 75.5 and is truncated to 75.
             dpToPx(25f)
        } else {
            Logger2.debugLazy("StatusBarHelper") { describeTopInset() }
             safeAreaTopInset
        }
    }

    private fun describeTopInset(): String {
        return "getSafeAreaTopInset() >>> top inset:$safeAreaTopInset"
    }

    enum class MODE {
        LIGHT, DARK
    }
}
