/*
 * Generic list fragment with a filter grid of T1 items above a paged RecyclerView of T2 rows. The
 * first load is a grouped request that returns both the filter items and the first page of rows.
 * Once filter items exist, refreshes and load-more use the paged request, with currentPage
 * tracking the next page. setupViews must be called before any load, since every load and callback
 * touches the views it stores. Subclasses supply the requests, which by default return empty
 * results, along with createFilterItem and canLoadMore. Each request's Disposable is disposed
 * before a new request of the same kind and in onDestroyView.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.PagingMultiBean;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.widget.NoScrollShopGridView;

import adapter.FilterAdapter;

import com.dalveren.sc.common.util.DisposableUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

import com.dalveren.spx.pickup.ColorRes;
import com.dalveren.spx.pickup.LayoutRes;
import com.dalveren.spx.pickup.StringRes;

import com.dalveren.sc.common.functions.ErrorHandler;

import widget.CustomLoadMoreView;

public abstract class BasePupPagingFragment<T1, T2> extends BaseFragment {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<T2, BaseViewHolder> adapter;
    public NoScrollShopGridView filterGridView;
    public FilterAdapter<T1> filterAdapter;
    /**
     * One handle per request kind, so a new paged request cancels an older paged one without
     * touching a grouped one, and the reverse.
     */
    public Disposable pagingDisposable;
    public Disposable groupDisposable;

    /**
     * Filter items from the last grouped load; while this is empty, loadData and onVisible treat
     * the screen as never loaded and use the grouped request.
     */
    public List<T1> items = new ArrayList<>();
    public String keyword;
    public int firstPage = 1;
    public int pageSize = 10;
    /**
     * The next page to request: it is reset to firstPage on each refresh and incremented after
     * each successful load. Example: with firstPage 1, a refresh loads page 1 and leaves 2, so the
     * next load-more asks for page 2.
     */
    public int currentPage = 1;
    /**
     * Consumed and cleared by onVisible.
     */
    public boolean needReload = false;

    public void startRefresh() {
        refreshLayout.setRefreshing(true);
        loadData();
    }

    public String getKeyword() {
        return keyword;
    }

    public List<T1> getItems() {
        return items;
    }

    public abstract T1 createFilterItem(String name, int code);

    /**
     * A refresh replaces the rows, anything else appends them. When originCount is below pageSize
     * the list is marked as ended, otherwise it stays open for another page. Example: with
     * pageSize 10, 7 items end loading, while 10 call loadMoreComplete.
     */
    public void onListLoaded(boolean refresh, int originCount, @NonNull List<T2> data) {
        if (refresh) {
            currentPage = firstPage;
            refreshLayout.setRefreshing(false);
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

        currentPage++;

        if (originCount < pageSize) {
            // 当前接口数据个数小于一页数量, 直接说明没有更多数据了
            adapter.loadMoreEnd(!canLoadMore() && refresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * A failed refresh re-enables load-more, which was disabled when the refresh started; a failed
     * load-more instead marks the adapter's load-more as failed.
     */
    public void onLoadError(boolean refresh) {
        if (refresh) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Turns a PagingResp into a PagingBean: the list is taken only on strict success, otherwise
     * PagingBean.fromList receives null. The retcode, message and cache flag are copied, so
     * loadPagingData's success check sees the original status.
     */
    public Single<Result<PagingBean<T2>>> requestPagingList(String keyword, int page, int size, boolean require) {
        return requestPagingResp(keyword, page, size, require)
                .map(result -> {
                    List<T2> list = null;
                    if (result.isStrictSuccess()) {
                        list = result.data.getList();
                    }
                    return new Result<>(PagingBean.fromList(list), result.retcode, result.message, result.isCache);
                });
    }

    /**
     * Default returns a result with null data and code 0; subclasses override it to make the real
     * request.
     */
    public Single<Result<PagingResp<T2>>> requestPagingResp(String keyword, int page, int size, boolean require) {
        return Single.just(new Result<>(null, 0));
    }

    public boolean canLoadMore() {
        return false;
    }

    /**
     * On a refresh with zero group-one items the method returns right after stopping the spinner,
     * leaving the items, rows and currentPage unchanged and making no load-more call. Otherwise
     * the filter items are replaced and the grid is rebuilt in its collapsed form.
     */
    public void onGroupedLoaded(boolean refresh, int oneGroupCount, List<T1> data, int twoGroupCount, List<T2> twoData) {
        if (refresh) {
            currentPage = firstPage;
            refreshLayout.setRefreshing(false);
            if (oneGroupCount == 0) {
                AppLogger.info("handleDataList", "oneGroupCount == 0");
                return;
            }
            items = data;
            List<T1> filterData = buildDisplayList(false);
            filterAdapter.setData(filterData);
            adapter.setNewData(twoData);
        } else {
            adapter.addData(twoData);
        }

        currentPage++;

        // Same end-of-data rule as onListLoaded, using the group-two count.
        if (twoGroupCount < pageSize) {
            // 当前接口数据个数小于一页数量, 直接说明没有更多数据了
            adapter.loadMoreEnd(!canLoadMore() && refresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public Single<Result<PagingMultiBean<T1, T2>>> requestGroupedPaging(int groupPage, int pageSize, boolean require) {
        return Single.just(new Result<>(null, 0));
    }

    /**
     * Builds the grid entries from the filter items, adding "all" (code -2) and "more" (code -1)
     * entries. With 0 or 1 items the grid is hidden and the list is empty; with 2 there are 3
     * entries in 3 columns; with 3 there are 4 entries in 4 columns. With more than 3 and showAll
     * false, only the first two items show between all and more, for example 5 items give [all,
     * i0, i1, more]. With showAll true every item shows and the column count is left as it was.
     */
    public List<T1> buildDisplayList(boolean showAll) {
        List<T1> filterDataList = getItems();
        List<T1> displayList = new ArrayList<>();
        if (filterDataList.size() <= 3) {
            //add 全部
            if (filterDataList.size() <= 1) {
                filterGridView.setVisibility(View.GONE);
                return displayList;
            } else if (filterDataList.size() == 2) {
                T1 filterData = createFilterItem(getString(StringRes.all), -2);
                displayList.add(0, filterData);
                displayList.addAll(1, filterDataList);
                filterGridView.setNumColumns(3);
            } else if (filterDataList.size() == 3) {
                T1 filterData = createFilterItem(getString(StringRes.all), -2);
                displayList.add(0, filterData);
                displayList.addAll(1, filterDataList);
                filterGridView.setNumColumns(4);
            }
        } else {
            //add 全部
            T1 filterData = createFilterItem(getString(StringRes.all), -2);
            //add 更多
            T1 moreFilterData = createFilterItem(getString(StringRes.more), -1);
            if (showAll) {
                displayList.add(0, filterData);

                displayList.addAll(1, filterDataList);

                displayList.add(moreFilterData);
            } else {
                displayList.add(0, filterData);

                displayList.add(1, filterDataList.get(0));

                displayList.add(2, filterDataList.get(1));

                displayList.add(3, moreFilterData);

                filterGridView.setNumColumns(4);
            }
        }
        filterGridView.setVisibility(View.VISIBLE);
        return displayList;
    }

    /**
     * Resets the page params to 1 and 10, overriding any earlier setPageParams values, and clears
     * the rows, but starts no request; the caller must trigger the load.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        setPageParams(1, 10);
        adapter.setNewData(null);
    }

    /**
     * Refreshes when there are no filter items or no rows; otherwise it refreshes only if
     * needReload was set. The flag is cleared in every case.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (items.size() > 0 && !adapter.getData().isEmpty()) {
            if (needReload) {
                startRefresh();
            }
        } else {
            startRefresh();
        }

        needReload = false;
    }

    @SuppressLint("AutoDispose")
    public void loadPagingData(boolean refresh) {
        DisposableUtils.dispose(pagingDisposable);

        // A load-more requests currentPage, while a refresh requests firstPage and disables
        // load-more until the result arrives.
        int page = currentPage;
        if (refresh) {
            page = firstPage;
            adapter.setEnableLoadMore(false);
        }
        // The request runs on the IO scheduler and the result is handled on the main thread, where
        // the adapter and refresh layout are touched.
        pagingDisposable = requestPagingList(keyword, page, pageSize, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        PagingBean<T2> beans = result.data;
                        onListLoaded(refresh, beans.originCount, beans.finalList);
                    } else {
                        ErrorHandler.handleResult(result);
                        onLoadError(refresh);
                    }
                }, throwable -> {
                    AppLogger.error("BasePupPagingFragment", "load data error:" + throwable);
                    ErrorHandler.handleThrowable(throwable);
                    onLoadError(refresh);
                });
    }

    @SuppressLint("AutoDispose")
    public void loadGroupedData(boolean require) {
        // Always asks for the first page; `require` also serves as the refresh flag passed to
        // onGroupedLoaded and onLoadError.
        DisposableUtils.dispose(groupDisposable);
        adapter.setEnableLoadMore(false);
        // The grouped request asks for the first page with the current firstPage and pageSize.
        groupDisposable = requestGroupedPaging(firstPage, pageSize, require)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        PagingMultiBean<T1, T2> multiBeans = result.data;
                        onGroupedLoaded(require, multiBeans.oneGroupCount, multiBeans.oneGroupFinalList,
                                multiBeans.twoGroupCount, multiBeans.twoGroupFinalList);
                    } else {
                        ErrorHandler.handleResult(result);
                        onLoadError(require);
                    }
                }, throwable -> {
                    AppLogger.error("BasePupPagingFragment", "load data error:" + throwable);
                    ErrorHandler.handleThrowable(throwable);
                    onLoadError(require);
                });
    }

    /**
     * Used by swipe-to-refresh and startRefresh. After the filter items have loaded, a refresh
     * only reloads rows through the paged request and does not fetch the filter items again.
     */
    public void loadData() {
        if (items.size() <= 0) {
            loadGroupedData(true);
        } else {
            loadPagingData(true);
        }
    }

    /**
     * filterGrid is dereferenced right away, so it must be non-null even though it carries no
     * annotation. Load-more is wired to a paged non-refresh load of currentPage.
     */
    public void setupViews(@NonNull SwipeRefreshLayout refreshLayout,
                           @NonNull RecyclerView recyclerView,
                           @NonNull BaseQuickAdapter<T2, BaseViewHolder> adapter,
                           NoScrollShopGridView filterGrid,
                           FilterAdapter<T1> filterAdapter) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.filterGridView = filterGrid;
        this.filterAdapter = filterAdapter;
        filterGridView.setAdapter(filterAdapter);

        this.refreshLayout.setOnRefreshListener(this::loadData);
        this.refreshLayout.setColorSchemeResources(ColorRes.colorPrimary, ColorRes.colorAccent, ColorRes.colorPrimaryDark);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter.openLoadAnimation();
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.adapter.setLoadMoreView(new CustomLoadMoreView());
        this.adapter.setEmptyView(LayoutRes.layout_empty_view, this.recyclerView);
        this.adapter.setOnLoadMoreListener(
                () -> loadPagingData(false),
                this.recyclerView);
    }

    /**
     * Also resets currentPage, so the next paged load starts from the new first page.
     */
    public void setPageParams(int firstPage, int pageSize) {
        this.firstPage = firstPage;
        this.currentPage = firstPage;
        this.pageSize = pageSize;
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    @Override
    public void onDestroyView() {
        // Disposing both requests stops their callbacks from touching views that no longer exist.
        super.onDestroyView();
        DisposableUtils.dispose(pagingDisposable);
        DisposableUtils.dispose(groupDisposable);
    }
}
