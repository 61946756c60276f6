/*
 * Form header row of item type 0 for the given title type.
 */
package com.dalveren.spx.home.bean.drivereport

class ReportFormCategoryHeaderBean(titleType: Int) : DriveReportFormDisplayEntity(titleType) {

    override fun getItemType(): Int {
        return 0
    }
}
