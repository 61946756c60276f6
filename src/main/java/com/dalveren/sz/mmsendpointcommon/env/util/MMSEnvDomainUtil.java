/*
 * Builds host names and base URLs from the country and environment held in MMSEnvironment, and
 * maps country and environment enums to fixed domain, code and name strings. getDomainSuffix picks
 * the country suffix, falls back to the base suffix for known countries, and prefixes the
 * environment string for non-live environments. buildBaseUrl wraps that suffix with a sub-domain
 * prefix and an https scheme. The three switch mappings stand alone and send every unlisted
 * constant to a default.
 */
package com.dalveren.sz.mmsendpointcommon.env.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sz.mmsendpointcommon.env.MMSCountryInfo;
import com.dalveren.sz.mmsendpointcommon.env.MMSEnvironment;

public class MMSEnvDomainUtil {
    public static String getDomainSuffix() {
        MMSCountryInfo countryInfo = MMSEnvironment.getCountryInfo();
        String suffix = countryInfo.getCountryDomainSuffix();
        MMSCountryInfo.CountryType countryType = countryInfo.getCountryType();
        // The base suffix is tried only when the country is known; for COUNTRY_UNKNOWN an empty
        // suffix stays empty and the method returns the empty string.
        if (TextUtils.isEmpty(suffix) && countryType != MMSCountryInfo.CountryType.COUNTRY_UNKNOWN) {
            suffix = countryInfo.getCountryDomainBaseSuffix();
        }
        if (TextUtils.isEmpty(suffix)) {
            return "";
        }
        MMSCountryInfo.EnvType envType = countryInfo.getEnvType();
        // Live and unknown environments use the bare suffix; any other type prefixes the
        // environment string, e.g. suffix s with env string uat yields uat.s.
        if (envType == MMSCountryInfo.EnvType.ENV_UNKNOWN || envType == MMSCountryInfo.EnvType.ENV_LIVE) {
            return suffix;
        }
        return countryInfo.getEnvStr() + "." + suffix;
    }

    public static String buildBaseUrl(@NonNull String subDomainPrefix) {
        String suffix = getDomainSuffix();
        if (!TextUtils.isEmpty(suffix)) {
            // With suffix uat.s and prefix api this gives https, then api.uat.s, then a trailing
            // slash.
            return "https://" + subDomainPrefix + "." + suffix + "/";
        }
        // With no suffix, the host falls back to the domain that getCountryDomain gives for
        // COUNTRY_SG, whatever the environment.
        return "https://" + subDomainPrefix + ".market-sg.example/";
    }

    public static String getCountryDomain(MMSCountryInfo.CountryType type) {
        switch (type) {
            case COUNTRY_SG: return "market-sg.example";
            case COUNTRY_MY: return "market-my.example";
            case COUNTRY_TW: return "market-tw.example";
            case COUNTRY_VN: return "market-vn.example";
            case COUNTRY_PH: return "market-ph.example";
            case COUNTRY_TH: return "market-th.example";
            case COUNTRY_MX: return "market-mx.example";
            case COUNTRY_BR: return "market-br.example";
            case COUNTRY_CO: return "market-co.example";
            case COUNTRY_CL: return "market-cl.example";
            case COUNTRY_PL: return "market-pl.example";
            case COUNTRY_IN: return "market-in.example";
            case COUNTRY_ES: return "market-es.example";
            case COUNTRY_FR: return "market-fr.example";
            case COUNTRY_AR: return "market-ar.example";
            case COUNTRY_US: return "market-us.example";
            // Every unlisted constant, including COUNTRY_UNKNOWN, maps to the ID domain;
            // getCountryCode below uses the same order and the same default.
            default: return "market-id.example";
        }
    }

    public static String getCountryCode(MMSCountryInfo.CountryType type) {
        switch (type) {
            case COUNTRY_SG: return "SG";
            case COUNTRY_MY: return "MY";
            case COUNTRY_TW: return "TW";
            case COUNTRY_VN: return "VN";
            case COUNTRY_PH: return "PH";
            case COUNTRY_TH: return "TH";
            case COUNTRY_MX: return "MX";
            case COUNTRY_BR: return "BR";
            case COUNTRY_CO: return "CO";
            case COUNTRY_CL: return "CL";
            case COUNTRY_PL: return "PL";
            case COUNTRY_IN: return "IN";
            case COUNTRY_ES: return "ES";
            case COUNTRY_FR: return "FR";
            case COUNTRY_AR: return "AR";
            case COUNTRY_US: return "US";
            default: return "ID";
        }
    }

    public static String getEnvName(MMSCountryInfo.EnvType type) {
        switch (type) {
            case ENV_TEST: return "test";
            case ENV_UAT: return "uat";
            case ENV_STAGING: return "staging";
            // ENV_LIVE, ENV_UNKNOWN and any other unlisted type all map to live.
            default: return "live";
        }
    }
}
