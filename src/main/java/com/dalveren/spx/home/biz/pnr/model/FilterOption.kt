/*
 * Pairs an integer option code with its display name.
 */
package com.dalveren.spx.home.biz.pnr.model

data class FilterOption(
        val option: Int,
        val name: String
)
