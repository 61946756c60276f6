package com.dalveren.sc.common.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A value kept at three levels: memory ({@link #result}), the local cache (JSON under
 * {@link #getCacheKey()} by default) and the server. {@link #fetch(int)} takes a mask of the levels
 * to use: {@link #FROM_MEMORY}, {@link #FROM_CACHE}, {@link #FROM_NETWORK}. The network is asked
 * first when it is in the mask; a good answer is saved to the cache and memory, otherwise the
 * cache, then memory, are the fallback. The answer comes on the main thread, where the screens
 * that subscribe fill their views.
 */
public abstract class CacheModel2<T> {
    public static final int FROM_MEMORY = 1;
    public static final int FROM_CACHE = 2;
    public static final int FROM_NETWORK = 4;
    public static final int FROM_ALL = FROM_MEMORY | FROM_CACHE | FROM_NETWORK;

    /** The value in memory; data is null until something was loaded. */
    protected Result<T> result = new Result<>(null, -1);

    public abstract String getCacheKey();

    /** The server source. Subclasses override one of the network methods. */
    public Single<Result<T>> fetchFromNetwork() {
        return requestFromNetwork();
    }

    public Single<Result<T>> requestFromNetwork() {
        return loadFromNetwork();
    }

    public Single<Result<T>> loadFromNetwork() {
        return fetchRemote();
    }

    public Single<Result<T>> fetchRemote() {
        return Single.error(new UnsupportedOperationException("no network source for " + getCacheKey()));
    }

    /** Reads the local cache; subclasses with their own storage override this or getFromCache. */
    @Nullable
    public T loadFromCache() {
        return getFromCache();
    }

    @Nullable
    public T getFromCache() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        String json = KeyValueCache.getInstance(context, true).getString(getCacheKey());
        return JsonUtils.fromJson(json, getType());
    }

    public void saveToCache(T data) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        KeyValueCache.getInstance(context, true).putString(getCacheKey(), JsonUtils.toJson(data));
    }

    /** The data type T as the subclass fixed it, e.g. List&lt;Item&gt; for CacheModel2&lt;List&lt;Item&gt;&gt;. */
    public Type getType() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != CacheModel2.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                if (args.length > 0 && !(args[0] instanceof TypeVariable)) {
                    return args[0];
                }
            }
            clazz = clazz.getSuperclass();
        }
        return Object.class;
    }

    /** The value in memory, without loading. */
    @Nullable
    public T getData() {
        return result.data;
    }

    /** Same as getCachedData. */
    @Nullable
    public T getValue() {
        return getCachedData();
    }

    /** The value in memory, read from the local cache the first time. */
    @Nullable
    public T getCachedData() {
        T data = result.data;
        if (data == null) {
            data = readCache();
        }
        return data;
    }

    @Nullable
    private synchronized T readCache() {
        if (result.data != null) {
            return result.data;
        }
        T data;
        try {
            data = loadFromCache();
        } catch (Exception e) {
            data = null;
        }
        if (data != null) {
            result.data = data;
            result.isCache = true;
        }
        return data;
    }

    public Single<Result<T>> fetchDefault() {
        return fetch(FROM_ALL);
    }

    public Single<Result<T>> fetch() {
        return fetchDefault();
    }

    public Single<Result<T>> load(int mode) {
        return fetch(mode);
    }

    public Single<Result<T>> fetch(final int mode) {
        Single<Result<T>> local = Single.fromCallable(() -> fromLocal(mode));
        if ((mode & FROM_NETWORK) == 0) {
            return local.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return Single.defer(this::fetchFromNetwork)
                .map(this::onNetworkResult)
                .flatMap(networkResult -> {
                    if (networkResult.isStrictSuccess() || (mode & (FROM_MEMORY | FROM_CACHE)) == 0) {
                        return Single.just(networkResult);
                    }
                    return local.map(localResult -> localResult.data != null ? localResult : networkResult);
                })
                .onErrorResumeNext(error -> {
                    if ((mode & (FROM_MEMORY | FROM_CACHE)) == 0) {
                        return Single.error(error);
                    }
                    return local.flatMap(localResult -> localResult.data != null
                            ? Single.just(localResult) : Single.<Result<T>>error(error));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Result<T> onNetworkResult(Result<T> networkResult) {
        if (networkResult.isStrictSuccess()) {
            saveToCache(networkResult.data);
            synchronized (this) {
                result.data = networkResult.data;
                result.retcode = networkResult.retcode;
                result.message = networkResult.message;
                result.isCache = false;
            }
        }
        return networkResult;
    }

    private Result<T> fromLocal(int mode) {
        T data = null;
        boolean fromCache = false;
        if ((mode & FROM_CACHE) != 0) {
            data = readCache();
            fromCache = true;
        }
        if (data == null && (mode & FROM_MEMORY) != 0) {
            data = result.data;
            fromCache = result.isCache;
        }
        if (data == null) {
            return new Result<>(null, -1, "no local data for " + getCacheKey());
        }
        Result<T> local = new Result<>(data);
        local.isCache = fromCache;
        return local;
    }
}
