/*
 * View callbacks for paged RFID scan results: a loading toggle and delivery of each non-null page,
 * flagged by loadMore.
 */
package com.dalveren.spx.transport.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;

public interface RfidScanView {

    void setLoading(boolean loading);

    void onRfidPagingResult(boolean loadMore, @NonNull RfidScanPagingRespToInfoBean bean);
}
