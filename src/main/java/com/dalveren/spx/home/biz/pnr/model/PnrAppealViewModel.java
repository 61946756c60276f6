/*
 * Holds the sort and status choices for a driver's PNR ticket list and turns them into paged list
 * requests. The two option builders give the UI labelled choices, and the setters copy a choice's
 * id into sortType and statusFilter. getTicketList then sends those ids with the user's uid and
 * the page arguments, so a setter must run before the request it should affect is built. Each
 * strict-success response also posts its total to totalCount, which screens observe through
 * getTotalCountLiveData. Every method first asks PatchProxy and returns its result instead of
 * running the body when isSupported is set.
 */
package com.dalveren.spx.home.biz.pnr.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class PnrAppealViewModel extends com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel {

    /**
     * Read by every PatchProxy.proxy call in this class; each method body runs only when that call
     * reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last total reported by a strict-success list response; it stays empty until the first such
     * response and is posted from the request's map step.
     */
    public final MutableLiveData<Integer> totalCount = new MutableLiveData<>();

    /**
     * Sort id sent with each list request; 0 until setSortType runs, e.g. 2 after the sla_due
     * option is chosen.
     */
    public int sortType;
    /**
     * Status id sent with each list request; 0 until setStatusFilter runs.
     */
    public int statusFilter;

    public PnrAppealViewModel(@androidx.annotation.NonNull Application application) {
        super(application);
    }

    /**
     * Returns the instance scoped to storeOwner, so callers sharing one owner share one instance
     * and its filter fields; the Android factory is used because the constructor takes an
     * Application.
     */
    public static com.dalveren.spx.home.biz.pnr.model.PnrAppealViewModel obtain(
            @androidx.annotation.NonNull androidx.lifecycle.ViewModelStoreOwner storeOwner,
            @androidx.annotation.NonNull Application application) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {storeOwner, application}, null, changeQuickRedirect, true, 19505,
                new Class[] {androidx.lifecycle.ViewModelStoreOwner.class, Application.class},
                com.dalveren.spx.home.biz.pnr.model.PnrAppealViewModel.class);
        if (proxyResult.isSupported) {
            return (com.dalveren.spx.home.biz.pnr.model.PnrAppealViewModel) proxyResult.result;
        } else {
            return new androidx.lifecycle.ViewModelProvider(storeOwner,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                    .get(com.dalveren.spx.home.biz.pnr.model.PnrAppealViewModel.class);
        }
    }

    /**
     * Builds a new list on each call with id 1 for order value and id 2 for SLA due, taking the
     * labels from the given context's resources.
     */
    public List<com.dalveren.spx.home.biz.pnr.model.FilterOption> getOrderSortOptions(
            @androidx.annotation.NonNull Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {context}, this, changeQuickRedirect,
                false, 19506, new Class[] {Context.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<com.dalveren.spx.home.biz.pnr.model.FilterOption>) proxyResult.result;
        } else {
            List<com.dalveren.spx.home.biz.pnr.model.FilterOption> options = new ArrayList<>();
            options.add(new com.dalveren.spx.home.biz.pnr.model.FilterOption(
                    1,
                    context.getResources().getString(HomeStringIds.pnr_order_value)));
            options.add(new com.dalveren.spx.home.biz.pnr.model.FilterOption(
                    2,
                    context.getResources().getString(HomeStringIds.sla_due)));
            return options;
        }
    }

    /**
     * Lists status choices in the display order pending, submitted by agency, submitted,
     * cancelled, overdue, whose ids run 1, 3, 2, 4, 5, so a choice's position in the list is not
     * its id and setStatusFilter must be given the option itself.
     */
    public List<com.dalveren.spx.home.biz.pnr.model.FilterOption> getStatusOptions(
            @NonNull Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {context}, this, changeQuickRedirect,
                false, 19507, new Class[] {Context.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<com.dalveren.spx.home.biz.pnr.model.FilterOption>) proxyResult.result;
        } else {
            List<com.dalveren.spx.home.biz.pnr.model.FilterOption> options = new ArrayList<>();
            options.add(new com.dalveren.spx.home.biz.pnr.model.FilterOption(
                    1,
                    context.getResources().getString(HomeStringIds.status_pending)));
            options.add(new com.dalveren.spx.home.biz.pnr.model.FilterOption(
                    3,
                    context.getResources().getString(HomeStringIds.status_submitted_by_agency)));
            options.add(new com.dalveren.spx.home.biz.pnr.model.FilterOption(
                    2,
                    context.getResources().getString(HomeStringIds.status_submitted)));
            options.add(new com.dalveren.spx.home.biz.pnr.model.FilterOption(
                    4,
                    context.getResources().getString(HomeStringIds.status_cancelled)));
            options.add(new com.dalveren.spx.home.biz.pnr.model.FilterOption(
                    5,
                    context.getResources().getString(HomeStringIds.status_overdue)));
            return options;
        }
    }

    public MutableLiveData<Integer> getTotalCountLiveData() {
        return totalCount;
    }

    /**
     * Stores the chosen option's id; a request already returned by getTicketList keeps the old
     * value, because the id is read when getTicketList is called, not when the request is
     * subscribed.
     */
    public void setSortType(@androidx.annotation.NonNull
                                    com.dalveren.spx.home.biz.pnr.model.FilterOption sortOption) {
        if (!PatchProxy.proxy(new Object[] {sortOption}, this, changeQuickRedirect,
                false, 19509, new Class[] {com.dalveren.spx.home.biz.pnr.model.FilterOption.class},
                Void.TYPE).isSupported) {
            sortType = sortOption.getOption();
        }
    }

    /**
     * Works like setSortType but for statusFilter, e.g. the overdue option sets it to 5.
     */
    public void setStatusFilter(@NonNull com.dalveren.spx.home.biz.pnr.model.FilterOption statusOption) {
        if (!PatchProxy.proxy(new Object[] {statusOption}, this, changeQuickRedirect,
                false, 19508, new Class[] {com.dalveren.spx.home.biz.pnr.model.FilterOption.class},
                Void.TYPE).isSupported) {
            statusFilter = statusOption.getOption();
        }
    }

    /**
     * Returns an unsubscribed request for one page, filtered by the current sortType and
     * statusFilter and the logged-in uid; the caller subscribes and chooses the threads.
     */
    public Single<com.dalveren.sc.common.bean.Result<com.dalveren.sc.common.bean.PagingResp<com.dalveren.spx.home.biz.pnr.bean.PnrTicketBean>>> getTicketList(
            int pageIndex, int pageSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {pageIndex, pageSize}, this,
                changeQuickRedirect, false, 19510, new Class[] {int.class, int.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<com.dalveren.sc.common.bean.Result<com.dalveren.sc.common.bean.PagingResp<com.dalveren.spx.home.biz.pnr.bean.PnrTicketBean>>>) proxyResult.result;
        } else {
            return HomeNetworkManager.getInstance()
                    .getDefaultService()
                    .getDriverPnrTicketList(
                            AccountManager.getInstance().getUidString(), sortType, statusFilter, pageIndex,
                            pageSize)
                    .doOnError(throwable -> {
                        // Only logs; the error still reaches the subscriber, and totalCount keeps
                        // its previous value.
                        if (!PatchProxy.proxy(new Object[] {throwable},
                                null, changeQuickRedirect, true,
                                19512, new Class[] {Throwable.class}, Void.TYPE).isSupported) {
                            com.dalveren.sc.logger.api.Logger2.error(
                                    "PNRAppealViewModel", "Failed to get PNR ticket list", throwable);
                        }
                    })
                    .map(response -> {
                        PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[] {response},
                                com.dalveren.spx.home.biz.pnr.model.PnrAppealViewModel.this,
                                changeQuickRedirect, false, 19511,
                                new Class[] {com.dalveren.sc.common.bean.Result.class}, com.dalveren.sc.common.bean.Result.class);
                        if (mapProxyResult.isSupported) {
                            return (com.dalveren.sc.common.bean.Result<com.dalveren.sc.common.bean.PagingResp<com.dalveren.spx.home.biz.pnr.bean.PnrTicketBean>>) mapProxyResult.result;
                        } else {
                            // Only strict successes update the count, so a failed page leaves the
                            // earlier total showing; the response is passed on unchanged either
                            // way.
                            if (response.isStrictSuccess()) {
                                // postValue is used because this map runs on whichever thread
                                // delivers the response, and postValue may be called from any
                                // thread.
                                this.totalCount.postValue(response.data.getTotal());
                            }
                            return response;
                        }
                    });
        }
    }

}
