/*
 * A detail-list row with no data that only selects the large divider layout.
 */
package com.dalveren.spx.wallet.bean

class TransactionLargeDividerEntity : TransactionDisplayEntity {
    override fun getItemType(): Int =
        ITEM_TYPE_LARGE_DIVIDER
}
