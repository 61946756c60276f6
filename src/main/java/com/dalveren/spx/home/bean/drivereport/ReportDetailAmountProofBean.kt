/*
 * Detail row of item type 6 pairing a proof list with a total cost string.
 */
package com.dalveren.spx.home.bean.drivereport

import com.dalveren.spx.base.utils.CommonUtils
import com.dalveren.spx.base.utils.StringCheckUtil

class ReportDetailAmountProofBean(
        val titleType: Int,
        val proofList: List<ReportProofBean>,
        val totalCost: String
) : ReportDetailDisplayEntity {

    override fun getItemType(): Int {
        return 6
    }

    /**
     * True only if proofList is non-empty and totalCost parses to something other than the 0.0
     * fallback, so a total of "0" gives false even with proofs.
     */
    fun hasProof(): Boolean {
        return !StringCheckUtil.isCollectionEmpty(proofList) &&
                CommonUtils.parseDoubleOrDefault(totalCost, 0.0) != 0.0
    }
}
