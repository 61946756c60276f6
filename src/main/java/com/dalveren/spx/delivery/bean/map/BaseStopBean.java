/*
 * Abstract map stop whose coordinates, id, type, status and route id come from subclasses, which
 * also supply the Parcelable encoding. Sequence defaults to 0 with a no-op setter unless
 * overridden, and getPosition turns the subclass coordinates into a cached LatLng.
 */
package com.dalveren.spx.delivery.bean.map;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public abstract class BaseStopBean implements Parcelable {

    public LatLng position;

    public abstract double getLat();

    public abstract void setLat(double lat);

    public abstract double getLng();

    public abstract void setLng(double lng);

    public abstract String getId();

    public abstract void setId(String id);

    public abstract int getType();

    public abstract void setType(int type);

    public abstract int getStatus();

    public abstract void setStatus(int status);

    public abstract void setRouteId(String routeId);

    public int getSequence() {
        return 0;
    }

    public void setSequence(int sequence) {
    }

    // Lazily built from the current lat/lng and cached afterwards
    @NonNull
    public LatLng getPosition() {
        // Once built, the cached value is not refreshed by later setLat or setLng calls.
        if (position == null) {
            position = new LatLng(getLat(), getLng());
        }
        return position;
    }
}
