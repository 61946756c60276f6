/*
 * Reads the device location once through LocationManager. The constructor calls updateLocation
 * immediately. That method records which of two providers are enabled and asks the primary
 * provider for its last known location. Only if that yields nothing does it ask the fallback
 * provider, and then it removes the update requests. canGetLocation reports whether either
 * provider was enabled, and the coordinate getters return stored values, which stay 0.0 when no
 * location was found.
 */
package com.dalveren.livenesscheckaurora.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.dalveren.livenesscheckaurora.StringDecoder;

public class GPSTracker extends Service implements LocationListener {

    /**
     * Set once in the constructor and used for the location service lookup.
     */
    public final Context context;
    public boolean isFallbackProviderEnabled = false;
    public boolean isPrimaryProviderEnabled = false;
    // whether any of the providers is enabled
    public boolean hasProvider = false;

    public Location location; // location
    public double latitude; // latitude
    public double longitude; // longitude

    // Declaring a Location Manager
    public LocationManager locationManager;

    public GPSTracker(Context context) {
        this.context = context;
        updateLocation();
    }

    /**
     * The listener callbacks do nothing. Updates are registered with this object and then removed
     * at the end of updateLocation.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Reflects only the provider check from the last updateLocation call, not whether a location
     * was actually found.
     */
    public boolean canGetLocation() {
        return this.hasProvider;
    }

    /**
     * Function to get latitude
     */
    public double getLatitude() {
        // Refreshes the cached latitude from the stored Location when one exists; otherwise it
        // returns the last value, which is 0.0 if none was ever set.
        if (location != null) {
            latitude = location.getLatitude();
        }

        return latitude;
    }

    /**
     * Returns the stored location. It may be null if no provider is enabled, if neither provider
     * had a last known fix, or if an exception occurred.
     */
    public Location updateLocation() {

        try {
            locationManager = (LocationManager) context
                    .getSystemService(StringDecoder.decode(""));

            isFallbackProviderEnabled = locationManager
                    .isProviderEnabled(StringDecoder.decode(""));

            isPrimaryProviderEnabled = locationManager
                    .isProviderEnabled(StringDecoder.decode(""));

            // With neither provider enabled, nothing is requested and hasProvider keeps its
            // previous value.
            if (isFallbackProviderEnabled || isPrimaryProviderEnabled) {
                this.hasProvider = true;

                // First try the primary provider
                if (isPrimaryProviderEnabled) {
                    // Registers this object for updates with a minimum interval of 60000 ms and a
                    // minimum distance of 10 metres.
                    locationManager.requestLocationUpdates(
                            StringDecoder.decode(""),
                            60000L,
                            10.0F, this);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(StringDecoder.decode(""));
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }

                // Fall back to the other provider if no location was found yet
                if (isFallbackProviderEnabled) {
                    // The fallback provider is used only when the primary one gave no last known
                    // location, so a fix from the primary provider is never overwritten.
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                StringDecoder.decode(""),
                                60000L,
                                10.0F, this);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(StringDecoder.decode(""));
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }
                }

                // The location is read once above, so the updates asked for are not kept on.
                locationManager.removeUpdates(this);
            }

        } catch (Exception e) {
            // Any exception, such as the SecurityException raised when location permission is
            // missing, is printed, and location keeps whatever value it already had.
            e.printStackTrace();
        }

        return location;

    }

    /**
     * Function to get longitude
     */
    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }

        return longitude;
    }

}
