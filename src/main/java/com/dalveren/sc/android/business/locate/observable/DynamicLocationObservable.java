/*
 * Emits GeoInfo values from the platform LocationManager, picking a provider for each subscription
 * from whether GPS and a network connection are available, and records GNSS satellite status into
 * a shared SatelliteInfo reference. A subscription made on the main thread with fine-location
 * permission creates a DynamicLocationListener, registers the satellite callback on a main-looper
 * Handler, requests updates, and then hands the listener to the observer as its Disposable.
 * Disposing it unregisters the satellite callback and removes the updates. If registration or the
 * request throws, the callback is unregistered and the observer gets onError instead.
 */
package com.dalveren.sc.android.business.locate.observable;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;
import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationManagerCompat;

import com.dalveren.sc.android.business.locate.helper.LocationUtils;
import com.dalveren.sc.android.business.locate.log.LocateLogger;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.android.business.locate.model.SatelliteInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 用原生 API 获取实时位置
 */
public class DynamicLocationObservable extends Observable<GeoInfo> {
  public final LocationManager locationManager;
  /**
   * Created once per observable and passed to every subscription's listener, so all subscriptions
   * register and unregister the same instance.
   */
  public final GnssStatusCallback satelliteCallback;
  public final Context context;
  /**
   * Used as the minimum time between updates; the minimum distance passed with it is 0, so only
   * time limits the update rate.
   */
  public final long intervalMillis;

  public DynamicLocationObservable(@NonNull Context context,
      long intervalMillis,
      @NonNull AtomicReference<GeoInfo> geoInfoRef,
      @NonNull AtomicReference<SatelliteInfo> satelliteInfoRef
  ) {
    this.context = context;
    this.intervalMillis = intervalMillis;
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    satelliteCallback = new GnssStatusCallback(satelliteInfoRef);
  }

  /**
   * Acts as both the platform listener and the observer's Disposable; MainThreadDisposable runs
   * onDispose once, on the main thread.
   */
  public static final class DynamicLocationListener
      extends MainThreadDisposable implements LocationListener {

    public final LocationManager locationManager;
    public final Observer<? super GeoInfo> observer;
    public final GnssStatusCallback satelliteCallback;

    public DynamicLocationListener(LocationManager locationManager, Observer<? super GeoInfo> observer,
        GnssStatusCallback satelliteCallback) {
      this.locationManager = locationManager;
      this.observer = observer;
      this.satelliteCallback = satelliteCallback;
    }

    @RequiresPermission(anyOf = {
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    })
    @Override
    public void onDispose() {
      LocateLogger.logDebug("dynamic system location dispose!");
      try {
        // Guarded on its own so that a failing unregister still lets removeUpdates run below.
        LocationManagerCompat.unregisterGnssStatusCallback(locationManager, satelliteCallback);
      } catch (Throwable e) {
        LocateLogger.logError("unregisterGnssStatusCallback ", e);
      }
      locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
      LocateLogger.logDebug("onLocationChanged location:" + location);
      // Drops fixes that arrive after disposal but before removeUpdates has taken effect.
      if (!isDisposed()) {
        // The second argument is 2 here and in SystemLocationListener, while the fused Play
        // services path passes 1.
        final GeoInfo value = GeoInfo.generateGeoInfo(location, 2);
        observer.onNext(value);
      }
    }

    /**
     * Status changes are ignored; only provider enable and disable events are logged.
     */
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

  /**
   * Counts satellites that are used in the fix and have C/N0 of at least 1 dB-Hz, and stores that
   * count only when it is below 3. Example: used satellites with C/N0 of 0, 0 and 15 give a count
   * of 1, so SatelliteInfo(1) is stored; five used satellites reading 0.5, 20, 25, 0 and 30 give
   * 3, so the reference is left as it was.
   */
  public static final class GnssStatusCallback extends GnssStatusCompat.Callback {
    public final AtomicReference<SatelliteInfo> satelliteInfoRef;

    public GnssStatusCallback(@NonNull AtomicReference<SatelliteInfo> satelliteInfoRef) {
      this.satelliteInfoRef = satelliteInfoRef;
    }

    @Override
    public void onSatelliteStatusChanged(@NonNull GnssStatusCompat status) {
      try {
        super.onSatelliteStatusChanged(status);
        final int count = status.getSatelliteCount();

        StringBuilder builder = new StringBuilder();

        // satellites used in the fix with a signal strength of at least 1 dB-Hz
        int validNum = 0;

        for(int i =0;i<count;i++){
          // Satellites not used in the fix are skipped entirely: they are neither logged nor
          // counted.
          if(status.usedInFix(i)){
            float cn = status.getCn0DbHz(i);
            int  svid = status.getSvid(i);

            builder.append(" svid: ");
            builder.append(svid);
            builder.append(" ,cn0DbHz: ");
            builder.append(cn);

            if(cn >= 1){
              validNum = validNum+1;
            }
          }
        }

        // With 3 or more valid satellites nothing is written, so the reference keeps whatever low
        // count was last stored.
        if(validNum<3){
          satelliteInfoRef.set(new SatelliteInfo(validNum));
        }

        LocateLogger.logDebug("onSatelliteStatusChanged success: " + builder + " ,valid satellite count: " + validNum);
      }catch (Throwable throwable){
        LocateLogger.logError("onSatelliteStatusChanged error: ",throwable);
      }

    }
  }

  @RequiresPermission(anyOf = {
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION
  })
  @Override
  public void subscribeActual(Observer<? super GeoInfo> observer) {
    // Subscribing off the main thread fails at once; EmptyDisposable.error calls onSubscribe with
    // an empty Disposable and then onError.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      final RuntimeException exception = new IllegalStateException(
          "Expected to be called on the main thread but was " + Thread
              .currentThread().getName()
      );
      EmptyDisposable.error(exception, observer);
      return;
    }

