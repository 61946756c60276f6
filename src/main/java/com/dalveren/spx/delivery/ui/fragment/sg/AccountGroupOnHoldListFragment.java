/*
 * Shows the on-hold account-group list by handing the shared base list an
 * OnHoldAccountGroupPresenter that reports back to this fragment, with the account filter on, no
 * time filter, and list type 3.
 */
package com.dalveren.spx.delivery.ui.fragment.sg;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.delivery.contract.sg.presenter.OnHoldAccountGroupPresenter;

public class AccountGroupOnHoldListFragment extends BaseAccountGroupListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static AccountGroupOnHoldListFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7271, new Class[0],
                AccountGroupOnHoldListFragment.class);
        if (result.isSupported) {
            return (AccountGroupOnHoldListFragment) result.result;
        }
        return new AccountGroupOnHoldListFragment();
    }

    @Override
    public void setupData() {
        // Creates and wires the presenter only when no PatchProxy patch handled the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7272, new Class[0], void.class).isSupported) {
            presenter = new OnHoldAccountGroupPresenter();
            presenter.setListener(this);
        }
    }

    /**
     * On-hold entries are listed without a time range, unlike the delivered and retrieved lists.
     */
    @Override
    public boolean hasTimeFilter(){
        return false;
    }

    @Override
    public boolean hasAccountFilter() {
        return true;
    }

    @Override
    public int getListType() {
        return 3;
    }
}
