package com.dalveren.spx.home.bean.drivereport

/**
 * Holds no data. Item type 1 alone identifies this row.
 */
class ReportDetailSpaceBean : ReportDetailDisplayEntity {
    override fun getItemType(): Int {
        return 1
    }
}
