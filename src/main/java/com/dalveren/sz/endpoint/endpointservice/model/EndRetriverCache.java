/*
 * Holds one process-wide snapshot of endpoint configuration and answers timing, retry and upload
 * questions from it, falling back to fixed values whenever the snapshot or a nested part is
 * missing. A fetch result enters through updateMemoryData, which swaps the snapshot under the lock
 * and passes it on to the registered callback. needPullData decides from the snapshot's pull time
 * and interval whether a new fetch is due. The requesting flag is stored here for callers to
 * coordinate fetches. parseDefault can build a starting snapshot from the embedded JSON, but it
 * does not store that snapshot.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.dalveren.sz.endpoint.endpointservice.EndpointRequester;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import org.json.JSONObject;

/**
 * Singleton cache reached through getInstance; the constructor is public, so a separately built
 * instance has its own snapshot, callback and flag.
 */
@Keep
public class EndRetriverCache {
    public static final String TAG = "EndRetriverCache";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public volatile static EndRetriverCache sInstance;
    /**
     * Guards the snapshot swap in updateMemoryData and the multi-step reads in getPlayConfig, so
     * that the read does not see a mix of old and new data.
     */
    public Object lock = new Object();
    /**
     * Null until data is stored; each getter checks for null and returns its own default.
     */
    public MMSImgData cacheData;
    /**
     * Notified from updateMemoryData on every update; null means updates are cached silently.
     */
    public EndpointRequester.EndpointCallback iGetEndPointCall;

    /**
     * Volatile so a change made on one thread is seen by others; this class only stores the value.
     */
    public volatile boolean isInRequestingEndPointData = false;

