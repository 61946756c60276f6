/*
 * Singleton that keeps UI settings in memory; connectTime starts at 0.
 */
package com.dalveren.app.store

object UISettingStore {
    enum class Key private constructor(val content: String) {
        CONNECT_TIME("CONNECT_TIME"),
    }

    var connectTime: Int = 0
}
