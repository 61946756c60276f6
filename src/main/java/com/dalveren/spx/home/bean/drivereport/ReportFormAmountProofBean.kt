/*
 * Form row of item type 9 whose mutable proof list and total cost string both start empty.
 */
package com.dalveren.spx.home.bean.drivereport

class ReportFormAmountProofBean(titleType: Int) : DriveReportFormDisplayEntity(titleType) {

    override fun getItemType(): Int {
        return 9
    }

    var proofList: List<ReportProofBean> = ArrayList()

    var totalCost: String? = ""

}
