/*
 * A Gson-mapped list section: an optional header, its items, and whether it can expand.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("header")
    val header: Header?,

    @SerializedName("items")
    val items: List<SectionItem>,

    @SerializedName("expandable")
    val isExpandable: Boolean
)
