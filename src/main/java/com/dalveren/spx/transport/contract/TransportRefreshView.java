/*
 * View callbacks to show or hide loading and to trigger a refresh.
 */
package com.dalveren.spx.transport.contract;

public interface TransportRefreshView {
    void setLoading(boolean loading);

    void onRefresh();
}
