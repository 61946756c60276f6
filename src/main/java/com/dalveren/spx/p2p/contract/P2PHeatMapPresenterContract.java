/*
 * Presenter operations for the heat map screen: fetch by shipper and coordinate, optionally with
 * an address, cancel, and bind a view.
 */
package com.dalveren.spx.p2p.contract;

import com.google.android.gms.maps.model.LatLng;

public interface P2PHeatMapPresenterContract {

    void getHeatMapInfo(long shipperId, LatLng latLng);

    void getHeatMapAndAddressInfo(long shipperId, LatLng latLng);

    void cancel();

    void attachView(P2PHeatMapViewContract view);
    
}
