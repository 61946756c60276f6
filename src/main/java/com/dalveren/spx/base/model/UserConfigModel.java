/*
 * Stores one configuration value of type T as JSON in KeyValueCache under a user-prefixed key, in
 * either the global area or the regular area, as chosen when the object is built. getFromCache
 * parses the stored string with getType(), and saveToCache serializes with JsonUtils. saveData
 * writes through to the cache and also updates the in-memory result, while clearData resets only
 * that in-memory result.
 */
package com.dalveren.spx.base.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.CacheAccess;

import java.util.Objects;

/**
 * UserConfigModel has only one fixed key and clearData won't remove the cached value.
 *
 * @param <T> model object
 */
public abstract class UserConfigModel<T> extends CacheModel2<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held unprefixed; getCacheKey adds the user prefix on every call, so the stored key follows
     * whatever CacheAccess.prefixUserKey returns at that moment.
     */
    public final String cacheKey;
    /**
     * One flag drives both reads and writes, so a value is always read back from the same area,
     * global or regular, that it was written to.
     */
    public final boolean useGlobalCache;

    public UserConfigModel(@NonNull String cacheKey) {
        // Defaults to the regular, non-global area.
        this(cacheKey, false);
    }

    public UserConfigModel(String cacheKey, boolean useGlobalCache) {
        // A null key fails here with a NullPointerException carrying this message, instead of
        // failing later at a cache access.
        this.cacheKey = Objects.requireNonNull(cacheKey, "cache key is null!");
        this.useGlobalCache = useGlobalCache;
    }

    @Override
    public final String getCacheKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12112, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Being final, subclasses cannot change the key scheme; the prefix is applied to the fixed
        // key on each call.
        return CacheAccess.prefixUserKey(cacheKey);
    }

    @Override
    public T getFromCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12113, new Class[0], Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        Context context = AppContextHolder.getAppContext();
        // Without an app context, the method returns null as if nothing were cached.
        if (context == null) {
            return null;
        }

        String key = getCacheKey();
        String jsonValue;
        if (useGlobalCache) {
            jsonValue = KeyValueCache.getInstance(context, true).getGlobalString(key);
        } else {
            jsonValue = KeyValueCache.getInstance(context, true).getString(key);
        }
        // The JSON string is parsed into the type reported by getType(), so a subclass's getType()
        // must match the shape that saveToCache wrote.
        T config = (T) JsonUtils.fromJson(jsonValue, getType());

        // The check keeps the debug string from being built when logging is off.
        if (Logger2.isEnabled()) {
            Logger2.debug("UserConfigModel", "getFromCache key=" + key + ", jsonValue=" + jsonValue + ",\n config=" + config);
        }
        return config;
    }

    @Override
    public void saveToCache(T data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12114, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        Context context = AppContextHolder.getAppContext();
        // Without an app context, nothing is written and no error is raised.
        if (context == null) {
            return;
        }

        String key = getCacheKey();
        String jsonValue = JsonUtils.toJson(data);
        if (Logger2.isEnabled()) {
            Logger2.debug("UserConfigModel", "saveToCache key=" + key + ", jsonValue=" + jsonValue + ",\n config=" + data);
        }
        if (useGlobalCache) {
            KeyValueCache.getInstance(context, true).putGlobalString(key, jsonValue);
        } else {
            KeyValueCache.getInstance(context, true).putString(key, jsonValue);
        }
    }

    /**
     * Only result.data is reset; result.isCache and the stored JSON are left unchanged.
     */
    public void clearData() {
        // don't clear cache data
        result.data = null;
    }

    @WorkerThread
    public void saveData(T data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12115, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // The cache is written first, then the in-memory result. If the app context is missing,
        // the cache write is skipped but result still takes the new data. Setting isCache to false
        // marks the held data as just saved rather than loaded from the cache.
        saveToCache(data);
        Result<T> result = this.result;
        result.data = data;
        result.isCache = false;
    }
}
