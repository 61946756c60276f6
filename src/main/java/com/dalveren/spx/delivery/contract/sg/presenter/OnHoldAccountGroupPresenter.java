/*
 * Loads the on-hold account groups and shows them through the inherited view field. If the group
 * request fails, it falls back to a single group from AccountInfo.createCurrentDriver, sized by a
 * page of on-hold express records. Unlike the delivered and retrieved variants, it sends no time
 * range. Both requests are zipped, the combiner chooses the Result, the chain moves to the main
 * thread, and the subscriber reports any result short of a strict success before showing its data.
 * Each fetch disposes the previous one held in the inherited refreshDisposable.
 */
package com.dalveren.spx.delivery.contract.sg.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.bean.sg.AccountInfo;
import com.dalveren.spx.delivery.bean.sg.GetAccountInfoResp;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.ui.fragment.sg.AccountListModel;

import io.reactivex.Single;

import java.util.Collections;

public class OnHoldAccountGroupPresenter extends BaseAccountGroupPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OnHoldAccountGroupPresenter() {
        // Binds the presenter to the logged-in user's uid from AccountManager, taken once at
        // construction.
        this.accountId = AccountManager.getInstance().getUidString();
    }

    @Override
    public void fetchAccountGroupList(boolean fromUser, AccountListModel accountListModel) {
        if(PatchProxy.proxy(new Object[]{new Byte(fromUser ? (byte) 1 : (byte) 0), accountListModel}, this, changeQuickRedirect, false, 4192, new Class[]{boolean.class, AccountListModel.class}, Void.TYPE).isSupported){return;}
        // Disposing the earlier chain keeps a slower older response from replacing a newer one,
        // and it runs that chain's doFinally, which clears loading just before the next line may
        // set it again.
        DisposableUtils.dispose(this.refreshDisposable);
        // The loading state is shown only when the user started the fetch.
        view.setLoading2(fromUser);

        // The group request takes only the fixed arguments 1 and 100, and the combiner runs once
        // both it and the express page request have emitted; an error in either goes straight to
        // the error handler.
        this.refreshDisposable = NetworkServices.getInstance().getDeliveryService().getOnHoldListClassify(1,100)
                .zipWith(fetchExpressTransformInfo(), (result, expressTransformInfoResult) -> {
                    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{result, expressTransformInfoResult}, null, changeQuickRedirect, true, 4197, new Class[]{Result.class, Result.class}, Result.class);
                    if(proxyResult.isSupported){
                        return (Result<GetAccountInfoResp>)proxyResult.result;
                    }

                    // The transfer list is only used when the account request failed
                    if (result.isSuccess()) {
                        return result;
                    }

                    // No fallback is built when the express request failed or its display list is
                    // null or empty; the failed group Result is then shown as is.
                    if (!expressTransformInfoResult.isStrictSuccess() || StringCheckUtil.isCollectionEmpty(expressTransformInfoResult.data.getDisplayList())) {
                        return result;
                    }

                    GetAccountInfoResp expressGroup = new GetAccountInfoResp();
                    ExpressTransformInfo data = expressTransformInfoResult.data;

                    // With 4 express entries, the fallback has orderTotal 4, total 1 and one
                    // AccountInfo from createCurrentDriver(4).
                    GetAccountInfoResp groupData = new GetAccountInfoResp();
                    groupData.setOrderTotal(data.getDisplayList().size());
                    groupData.setTotal(1);
                    groupData.setAccountInfoList(Collections.singletonList(AccountInfo.createCurrentDriver(data.getDisplayList().size())));
                    expressGroup = groupData;

                    return new Result<>(
                            expressGroup
                    );
                })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4196, new Class[0], Void.TYPE).isSupported){return;}
                    // Runs on success, error and disposal, so loading is cleared on every path.
                    view.setLoading2(false);
                })
                .subscribe(result -> {
                    if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4195, new Class[]{Result.class}, Void.TYPE).isSupported){return;}
                    // A result that is not a strict success is logged and reported, yet its data,
                    // possibly null, still goes to showAccountGroups.
                    if (!result.isStrictSuccess()) {
                        Logger2.info("OnHoldAccountGroupPresenter", "getAccountGroupListData failed:" + result.message);
                        ApiErrorHelper.reportResult(result);
                    }
                    view.showAccountGroups(result.data);

                }, throwable -> {
                    if(PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 4194, new Class[]{Throwable.class}, Void.TYPE).isSupported){return;}
                    Logger2.error("OnHoldAccountGroupPresenter", "getAccountGroupListData error:", throwable);
                    ApiErrorHelper.showThrowable(throwable);
                    view.setLoading2(false);
                });
    }
    
    /**
     * Fetches the express page used only for the fallback, passing 3, the same value getListType
     * returns, among fixed arguments, and maps it through the repository into an
     * ExpressTransformInfo Result.
     */
    public final Single<Result<ExpressTransformInfo>> fetchExpressTransformInfo() {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4193, new Class[0], Single.class);
        if(proxyResult.isSupported){
            return (Single<Result<ExpressTransformInfo>>)proxyResult.result;
        }
        return repository.getRemoteRepository().fetchExpressPageByStatus(
                false,
                3,
                0,
                10,
                0,
                0,
                null
        ).map(repository::toExpressTransformResult);
    }

    /**
     * Returns 3, matching the value passed to the express page request, while the delivered and
     * retrieved variants use 1 and 2.
     */
    @Override
    public int getListType() {
        return 3;
    }
}
