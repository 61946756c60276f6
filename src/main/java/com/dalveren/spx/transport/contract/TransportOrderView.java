package com.dalveren.spx.transport.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.config.ConfigType;

import java.util.List;

/** A transport-order (TO) tab of the van home, as TransportOrderPresenter drives it. */
public interface TransportOrderView {

    void onLoadingChanged(boolean isLoading);

    /** The TO types for the to-type filter, the first standing for all of them. */
    void onToTypeConfigsLoaded(@NonNull List<ConfigType> configs);

    /** Whether the tab holds rows. */
    boolean hasData();
}
