/*
 * Display side of workforce check-in: loading and refresh states, a tab count state, driver
 * functions with a clicked position, station detail, slot and history lists, raw JsonObject rows,
 * and a confirmation dialog.
 */
package com.dalveren.spx.home.contract;

import com.google.gson.JsonObject;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.home.bean.checkin.StationDetailBean;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.SlotBean;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInHistoryBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface WorkforceCheckInView {

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void onRefreshDone();

    void setTabState(boolean hasCount, int position);

    void showFunctions(List<? extends DriverFunctionBean> functions, int clickPosition);

    void showStationDetail(StationDetailBean stationDetail);

    void showSlots(List<? extends SlotBean> leftBeans);

    void showHistory(List<? extends WorkforceCheckInHistoryBean> beans);

    void showJsonList(List<JsonObject> beans);

    /**
     * Function0<Unit> is Kotlin's no-argument callback type, so Kotlin callers can pass a lambda
     * that returns nothing.
     */
    void showConfirmDialog(String confirmSlotMessage, Function0<Unit> unitFunction0);
}
