package com.dalveren.spx.home.bean.drivereport

/**
 * A section title of the drive report detail (pre-drive, post-drive ...).
 */
class ReportDetailHeaderBean(val title: String) : ReportDetailDisplayEntity {

    override fun getItemType(): Int {
        return ITEM_TYPE_DETAIL_HEADER
    }
}
