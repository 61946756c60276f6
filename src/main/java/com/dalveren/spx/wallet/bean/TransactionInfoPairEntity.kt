/*
 * A detail-list row with a label resource and its text; @JvmOverloads lets Java callers omit both
 * copy flags, which default to false.
 */
package com.dalveren.spx.wallet.bean

import androidx.annotation.StringRes

class TransactionInfoPairEntity @JvmOverloads constructor(
        @param:StringRes
        val hintRes: Int, val content: String?, val canCopy: Boolean = false, val showCopyIcon: Boolean = false) : TransactionDisplayEntity {
    override fun getItemType(): Int =
        ITEM_TYPE_INFO_PAIR
}
