/*
 * Request body for one page of transaction history, serialized by Gson. The four filter fields are
 * strings, and Gson leaves out null ones by default, so unset filters are not sent.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class TransactionHistoryParams (
        @SerializedName("pageno")
        var pageno: Int,
        @SerializedName("count")
        var count: Int,
        @SerializedName("transaction_function_type_list")
        var function: String? = null,
        @SerializedName("transaction_type_list")
        var type: String? = null,
        @SerializedName("transaction_time_range")
        var date: String? = null,
        @SerializedName("transaction_status_list")
        var status: String? = null
)
