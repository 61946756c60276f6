/*
 * Holds the image URL, link and id of one banner for the current user, fetched from the account
 * service and saved as JSON in a per-user key-value cache. fetchBannerImage allows one network
 * call per ten minutes and runs the request and any cache write on the IO scheduler. On a failed
 * response or a stream error it falls back to the cached list. Only strict-success results update
 * the fields, with the first list entry giving the image and link.
 */
package com.dalveren.spx.base.ui.activity.viewmodel;

import android.app.Application;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.banner.BannerInfoList;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BannerViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 10 minutes, or 600000 ms, is used here only as the least gap between two network fetches;
     * cached entries are read back with no age check.
     */
    public static final long CACHE_EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(10);

    /**
     * Both are set only from the subscribe callback on the main thread, and observers see them as
     * read-only LiveData through the getters below.
     */
    public final MutableLiveData<String> imageUrl = new MutableLiveData<>();
    public final MutableLiveData<String> linkUrl = new MutableLiveData<>();
    public long bannerId;

    // Starts one interval back so the first fetch is not throttled
    public long lastFetchTime = -CACHE_EXPIRE_MILLIS;

    public BannerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the JSON stored under the current user's key and parses it; the result for a missing
     * entry is whatever JsonUtils.fromJson gives.
     */
    public final BannerInfoList loadCachedBannerInfo() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13420, new Class[0], BannerInfoList.class);
        if (patchResult.isSupported) {
            return (BannerInfoList) patchResult.result;
        }
        String key = "bannerInfo_" + AccountManager.getInstance().getUidString();
        KeyValueCache keyValueCache = KeyValueCache.getInstance(getApplication());
        String cache = keyValueCache.getString(key);
        return JsonUtils.fromJson(cache, BannerInfoList.class);
    }

    /**
     * Does nothing if called within ten minutes of the last attempt, counted from when that
     * attempt started, not from when it succeeded.
     */
    public void fetchBannerImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13418, new Class[0], void.class).isSupported) {
            return;
        }
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so changing the wall
        // clock cannot reopen or stretch the throttle window.
        long currentTime = SystemClock.elapsedRealtime();
        // Example: a last fetch at 1000000 ms and a call at 1300000 ms give 300000 < 600000, so
        // the call returns; a call at 1600000 ms goes ahead.
        if (currentTime - lastFetchTime < CACHE_EXPIRE_MILLIS) {
            return;
        }
        Logger2.debug("BannerViewModel", "fetchImageUrl");
        // Stamped before the request is built, so a slow or failing request still blocks retries
        // for the full ten minutes.
        lastFetchTime = currentTime;
        // replaceDisposables disposes any earlier subscription first, cancelling a fetch still
        // running; defer builds the service call only on subscription, which subscribeOn puts on
        // the IO scheduler.
        replaceDisposables(Single.defer(() -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13424, new Class[0], SingleSource.class);
                    if (patchResult.isSupported) {
                        return (SingleSource<Result<BannerInfoList>>) patchResult.result;
                    }
                    return ServiceProvider.getInstance()
                            .getAccountService()
                            .getBanners(AccountManager.getInstance().getUidString());
                })
                .map(result -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 13423, new Class[]{Result.class}, Result.class);
                    if (patchResult.isSupported) {
                        return (Result<BannerInfoList>) patchResult.result;
                    }
                    if (result.isStrictSuccess()) {
                        saveBannerInfoToCache(result.data);
                        return result;
                    } else {
                        // Request did not succeed, fall back to the cached banner info
                        BannerInfoList bannerInfoList = loadCachedBannerInfo();
                        Logger2.debug("BannerViewModel", "cache:" + bannerInfoList);
                        // Wraps the cached list with code 0; Result.isStrictSuccess decides
                        // whether the subscriber treats it as a success.
                        return new Result<>(bannerInfoList, 0);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 13422, new Class[]{Throwable.class}, SingleSource.class);
                    if (patchResult.isSupported) {
                        return (SingleSource<Result<BannerInfoList>>) patchResult.result;
                    }
                    return Single.just(new Result<>(loadCachedBannerInfo(), 0));
                })
                .subscribe(response -> {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13421, new Class[]{Result.class}, void.class).isSupported) {
                        return;
                    }
                    // A result that fails this check leaves the previous image, link and id as
                    // they were.
                    if (response.isStrictSuccess()) {
                        if (!response.data.getList().isEmpty()) {
                            imageUrl.setValue(response.data.getList().get(0).getFilePath());
                            linkUrl.setValue(response.data.getList().get(0).getLinkUrl());
                            bannerId = response.data.getBannerId();
                        } else {
                            imageUrl.setValue("");
                            linkUrl.setValue("");
                            bannerId = 0;
                        }
                    }
                }));
    }

    public LiveData<String> getImageUrl() {
        return imageUrl;
    }

    public LiveData<String> getLinkUrl2() {
        return linkUrl;
    }

    public long getBannerId2() {
        return bannerId;
    }

    public final void saveBannerInfoToCache(final BannerInfoList bannerInfoList) {
        if (PatchProxy.proxy(new Object[]{bannerInfoList}, this, changeQuickRedirect, false, 13419, new Class[]{BannerInfoList.class}, void.class).isSupported) {
            return;
        }
        String key = "bannerInfo_" + AccountManager.getInstance().getUidString();
        KeyValueCache keyValueCache = KeyValueCache.getInstance(getApplication());
        String valueToCache = JsonUtils.toJson(bannerInfoList);
        keyValueCache.putString(key, valueToCache);
    }
}
