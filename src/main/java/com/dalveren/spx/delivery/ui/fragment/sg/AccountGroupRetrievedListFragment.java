/*
 * Shows the retrieved account-group list by handing the shared base list a
 * RetrievedAccountGroupPresenter that reports back to this fragment, with both the time and
 * account filters on and list type 2.
 */
package com.dalveren.spx.delivery.ui.fragment.sg;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.delivery.contract.sg.presenter.RetrievedAccountGroupPresenter;

public class AccountGroupRetrievedListFragment extends BaseAccountGroupListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static AccountGroupRetrievedListFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7273, new Class[0],
                AccountGroupRetrievedListFragment.class);
        if (result.isSupported) {
            return (AccountGroupRetrievedListFragment) result.result;
        }
        return new AccountGroupRetrievedListFragment();
    }

    @Override
    public void setupData() {
        // Creates and wires the presenter only when no PatchProxy patch handled the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7274, new Class[0], void.class).isSupported) {
            presenter = new RetrievedAccountGroupPresenter();
            presenter.setListener(this);
        }
    }

    @Override
    public boolean hasTimeFilter(){
        return true;
    }

    @Override
    public boolean hasAccountFilter() {
        return true;
    }

    /**
     * Type 2 keeps this list apart from the delivered (1) and on-hold (3) types.
     */
    @Override
    public int getListType() {
        return 2;
    }
}
