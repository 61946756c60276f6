/*
 * A history-list row whose dayInShort ties it to its day.
 */
package com.dalveren.spx.wallet.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

interface TransactionListDisplayEntity : MultiItemEntity {
    var dayInShort: Int
}
