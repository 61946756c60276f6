/*
 * Lists platform kinds, each carrying an integer value from 0 to 3.
 */
package com.dalveren.app.network

enum class PlatformType(
    val value: Int
) {
    PLATFORM_TYPE_NA(0),
    PLATFORM_TYPE_ANDROID(1),
    PLATFORM_TYPE_IOS(2),
    PLATFORM_TYPE_WEB(3)
}
