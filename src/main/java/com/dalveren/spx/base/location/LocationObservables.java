/*
 * Factory methods that build location Observables, either on the fused client with a high-accuracy
 * request or on the platform LocationManager. Both paths raise the interval to at least 200 ms,
 * and the no-interval variants default to one second.
 */
package com.dalveren.spx.base.location;

import android.content.Context;
import android.location.Location;
import android.text.format.DateUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

import java.util.Objects;

public class LocationObservables {

    @NonNull
    public static Observable<Location> observeLocation(@NonNull Context context) {
        return observeLocationWithInterval(context, DateUtils.SECOND_IN_MILLIS);
    }

    @NonNull
    public static Observable<Location> observeLocationWithInterval(@NonNull Context context,
                                                                   @IntRange(from = 200L) long intervalMillis) {
        com.google.android.gms.location.LocationRequest request = com.google.android.gms.location.LocationRequest.create();
        request.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);

        // @IntRange is only a lint hint, so this clamp enforces the floor at run time; for
        // example, 50 becomes 200.
        intervalMillis = Math.max(intervalMillis, 200L);
        request.setInterval(intervalMillis);
        // Setting the fastest interval equal to the interval keeps updates from arriving more
        // often than requested.
        request.setFastestInterval(intervalMillis);
        return observeLocationRequest(context, request);
    }

    @NonNull
    public static Observable<Location> observeLocationRequest(@NonNull Context context,
                                                              @NonNull com.google.android.gms.location.LocationRequest locationRequest) {
        // Checked here so that a null fails when the Observable is created rather than when it is
        // subscribed.
        Objects.requireNonNull(context, "appContext can't be null");
        Objects.requireNonNull(locationRequest, "locationRequest can't be null");

        return new FusedLocationObservable(context, locationRequest);
    }

    @NonNull
    public static Observable<Location> observeLocationFast(@NonNull Context context) {
        // Despite the name, this uses the LocationManager path, not the fused client.
        return observeLocationManager(context, DateUtils.SECOND_IN_MILLIS);
    }

    @NonNull
    public static Observable<Location> observeLocationManager(@NonNull Context context,
                                                              @IntRange(from = 200L) long intervalMillis) {
        Objects.requireNonNull(context, "appContext can't be null");
        final long interval = Math.max(200L, intervalMillis);
        return new LocationManagerObservable(context, interval);
    }
}
