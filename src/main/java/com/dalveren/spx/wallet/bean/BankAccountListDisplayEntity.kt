/*
 * Row-type constants for a multi-item bank account list. Each implementer returns one of them from
 * getItemType.
 */
package com.dalveren.spx.wallet.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

interface BankAccountListDisplayEntity : MultiItemEntity {
    companion object {
        const val TYPE_BANK_ACCOUNT = 7
        const val TYPE_ACCOUNT_NUMBER = 8
        const val TYPE_SUPPORT_BANK_RULES = 9
    }
}
