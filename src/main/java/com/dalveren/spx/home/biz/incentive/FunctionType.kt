/*
 * Function kinds, each with a non-consecutive integer code, used as keys of
 * DailyPreviewData.detailsMap.
 */
package com.dalveren.spx.home.biz.incentive

import com.meituan.robust.ChangeQuickRedirect

enum class FunctionType(val value: Int) {
    ALL(-1),// 全部
    DELIVERY(0),// 派送
    PICK_UP(2),// 揽件
    RETURN(4)// 退件
    ;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
