/*
 * A history-list date header that shares dayInShort with the rows it heads.
 */
package com.dalveren.spx.wallet.bean

class TransactionDateHeaderBean(override var dayInShort: Int, val dateString: String?) : TransactionListDisplayEntity {
    override fun getItemType(): Int =
        ITEM_TYPE_DATE_HEADER
}
