/*
 * Wraps the platform LocationManager as an RxJava Observable that emits a Location for every
 * update until it is disposed. A subscription needs the main thread and fine location permission,
 * as in FusedLocationObservable, but it does not need Play Services. It requests the "fused"
 * provider first and switches to the network provider only when that request throws
 * IllegalArgumentException. The listener is itself the Disposable given to the observer, so
 * disposing unregisters it. The stream never completes and does not react to providers being
 * enabled or disabled.
 */
package com.dalveren.spx.base.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class LocationManagerObservable extends Observable<Location> {

    public final Context context;

    public final long intervalMillis;

    public final LocationManager locationManager;

    public LocationManagerObservable(@NonNull Context context, long intervalMillis) {
        this.context = context;
        this.intervalMillis = intervalMillis;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void subscribeActual(Observer<? super Location> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // EmptyDisposable.error sends onSubscribe and then onError, and the method returns
            // before anything is registered.
            EmptyDisposable.error(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()), observer);
            return;
        }

        final int locPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        if (locPermission != PackageManager.PERMISSION_GRANTED) {
            EmptyDisposable.error(
                    new IllegalStateException("Expected permission ACCESS_FINE_LOCATION not granted!"),
                    observer);
            return;
        }

        LocationManagerListener listener = new LocationManagerListener(locationManager, observer);
        try {
            // A minimum distance of 0 means updates are limited only by time; intervalMillis is
            // the minimum time between them.
            locationManager.requestLocationUpdates(
                    "fused",
                    intervalMillis, 0, listener);
            LegacyLogUtils.logVerbose("subscribeActual() requestLocationUpdates fused");
            // Called after registration; this is safe because, with no looper given, callbacks use
            // the calling main thread's looper and cannot run before this method returns.
            observer.onSubscribe(listener);
        } catch (IllegalArgumentException e) {
            // Fall back to the network provider when the fused provider is unavailable
            try {
                // LocationManager throws IllegalArgumentException for a provider it does not know,
                // which is the case this fallback handles.
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        intervalMillis, 0, listener);
                LegacyLogUtils.logVerbose("subscribeActual() requestLocationUpdates network");
                observer.onSubscribe(listener);
            } catch (Exception fallbackError) {
                // Errors the observer if the network provider also fails, for example with a
                // SecurityException.
                EmptyDisposable.error(fallbackError, observer);
            }
        } catch (Exception e) {
            // Any other failure of the first request errors the observer without trying the
            // network provider.
            EmptyDisposable.error(e, observer);
        }
    }

    public static final class LocationManagerListener extends MainThreadDisposable implements LocationListener {

        public final LocationManager locationManager;

        public final Observer<? super Location> observer;

        public LocationManagerListener(LocationManager locationManager, Observer<? super Location> observer) {
            this.locationManager = locationManager;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable runs this on the main thread, even when dispose is called from
            // another thread.
            locationManager.removeUpdates(this);
        }

        @Override
        public void onLocationChanged(Location location) {
            LegacyLogUtils.logVerbose("onLocationChanged location:" + location);
            // Drops updates that arrive after dispose but before removeUpdates takes effect.
            if (location != null && !isDisposed()) {
                observer.onNext(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }
}
