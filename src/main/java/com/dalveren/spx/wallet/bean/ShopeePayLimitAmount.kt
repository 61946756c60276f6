/*
 * Gson model holding a withdrawal limit as a Long.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class ShopeePayLimitAmount(

    @SerializedName("withdraw_limit_amount")
    var limitAmount: Long

)