    /**
     * Holds both the instance monitor and the lock while it calls the callback, so the callback
     * runs on the caller's thread; because Java monitors are reentrant, the callback may call
     * getPlayConfig. A null imgData clears the snapshot, and the getters then fall back to
     * defaults.
     */
    public synchronized void updateMemoryData(final int code, MMSImgData imgData) {
        synchronized (lock) {
            MMSEndpointLog.logDebugWithTag(TAG, "updateMemoryData " + code);
            cacheData = imgData;
            if (iGetEndPointCall != null) {
                iGetEndPointCall.onSuccess(code, imgData);
            }
        }
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls cheap, and the second
     * check inside the class lock stops two threads from each creating an instance.
     */
    public static EndRetriverCache getInstance() {
        if (sInstance == null) {
            synchronized (EndRetriverCache.class) {
                if (sInstance == null) {
                    sInstance = new EndRetriverCache();
                }
            }
        }
        return sInstance;
    }

    public EndRetriverCache() {
    }

    public MMSImgData getCacheData() {
        return cacheData;
    }

    public void setCacheData(MMSImgData cacheData) {
        this.cacheData = cacheData;
    }

    public EndpointRequester.EndpointCallback getiGetEndPointCall() {
        return iGetEndPointCall;
    }

    public void setiGetEndPointCall(EndpointRequester.EndpointCallback iGetEndPointCall) {
        this.iGetEndPointCall = iGetEndPointCall;
    }

    /**
     * Refresh is due once more than the interval has passed since pull_time; the comparison is
     * strict. Example: pull_time 1000 and interval 3600000 give true only after the clock passes
     * 3601000.
     */
    public boolean needPullData() {
        long timeInterval;
        long pullTime;
        if (cacheData != null && cacheData.endPointData != null) {
            EndPointData endPointData = cacheData.endPointData;
            timeInterval = endPointData.interval;
            pullTime = endPointData.pull_time;
        } else {
            // Without cached timing, pullTime 0 makes the elapsed time equal the current clock,
            // which is far above 60000, so a pull is always requested.
            timeInterval = 60 * 1000;
            pullTime = 0;
        }
        return System.currentTimeMillis() - pullTime > timeInterval;
    }


    /**
     * Built-in fallback response. Only its data object is parsed; it includes endpoint_cron timing
     * values and an mms_image config under key 100 with api_timeout 4000 and retry_count 2.
     */
    public static final String DEFAULT_STRATEGY_STRING = "{\n" +
            "\t\"code\": 0,\n" +
            "\t\"msg\": \"Success\",\n" +
            "\t\"data\": {\n" +
            "    \"ver\":1,\n" +
            "    \"endpoint_cron\":{\n" +
            "        \"pull_time\":0,\n" +
            "        \"interval\":3600000,\n" +
            "        \"ttl\":5400000,\n" +
            "        \"network_switch_delay\":5000,\n" +
            "        \"max_retry_count\":5,\n" +
            "        \"fail_retry_period\":60000\n" +
            "    },\n" +
            "    \"md5s\":{\n" +
            "        \"core_player\":\"b320601c364b4b5d7addeb2348991600\",\n" +
            "        \"mms_image\":\"60b1315bb7352d7e5665b86bf417b8e3\",\n" +
            "        \"mms_vod\":\"83906596171c59e082ac182309e9d1ad\",\n" +
            "        \"rtc\":\"5bfdccefa64ad48fe7ec78944e71f7dd\",\n" +
            "  \"livelog\":\"ba8b9f77aa4e32f23ef7e7e639c9100df91\",\n" +
            "  \"upload\":\"fddc13b22e37a30c9147e0ab1dbe128b\"\n" +
            "    },\n" +
            "    \"mms_image\":{\n" +
            "        \"status\":0,\n" +
            "        \"data\":{\n" +
            "            \"api_timeout\":4000,\n" +
            "            \"configs\":{\n" +
            "                \"100\":{\n" +
            "                    \"compress\":{\n" +
            "                        \"quality\":100,\n" +
            "                        \"scale\":1,\n" +
            "                        \"type\":0\n" +
            "                    },\n" +
            "                    \"endpoint\":{\n" +
            "                        \"default_suffix\":\"\",\n" +
            "                        \"domains\":[\n" +
            "        \"mms.img.cdn.example\"\n" +
            "  ],\n" +
            "                        \"extend_suffix\":\"\"\n" +
            "                    },\n" +
            "                    \"upload\":{\n" +
            "                        \"backoff_time\":50,\n" +
            "                        \"concurrency\":3,\n" +
            "                        \"default_img_count\":3,\n" +
            "                        \"retry_count\":2,\n" +
            "                        \"slice\":5242880\n" +
            "                    }\n" +
            "                }\n" +
            "            },\n" +
            "            \"ver\":1\n" +
            "        }\n" +
            "    },\n" +
            "     \"mms_vod\":{\n" +
            "        \"status\":0,\n" +
            "        \"data\":{\n" +
            "            \"bandwidth_threshold\":[\n" +
            "                {\n" +
            "                    \"max\":2999,\n" +
            "                    \"max_bitrate\":550000,\n" +
            "                    \"min\":0\n" +
            "                },\n" +
            "                {\n" +
            "                    \"max\":4999,\n" +
            "                    \"max_bitrate\":650000,\n" +
            "                    \"min\":3000\n" +
            "                },\n" +
            "                {\n" +
            "                    \"max\":9999999,\n" +
            "                    \"max_bitrate\":1000000,\n" +
            "                    \"min\":5000\n" +
            "                }\n" +
            "            ],\n" +
            "            \"decode_method\":0,\n" +
            "            \"endpoint\":\"https://play.vod.example\",\n" +
            "            \"ver\":1,\n" +
            "            \"video_codec\":\"H264\",\n" +
            "            \"video_codec_max_defn\":\"V720P\"\n" +
            "        }\n" +
            "    },\n" +
            "     \"core_player\":{\n" +
            "        \"status\":0,\n" +
            "        \"data\":{\n" +
            "    \"H264_sdk_type\":{\n" +
            "        \"0\":0\n" +
            "    },\n" +
            "    \"H265_sdk_type\":{\n" +
            "        \"0\":0\n" +
            "    },\n" +
            "    \"bitrate_stats\":{\n" +
            "        \"dot_interval\":2,\n" +
            "        \"report_interval\":30\n" +
            "    },\n" +
            "    \"default_sdk_type\":{\n" +
            "        \"0\":0\n" +
            "    },\n" +
            "    \"enable_rtl\":false,\n" +
            "    \"enable_view_hw\":false,\n" +
            "    \"hd_enable\":{\n" +
            "        \"H264\":1,\n" +
            "        \"H265\":1,\n" +
            "        \"default\":1\n" +
            "    },\n" +
            "    \"report_level\":3\n" +
            "}\n" +
            "    },\n" +
            "    \"rtc\":{\n" +
            "        \"status\":0,\n" +
            "        \"data\":{\n" +
            "            \"enable_rtl\":false\n" +
            "        }\n" +
            "    },\n"+
            "    \"livelog\":{\n" +
            "        \"status\":0,\n" +
            "        \"data\":{\n" +
            "            \"log_enabled\":false\n" +
            "        }\n" +
            "    },\n"+
            "    \"upload\":{\n" +
            "        \"status\":0,\n" +
            "        \"data\":{\n" +
            "             \"protocol\":{\n" +
            "                 \"shopeeuss\":\"http\",\n" +
            "                  \"wscloud\":\"http\",\n" +
            "                  \"awscloud\":\"http\"\n" +
            "                          }\n" +
            "        }\n" +
            "    }\n" +
            "}\n" +
            "}";

    /**
     * Returns null if the string fails to parse or has no data. It also returns null if the parsed
     * object has no endpoint_cron, because the log line would then throw and the catch skips the
     * assignment. Gson ignores data keys that MMSImgData does not declare. The result is not
     * cached; a caller must pass it to updateMemoryData or setCacheData.
     */
    public static MMSImgData parseDefault() {
        MMSImgData imgData = null;
        MMSEndpointLog.logDebugWithTag(TAG, "parseDefault：" + DEFAULT_STRATEGY_STRING);
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(DEFAULT_STRATEGY_STRING);
            if (!TextUtils.isEmpty(jsonObject.optString("data"))) {
                MMSImgData parsed = gson.fromJson(jsonObject.optString("data"), MMSImgData.class);
                MMSEndpointLog.logDebugWithTag(TAG, parsed.endPointData.network_switch_delay + " ");
                imgData = parsed;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return imgData;
    }

    public boolean isInRequestingEndPointData() {
        return isInRequestingEndPointData;
    }

    public void setInRequestingEndPointData(boolean inRequestingEndPointData) {
        isInRequestingEndPointData = inRequestingEndPointData;
    }

    /**
     * The try catches a null endPointData. A missing snapshot or missing endpoint_cron gives 3
     * minutes (180000 ms), which is not the 60000 that needPullData assumes.
     */
    public long getIntervalTime() {
        if (cacheData != null) {
            try {
                return cacheData.endPointData.interval;
            } catch (Throwable e) {
                MMSEndpointLog.logError(TAG, "getIntervalTime exception");
                return 3 * 60 * 1000;
            }
        } else {
            return 3 * 60 * 1000;
        }
    }

    /**
     * Falls back to 5 retries when the snapshot or its endpoint_cron is missing.
     */
    public int getNetworkFailRetryCount() {
        if (cacheData != null) {
            try {
                return cacheData.endPointData.max_retry_count;
            } catch (Throwable e) {
                MMSEndpointLog.logError(TAG, "getNetworkFailRetryCount exception");
                return 5;
            }
        } else {
            return 5;
        }
    }
    /**
     * Period in the same unit as the JSON value; the fallback of 60000 matches fail_retry_period
     * in the default string.
     */
    public int getNetworkFailRetryPeriod() {
        if (cacheData != null) {
            try {
                return cacheData.endPointData.fail_retry_period;
            } catch (Throwable e) {
                MMSEndpointLog.logError(TAG, "getNetworkFailRetryPeriod exception");
                return 60000;
            }
        } else {
            return 60000;
        }
    }


    /**
     * The fallback of 5000 matches network_switch_delay in the default string.
     */
    public long getNetworkSwitchDelayTime() {
        if (cacheData != null) {
            try {
                return cacheData.endPointData.network_switch_delay;
            } catch (Throwable e) {
                MMSEndpointLog.logError(TAG, "getNetworkSwitchDelayTime exception");
                return 5000;
            }
        } else {
            return 5000;
        }
    }



    /**
     * Uses cached values only when the whole chain down to configs entry 100 and its upload block
     * exists; otherwise it uses 3000 and 2. With the default strategy this yields retry count 2
     * and timeout 4000.
     */
    public MediaPlayConfig getPlayConfig() {
        synchronized (lock) {
            if (cacheData != null && cacheData.mmsImg != null
                    && cacheData.mmsImg.data != null
                    && cacheData.mmsImg.data.configs != null
                    && cacheData.mmsImg.data.configs.get(100) != null
                    && cacheData.mmsImg.data.configs.get(100).upload != null) {
                MediaPlayConfig playConfig = new MediaPlayConfig();
                playConfig.setAddrRetryTimes(cacheData.mmsImg.data.configs.get(100).upload.retry_count);
                playConfig.setAddTimeout(cacheData.mmsImg.data.api_timeout);
                return playConfig;
            } else {
                MediaPlayConfig playConfig = new MediaPlayConfig();
                playConfig.setAddTimeout(3000);
                playConfig.setAddrRetryTimes(2);
                return playConfig;
            }
        }
    }


}
