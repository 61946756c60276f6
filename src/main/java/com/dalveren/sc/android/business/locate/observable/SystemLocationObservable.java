/*
 * Emits GeoInfo values from the platform LocationManager, first asking for the "fused" provider
 * and falling back to "network" when that request is rejected with IllegalArgumentException. A
 * subscription made on the main thread with fine-location permission creates a
 * SystemLocationListener, which is both the location listener and the observer's Disposable; it is
 * handed to onSubscribe after a successful request. Disposing it removes the updates. Unlike the
 * dynamic variant, no satellite status is tracked and the provider does not depend on GPS or
 * network state.
 */
package com.dalveren.sc.android.business.locate.observable;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.android.business.locate.log.LocateLogger;
import com.dalveren.sc.android.business.locate.model.GeoInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 用原生 API 获取实时位置
 */
public class SystemLocationObservable extends Observable<GeoInfo> {
  public final LocationManager locationManager;
  public final Context context;
  /**
   * Used as the minimum time between updates; the minimum distance is 0, so only time limits the
   * rate.
   */
  public final long intervalMillis;

  public SystemLocationObservable(@NonNull Context context,
                                  long intervalMillis,
                                  @NonNull AtomicReference<GeoInfo> geoInfoRef
  ) {
    this.context = context;
    this.intervalMillis = intervalMillis;
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /**
   * MainThreadDisposable runs onDispose once, on the main thread, so removeUpdates is always
   * called from there.
   */
  public static final class SystemLocationListener
      extends MainThreadDisposable implements LocationListener {

    public final LocationManager locationManager;
    public final Observer<? super GeoInfo> observer;

    public SystemLocationListener(LocationManager locationManager, Observer<? super GeoInfo> observer) {
      this.locationManager = locationManager;
      this.observer = observer;
    }

    @RequiresPermission(anyOf = {
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    })
    @Override
    public void onDispose() {
      LocateLogger.logDebug("system location dispose!");
      locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
      LocateLogger.logDebug("onLocationChanged location:" + location);
      // Drops fixes that arrive after disposal but before removeUpdates has taken effect.
      if (!isDisposed()) {
        final GeoInfo value = GeoInfo.generateGeoInfo(location, 2);
        observer.onNext(value);
      }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
      LocateLogger.logDebug("onProviderEnabled: " + provider);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
      LocateLogger.logDebug("onProviderDisabled: " + provider);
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

    // Only fine location is checked, so coarse-only permission still ends in onError.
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

    final SystemLocationListener listener = new SystemLocationListener(locationManager, observer);

    // the fused provider is not available on every device, fall back to network
    try {
      // The calling thread is the main thread, whose looper receives the callbacks, so no fix
      // reaches the observer before onSubscribe.
      locationManager.requestLocationUpdates("fused", intervalMillis, 0, listener);
      LocateLogger.logDebug("subscribeActual() requestLocationUpdates fused");
      observer.onSubscribe(listener);
    } catch (IllegalArgumentException e) {
      // Reuses the same listener and interval, so disposal works the same whichever provider was
      // accepted.
      locationManager.requestLocationUpdates("network", intervalMillis, 0, listener);
      LocateLogger.logDebug("subscribeActual() requestLocationUpdates network");
      observer.onSubscribe(listener);
    } catch (Exception e){
      // Other failures, such as a SecurityException, go to onError; EmptyDisposable.error first
      // gives the observer an empty Disposable, since the listener was never handed over.
      EmptyDisposable.error(e, observer);
    }
  }

}
