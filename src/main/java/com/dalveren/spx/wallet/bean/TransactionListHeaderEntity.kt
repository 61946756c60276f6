/*
 * A detail-list section title row that carries its spacing and divider heights in dp.
 */
package com.dalveren.spx.wallet.bean

class TransactionListHeaderEntity(
        val title: String?,
        val spaceHeightInDp: Int,
        val dividerHeightInDp: Int) : TransactionDisplayEntity {
    override fun getItemType(): Int =
        ITEM_TYPE_LIST_HEADER
}
