/*
 * Two filter option kinds, ALL and SINGLE, with a Robust patch hook in the companion.
 */
package com.dalveren.spx.home.biz.incentive

import com.meituan.robust.ChangeQuickRedirect

enum class DailyPreviewFilterOptionType {
    ALL,
    SINGLE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
