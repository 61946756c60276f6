/*
 * Blank spacer row of the form, item type 1, carrying only its title type.
 */
package com.dalveren.spx.home.bean.drivereport

class ReportFormSpaceDividerBean(titleType: Int) : DriveReportFormDisplayEntity(titleType) {

    override fun getItemType() = 1
}
