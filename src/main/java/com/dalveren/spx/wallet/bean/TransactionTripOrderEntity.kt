/*
 * Wraps a P2P earning order as one transaction list row that reports item type 4.
 */
package com.dalveren.spx.wallet.bean

import com.dalveren.spx.p2p.bean.personal.P2PEarningOrderBean

class TransactionTripOrderEntity(val order: P2PEarningOrderBean) : TransactionDisplayEntity {
    override fun getItemType(): Int {
        return 4
    }
}
