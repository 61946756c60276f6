/*
 * Exposes the merge pickup/return module to other modules through a routed provider. It fetches
 * the pending task count from the merge API, and it reads and writes per-tracking-number status
 * and grouped return orders held by the MergeReturnOrderManager singleton. Each patched method
 * first asks PatchProxy whether a replacement is supported; if so, it returns that result instead
 * of running its own body. Manager-backed methods handle a null singleton by doing nothing or
 * returning a fallback value. The home page hooks supply MergePickupReturnHomeActivity and hand
 * preparation to HomePageProviderHelper.
 */
package com.dalveren.spx.merge.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.merge.MergeReturnOrderBean;
import com.dalveren.spx.base.provider.HomePageProviderHelper;
import com.dalveren.spx.base.provider.IMergePickupReturnProvider;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.merge.bean.MergePickupReturnTaskBean;
import com.dalveren.spx.merge.manager.MergeReturnOrderManager;
import com.dalveren.spx.merge.network.MergeApiManager;
import com.dalveren.spx.merge.ui.activity.MergePickupReturnHomeActivity;

import io.reactivex.Single;

import java.util.List;

/**
 * The router locates and creates this provider by this path, so changing it breaks every lookup
 * that uses the old path.
 */
@Route(path = "/merge_pickup_return/provider/merge")
public class MergePickupReturnProviderImpl implements IMergePickupReturnProvider {
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class; PatchProxy decides from
     * it whether a replacement runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {

    }

    @Override
    public Single<Result<Integer>> fetchPendingCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2321, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        } else {
            // Request a single item only to read the total task count
            return MergeApiManager.getInstance().getApiService()
                    .searchByTag(1, 1, 1, null, null)
                    .map(result -> {
                        PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{result}, (Object) null, changeQuickRedirect, true, 2327, new Class[]{Result.class}, Result.class);
                        if (lambdaResult.isSupported) {
                            return (Result) lambdaResult.result;
                        } else {
                            // On strict success the new Result carries only the total from the
                            // paging data, so a server total of 37 becomes Result(37). Otherwise
                            // the data is null and the server's retcode and message pass through,
                            // so the caller still gets the error.
                            return result.isStrictSuccess() ? new Result<>(result.data.getTotal()) : new Result<>((Integer) null, result.retcode, result.message);
                        }
                    });
        }
    }

    @Override
    public void updateMergeStatus(String trackNum, String status) {
        // The body runs only when PatchProxy reports no supported replacement. If the manager
        // singleton is null, the call is a silent no-op and the status is not stored.
        if (!PatchProxy.proxy(new Object[]{trackNum, status}, this, changeQuickRedirect, false, 2322, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            MergeReturnOrderManager manager = MergeReturnOrderManager.getInstance();
            if (manager != null) {
                manager.putValue(trackNum, status);
            }

        }
    }

    @Override
    public String getMergeCode(String trackNum) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trackNum}, this, changeQuickRedirect, false, 2323, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            MergeReturnOrderManager manager = MergeReturnOrderManager.getInstance();
            // Falls back to an empty string rather than null when the manager singleton is
            // unavailable, so in that case callers still receive a non-null String.
            return manager != null ? manager.getValue(trackNum) : "";
        }
    }

    @Override
    public List<List<MergeReturnOrderBean>> getMergeGroups() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2325, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            MergeReturnOrderManager manager = MergeReturnOrderManager.getInstance();
            // Unlike getMergeCode, this fallback is null, so callers must check for null when the
            // manager is unavailable.
            return manager != null ? manager.getOrderGroups() : null;
        }
    }

    @Override
    public void saveMergeGroups(@NonNull List<List<MergeReturnOrderBean>> mergeGroups) {
                    // Returns early when a patch handles the call. Otherwise the list of groups
                    // goes to the manager's setOrderGroups, and it is dropped if the manager is
                    // null.
                    if (PatchProxy.proxy(new Object[]{mergeGroups}, this, changeQuickRedirect, false, 2326, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            MergeReturnOrderManager manager = MergeReturnOrderManager.getInstance();
            if (manager != null) {
                manager.setOrderGroups(mergeGroups);
            }
        }

    @NonNull
    @Override
        public Class<? extends ExpressBaseActivity> getHomeActivityClass() {
        return MergePickupReturnHomeActivity.class;
    }
    @Override
    public void loadHomePage() {
            HomePageProviderHelper.prepareHomePage(this);
    }

    @Override
    public void refreshHomePage() {
    }
}
