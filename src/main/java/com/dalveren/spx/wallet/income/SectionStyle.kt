/*
 * Lists two section looks, DEFAULT and CARD_BACKGROUND.
 */
package com.dalveren.spx.wallet.income

enum class SectionStyle {
    DEFAULT, CARD_BACKGROUND
}
