/*
 * Wraps the Play Services fused location client as an RxJava Observable that emits a Location for
 * every update until it is disposed. Each subscription first checks that it is on the main thread,
 * that fine location permission is granted and that Play Services is available, and it errors the
 * observer if any check fails. When all checks pass, a new FusedLocationEmitter is registered as
 * the callback, and its disposable is handed to the observer, so disposing removes that callback.
 * The stream never completes on its own.
 */
package com.dalveren.spx.base.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.dalveren.sc.logger.api.Logger2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class FusedLocationObservable extends Observable<Location> {

    public final Context context;

    public final LocationRequest locationRequest;

    /**
     * Created once per observable and shared by all its subscriptions; each subscription registers
     * its own callback.
     */
    public final FusedLocationProviderClient client;

    public FusedLocationObservable(@NonNull Context context, @NonNull LocationRequest locationRequest) {
        this.context = context;
        this.locationRequest = locationRequest;
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void subscribeActual(Observer<? super Location> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // EmptyDisposable.error calls onSubscribe and then onError, so a rejected observer
            // still receives a disposable; each check returns before any updates are requested.
            EmptyDisposable.error(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()), observer);
            return;
        }

        int checkPermission = ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            EmptyDisposable.error(
                    new IllegalStateException("Expected permission ACCESS_FINE_LOCATION not granted!"),
                    observer);
            return;
        }

        final int connResult = com.google.android.gms.common.GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this.context);

        // Any status other than SUCCESS fails the subscription, including states where Play
        // Services needs an update.
        if (connResult != ConnectionResult.SUCCESS) {
            EmptyDisposable.error(new IllegalStateException("GMS not available!"), observer);
            return;
        }

        FusedLocationEmitter emitter = new FusedLocationEmitter(client, observer);
        // With a null looper, callbacks are posted to the calling thread's looper, which is the
        // main looper given the check above.
        client.requestLocationUpdates(locationRequest, emitter, null);
        // onSubscribe comes after registration; this is safe because callbacks are queued on the
        // main looper and cannot run until this method returns.
        observer.onSubscribe(emitter.getDisposable());
    }

    @SuppressLint("MissingPermission")
    public static final class FusedLocationEmitter extends LocationCallback {

        public final FusedLocationProviderClient client;

        public final Observer<? super Location> observer;

        public final Disposable disposable;

        public FusedLocationEmitter(FusedLocationProviderClient client,
                                    Observer<? super Location> observer) {
            this.client = client;
            this.observer = observer;
            // MainThreadDisposable runs onDispose on the main thread, posting it there when
            // dispose is called from another thread.
            this.disposable = new MainThreadDisposable() {
                @Override
                public void onDispose() {
                    removeUpdates();
                }
            };
        }

        public Disposable getDisposable() {
            return this.disposable;
        }

        public void removeUpdates() {
            this.client.removeLocationUpdates(this);
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A null result or a result with no last location emits nothing, and the disposed
            // check drops results that arrive after dispose but before removal completes.
            Location location = locationResult == null ? null : locationResult.getLastLocation();
            Logger2.verbose("onLocationResult location:" + location);
            if (location != null && !disposable.isDisposed()) {
                observer.onNext(location);
            }
        }
    }
}
