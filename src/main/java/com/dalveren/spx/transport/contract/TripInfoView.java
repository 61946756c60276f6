/*
 * Callbacks that LineHaulTripLoadingPresenter drives while loading trip information: loading,
 * refreshing, the loaded bean and completion.
 */
package com.dalveren.spx.transport.contract;

import com.dalveren.spx.transport.bean.ToInfoBean;

public interface TripInfoView {

    void onTripInfoLoaded(boolean refresh, ToInfoBean bean);

    void setLoading(boolean loading);

    void onLoadingFinished();

    void setRefreshing(boolean fromUser);

}
