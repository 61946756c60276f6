/*
 * Detail row of item type 5 carrying an optional adjusted amount text.
 */
package com.dalveren.spx.home.bean.drivereport

class ReportDetailOpsAdjustAmountBean(
        var adjustAmountInfo: String?
) : ReportDetailDisplayEntity {
    override fun getItemType(): Int {
        return 5
    }
}
