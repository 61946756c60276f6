/*
 * Gson-mapped model of an image endpoint: suffixes, a disable switch and the domain list. When it
 * is built, the domain list is derived from the primary token or the last known country. The
 * country is kept in a static field that is read from and saved to shared storage on the common
 * executor.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sz.endpoint.endpointservice.utils.SpUtils2;
import com.dalveren.sz.mmsendpointcommon.env.MMSEnvironment;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSEnvConfigUtil;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

@Keep
public class Endpoint implements Serializable {
    public static final String DEFAULT_DOMAIN = "mms.img.cdn.example";
    public static final String DEFAULT_FORMAT_DOMAIN = "down-%s.img.cdn.example";
    /**
     * Shared by all instances; set in the constructor or by loadAppCountry, and empty until one of
     * them runs.
     */
    public static volatile String sAppCountry;
    public static final String TAG = "Endpoint";


    public String default_suffix = "";
    public String extend_suffix = "";
    public boolean disable = false;

    /**
     * Starts as the single default domain and is replaced in the constructor when a country is
     * known; Gson then overwrites it when the JSON has domains.
     */
    @SerializedName("domains")
    public String[] domains = new String[]{
            DEFAULT_DOMAIN,
    };


    /**
     * The token is lower-cased with Locale.ROOT, so for example XY gives down-xy.img.cdn.example.
     * The token is saved only when no country is known yet. With no token and no saved country,
     * the default domain stays.
     */
    public Endpoint() {
        String appCountry = MMSEnvConfigUtil.getPrimaryToken();
        Log.d(TAG, "Endpoint, init appCountry = " + appCountry);
        if(!TextUtils.isEmpty(appCountry)) {
            domains = new String[]{String.format(DEFAULT_FORMAT_DOMAIN, appCountry.toLowerCase(Locale.ROOT))};
            if (TextUtils.isEmpty(sAppCountry)) {
                saveAppCountry(appCountry);
                sAppCountry = appCountry;
            }
        } else {
            MMSEndpointLog.logEndpointError(new Exception("Endpoint getAppCountry error"), "Endpoint init");
            if (!TextUtils.isEmpty(sAppCountry)) {
                domains = new String[]{String.format(DEFAULT_FORMAT_DOMAIN, sAppCountry.toLowerCase(Locale.ROOT))};
            }
        }

    }

    /**
     * Asynchronous, so instances built before the task runs may still see an empty country.
     */
    public static void loadAppCountry() {
        MMSEnvironment.getCommonConfig().getExecutorService().submit(()->{
            sAppCountry = SpUtils2.getCountryKey();
            MMSEndpointLog.logDebugWithTag(TAG, "loadAppCountry, country = " + sAppCountry);
        });
    }

    /**
     * Runs on the executor and so returns before the value is stored.
     */
    public static void saveAppCountry(String appCountry) {
        MMSEnvironment.getCommonConfig().getExecutorService().submit(()->{
            SpUtils2.saveCountryKey(appCountry);
        });
    }

    @Override
    public String toString() {
        return "Endpoint{" +
                "default_suffix='" + default_suffix + '\'' +
                ", extend_suffix='" + extend_suffix + '\'' +
                ", disable=" + disable +
                ", domains=" + Arrays.toString(domains) +
                '}';
    }
}
