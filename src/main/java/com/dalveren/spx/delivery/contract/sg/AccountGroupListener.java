/*
 * Callbacks through which an account group presenter reports loading state, the fetched account
 * groups, an account count and a page of express entries with a hasNext flag.
 */
package com.dalveren.spx.delivery.contract.sg;

import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.delivery.bean.sg.GetAccountInfoResp;

import java.util.List;

public interface AccountGroupListener {

    void setLoading2(boolean isLoading);

    void showAccountGroups(GetAccountInfoResp accountInfoResp);

    void showAccountCount(int count);

    void showExpressList(final int current, final List<ExpressDisplayEntity> order, final boolean hasNext);
}
