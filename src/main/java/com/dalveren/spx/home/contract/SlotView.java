/*
 * Receives slot pages with the page, total page and total count needed for paging, plus history
 * entries and a loading flag.
 */
package com.dalveren.spx.home.contract;

import com.dalveren.spx.home.bean.checkin.workforcecheckin.SlotBean;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInHistoryBean;

import java.util.List;

public interface SlotView {

    void setLoading(boolean loading);

    void showSlots(int page, int totalPage, int totalCount, List<SlotBean> slotBeans);

    void showHistory(List<WorkforceCheckInHistoryBean> historyBeans);
}
