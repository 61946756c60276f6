/*
 * Form row of item type 7 with an approval remark, passing -1 as its title type.
 */
package com.dalveren.spx.home.bean.drivereport

class ReportFormApprovalRemarkBean(
        var approvalRemark: String,
        var remarkBgColor: Int
) : DriveReportFormDisplayEntity(-1) {

    override fun getItemType(): Int {
        return 7
    }
}
