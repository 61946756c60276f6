/*
 * Four kinds of daily preview filter: weight range, ward, seller tier and order type.
 */
package com.dalveren.spx.home.biz.incentive

import com.meituan.robust.ChangeQuickRedirect

enum class DailyPreviewFilterType {
    WEIGHT_RANGE,
    WARD,
    SELLER_TIER,
    ORDER_TYPE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
