/*
 * Gson-read country record that gives one display name, chosen by the current app language.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.base.utils.LanguageUtils

data class CountryInfo(
    @SerializedName("country_id")
    val countryId: String? = "",

    @field:SerializedName("en_country_name")
    val enCountryName: String? = "",

    @field:SerializedName("pt_country_name")
    val ptCountryName: String? = ""
) {
    /**
     * Returns the English name when LanguageUtils reports English, otherwise the Portuguese name;
     * a null name becomes empty.
     */
    fun getCountryName(): String = (if (LanguageUtils.isEnglish()) enCountryName else ptCountryName) ?: ""
}
