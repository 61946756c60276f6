/*
 * Enumerates resolved network types, where INIT means not yet resolved and NONE means no
 * connection, and groups them for callers.
 */
package com.dalveren.apm.netquality.status

enum class NetType(val info: String) {
    INIT("INIT"),
    NONE("NONE"),
    WIFI("WIFI"),
    M_2G("2G"),
    M_3G("3G"),
    M_4G("4G"),
    M_5G("5G"),
    UNKNOWN("UNKNOWN");

    private fun <T> T.equalsAny(vararg dstArgs: T): Boolean {
        for (arg in dstArgs) {
            if (arg == this) {
                return true
            }
        }
        return false
    }

    fun available() = !equalsAny(INIT, NONE)

    fun isWifi() = this == WIFI

    /**
     * UNKNOWN counts as mobile, so every available type other than WIFI is mobile.
     */
    fun isMobile() = equalsAny(M_2G, M_3G, M_4G, M_5G, UNKNOWN)
}
