/*
 * Implements IReturnProvider and registers it under an ARouter path so other modules can look it
 * up. It supplies the pending return count from the return list request, exposes the local return
 * store as the offline sync source, gates return mode on a regional diff flag, and names
 * ReturnHomeActivity as the home screen. The init and refreshHomePage methods do nothing.
 */
package com.dalveren.spx.rts.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.provider.HomePageProviderHelper;
import com.dalveren.spx.base.provider.IReturnProvider;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.rts.bean.ReturnExpressListResp;
import com.dalveren.spx.rts.diff.IReturnExternalDiff;
import com.dalveren.spx.rts.repo.LocalReturnRepository;
import com.dalveren.spx.rts.ui.activity.ReturnHomeActivity;
import com.dalveren.spx.rts.ui.fragment.GeneralReturnOrderFragment;

import io.reactivex.Single;
import io.reactivex.functions.Function;

@Route(path = "/return/provider/return")
public class ReturnProviderImpl implements IReturnProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Single<Result<Integer>> fetchPendingCount() {
        // Only the list's total is used, so the returned items are ignored and the count reflects
        // the server's total rather than the page size.
        return GeneralReturnOrderFragment.fetchReturnList(1, 1).map(new Function<Result<ReturnExpressListResp>, Result<Integer>>() {
            @Override
            public Result<Integer> apply(@NonNull Result<ReturnExpressListResp> returnExpressListRespResult) throws Exception {
                // On a strict success the total becomes the data. Otherwise the data is null and
                // the server's retcode and message are copied, so callers still see the failure.
                if (returnExpressListRespResult.isStrictSuccess()) {
                    return new Result<>(returnExpressListRespResult.data.getTotal());
                } else {
                    return new Result<>(null, returnExpressListRespResult.retcode, returnExpressListRespResult.message);
                }
            }
        });
    }

    @NonNull
    @Override
    public OfflineSyncManager.SyncDataSource<FleetOrderOfflineSyncBean> getReturnScheduler() {
        return LocalReturnRepository.getInstance().getStore();
    }

    @Override
    public boolean isReturnAllowed(boolean isExternalSeller) {
        IReturnExternalDiff returnCDiff = CDiffManager.getInstance().getDiff(IReturnExternalDiff.class);
        // When the diff supports external sellers, the result follows the seller flag; otherwise
        // returns are never allowed. For example, a supported diff with isExternalSeller true
        // gives true.
        if (returnCDiff.isSupportExternalSeller()) {
            return isExternalSeller;
        }
        return false;
    }

    @Override
    public boolean toggleReturnMode(boolean isExternalSeller) {
        // Same check and result as isReturnAllowed. No mode state is changed here.
        IReturnExternalDiff returnCDiff = CDiffManager.getInstance().getDiff(IReturnExternalDiff.class);
        if (returnCDiff.isSupportExternalSeller()) {
            return isExternalSeller;
        }
        return false;
    }

    @Override
    public void refreshHomePage() {

    }

    @Override
    public void loadHomePage() {
            // Passes this provider so the helper can prepare the home page from it.
            HomePageProviderHelper.prepareHomePage(this);
    }

    @NonNull
    @Override
    public Class<? extends ExpressBaseActivity> getHomeActivityClass() {
        return ReturnHomeActivity.class;
    }
}
