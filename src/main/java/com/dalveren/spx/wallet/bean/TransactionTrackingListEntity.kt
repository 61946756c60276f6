/*
 * Groups three status-tracking display beans into one transaction list row that reports item type
 * 5.
 */
package com.dalveren.spx.wallet.bean

class TransactionTrackingListEntity(
    val firstTracking: StatusTrackingDisplayBean,
    val secondTracking: StatusTrackingDisplayBean,
    val thirdTracking: StatusTrackingDisplayBean,
) : TransactionDisplayEntity {
    override fun getItemType(): Int {
        return 5
    }
}
