/*
 * Coarse scroll positions reported by the scroll helper.
 */
package com.dalveren.sc.chat.ui.helper

enum class ScrollType {
    SCROLL_TO_TOP,
    SCROLL_TO_MIDDLE,
    SCROLL_TO_BOTTOM,
}
