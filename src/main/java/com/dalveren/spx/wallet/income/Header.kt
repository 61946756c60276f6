/*
 * Pairs a title with a value, a unit and an optional desc, plus a HeaderStyle that sets the
 * value's text size and colouring.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("style")
    val style: HeaderStyle
)
