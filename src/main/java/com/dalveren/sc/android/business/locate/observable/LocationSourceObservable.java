/*
 * Serves GeoInfo values from either the fused Play services source or the system LocationManager
 * source, deciding for each subscription. Both sources are built in the constructor with the same
 * interval taken from the request. After its own main-thread and fine-permission checks,
 * subscribeActual hands the same observer to the chosen source, which repeats those checks and
 * supplies the Disposable the observer receives. Because availability is checked on every
 * subscription, different subscriptions can end up on different sources.
 */
package com.dalveren.sc.android.business.locate.observable;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.android.business.locate.LocationRequest2;
import com.dalveren.sc.android.business.locate.helper.LocationUtils;
import com.dalveren.sc.android.business.locate.model.GeoInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.atomic.AtomicReference;

public class LocationSourceObservable extends Observable<GeoInfo> {

    public final FusedLocationObservable fusedObservable;
    public final SystemLocationObservable systemObservable;
    public final Context context;

    public LocationSourceObservable(@NonNull Context context, @NonNull LocationRequest2 request,
                                    @NonNull AtomicReference<GeoInfo> geoInfoRef) {
        this.context = context;
        fusedObservable = createFusedObservable(context, request, geoInfoRef);
        // Both sources are created up front, each getting its client or LocationManager now,
        // although a subscription uses only one of them.
        systemObservable = createSystemObservable(context, request, geoInfoRef);
    }

    @NonNull
    public final FusedLocationObservable
    createFusedObservable(@NonNull Context context,
                          @NonNull LocationRequest2 request,
                          @NonNull AtomicReference<GeoInfo> geoInfoRef
    ) {
        // Both sources take the same interval from the request, so switching sources does not
        // change the update rate.
        return new FusedLocationObservable(context, request.getRequestInterval(), geoInfoRef);
    }

    @NonNull
    public final SystemLocationObservable
    createSystemObservable(@NonNull Context context,
                           @NonNull LocationRequest2 request,
                           @NonNull AtomicReference<GeoInfo> geoInfoRef
    ) {
        return new SystemLocationObservable(context, request.getRequestInterval(), geoInfoRef);
    }

    @RequiresPermission(anyOf = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    })
    @Override
    public void subscribeActual(Observer<? super GeoInfo> observer) {
        // The chosen source performs the same check, but failing here keeps it from being reached
        // at all.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final RuntimeException exception = new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread
                            .currentThread().getName()
            );
            EmptyDisposable.error(exception, observer);
            return;
        }

        final boolean hasPermission = ContextCompat
                .checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            final RuntimeException exception = new IllegalStateException(
                    "Expected permission ACCESS_FINE_LOCATION not granted!"
            );
            EmptyDisposable.error(exception, observer);
            return;
        }

        // 服务可用则使用 gms, 否则使用 systemObservable
        final boolean available = LocationUtils.isPlayServicesAvailable(context);
        if (available) {
            // subscribeActual is called rather than subscribe, so the observer that already passed
            // through this observable's subscribe is not wrapped or hooked a second time.
            fusedObservable.subscribeActual(observer);
        } else {
            systemObservable.subscribeActual(observer);
        }
    }
}
