/*
 * Names the two activity roles, each with a string value equal to its constant name.
 */
package com.dalveren.apm.base.api.startup

enum class ActivityType(val value: String) {
    SPLASH("SPLASH"),
    MAIN("MAIN")
}
