/*
 * Page states set by LifecycleManager, each with a lowercase string value.
 */
package com.dalveren.apm.base.activity

enum class PageState(val value: String) {
    SETTLED("settled"),
    TRANSITING("transiting"),
    FOREGROUND("foreground"),
    BACKGROUND("background"),
}
