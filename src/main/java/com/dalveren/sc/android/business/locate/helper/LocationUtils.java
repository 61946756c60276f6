/*
 * Answers the two device checks the locate flags need: whether Google Play services report
 * success, and whether the GPS provider is enabled.
 */
package com.dalveren.sc.android.business.locate.helper;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;

public final class LocationUtils {

    public static int getPlayServicesStatus(@NonNull Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    public static boolean isPlayServicesAvailable(@NonNull Context context) {
        // 0 is ConnectionResult.SUCCESS; any other status counts as unavailable.
        return getPlayServicesStatus(context) == 0;
    }

    public static boolean isGpsEnabled(@NonNull Context context) {
        // Reports false when the LocationManager is absent or when the provider query throws.
        boolean isGpsEnabled = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            try {
                isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                isGpsEnabled = false;
            }
        }
        return isGpsEnabled;
    }


}
