/*
 * Pairs an optional header with service fee rows; it is empty only when both are absent.
 */
package com.dalveren.spx.home.biz.incentive

data class DailyDetailsOrderGroupInfo(
    val header: DailyDetailsOrderGroupInfoHeader?,
    val groups: List<ServiceFeeListItem>
) {
    val isEmpty: Boolean
        get() = header == null && groups.isEmpty()
}
