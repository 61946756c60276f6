/*
 * Gson wrapper around a single, possibly null, transaction id.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class SingleTransactionIdInfo(
    @SerializedName("transaction_id")
    var transactionId: String?
)
