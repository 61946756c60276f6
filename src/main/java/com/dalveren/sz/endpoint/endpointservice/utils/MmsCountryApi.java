/*
 * Builds the endpoint service's base URL and config URL from the environment's domain, logging
 * each one.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import com.dalveren.sz.mmsendpointcommon.env.util.MMSEnvDomainUtil;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

public class MmsCountryApi {

    static {
        // Calls getBaseUrl at class load, which logs the base URL; the return value is not kept.
        getBaseUrl();
    }

    public static String getBaseUrl() {
        String baseUrl = MMSEnvDomainUtil.buildBaseUrl("endpoint.mms");
        MMSEndpointLog.logDebugWithTag("MmsCountryApi", "baseUrl3: " + baseUrl);
        return baseUrl;
    }

    public static String getConfigUrl() {
        // The path is appended with no leading slash, so the base URL must end in one.
        String endpointUrl = getBaseUrl() + "api/v1/configs";
        MMSEndpointLog.logDebugWithTag("MmsCountryApi", "getEndPoint Config Url: " + endpointUrl);
        return endpointUrl;
    }
}
