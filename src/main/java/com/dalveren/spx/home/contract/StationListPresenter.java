/*
 * Loads stations for a given time into an attached StationListView.
 */
package com.dalveren.spx.home.contract;

public interface StationListPresenter {
    void attachView(StationListView view);

    void loadStations(long currentTime);
}
