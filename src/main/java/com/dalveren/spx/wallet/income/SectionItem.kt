/*
 * A titled value row with an optional desc and an optional list of nested childSections; the JSON
 * clickable key fills isClickable.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class SectionItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("childSections")
    val childSections: List<Section>?,
    @SerializedName("clickable")
    val isClickable: Boolean
)
