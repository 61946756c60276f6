package com.dalveren.spx.wallet.income

data class HeaderStyle(
    val valueSize: TextSize,
    val isValueColored: Boolean
) {
    /**
     * These presets never pair NORMAL size with a colored value.
     */
    companion object {
        fun createNormal() = HeaderStyle(TextSize.NORMAL, false)
        fun createLarge() = HeaderStyle(TextSize.LARGE, false)
        fun createLargeColored() = HeaderStyle(TextSize.LARGE, true)
    }
}
