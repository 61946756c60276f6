package com.dalveren.spx.wallet.bean

/**
 * Group header row of the select-bank list (recommended banks, then one per initial letter).
 */
class BankInfoHeaderBean(val content: String?) : BankAccountListDisplayEntity {

    override fun getItemType(): Int {
        return 10
    }
}
