/*
 * Presenter side of the account group screen: setListener registers the AccountGroupListener that
 * receives the results of refreshing, paging and fetching the group list, and destroy ends its
 * use.
 */
package com.dalveren.spx.delivery.contract.sg;

import com.dalveren.spx.delivery.ui.fragment.sg.AccountListModel;

public interface AccountGroupView {

    void setListener(AccountGroupListener callback);

    void refresh();

    void loadSequences(int accountType, final String accountId, final int current, final int pageSize, AccountListModel accountListModel);

    void destroy();

    void fetchAccountGroupList(boolean fromUser, AccountListModel accountListModel);
}
