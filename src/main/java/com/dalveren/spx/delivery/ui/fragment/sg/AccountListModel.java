/*
 * Keeps a full list of accounts and a filtered subset for display, along with a calendar and an
 * optional time range that labels the chosen dates. Both lists are final and are refilled in place
 * by their setters, which treat null as empty. The filtered list is shown when it is non-empty,
 * and the full list otherwise.
 */
package com.dalveren.spx.delivery.ui.fragment.sg;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.util.StringUtil;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.bean.sg.AccountInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountListModel {
    public final List<AccountInfo> allAccounts = new ArrayList<>();
    public final List<AccountInfo> filteredAccounts = new ArrayList<>();
    public final CalendarBean calendar = new CalendarBean(Calendar.getInstance());
    /**
     * Null means no range is chosen, which getDateLabel shows as today.
     */
    public TimeRange timeRange = null;

    public void clearFilteredAccounts() {
        filteredAccounts.clear();
    }

    @NonNull
    public List<AccountInfo> getDisplayedAccounts() {
        if (StringCheckUtil.isCollectionEmpty(getFilteredAccounts())) {
            return getAllAccounts();
        } else {
            return getFilteredAccounts();
        }
    }

    /**
     * Case-insensitive substring match on the driver name using the default locale; accounts with
     * a null name never match. An empty or null name returns the live full list itself, while any
     * other name builds a new list.
     */
    public List<AccountInfo> filterByDriverName(String driverName) {
        if (StringUtil.isEmpty(driverName)) {
            return getAllAccounts();
        }
        driverName = driverName.toLowerCase();
        List<AccountInfo> result = new ArrayList<>();
        for (AccountInfo account : getAllAccounts()) {
            if (account.getDriverName() != null && account.getDriverName().toLowerCase().contains(driverName)) {
                result.add(account);
            }
        }
        return result;
    }

    @NonNull
    public List<AccountInfo> getFilteredAccounts() {
        return filteredAccounts;
    }

    public TimeRange getTimeRange() {
        return timeRange;
    }

    /**
     * Both ends are formatted as yyyy/MM/dd after converting seconds to milliseconds. One day
     * gives a single date, or the today string if it is the current date; different days give
     * "from-to".
     */
    public String getDateLabel(Context context) {
        if (timeRange == null) {
            return context.getString(DeliveryStringIds.today);
        }
        String dateFrom = FormatUtils.formatDate(TimeUnit.SECONDS.toMillis(1) * timeRange.getStartSecond(), "yyyy/MM/dd");
        String dateTo = FormatUtils.formatDate(TimeUnit.SECONDS.toMillis(1) * timeRange.getEndSecond(), "yyyy/MM/dd");
        if (dateFrom.equals(dateTo)) {
            if (dateFrom.equals(FormatUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd"))) {
                return context.getString(DeliveryStringIds.today);
            }
            return dateFrom;
        }
        return dateFrom + "-" + dateTo;
    }

    public CalendarBean getCalendar() {
        return calendar;
    }

    @NonNull
    public List<AccountInfo> getAllAccounts() {
        return allAccounts;
    }

    /**
     * Checks only the filtered list, using the element's equals; null is never contained.
     */
    public boolean containsAccount(AccountInfo account) {
        if (account == null) {
            return false;
        }
        return getFilteredAccounts().contains(account);
    }

    public void setTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    /**
     * Copies the given elements into the existing list, so later changes to the caller's list do
     * not affect the model.
     */
    public void setFilteredAccounts(List<AccountInfo> accountInfos) {
        filteredAccounts.clear();
        filteredAccounts.addAll(accountInfos == null ? new ArrayList<>() : accountInfos);
    }

    public void setAllAccounts(List<AccountInfo> accountInfos) {
        allAccounts.clear();
        allAccounts.addAll(accountInfos == null ? new ArrayList<>() : accountInfos);
    }
}
