/*
 * Extends SearchView2 with the callbacks a to-do account list receives: the accounts, a total
 * count, loading state, and pages of express items passed with a current value and a hasNext flag.
 */
package com.dalveren.spx.delivery.contract.sg;

import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.contract.SearchView2;
import com.dalveren.spx.delivery.bean.sg.ToDoAccountInfo;

import java.util.List;

public interface ToDoAccountListener extends SearchView2 {
    void showToDoAccounts(List<ToDoAccountInfo> accounts);

    void setLoading3(boolean isLoading);

    void showTotalCount(int total);

    void showExpressItems(final int current, final List<ExpressDisplayEntity> expressItems, final boolean hasNext);
}
