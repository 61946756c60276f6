/*
 * Keeps the currently chosen pickup trips, keyed by trip id, and builds a comma-joined label
 * string and a comma-joined id string from them. The label format depends on
 * AppEnvironment.isVariantA2(). In that variant, labels are sorted by trip group number with the
 * trip whose id is -1 placed last, and each label shows either the trip number or a without-trip
 * text. Otherwise, labels follow map order and show the group number with a singular or plural
 * stop count. As with the tag model, the class is marked for main-thread use over an
 * unsynchronized HashMap.
 */
package com.dalveren.spx.base.model;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.bean.pickup.PickupTripInfo;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@MainThread
public class PickupTripModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by getTripId(), so a trip with an id already present replaces the earlier entry.
     */
    public final Map<Long, PickupTripInfo> trips = new HashMap<>();

    public void addTrip(@NonNull PickupTripInfo trip) {
        if (PatchProxy.proxy(new Object[]{trip}, this, changeQuickRedirect, false, 12062, new Class[]{PickupTripInfo.class}, void.class).isSupported) {
            return;
        }
        trips.put(trip.getTripId(), trip);
    }

    @NonNull
    public Iterator<PickupTripInfo> getSortedTrips() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12066, new Class[0], Iterator.class);
        if (proxy.isSupported) {
            return (Iterator) proxy.result;
        }
        // The values are copied into a new list so that sorting never touches the map. The
        // returned iterator runs over that copy.
        List<PickupTripInfo> tripList = new ArrayList<>(trips.values());
        Collections.sort(tripList, (PickupTripInfo t1, PickupTripInfo t2) -> {
            PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{t1, t2}, null, changeQuickRedirect, true, 12068, new Class[]{PickupTripInfo.class, PickupTripInfo.class}, Integer.TYPE);
            if (proxy1.isSupported) {
                return (int) proxy1.result;
            }
            // A null trip or a null group number sorts ahead of the other trip. The checks run on
            // t1 first, so two such trips compare as -1.
            if (t1 == null || t1.getTripGroupNumber() == null) return -1;
            if (t2 == null || t2.getTripGroupNumber() == null) return 1;

            // A trip whose id is exactly -1 compares as Long.MAX_VALUE instead of by its group
            // number. For example, group 2, group 1, and a trip with id -1 and group 0 sort as 1,
            // 2, then the -1 trip. Collections.sort is stable, so equal group numbers keep their
            // map order.
            Long n1 = t1.getTripGroupNumber();
            Long tripId1 = t1.getTripId();
            Long n2 = t2.getTripGroupNumber();
            Long tripId2 = t2.getTripId();
            // put "w/o Trip" to the end
            return Long.valueOf(tripId1 != null && tripId1 == -1L ? Long.MAX_VALUE : n1).compareTo(tripId2 != null && tripId2 == -1L ? Long.MAX_VALUE : n2);
        });
        return tripList.iterator();
    }

    public final String formatTripLabel(@NonNull PickupTripInfo trip) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trip}, this, changeQuickRedirect, false, 12067, new Class[]{PickupTripInfo.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // In variant A2, any negative trip id shows the without-trip text and every other id is
        // formatted as a trip number. Only the id, not the group number, is used here.
        if (AppEnvironment.isVariantA2()) {
            if (trip.getTripId() != null && trip.getTripId() < 0) {
                return AppContextHolder.getAppString(StringResourceIds.without_trip);
            } else {
                return AppContextHolder.formatString(StringResourceIds.to_pickup_trip_number, trip.getTripId());
            }
        }
        // Outside A2, the plural stops string is used only when the stop quantity is non-null and
        // above 1. For example, 2 stops picks trip_x_y_stops, while 1, 0 or null picks
        // trip_x_y_stop, with the quantity passed through as is.
        return trip.getStopQuantity() != null && trip.getStopQuantity() > 1
                ? AppContextHolder.formatString(StringResourceIds.trip_x_y_stops, trip.getTripGroupNumber(), trip.getStopQuantity())
                : AppContextHolder.formatString(StringResourceIds.trip_x_y_stop, trip.getTripGroupNumber(), trip.getStopQuantity());
    }

    @NonNull
    public String getTripLabels() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12065, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Iterator<PickupTripInfo> iterator = trips.values().iterator();
        // An empty selection reads as the all-trips string. The emptiness check runs on the map
        // before the A2 swap below, so the first next() call always has an element.
        if (!iterator.hasNext()) {
            return AppContextHolder.getString(StringResourceIds.all_trips);
        }

        // Only variant A2 replaces the map iterator with the sorted one; other variants list
        // labels in HashMap order.
        if (AppEnvironment.isVariantA2()) {
            iterator = getSortedTrips();
        }

        StringBuilder builder = new StringBuilder();
        // Labels are joined with commas and no spaces, the first one without a separator.
        builder.append(formatTripLabel(iterator.next()));
        while (iterator.hasNext()) {
            builder.append(",").append(formatTripLabel(iterator.next()));
        }
        return builder.toString();
    }

    @Nullable
    public String getTripIds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12064, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns null when empty. Otherwise the ids come in HashMap key order, unsorted even in
        // variant A2, so their order can differ from the label order.
        if (trips.isEmpty()) return null;
        return TextUtils.join(",", trips.keySet());
    }

    @NonNull
    public Map<Long, PickupTripInfo> getTrips() {
        // Returns the live map, not a copy; copyFrom relies on it to read another model.
        return trips;
    }

    public boolean isEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12059, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return trips.isEmpty();
    }

    public void removeTrip(@NonNull PickupTripInfo trip) {
        if (PatchProxy.proxy(new Object[]{trip}, this, changeQuickRedirect, false, 12063, new Class[]{PickupTripInfo.class}, void.class).isSupported) {
            return;
        }
        // Removal goes by trip id alone, so any PickupTripInfo with the same id removes the stored
        // entry.
        trips.remove(trip.getTripId());
    }

    public void copyFrom(@NonNull PickupTripModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 12061, new Class[]{PickupTripModel.class}, void.class).isSupported) {
            return;
        }
        // Clearing first makes this a full replacement. The PickupTripInfo objects end up shared
        // with the source model.
        trips.clear();
        trips.putAll(model.getTrips());
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        trips.clear();
    }
}
