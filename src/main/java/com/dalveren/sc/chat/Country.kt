/*
 * Supported countries, each carrying a string value such as "co.id".
 */
package com.dalveren.sc.chat

enum class Country(val value: String) {
    COUNTRY_ID("co.id"),
    COUNTRY_MY("com.my"),
    COUNTRY_TH("co.th"),
    COUNTRY_PH("ph"),
    COUNTRY_SG("sg"),
    COUNTRY_TW("tw"),
    COUNTRY_VN("vn")
}
