/*
 * Describes the country and environment the MMS endpoints run in. The constructor derives the
 * environment name, the country code and the base domain suffix through MMSEnvDomainUtil from any
 * known enum values. The getters fill in whatever is still missing by asking the optional
 * CountryEnvProvider and caching the answer in the same public fields. While a value stays unknown
 * or empty, the provider is asked again on every call, so a provider that can't answer yet is
 * retried later rather than cached as a failure.
 */
package com.dalveren.sz.mmsendpointcommon.env;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sz.mmsendpointcommon.env.util.MMSEnvDomainUtil;

public class MMSCountryInfo {

    public interface CountryEnvProvider {
        CountryType getCountryType();

        EnvType getEnvType();
    }

    /**
     * Passed through unchanged from the builder; unlike the other strings it is never derived or
     * filled in from the provider.
     */
    public String countryDomainSuffix;
    public EnvType envType;
    public CountryType countryType;
    public CountryEnvProvider provider;

    public String envStr;
    public String countryStr;
    /**
     * Within this class, countryStr and countryDomainBaseSuffix are only ever assigned together
     * from the same CountryType.
     */
    public String countryDomainBaseSuffix;

    public MMSCountryInfo(String countryDomainSuffix, EnvType envType, CountryType countryType, CountryEnvProvider provider) {
        this.countryDomainSuffix = countryDomainSuffix;
        this.envType = envType;
        this.countryType = countryType;
        this.provider = provider;
        if (envType != null && envType != EnvType.ENV_UNKNOWN) {
            this.envStr = MMSEnvDomainUtil.getEnvName(this.envType);
        }
        if (countryType != null && countryType != CountryType.COUNTRY_UNKNOWN) {
            this.countryStr = MMSEnvDomainUtil.getCountryCode(countryType);
            this.countryDomainBaseSuffix = MMSEnvDomainUtil.getCountryDomain(countryType);
        }
    }

    /**
     * Only a null or COUNTRY_UNKNOWN value triggers the provider. Its answer replaces the field
     * even when that answer is null, and the derived strings are refreshed only for a known
     * country. Example: a builder left at COUNTRY_UNKNOWN with a provider returning COUNTRY_SG
     * yields COUNTRY_SG here and fills countryStr along the way.
     */
    public CountryType getCountryType() {
        if (countryType == CountryType.COUNTRY_UNKNOWN || countryType == null) {
            if (provider != null) {
                countryType = provider.getCountryType();
                if (countryType != null && countryType != CountryType.COUNTRY_UNKNOWN) {
                    this.countryStr = MMSEnvDomainUtil.getCountryCode(countryType);
                    this.countryDomainBaseSuffix = MMSEnvDomainUtil.getCountryDomain(countryType);
                }
            }
        }

        return countryType;
    }

    /**
     * Keyed on the string, not the enum: an empty suffix re-queries the provider and overwrites
     * countryType with its answer, even when countryType was already known.
     */
    public String getCountryDomainBaseSuffix() {
        if (TextUtils.isEmpty(countryDomainBaseSuffix)) {
            if (provider != null) {
                countryType = provider.getCountryType();
                if (countryType != null && countryType != CountryType.COUNTRY_UNKNOWN) {
                    this.countryStr = MMSEnvDomainUtil.getCountryCode(countryType);
                    this.countryDomainBaseSuffix = MMSEnvDomainUtil.getCountryDomain(countryType);
                }
            }
        }

        return countryDomainBaseSuffix;
    }

    public String getCountryDomainSuffix() {
        return countryDomainSuffix;
    }

    public String getCountryStr() {
        if (TextUtils.isEmpty(countryStr)) {
            if (provider != null) {
                countryType = provider.getCountryType();
                if (countryType != null && countryType != CountryType.COUNTRY_UNKNOWN) {
                    this.countryStr = MMSEnvDomainUtil.getCountryCode(countryType);
                    this.countryDomainBaseSuffix = MMSEnvDomainUtil.getCountryDomain(countryType);
                }
            }
        }

        return countryStr;
    }

    /**
     * Tries the stored envType before the provider, so an envType assigned after construction is
     * named without any provider call.
     */
    public String getEnvStr() {
        if (TextUtils.isEmpty(envStr)) {
            if (envType != null && envType != EnvType.ENV_UNKNOWN) {
                this.envStr = MMSEnvDomainUtil.getEnvName(this.envType);
            } else {
                if (provider != null) {
                    envType = provider.getEnvType();
                    if (envType != null && envType != EnvType.ENV_UNKNOWN) {
                        this.envStr = MMSEnvDomainUtil.getEnvName(this.envType);
                    }
                }
            }
        }

        return envStr;
    }

    /**
     * Mirrors getCountryType for the environment: a null or ENV_UNKNOWN value asks the provider,
     * and envStr is refreshed only when the answer is known.
     */
    public EnvType getEnvType() {
        if (envType == EnvType.ENV_UNKNOWN || envType == null) {
            if (provider != null) {
                envType = provider.getEnvType();
                if (envType != null && envType != EnvType.ENV_UNKNOWN) {
                    this.envStr = MMSEnvDomainUtil.getEnvName(this.envType);
                }
            }
        }

        return envType;
    }

    @NonNull
    @Override
    public String toString() {
        return "MMSCountryInfo{" +
                "countryDomainSuffix=" + countryDomainSuffix +
                ", envType=" + envType +
                ", country=" + countryType +
                ", envStr=" + envStr +
                ", countryStr=" + countryStr +
                ", countryDomainBaseSuffix=" + countryDomainBaseSuffix +
                "}";
    }

    /**
     * Defaults to the UNKNOWN enum values and no provider, so a bare build() leaves every derived
     * string null until a provider supplies data.
     */
    public static class Builder {
        /**
         * FE地址后缀
         */
        public String countryDomainSuffix;
        /**
         * 环境标识
         */
        public EnvType envType = EnvType.ENV_UNKNOWN;

        /**
         * Country类型
         */
        public CountryType countryType = CountryType.COUNTRY_UNKNOWN;

        /**
         * CountryEnvProvider
         */
        public CountryEnvProvider provider;

        public Builder() {
        }

        public MMSCountryInfo build() {
            return new MMSCountryInfo(countryDomainSuffix, envType, countryType, provider);
        }
    }

    /**
     * 使用到的CountryType类型
     */
    public enum CountryType {
        //Country Type
        COUNTRY_UNKNOWN,
        COUNTRY_SG,
        COUNTRY_ID,
        COUNTRY_MY,
        COUNTRY_TW,
        COUNTRY_TH,
        COUNTRY_VN,
        COUNTRY_PH,
        COUNTRY_BR,
        COUNTRY_MX,
        COUNTRY_CO,
        COUNTRY_CL,
        COUNTRY_PL,
        COUNTRY_IN,
        COUNTRY_ES,
        COUNTRY_FR,
        COUNTRY_AR,
        COUNTRY_US,

    }

    public enum EnvType {
        ENV_UNKNOWN,
        ENV_TEST,
        ENV_STAGING,//STAGING
        ENV_UAT,    //UAT
        ENV_LIVE,   //LIVE
    }
}
