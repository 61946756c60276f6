/*
 * A map fragment that applies a raw map style hiding water labels when the app-diff service says
 * this is supported. It also reports exceptions thrown by the base class's onLowMemory to
 * Crashlytics as non-fatal instead of letting them propagate.
 */
package com.dalveren.spx.base.ui.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.RawRes2;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.firebase.CrashlyticsReporter;

public class FixedSupportMapFragment extends SupportMapFragment implements OnMapReadyCallback {

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A null context means the fragment is detached; the check also keeps loadRawResourceStyle
        // from getting a null context.
        if (getContext() != null && CDiffManager.getInstance().getService(IAppDiff.class).supportHideWaterLabels()) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), RawRes2.hide_water_labels));
        }
    }

    @Override
    public void onLowMemory() {
        // Catches only Exception, so errors that are not exceptions still propagate.
        try {
            super.onLowMemory();
        } catch (Exception e) {
            CrashlyticsReporter.INSTANCE.recordNonFatal(e, "BaseSupportMapFragment onLowMemory exception!");
        }
    }
}
