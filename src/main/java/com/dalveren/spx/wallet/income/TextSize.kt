/*
 * Each size carries an Int value, and the HeaderStyle presets choose between these sizes.
 */
package com.dalveren.spx.wallet.income

enum class TextSize(val size: Int) {
    NORMAL(16), LARGE(24)
}
