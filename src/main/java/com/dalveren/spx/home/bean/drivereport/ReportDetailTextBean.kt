/*
 * Detail text row of item type 2 with hint, value, remark and highlight flag.
 */
package com.dalveren.spx.home.bean.drivereport

class ReportDetailTextBean(var hint: Int,
                           var value: String?,
                           var remark: String?,
                           var isNeedHighlight: Boolean) : ReportDetailDisplayEntity {

    /**
     * Convenience constructor for non-null strings that turns highlighting off.
     */
    constructor(hint: Int, value: String, remark: String) : this(hint, value, remark, false)

    override fun getItemType(): Int {
        return 2
    }
}
