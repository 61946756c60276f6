/*
 * Builds the request parameter map from two sources: values persisted locally as JSON and values
 * produced on demand by registered suppliers. getConfigParams loads local storage once, takes a
 * copy of the in-memory map, then overlays supplier output gathered through a ConfigFillTask run
 * by TimedExecutor. Each shared collection is guarded by its own monitor, and lock orders supplier
 * writes against the final merge into the result.
 */
package com.dalveren.sz.endpoint.endpointservice.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.core.util.Supplier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dalveren.sz.endpoint.endpointservice.utils.MapDeserializerAdapter;
import com.dalveren.sz.endpoint.endpointservice.utils.SpUtils2;
import com.dalveren.sz.endpoint.endpointservice.utils.TimedExecutor;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class RequestConfig {
    /**
     * Guarded by its own monitor in both the copy and the local merge; callers only ever receive
     * copies from copyConfigParams.
     */
    public static final Map<String, Object> configParams = new HashMap<>();
    /**
     * Copied under its own monitor before use, so suppliers run without holding it.
     */
    public static final ArrayList<Supplier<Map<String, Object>>> supplierList = new ArrayList<>();

    public static volatile boolean localLoaded;

    /**
     * Taken both where supplier values are written into the temporary map and where
     * getConfigParams copies that map, so a copy never interleaves with a write.
     */
    public static final Object lock = new Object();

    public static Map<String, Object> copyConfigParams() {
        synchronized (configParams) {
            return new HashMap<>(configParams);
        }
    }

    @NonNull
    @WorkerThread
    public static Map<String, Object> getConfigParams(boolean includeSupplierParams) {
        if (!localLoaded) {
            loadConfigFromLocal();
        }
        // Supplier values overwrite stored ones with the same key: config {a:1} plus supplier
        // {a:2, b:3} gives {a:2, b:3}.
        Map<String, Object> map = copyConfigParams();
        if (includeSupplierParams) {
            Map supplierParams = getSupplierConfigParams();
            synchronized (lock) {
                MMSEndpointLog.logDebugWithTag("RequestConfigStaging", "getConfigParams, supplierConfigParams = " + supplierParams);
                map.putAll(supplierParams);
            }
        }
        MMSEndpointLog.logInfo("RequestConfigStaging", "getConfigParams, map = " + map);
        return map;
    }

    @WorkerThread
    public static void loadConfigFromLocal() {
        String jsonConfigParams = SpUtils2.getConfigParams();
        MMSEndpointLog.logDebugWithTag("RequestConfigStaging", "loadConfigFromLocal: endpointConfigParams = " + jsonConfigParams);
        Map loadedConfigParams = null;
        if (!TextUtils.isEmpty(jsonConfigParams)) {
            try {
                Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new MapDeserializerAdapter()).create();
                // requireNonNull turns a JSON "null" document into an exception, which the catch
                // below logs, leaving nothing loaded.
                loadedConfigParams = Objects.requireNonNull((Map) gson.fromJson(jsonConfigParams, new TypeToken<Map<String, Object>>() {
                }.getType()));
            } catch (Throwable e) {
                MMSEndpointLog.logEndpointError(e, "loadConfigFromLocal");
            }
        }
        if (loadedConfigParams != null) {
            synchronized (configParams) {
                // Values already present in memory take precedence over the locally stored ones
                loadedConfigParams.putAll(configParams);
                configParams.putAll(loadedConfigParams);
            }
        }
        // Set even when storage was empty or parsing failed, so later getConfigParams calls skip
        // the reload.
        localLoaded = true;
    }

    @NonNull
    public static Map<String, Object> getSupplierConfigParams() {
        Map params = new HashMap<>(5);
        // The task writes into params itself; what is returned is whatever entries it held when
        // runWithTimeout returned, and the task's own return value is not used.
        TimedExecutor.runWithTimeout(new ConfigFillTask(params), 10000L);
        return params;
    }

    public static Map mergeSupplierParams(Map params) throws Exception {
        List<Supplier<Map<String, Object>>> suppliers;
        synchronized (supplierList) {
            suppliers = new ArrayList<>(supplierList);
        }
        Iterator<Supplier<Map<String, Object>>> iter = suppliers.iterator();
        while (iter.hasNext()) {
            Supplier<Map<String, Object>> supplier = iter.next();
            if (supplier == null) {
                continue;
            }
            // An exception from a supplier leaves this method and skips the suppliers after it;
            // entries already written stay in params.
            Map<String, Object> map = supplier.get();
            if (map == null) {
                continue;
            }
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                    // Null keys and values are dropped; a later supplier overwrites an earlier
                    // supplier's value for the same key.
                    continue;
                }
                synchronized (lock) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return params;
    }
}
