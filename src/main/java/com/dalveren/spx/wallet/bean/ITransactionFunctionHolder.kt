/*
 * Exposes an integer function type for implementers to report.
 */
package com.dalveren.spx.wallet.bean

interface ITransactionFunctionHolder {
    val functionType: Int
}
