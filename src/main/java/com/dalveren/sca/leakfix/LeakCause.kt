/*
 * Leak causes that configs name by key; fromKey scans every value and returns null for an unknown
 * key.
 */
package com.dalveren.sca.leakfix

enum class LeakCause(val key: String, val code: Int) {
    WM_LEAK_CONTEXT("wm_leak_context", 1),
    ;

    companion object {

        fun fromKey(key: String): LeakCause? {
            for (cause in values()) {
                if (cause.key == key) {
                    return cause
                }
            }
            return null
        }
    }
}
