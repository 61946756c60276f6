/*
 * Header entry showing a title and amount, with a flag selecting pending colouring.
 */
package com.dalveren.spx.wallet.bean

class TransactionAmountHeaderEntity(
    val titleStr: String?,
    val realAmount: Double,
    val isShowPendingColor: Boolean
) : TransactionDisplayEntity {

    /**
     * Every instance returns the fixed item type 1.
     */
    override fun getItemType(): Int {
        return 1
    }
}
