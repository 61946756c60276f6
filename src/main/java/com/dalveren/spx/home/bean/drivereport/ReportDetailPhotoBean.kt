/*
 * Detail row of item type 3 with a hint value, photo proof list and remark.
 */
package com.dalveren.spx.home.bean.drivereport

class ReportDetailPhotoBean(
        var hint: Int,
        urlPaths: List<DriveReportQuestionsBean.ProofBean> = ArrayList(),
        var remark: String?
) : ReportDetailDisplayEntity {

    /**
     * The setter only assigns the field, so this acts as a plain var; the list defaults to empty.
     */
    var urlPaths = urlPaths
        set(urlPaths) {
            field = urlPaths
        }

    override fun getItemType(): Int {
        return 3
    }
}
