/*
 * Parses an endpoint response, a JSON object whose "data" member maps model keys to values, into a
 * shared MMSEndpointData and a key-to-string map. parseEndpointModels is the entry point:
 * parseAllEndpointModels validates the shape, parseData feeds accepted entries to
 * endpointData.updateModel and records their keys, and the whole model is then serialized and
 * stored under "all_configs". On a non-empty result the serialized model is also read back for
 * image data, and EndpointMonitor is notified and told which keys were parsed. One lazily created
 * singleton holds all state.
 */
package com.dalveren.sz.endpoint.endpointservice.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalveren.sz.endpoint.endpointservice.model.MMSEndpointData;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.monitor.EndpointMonitor;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * endpoint model存放类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class EndpointModelManagerImp {

    public static volatile EndpointModelManagerImp instance;

    public static EndpointModelManagerImp getInstance() {
        if (instance == null) {
            synchronized (EndpointModelManagerImp.class) {
                if (instance == null) {
                    instance = new EndpointModelManagerImp();
                }
            }
        }

        return instance;
    }

    @NonNull
    public final Map<String, String> configMap = new HashMap<>();

    @Nullable
    public MMSImgData mmsImgData = null;

    @NonNull
    public Map<String, String> getConfigMap() {
        return configMap;
    }

    @Nullable
    public MMSImgData getMMSImgData() {
        return mmsImgData;
    }

    public final MMSEndpointData endpointData = new MMSEndpointData();

    /**
     * Returns null for an empty response, a non-object response, a missing "data" object or a
     * parseData result of false; any exception, such as "data" not being an object, is logged and
     * also gives null.
     */
    public final synchronized String parseAllEndpointModels(String response, boolean useCache, List<String> list) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(response);
            if (!jsonElement.isJsonObject()) {
                return null;
            }
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            JsonObject jsonOpenData = jsonObject.getAsJsonObject("data");
            if (!parseData(jsonOpenData, useCache, list)) {
                return null;
            }

            final String endpointModelJsonString = new Gson().toJson(endpointData);
            // Stored only on success, so "all_configs" keeps the last successful serialization.
            configMap.put("all_configs", endpointModelJsonString);
            MMSEndpointLog.logDebugWithTag("EndpointModelManagerImp", "parseAllEndpointModels, mMMSEndpointData = " + endpointModelJsonString);
            return endpointModelJsonString;
        } catch (Throwable e) {
            MMSEndpointLog.logError("EndpointModelManagerImp", "parseAllEndpointModels, e = " + e);
        }
        return null;
    }

    /**
     * Returns true only if at least one entry had status 0 or was a non-null non-object value;
     * entries without a status are stored and listed but do not make it true, so {"a":{"x":1}}
     * lists a yet returns false.
     */
    public final boolean parseData(JsonObject jsonObjectData, boolean useCache, List<String> list) {

        if (jsonObjectData == null) {
            return false;
        }

        boolean ret = false;
        try {
            for (String key : jsonObjectData.keySet()) {
                String temp = null;
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                JsonElement modelInfo = jsonObjectData.get(key);
                if (modelInfo != null && modelInfo.isJsonObject()) {
                    JsonObject modelInfoJsonObject = modelInfo.getAsJsonObject();
                    if (!modelInfoJsonObject.has("status")) {
                        temp = endpointData.updateModel(key, modelInfo);
                        list.add(key);
                    } else {
                        JsonElement status = modelInfoJsonObject.get("status");
                        // A non-numeric primitive status makes getAsInt throw; the catch below
                        // then ends the whole loop, keeping ret and the keys already handled.
                        if (status != null && status.isJsonPrimitive() && status.getAsInt() == 0) {
                            temp = endpointData.updateModel(key, modelInfo);
                            list.add(key);
                            ret = true;
                        }
                    }
                } else if (modelInfo != null && !modelInfo.isJsonNull()) {
                    temp = endpointData.updateModel(key, modelInfo);
                    list.add(key);
                    ret = true;
                }

                // Only non-empty strings from updateModel reach configMap, while the key has
                // already been added to list.
                if (!TextUtils.isEmpty(temp)) {
                    configMap.put(key, temp);
                }
            }

        } catch (Throwable e) {
            MMSEndpointLog.logError("EndpointModelManagerImp", "parseData, e = " + e);
        }

        return ret;
    }


    /**
     * 对返回的数据进行解析
     */
    public String parseEndpointModels(String response, boolean useCache) {
        // Collects the keys accepted during parsing, later handed to reportParsedKeys with the
        // cache flag.
        List<String> list = new ArrayList<>();
        String endpointModelJsonString = parseAllEndpointModels(response, useCache, list);
        MMSEndpointLog.logDebugWithTag("EndpointModelManagerImp", "parseEndpointModels: " + list.toString());
        if (!TextUtils.isEmpty(endpointModelJsonString)) {
            parseMMSImageData(endpointModelJsonString);

            EndpointMonitor.getInstance().notifyUpdated();
            EndpointMonitor.getInstance().reportParsedKeys(list, useCache);
        }

        return endpointModelJsonString;
    }

    public final void parseMMSImageData(final String source) {
        try {
            if (TextUtils.isEmpty(source)) {
                return;
            }
            // Reads the "data" member of the serialized model and maps it onto MMSImgData through
            // Gson.
            org.json.JSONObject sourceJSONObject = new org.json.JSONObject(source);
            org.json.JSONObject dataJSONObject = sourceJSONObject.optJSONObject("data");
            if (dataJSONObject != null) {
                mmsImgData = new Gson().fromJson(dataJSONObject.toString(), MMSImgData.class);
            }
        } catch (Throwable e) {
            MMSEndpointLog.logError("EndpointModelManagerImp", "parseMMSImageData, e = " + e);
        }
    }
}
