/*
 * Emits GeoInfo values from the Google Play services fused location client. The constructor builds
 * one LocationRequest and gets the client once; each subscription made on the main thread with
 * fine-location permission creates a FusedLocationCallback, requests updates with it, and passes
 * the callback's Disposable to the observer. Disposing that Disposable removes the callback's
 * updates, and fixes that arrive after disposal are dropped.
 */
package com.dalveren.sc.android.business.locate.observable;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.dalveren.sc.android.business.locate.log.LocateLogger;
import com.dalveren.sc.android.business.locate.model.GeoInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 用 Google play service 获取实时位置
 */
public class FusedLocationObservable extends Observable<GeoInfo> {

  public final FusedLocationProviderClient fusedClient;
  /**
   * One request is shared by every subscription, so all of them use the same interval.
   */
  public final LocationRequest locationRequest;
  public final Context context;

  public FusedLocationObservable(
      @NonNull Context context, long intervalMillis,
      @NonNull AtomicReference<GeoInfo> geoInfoRef
  ) {
    locationRequest = createLocationRequest(intervalMillis);
    fusedClient = LocationServices.getFusedLocationProviderClient(context);
    this.context = context;
  }

  @NonNull
  public final LocationRequest createLocationRequest(long intervalMillis) {
    final LocationRequest request = LocationRequest.create();
    request.setPriority(100);
    request.setInterval(intervalMillis);
    // Interval and fastest interval are equal, so the client is asked not to deliver updates more
    // often than intervalMillis, even when other apps request faster ones.
    request.setFastestInterval(intervalMillis);
    return request;
  }

  /**
   * LocationCallback is a class, so this callback cannot also extend MainThreadDisposable; it
   * holds one instead, whose onDispose removes this callback's updates on the main thread.
   */
  public static final class FusedLocationCallback extends LocationCallback {
    public final FusedLocationProviderClient fusedClient;
    public final Observer<? super GeoInfo> observer;
    public final Disposable disposable;

    public FusedLocationCallback(FusedLocationProviderClient fusedClient, Observer<? super GeoInfo> observer) {
      this.fusedClient = fusedClient;
      this.observer = observer;
      disposable = new MainThreadDisposable() {
        @Override
        public void onDispose() {
          removeCallback();
        }
      };
    }

    public Disposable getDisposable() {
      return disposable;
    }

    public void removeCallback() {
      LocateLogger.logDebug("gms location dispose!");
      fusedClient.removeLocationUpdates(this);
    }

    @Override
    public void onLocationResult(@NonNull LocationResult locationResult) {
      final Location location = locationResult.getLastLocation();
      LocateLogger.logDebug("onLocationResult location:" + location);
      // Results without a last location are skipped, as are any that arrive after disposal.
      if (location != null && !disposable.isDisposed()) {
        // The second argument is 1 here, while both LocationManager paths pass 2.
        final GeoInfo geoInfo = GeoInfo.generateGeoInfo(location, 1);
        observer.onNext(geoInfo);
      }
    }
  }

  @RequiresPermission(anyOf = {
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION
  })
  @Override
  public void subscribeActual(Observer<? super GeoInfo> observer) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      final RuntimeException exception = new IllegalStateException(
          "Expected to be called on the main thread but was " + Thread
              .currentThread().getName()
      );
      EmptyDisposable.error(exception, observer);
      return;
    }

    // Only fine location is checked; holding coarse location alone still leads to onError.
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

    FusedLocationCallback callback = new FusedLocationCallback(fusedClient, observer);
    // A null Looper makes the client call back on the calling thread, which the check above
    // guarantees is the main thread, so no result can reach the observer before onSubscribe below.
    fusedClient.requestLocationUpdates(locationRequest, callback, null);
    observer.onSubscribe(callback.getDisposable());
  }
}
