/*
 * Holds a full list of to-do accounts and a filtered subset, both final and refilled in place,
 * with null input treated as empty. The displayed list is the filtered one when it is non-empty
 * and the full one otherwise. Accounts can be searched by a case-insensitive substring of the
 * driver name.
 */
package com.dalveren.spx.delivery.ui.fragment.sg;

import com.dalveren.sc.common.util.StringUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.bean.sg.ToDoAccountInfo;

import java.util.ArrayList;
import java.util.List;

public class ToDoAccountListModel {
    public final List<ToDoAccountInfo> allAccounts = new ArrayList<>();
    public final List<ToDoAccountInfo> filteredAccounts = new ArrayList<>();

    public void clearFilteredAccounts() {
        filteredAccounts.clear();
    }

    /**
     * Returns a live model list, not a copy; an empty filter falls back to all accounts.
     */
    public List<ToDoAccountInfo> getDisplayedAccounts() {
        if (StringCheckUtil.isCollectionEmpty(getFilteredAccounts())) {
            return getAllAccounts();
        } else {
            return getFilteredAccounts();
        }
    }

    /**
     * An empty or null name returns the live full list; otherwise a new list holds accounts whose
     * non-null driver name contains the lowercased query.
     */
    public List<ToDoAccountInfo> filterByDriverName(String driverName) {
        if (StringUtil.isEmpty(driverName)) {
            return getAllAccounts();
        }
        driverName = driverName.toLowerCase();
        List<ToDoAccountInfo> result = new ArrayList<>();
        for (ToDoAccountInfo account : getAllAccounts()) {
            if (account.getDriverName() != null && account.getDriverName().toLowerCase().contains(driverName)) {
                result.add(account);
            }
        }
        return result;
    }

    public List<ToDoAccountInfo> getFilteredAccounts() {
        return filteredAccounts;
    }

    public List<ToDoAccountInfo> getAllAccounts() {
        return allAccounts;
    }

    /**
     * Checks membership in the filtered list only, using the element's equals.
     */
    public boolean containsAccount(ToDoAccountInfo account) {
        if (account == null) {
            return false;
        }
        return getFilteredAccounts().contains(account);
    }

    public void setFilteredAccounts(List<ToDoAccountInfo> accountInfos) {
        filteredAccounts.clear();
        filteredAccounts.addAll(accountInfos == null ? new ArrayList<>() : accountInfos);
    }

    public void setAllAccounts(List<ToDoAccountInfo> accountInfos) {
        allAccounts.clear();
        allAccounts.addAll(accountInfos == null ? new ArrayList<>() : accountInfos);
    }
}
