/*
 * Row that carries the current and maximum number of bank accounts. It reports the
 * TYPE_ACCOUNT_NUMBER item type to the list adapter.
 */
package com.dalveren.spx.wallet.bean

class BankAccountTailBean constructor(currentAccountSize: Int, maxAccountSize: Int) : BankAccountListDisplayEntity{
    val currentAccountSize  = currentAccountSize
    val maxAccountSize = maxAccountSize

    override fun getItemType(): Int {
        return BankAccountListDisplayEntity.TYPE_ACCOUNT_NUMBER
    }
}
