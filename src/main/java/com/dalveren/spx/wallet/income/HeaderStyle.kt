/*
 * Sets the text size of a header value and whether it is coloured; of the three presets, only
 * totalStyle colours the value.
 */
package com.dalveren.spx.wallet.income

data class HeaderStyle(
    val valueSize: TextSize,
    val isValueColored: Boolean
) {
    companion object {
        fun normalStyle() = HeaderStyle(TextSize.NORMAL, false)
        fun subtotalStyle() = HeaderStyle(TextSize.LARGE, false)
        fun totalStyle() = HeaderStyle(TextSize.LARGE, true)
    }
}
