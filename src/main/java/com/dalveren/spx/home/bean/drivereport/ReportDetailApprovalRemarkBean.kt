/*
 * Detail row of item type 4 holding an approval remark and its background color value.
 */
package com.dalveren.spx.home.bean.drivereport

class ReportDetailApprovalRemarkBean(
        var approvalRemark: String?,
        var remarkBgColor: Int
) : ReportDetailDisplayEntity {
    override fun getItemType(): Int {
        return 4
    }
}
