/*
 * One Gson-mapped bonus entry with its type, local type name, reason and amount, keyed by JSON
 * field names.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class BonusItem(
    @SerializedName("type")
    var type: String,

    @SerializedName("reason")
    var reason: String,

    @SerializedName("amount")
    var amount: Double = 0.0,

    @SerializedName("local_name")
    var typeLocalName: String
)