    // Only fine location is checked, so an app holding just coarse location also ends in onError.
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

    final DynamicLocationListener listener = new DynamicLocationListener(locationManager, observer, satelliteCallback);

    String provider;
    // isNetworkConnected counts a failed lookup as connected, so an exception there can lead to
    // the fused or network provider being chosen.
    final boolean isGpsEnable = LocationUtils.isGpsEnabled(context);
    final boolean isNetworkEnable = isNetworkConnected(context);
    // With GPS and network both on, fused is used when the device has it, otherwise GPS; with one
    // of them, that one; with neither,
    // passive, which only receives fixes requested by other apps. An unknown provider makes
    // requestLocationUpdates throw, and the catch below turns that into onError.
    if (isGpsEnable && isNetworkEnable
        && locationManager.getAllProviders().contains(LocationManager.FUSED_PROVIDER)) {
      provider = LocationManager.FUSED_PROVIDER;
    } else if (isGpsEnable) {
      provider = LocationManager.GPS_PROVIDER;
    } else if (isNetworkEnable) {
      provider = LocationManager.NETWORK_PROVIDER;
    } else {
      provider = LocationManager.PASSIVE_PROVIDER;
    }

    LocateLogger.logDebug("subscribeInternal with DynamicLocationProviderObservable, provider: " + provider);
    try {
      // Registered before the request, so whenever the request throws, the catch below has a
      // callback to unregister.
      LocationManagerCompat.registerGnssStatusCallback(locationManager, satelliteCallback, new Handler(Looper.getMainLooper()));

      // Without an explicit Looper, callbacks go to the calling thread's looper, here the main
      // one, so no fix can reach the observer before onSubscribe below has run.
      locationManager.requestLocationUpdates(provider, intervalMillis, 0f, listener);
      LocateLogger.logDebug("subscribeActual() requestLocationUpdates " + provider);
      observer.onSubscribe(listener);
    } catch (Throwable e) {
      try {
        // Nested try so that a failing unregister still lets the original error reach the
        // observer.
        LocationManagerCompat.unregisterGnssStatusCallback(locationManager, satelliteCallback);
      } catch (Throwable t) {
        LocateLogger.logError("unregisterGnssStatusCallback ", t);
      }
      EmptyDisposable.error(e, observer);
    }
  }


  /**
   * Returns false when there is no ConnectivityManager, no active network, or a network that is
   * not connected, and true if the lookup throws.
   */
  public final boolean isNetworkConnected(@NonNull Context context) {
    try {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (cm == null){
        return false;
      }
      NetworkInfo networkinfo = cm.getActiveNetworkInfo();
      return networkinfo != null && networkinfo.isConnected();
    }catch (Exception e){
      LocateLogger.logError("get network connected info failed: ",e);
      return true;
    }
  }
}
