/*
 * One Gson-mapped manual adjustment: its type name and local name, amount, a poly flag, and
 * optional reason groups that each hold their own entries.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class ManualAdjustmentItem(

    @SerializedName("adjustment_type_name")
    var typeName: String,

    @SerializedName("adjustment_type_local_name")
    var typeLocalName: String,

    @SerializedName("adjustment_amount")
    var amount: Double = 0.0,

    @SerializedName("poly_flag")
    var isPolyFlag: Boolean = false,

    @SerializedName("reason_list")
    var reasonList: List<ManualAdjustmentReasonInfo>? = null
)
