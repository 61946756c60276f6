/*
 * Two layouts a DailyPreviewDetails can take, held in its style field.
 */
package com.dalveren.spx.home.biz.incentive

import com.meituan.robust.ChangeQuickRedirect

enum class DailyPreviewDetailsStyle {
    GROUP,
    AGGREGATE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
