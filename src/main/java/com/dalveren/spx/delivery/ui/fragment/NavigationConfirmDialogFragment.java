/*
 * Shows the stops of a set of routes on an embedded map and asks the user to confirm or cancel.
 * The routes come from the "route_list" argument, and onCreateView flattens their stops into one
 * list. That list drives both the count hint and the camera framing. If a map builder was assigned
 * before the view is created, onViewCreated builds the map fragment, puts it in the container and
 * frames the valid stops once the map is ready. Confirm, cancel and dismiss events are passed on
 * to optional caller listeners; a null listener simply ignores the event.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragment;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragmentBuilder;
import com.dalveren.spx.ui.widget.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class NavigationConfirmDialogFragment extends androidx.fragment.app.DialogFragment {

    /**
     * All routes' stops in route order, duplicates kept; it is filled in onCreateView, so
     * setupViews and fitCameraToStops read it only after that.
     */
    public List<BaseStopBean> stops;
    public List<RouteBean<BaseStopBean>> routes;
    public DialogInterface.OnDismissListener dismissListener;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    /**
     * Must be assigned before onViewCreated runs; if it is null, no map is added and the container
     * stays empty.
     */
    public DisplayMapFragmentBuilder mapFragmentProvider;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            routes = getArguments().getParcelableArrayList("route_list");
            stops = new ArrayList<>();
            // Each route's stop list is appended in turn, so routes with 3 and 2 stops give a
            // 5-stop list.
            for (RouteBean<BaseStopBean> route : routes) {
                stops.addAll(route.getStopList());
            }
        } else {
            // Without arguments both lists are empty, so the hint shows 0 and any map has nothing
            // to draw.
            routes = new ArrayList<>();
            stops = new ArrayList<>();
        }
        View view = inflater.inflate(LayoutIds.dialog_navigation_confirm, container, false);
        // setupViews reads stops.size(), so it must come after the list is built above.
        setupViews(view);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The dialog completes its own dismissal before the caller's listener is told.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mapFragmentProvider != null) {
            DisplayMapFragment mapFragment = mapFragmentProvider.build();
            mapFragment.setRoutes(routes);
            mapFragment.setOnMarkerClickListener((obj, item) -> true);
            mapFragment.setForcePolyline(false);
            mapFragment.setHighlightStops(true);
            // The camera can only be moved once a GoogleMap instance exists, so framing waits for
            // the ready callback.
            mapFragment.setOnMapReadyListener(googleMap -> {
                fitCameraToStops(googleMap, view);
            });
            // replace removes any fragment already in the container, so recreating the view does
            // not stack maps.
            getChildFragmentManager().beginTransaction().replace(ViewIds.container, mapFragment).commit();
            mapFragment.loadMap();
        }
    }

    /**
     * Collects only stops with valid coordinates into a bounds builder, then posts the camera move
     * to the host view's queue so that it runs after the current pass rather than inline.
     * LatLngBounds.Builder.build throws when no point was included, for example when there are no
     * stops or every stop is invalid, and newLatLngBounds with padding can fail before the map has
     * a size. Both failures are caught and logged, and the camera stays where it was. The padding
     * is the common_space_44 dimension in pixels. The two UI settings below take effect at once,
     * not in the posted task.
     */
    public final void fitCameraToStops(GoogleMap googleMap, View hostView) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (BaseStopBean stop : stops) {
            // some stops are invalid, skip them.
            if (LocationUtils.isValidCoordinate(stop.getLat(), stop.getLng())) {
                builder.include(stop.getPosition());
            }
        }
        hostView.post(() -> {
            try {
                googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                                builder.build(),
                                getResources().getDimensionPixelOffset(DimenRes.common_space_44)
                        )
                );
            } catch (Exception e) {
                Logger2.error("NavigationConfirmDialogFragment", "Failed to move camera", e);
            }
        });
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
    }

    /**
     * Formats the hint with the stop count and marks that number in red, so 5 stops highlights "5"
     * in the text. Both buttons are debounced and only forward the click to their listener.
     * Neither button dismisses the dialog itself, so closing it is left to the listeners.
     */
    public final void setupViews(View view) {
        TextView amountHintTv = view.findViewById(ViewIds.tv_amount_hint);
        String hintText = getResources().getString(
                DeliveryStringIds.navigation_stops_amount_hint, stops.size()
        );

        amountHintTv.setText(ViewUtils.highlightText(
                hintText, String.valueOf(stops.size()), Color.RED
        ));

        TextView confirmTv = view.findViewById(ViewIds.tv_confirm);
        confirmTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        TextView cancelTv = view.findViewById(ViewIds.tv_cancel);
        cancelTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
    }

    /**
     * Clicks read the listener fields at click time, so these setters work both before and after
     * the view exists.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

}
