/*
 * Receives paged history: onHistoryLoaded reports the page, whether everything has loaded, and the
 * total count. Both the history list and the slot list may be null.
 */
package com.dalveren.spx.home.contract;

import androidx.annotation.Nullable;

import com.dalveren.spx.home.bean.checkin.workforcecheckin.SlotBean;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInHistoryBean;

import java.util.List;

public interface WorkforceHistoryView {

    void setLoading(boolean loading);

    void onHistoryLoaded(int page, boolean isLoadAll, long totalCount);

    void showHistory(@Nullable List<WorkforceCheckInHistoryBean> beans);

    void showSlots(@Nullable List<SlotBean> beans);
}
