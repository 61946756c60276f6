/*
 * Display callbacks for the heat map loading state, map data and address text.
 */
package com.dalveren.spx.p2p.contract;

import com.dalveren.spx.p2p.bean.HeatMapResp;

public interface P2PHeatMapViewContract {

    void showLoading(boolean show);

    void showHeatMap(HeatMapResp resp);

    void showAddress(String address);
}
