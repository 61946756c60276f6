/*
 * Turns a location request into a single GeoInfo with RxJava, either from one location source or
 * from a dynamic source and a GMS source run side by side. Each path takes the first reading. A
 * valid reading is recorded in GeoInfoCache and flagged in the caller's AtomicBoolean. A timeout
 * or error is replaced by the best cached reading, so these cases yield a value rather than an
 * error. The best cached geo at call time seeds an AtomicReference, which is handed to the
 * observables and used as the value when a source completes empty.
 */
package com.dalveren.sc.android.business.locate;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.locate.log.LocateLogger;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.android.business.locate.model.SatelliteInfo;
import com.dalveren.sc.android.business.locate.observable.DynamicLocationObservable;
import com.dalveren.sc.android.business.locate.observable.FusedLocationObservable;
import com.dalveren.sc.android.business.locate.observable.LocationSourceObservable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class GeoLocator {

    /**
     * Only appContext is checked here; the request and the reference go straight to
     * LocationSourceObservable.
     */
    @NonNull
    public static Observable<GeoInfo> observeGeo(@NonNull Context appContext, @NonNull LocationRequest2 request, @NonNull AtomicReference<GeoInfo> reference) {
        Objects.requireNonNull(appContext, "appContext can't be null");
        return new LocationSourceObservable(appContext, request, reference);
    }

    public static Single<GeoInfo> locateGeo(
            @NonNull Context appContext,
            @NonNull LocationRequest2 request,
            @NonNull AtomicBoolean bestGeoReceived,
            @NonNull AtomicReference<SatelliteInfo> satelliteInfo
    ) {

        Objects.requireNonNull(request);
        // A snapshot of the best cached reading, taken before any source runs, seeds the reference
        // shared with the sources.
        GeoInfo bestGeo = GeoInfoCache.getBestGeo();

        final AtomicReference<GeoInfo> bestGeoRef = new AtomicReference<>(bestGeo);

        //parallel
        if (request.isParallelLocate()) {
            return locateParallel(appContext, request, bestGeoReceived, bestGeoRef, satelliteInfo);
        }

        // first emits the source's first item, or the snapshot if the source completes with none;
        // that default is read once, when the chain is built.
        return observeGeo(appContext, request, bestGeoRef)
                .first(bestGeoRef.get())
                .doOnSuccess(geo -> {
                    // Invalid readings are passed through, but they neither set the flag nor
                    // overwrite the cache.
                    if (geo.isValid()) {
                        bestGeoReceived.set(true);
                        GeoInfoCache.updateCache(geo);
                    }
                })
                .timeout(request.getTimeoutMillis(), TimeUnit.MILLISECONDS, Schedulers.io(),
                        Single.fromCallable(() -> {
                            // The timeout sits after doOnSuccess, so this fallback reaches the
                            // caller without setting the flag or touching the cache; it reads the
                            // cache at timeout time, not at call time.
                            LocateLogger.logDebug("get geo timeout!");
                            return GeoInfoCache.getBestGeo();
                        })
                )
                .onErrorReturn(e -> {
                    // Because it is placed last, this also covers an error thrown by the timeout
                    // fallback.
                    LocateLogger.logDebug("get geo error:" + e);
                    return GeoInfoCache.getBestGeo();
                });
    }

    /**
     * parallel request dynamic and gms geo
     */
    public static Single<GeoInfo> locateParallel(
            @NonNull Context appContext,
            @NonNull LocationRequest2 request,
            @NonNull AtomicBoolean bestGeoReceived,
            @NonNull AtomicReference<GeoInfo> bestGeoRef,
            AtomicReference<SatelliteInfo> satelliteInfo
    ) {
        //动态定位
        Single<GeoInfo> dynamicGeoInfo = locateDynamic(appContext, request, bestGeoReceived, bestGeoRef, satelliteInfo);

        //GMS定位
        Single<GeoInfo> gmsGeoInfo = locateGms(appContext, request, bestGeoReceived, bestGeoRef);

        // zip waits for both branches; each branch already turns timeouts and errors into a value,
        // so the combiner gets two readings in those cases.
        return dynamicGeoInfo.zipWith(
                gmsGeoInfo,
                (geo01, geo02) -> {
                    // The flag is shared by both branches and set by either one on a valid
                    // reading, so a single success is enough to pick between the pair.
                    if (bestGeoReceived.get()) {
                        boolean geo01IsValid = geo01.isValid();
                        boolean geo02IsValid = geo02.isValid();

                        if (geo01IsValid && geo02IsValid) {
                            // For example, a dynamic reading at 1000 ms and a GMS reading at 1500
                            // ms give the GMS reading, while equal times keep the dynamic one.
                            return geo01.getCTimeMillis() >= geo02.getCTimeMillis() ? geo01 : geo02;
                        } else {
                            // With one valid reading that reading is used; with none, the GMS
                            // branch's value is returned.
                            return geo01IsValid ? geo01 : geo02;
                        }
                    } else {
                        // Neither branch reported a valid reading, so the cache decides.
                        LocateLogger.logDebug("Parallel locate failed!");
                        return GeoInfoCache.getBestGeo();
                    }
                }
        );
    }


    public static Single<GeoInfo> locateDynamic(
            @NonNull Context appContext,
            @NonNull LocationRequest2 request,
            @NonNull AtomicBoolean bestGeoReceived,
            AtomicReference<GeoInfo> bestGeoRef,
            AtomicReference<SatelliteInfo> satelliteInfo
    ) {

        // Unlike the single-source path, this passes the satellite holder to the dynamic source
        // along with the request interval.
        return new DynamicLocationObservable(appContext,
                request.getRequestInterval(),
                bestGeoRef,
                satelliteInfo)
                .first(bestGeoRef.get())
                .doOnSuccess(geo -> {
                    if (geo.isValid()) {
                        bestGeoReceived.set(true);
                        GeoInfoCache.updateCache(geo);
                    }
                }).timeout(request.getTimeoutMillis(), TimeUnit.MILLISECONDS, Schedulers.io(),
                        Single.fromCallable(() -> {
                            LocateLogger.logDebug("get dynamic geo timeout!");
                            return GeoInfoCache.getBestGeo();
                        })
                ).onErrorReturn(
                        e -> {
                            LocateLogger.logDebug("get dynamic geo error:" + e);
                            return GeoInfoCache.getBestGeo();
                        }
                );
    }

    public static Single<GeoInfo> locateGms(
            @NonNull Context appContext,
            @NonNull LocationRequest2 request,
            @NonNull AtomicBoolean bestGeoReceived,
            AtomicReference<GeoInfo> bestGeoRef
    ) {
        // Mirrors locateDynamic with the fused source and no satellite info, logging under its own
        // messages.
        return new FusedLocationObservable(
                appContext,
                request.getRequestInterval(),
                bestGeoRef
        ).first(bestGeoRef.get())
                .doOnSuccess(geo -> {
                    if (geo.isValid()) {
                        bestGeoReceived.set(true);
                        GeoInfoCache.updateCache(geo);
                    }
                })
                .timeout(request.getTimeoutMillis(), TimeUnit.MILLISECONDS, Schedulers.io(),
                        Single.fromCallable(() -> {
                            LocateLogger.logDebug("get gms geo timeout!");
                            return GeoInfoCache.getBestGeo();
                        })
                ).onErrorReturn(
                        e -> {
                            LocateLogger.logDebug("get gms geo error:" + e);
                            return GeoInfoCache.getBestGeo();
                        }
                );
    }


}
