/*
 * Runs keyword searches page by page and pushes results to an attached SearchView2, while
 * subclasses build the actual request in fetchPage. Callers attach a view, call search with
 * isReset true for a fresh query or false for the next page, and detach when done. Each search
 * disposes the request still held in loadDisposable, and pageIndex carries the next page number
 * across calls.
 */
package com.dalveren.spx.base.contract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.ConfigManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class PagedSearchPresenter implements ListPresenter {

    /**
     * Used by PatchProxy: when a redirect handles a method, isSupported is true and the method
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchView2 view;
    public int pageSize = 10;
    /**
     * Next page requested when isReset is false. It becomes 2 after a successful reset and grows
     * by one after each later success.
     */
    public int pageIndex = 1;
    public Disposable loadDisposable;

    @Override
    public void attach(SearchView2 view) {
        this.view = view;
    }

    @Override
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11196, new Class[0], void.class).isSupported) {
            return;
        }
        // Dispose must come before clearing view, because doFinally also runs on dispose and calls
        // view.showProgress.
        DisposableUtils.dispose(loadDisposable);
        view = null;
    }

    @Override
    public void search(String keyword, boolean isReset) {
        if (PatchProxy.proxy(new Object[]{keyword, new Byte(isReset ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 11197, new Class[]{String.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        // Searching before attach or after detach does nothing.
        if (view == null) {
            return;
        }
        // A null or whitespace-only keyword such as "  " trims to length 0 and shows the error
        // state without sending a request.
        if (keyword == null || keyword.trim().length() == 0) {
            view.showLoadError(isReset);
            return;
        }
        DisposableUtils.dispose(loadDisposable);
        Single<Result<List<SearchDisplayEntity>>> single;
        if (isReset) {
            view.hideProgress(false);
            view.showProgress(true);
            // A reset waits the configured search-bar gap before fetching page 1. If search is
            // called again within the gap, the pending timer is disposed, so only the last keyword
            // is fetched.
            single = Single.just(1).delay(ConfigManager.getInstance().getSearchBarGapTime2(),
                            TimeUnit.MILLISECONDS)
                    .flatMap(integer -> {
                        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{keyword, integer}, this,
                                changeQuickRedirect, false, 11202, new Class[]{String.class, Integer.class},
                                SingleSource.class);
                        if (patchResult.isSupported) {
                            return (SingleSource<Result<List<SearchDisplayEntity>>>) patchResult.result;
                        }
                        return fetchPage(1, pageSize, keyword);
                    });
        } else {
            single = fetchPage(pageIndex, pageSize, keyword);
        }
        // The request is subscribed on the io scheduler, and callbacks run on the main thread,
        // where the view is updated.
        loadDisposable = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11201, new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    // Runs after success, error or dispose, and hides the progress indicator.
                    view.showProgress(false);
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(isReset ? (byte) 1 : (byte) 0), keyword, result},
                            this, changeQuickRedirect, false, 11200,
                            new Class[]{boolean.class, String.class, Result.class}, void.class).isSupported) {
                        return;
                    }
                    if (result.isStrictSuccess()) {
                        // A null data list counts as zero results, not as an error.
                        List<SearchDisplayEntity> items =
                                result.data != null ? result.data : Collections.emptyList();
                        view.showSearchResults(isReset, keyword, items.size(), items);
                        // Trace: a reset sets pageIndex to 1 and then increments it to 2, so the
                        // next non-reset search asks for page 2. Failures leave pageIndex
                        // unchanged, so the same page is requested again.
                        if (isReset) {
                            pageIndex = 1;
                        }
                        pageIndex++;
                    } else {
                        ApiErrorHelper.reportResult(result);
                        view.showLoadError(isReset);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(isReset ? (byte) 1 : (byte) 0), throwable}, this,
                            changeQuickRedirect, false, 11199, new Class[]{boolean.class, Throwable.class},
                            void.class).isSupported) {
                        return;
                    }
                    // Stream errors are logged, passed to ApiErrorHelper and then shown as a load
                    // error.
                    LegacyLogUtils.logFatal("load data error:" + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                    view.showLoadError(isReset);
                });
    }

    public abstract Single<Result<List<SearchDisplayEntity>>> fetchPage(
            int page, int pageSize, String keyword);
}
