/*
 * Shows a grid of group items above a paged list. reload picks the source: when selectedItems is
 * empty, loadGroups fetches the groups and a first list page in one response and fills the grid;
 * otherwise loadPage(true) refreshes only the list. Load-more always goes through loadPage(false).
 * Both paths share currentPage and pageSize, and on failure both end in finishLoad. setupViews
 * must supply the views and adapters before any load or onResume runs.
 */
package com.dalveren.spx.base.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.DefaultLoadMoreView;
import com.dalveren.sc.common.widget.adapter.list.SimpleListAdapter;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.PagingMultiBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.widget.NoScrollShopGridView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass should implement the following methods:
 *
 * {@link #createGroupItem(String, int)}
 * {@link #fetchPage(String, int, int, boolean)}
 * {@link #requestGroups(int, int, boolean)}
 */
public abstract class BaseMultiPagingActivity<T1, T2> extends BaseActivity {
    /**
     * These fields are set in setupViews and used without null checks elsewhere; onResume reads
     * adapter, so setupViews must come first.
     */
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<T2, BaseViewHolder> adapter;
    public NoScrollShopGridView gridView;
    public SimpleListAdapter<T1> gridAdapter;

    /**
     * Groups and pages keep separate subscriptions, so a page load never cancels a group load;
     * each is disposed before its own next request, and both are disposed in onDestroy.
     */
    public Disposable groupDisposable;
    public Disposable pagingDisposable;
    public String keyword;
    /**
     * Filled by the last group refresh that returned groups; while it is empty, reload fetches
     * groups instead of a page.
     */
    public List<T1> selectedItems = new ArrayList<>();
    //小于等于三个的全部展示
    //大于三个, 默认展示两个 默认展示全部, 展开
    //{@link #buildGroupItems(boolean)}

    public int firstPage = 1;
    /**
     * Used as the threshold for the last page: a response shorter than this ends load-more.
     */
    public int pageSize = 10;
    /**
     * Holds the next page to request; after a refresh that loads page 1, it becomes 2.
     */
    public int currentPage = firstPage;

    //是否需要重新加载
    public boolean needReload = false;

    public String getKeyword() {
        return keyword;
    }

    public List<T1> getSelectedItems() {
        return selectedItems;
    }

    /**
     * 默认返回false; 返回false时, 刷新到最后一页会隐藏加载更多的结束视图
     */
    public boolean hasMoreData() {
        return false;
    }

    /**
     * buildGroupItems calls this with key -2 for the "all" item and -1 for the "more" item.
     */
    public abstract T1 createGroupItem(String content, int key);

    /**
     * Wraps fetchPage's response in a PagingBean, passing the list only on a strict success and
     * null otherwise; retcode, message and isCache are copied so that loadPage's success check
     * sees the same outcome.
     */
    public Single<Result<PagingBean<T2>>> requestPage(String keyword, int currentPage, int pageSize, boolean isRefresh) {
        return fetchPage(keyword, currentPage, pageSize, isRefresh)
                .map(body -> {
                    final List<T2> finalList = body.isStrictSuccess() ? body.data.getList() : null;
                    return new Result<>(PagingBean.fromList(finalList), body.retcode, body.message, body.isCache);
                });
    }

    public Single<Result<PagingResp<T2>>> fetchPage(String keyword, int currentPage, int pageSize, boolean isRefresh) {
        return Single.just(new Result<>(null, 0));
    }

    /**
     * The default emits a result with null data and code 0.
     */
    public Single<Result<PagingMultiBean<T1, T2>>> requestGroups(int currentPage, int pageSize, boolean isRefresh) {
        return Single.just(new Result<>(null, 0));
    }

    /**
     * A refresh resets currentPage to firstPage and replaces the list, and a load-more appends to
     * it; both then increment currentPage. Example: with pageSize 10, 7 returned items end
     * load-more, while 10 returned items mark it complete.
     */
    public void onPageLoaded(boolean isRefresh, int originCount, @NonNull List<T2> finalList) {
        if (isRefresh) {
            currentPage = firstPage;
            refreshLayout.setRefreshing(false);
            adapter.setNewData(finalList);
            refreshLayout.setBackgroundColor(getResources().getColor(ColorRes2.foreground_color));
        } else {
            adapter.addData(finalList);
        }

        currentPage++;

        if (originCount < pageSize) {
            adapter.loadMoreEnd(!hasMoreData() && isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void onGroupsLoaded(boolean isRefresh, int oneGroupCount, List<T1> oneGroupFinalList, int twoGroupCount, List<T2> twoGroupFinalList) {
        if (isRefresh) {
            currentPage = firstPage;
            refreshLayout.setRefreshing(false);
            // A refresh with no groups returns early: the grid, the list and currentPage are left
            // unchanged, and only load-more is re-enabled.
            if (oneGroupCount == 0) {
                adapter.setEnableLoadMore(true);
                return;
            }
            // Once this list is non-empty, later reloads go through loadPage instead of
            // loadGroups.
            this.selectedItems = oneGroupFinalList;
            // The grid starts collapsed.
            List<T1> groupItems = buildGroupItems(false);
            gridAdapter.setData(groupItems);
            adapter.setNewData(twoGroupFinalList);
        } else {
            adapter.addData(twoGroupFinalList);
        }

        currentPage++;

        // Uses the same end-of-data rule as onPageLoaded, with twoGroupCount as the count.
        if (twoGroupCount < pageSize) {
            adapter.loadMoreEnd(!hasMoreData() && isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Examples: 0 or 1 items hide the grid and return an empty list. 2 items give [all, a, b] in 3
     * columns, and 3 give [all, a, b, c] in 4 columns. More than 3 collapsed give [all, a, b,
     * more] in 4 columns; expanded gives all, every item, then more, leaving the column count
     * unchanged.
     */
    public List<T1> buildGroupItems(boolean isShowAll) {
        // Reads the field through the getter, so this local holds the same list as the field.
        List<T1> selectedItems = getSelectedItems();
        List<T1> groupItems = new ArrayList<>();
        if (selectedItems.size() <= 3) {
            if (selectedItems.size() <= 1) {
                gridView.setVisibility(View.GONE);
                return groupItems;
            }
            if (selectedItems.size() == 2) {
                groupItems.add(0, createGroupItem(getString(StringResourceIds.all), -2));
                groupItems.addAll(1, selectedItems);
                gridView.setNumColumns(3);
            } else if (selectedItems.size() == 3) {
                groupItems.add(0, createGroupItem(getString(StringResourceIds.all), -2));
                groupItems.addAll(1, selectedItems);
                gridView.setNumColumns(4);
            }
        } else {
            T1 all = createGroupItem(getString(StringResourceIds.all), -2);
            T1 more = createGroupItem(getString(StringResourceIds.more), -1);
            if (isShowAll) {
                groupItems.add(0, all);
                groupItems.addAll(1, selectedItems);
                groupItems.add(more);
            } else {
                groupItems.add(0, all);
                groupItems.add(1, selectedItems.get(0));
                groupItems.add(2, selectedItems.get(1));
                groupItems.add(3, more);
                gridView.setNumColumns(4);
            }
        }
        gridView.setVisibility(View.VISIBLE);
        return groupItems;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Forces page 1 and a page size of 10 in place of any custom paging, and clears the list;
        // it does not start a load.
        resetPaging(1, 10);
        adapter.setNewData(null);
    }

    @SuppressLint("AutoDispose")
    public void loadPage(boolean isRefresh) {
        DisposableUtils.dispose(pagingDisposable);

        // A refresh always requests firstPage, while load-more requests the stored next page.
        final int currentPage = isRefresh ? firstPage : this.currentPage;
        if (isRefresh) {
            // Load-more is off during a refresh; finishLoad turns it back on if the refresh fails.
            adapter.setEnableLoadMore(false);
        }
        this.pagingDisposable = requestPage(keyword, currentPage, pageSize, isRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(origin -> {
                    if (origin.isStrictSuccess()) {
                        PagingBean<T2> body = origin.data;
                        onPageLoaded(isRefresh, body.originCount, body.finalList);
                    } else {
                        ApiErrorHelper.reportResult(origin);
                        finishLoad(isRefresh);
                    }
                }, error -> {
                    LegacyLogUtils.logWithTag("BaseMultiPagingActivity", "load data error:" + error);
                    ApiErrorHelper.showThrowable(error);
                    finishLoad(isRefresh);
                });
    }

    @SuppressLint("AutoDispose")
    public void loadGroups(boolean isRefresh) {
        DisposableUtils.dispose(groupDisposable);
        // Load-more is disabled even when isRefresh is false.
        adapter.setEnableLoadMore(false);
        // Always asks for page 1 with 10 items, whatever firstPage and pageSize hold.
        this.groupDisposable = requestGroups(1, 10, isRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(origin -> {
                    if (origin.isStrictSuccess()) {
                        PagingMultiBean<T1, T2> body = origin.data;
                        onGroupsLoaded(isRefresh, body.oneGroupCount, body.oneGroupFinalList, body.twoGroupCount, body.twoGroupFinalList);
                    } else {
                        ApiErrorHelper.reportResult(origin);
                        finishLoad(isRefresh);
                    }
                }, error -> {
                    LegacyLogUtils.logWithTag("BaseMultiPagingActivity", "load data error:" + error);
                    ApiErrorHelper.showThrowable(error);
                    finishLoad(isRefresh);
                });
    }

    public void reload() {
        if (selectedItems.size() > 0) {
            loadPage(true);
        } else {
            loadGroups(true);
        }
    }

    public void setupViews(@NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull BaseQuickAdapter<T2, BaseViewHolder> adapter,
                           NoScrollShopGridView gridView, SimpleListAdapter<T1> gridAdapter) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.gridView = gridView;
        this.gridAdapter = gridAdapter;
        this.gridView.setAdapter(gridAdapter);
        this.refreshLayout.setOnRefreshListener(
                this::reload);
        this.refreshLayout.setColorSchemeResources(
                ColorRes2.colorPrimary,
                ColorRes2.colorAccent,
                ColorRes2.colorPrimaryDark);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter.openLoadAnimation();
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.adapter.setLoadMoreView(new DefaultLoadMoreView());
        this.adapter.setEmptyView(LayoutIds.layout_empty_view, this.recyclerView);
        // Load-more always pages the list, never the groups.
        this.adapter.setOnLoadMoreListener(() -> {
            loadPage(false);
        }, this.recyclerView);
    }

    /**
     * A failed refresh stops the spinner and re-enables load-more. A failed load-more marks the
     * footer failed and leaves currentPage unchanged, so the next attempt requests the same page.
     */
    public void finishLoad(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
    }

    public void refresh() {
        // Shows the spinner for a refresh that was not started by a swipe.
        refreshLayout.setRefreshing(true);
        reload();
    }

    public void resetPaging(int firstPageIndex, int pageSize) {
        this.firstPage = firstPageIndex;
        this.currentPage = firstPage;
        this.pageSize = pageSize;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DisposableUtils.dispose(pagingDisposable);
        DisposableUtils.dispose(groupDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes when there are no groups or the list is empty; otherwise it refreshes only if
        // needReload is set. needReload is cleared in every case. Example: on the first resume
        // selectedItems is empty, so groups are loaded.
        if (!selectedItems.isEmpty() && !adapter.getData().isEmpty()) {
            if (needReload) {
                refresh();
            }
        } else {
            refresh();
        }
        needReload = false;
    }
}
