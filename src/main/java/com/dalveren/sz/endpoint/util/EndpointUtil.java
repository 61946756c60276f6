/*
 * Returns the tertiary token from MMSEnvConfigUtil when it is non-empty. A null or empty token
 * yields an empty string instead.
 */
package com.dalveren.sz.endpoint.util;

import android.text.TextUtils;

import com.dalveren.sz.mmsendpointcommon.env.util.MMSEnvConfigUtil;

public class EndpointUtil {

    public static String getEnvironmentNameOrEmpty() {
        if (!TextUtils.isEmpty(MMSEnvConfigUtil.getTertiaryToken())) {
            return MMSEnvConfigUtil.getTertiaryToken();
        }
        return "";
    }
}
