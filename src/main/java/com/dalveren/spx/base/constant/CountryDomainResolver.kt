package com.dalveren.spx.base.constant

object CountryDomainResolver {
    // Maps a country code to its domain suffix; unknown codes fall back to "co.id".
    fun getCountryDomain(countryDomain: String): String {
        // Matching is exact and case-sensitive, so "BR" falls back to "co.id"; "br_slps" shares
        // Brazil's suffix.
        return when (countryDomain) {
            "br" -> "com.br"
            "br_slps" -> "com.br"
            "id" -> "co.id"
            "my" -> "com.my"
            "th" -> "co.th"
            "ph" -> "ph"
            "vn" -> "vn"
            "tw" -> "tw"
            "sg" -> "sg"
            else -> "co.id"
        }
    }

}
