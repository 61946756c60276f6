/*
 * A base fragment that shows a grid of first-level groups above a paged, swipe-to-refresh and
 * load-more list of second-level items. setup wires the views, and refresh or reload then picks a
 * request: loadMultiPage fetches the groups and the first list page together while groupList is
 * empty, and loadPage fetches only list pages after that. Results pass through handleMultiPageData
 * or handlePageData, which fill the adapters and advance currentPage. Subclasses supply the data
 * by overriding requestPagingResp (or requestPage), requestMultiPage and createHeaderItem. setup
 * must run before onVisible, search or refresh, because those dereference the adapter and refresh
 * layout.
 */
package com.dalveren.spx.base.ui.fragment;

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
import com.dalveren.sc.common.widget.adapter.list.ListAdapter;
import com.dalveren.sc.common.widget.CommonLoadMoreView;
import com.dalveren.spx.base.bean.PagingMultiBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.widget.NoScrollShopGridView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 多列表分页
 */
public abstract class BasePupPagingFragment<T1, T2> extends BaseFragment {

    /**
     * setup assigns this field and the view and adapter fields below it; they stay null until
     * setup is called.
     */
    public SwipeRefreshLayout refreshLayout;
    // 二级recyclerView
    public RecyclerView recyclerView;
    public BaseQuickAdapter<T2, BaseViewHolder> adapter;
    public NoScrollShopGridView gridView;
    /**
     * Feeds gridView with the list returned by buildGroupList, not with groupList itself.
     */
    public ListAdapter<T1> categoryAdapter;

    /**
     * Passed to requestPage on every list load; only search changes it.
     */
    public String keyword;
    //一级Category分类
    public List<T1> groupList = new ArrayList<>();

    //首页页码-初始为1
    public int initialPage = 1;
    //页大小-默认为10
    public int pageSize = 10;
    //当前页码
    public int currentPage = initialPage;

    //后台切前台时是否需要重新拉数据
    public boolean needReload = false;

    /**
     * Each request slot is disposed before a new request and in onDestroyView, so a stale response
     * from an earlier call never reaches the adapter.
     */
    public Disposable loadDisposable;
    public Disposable multiLoadDisposable;

    /**
     * Stores the keyword, restarts paging at page 1 with size 10, and passes null to setNewData;
     * it starts no request itself, so the new keyword takes effect on the next refresh or
     * load-more.
     */
    public void search(String newText) {
        keyword = newText;
        resetPaging(1, 10);
        adapter.setNewData(null);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // With groups and list items already shown, it reloads only if needReload was set;
        // otherwise it always reloads. The flag is cleared on both paths, so one trip to the
        // background causes at most one reload.
        if (groupList.size() > 0 && !adapter.getData().isEmpty()) {
            if (needReload) {
                refresh();
            }
        } else {
            refresh();
        }
        needReload = false;
    }

    @SuppressLint("AutoDispose")
    public void loadPage(boolean refresh) {
        DisposableUtils.dispose(loadDisposable);

        // A load-more continues from currentPage; a refresh restarts at initialPage and turns
        // load-more off so a scroll cannot start a second request meanwhile.
        int page = currentPage;
        if (refresh) {
            page = initialPage;
            adapter.setEnableLoadMore(false);
        }
        loadDisposable = requestPage(keyword, page, pageSize, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a strict success reaches handlePageData; any other result is reported
                    // and handled as a failed load.
                    if (result.isStrictSuccess()) {
                        PagingBean<T2> data = result.data;
                        handlePageData(refresh, data.originCount, data.finalList);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        onLoadError(refresh);
                    }
                }, e -> {
                    LegacyLogUtils.logFatal("BasePupPagingFragment", "load data error:" + e);
                    ApiErrorHelper.showThrowable(e);
                    onLoadError(refresh);
                });
    }

    /**
     * A failed refresh stops the spinner and turns load-more back on; a failed load-more is marked
     * on the adapter's load-more view instead.
     */
    public void onLoadError(boolean refresh) {
        if (refresh){
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
    }

    @SuppressLint("AutoDispose")
    public void loadMultiPage(boolean refresh) {
        DisposableUtils.dispose(multiLoadDisposable);

        // Load-more is turned off whether or not this is a refresh.
        adapter.setEnableLoadMore(false);

        // Asks for the first page with the current initialPage and pageSize.
        multiLoadDisposable = requestMultiPage(initialPage, pageSize, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        PagingMultiBean<T1, T2> data = result.data;
                        handleMultiPageData(refresh, data.oneGroupCount, data.oneGroupFinalList,
                                data.twoGroupCount, data.twoGroupFinalList);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        onLoadError(refresh);
                    }
                }, e -> {
                    LegacyLogUtils.logFatal("BasePupPagingFragment", "load data error:" + e);
                    ApiErrorHelper.showThrowable(e);
                    onLoadError(refresh);
                });
    }

    /**
     * An empty groupList means the groups are not loaded yet, so groups and items are requested
     * together; after that only list pages are fetched.
     */
    public void reload() {
        if (groupList.size() <= 0) {
            loadMultiPage(true);
        } else {
            loadPage(true);
        }
    }

    public void setup(
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull BaseQuickAdapter<T2, BaseViewHolder> adapter,
        NoScrollShopGridView gridView,
        ListAdapter<T1> categoryAdapter) {

        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.gridView = gridView;
        this.categoryAdapter = categoryAdapter;
        this.gridView.setAdapter(categoryAdapter);

        this.refreshLayout.setOnRefreshListener(() -> reload());
        this.refreshLayout
            .setColorSchemeResources(
                ColorRes2.colorPrimary,
                ColorRes2.colorAccent,
                ColorRes2.colorPrimaryDark);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter.openLoadAnimation();
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.adapter.setLoadMoreView(new CommonLoadMoreView());
        this.adapter.setEmptyView(LayoutIds.layout_empty_view, this.recyclerView);
        // Scrolling to the end requests the page held in currentPage through loadPage(false).
        this.adapter.setOnLoadMoreListener(() -> loadPage(false), this.recyclerView);

    }

    public void resetPaging(int initialPage, int pageSize) {
        // Sets both counters, so the next load-more after a reset asks for the new initial page.
        this.currentPage = this.initialPage = initialPage;
        this.pageSize = pageSize;
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    /**
     * Shows the spinner first; the success and error paths of both loaders turn it off.
     */
    public void refresh() {
        refreshLayout.setRefreshing(true);
        reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DisposableUtils.dispose(loadDisposable);
        DisposableUtils.dispose(multiLoadDisposable);
    }

    /**
     * Builds the synthetic grid entries; buildGroupList passes id -2 for the "all" entry and -1
     * for the "more" entry.
     */
    public abstract T1 createHeaderItem(String title, int id);

    /**
     * Feeds the flag passed to loadMoreEnd when a short page ends the list.
     */
    public boolean canLoadMore() {
        return false;
    }

    public Single<Result<PagingBean<T2>>> requestPage(String keyword, int page, int pageSize, boolean refresh) {
        // Carries retcode, message and isCache over, so loadPage's isStrictSuccess check sees the
        // same outcome. On failure a null list goes to PagingBean.fromList.
        return requestPagingResp(keyword, page, pageSize, refresh).map(resp -> {
            List<T2> list = resp.isStrictSuccess() ? resp.data.getList() : null;
            return new Result<PagingBean<T2>>(PagingBean.fromList(list), resp.retcode, resp.message, resp.isCache);
        });
    }

    public Single<Result<PagingResp<T2>>> requestPagingResp(String keyword, int page, int pageSize, boolean refresh) {
        // The default returns a Result with null data and code 0, so subclasses are expected to
        // override it or requestPage.
        return Single.just(new Result<>(null, 0));
    }

    public Single<Result<PagingMultiBean<T1, T2>>> requestMultiPage(int page, int pageSize, boolean refresh) {
        return Single.just(new Result<>(null, 0));
    }

    public String getKeyword() {
        return keyword;
    }

    public List<T1> getGroupList() {
        return groupList;
    }
    /**
     * 处理页面数据
     *
     * @param originCount     服务端返回的原始条目数,处理之前
     * @param finalList       过滤后的结果条目，处理之后
     */
    public void handlePageData(boolean refresh, int originCount, @NonNull List<T2> finalList) {
        // Example with initialPage 1 and pageSize 10: a refresh shows page 1, currentPage is reset
        // to 1 and then incremented to 2, and the next load-more asks for page 2.
        if (refresh) {
            currentPage = initialPage;
            refreshLayout.setRefreshing(false);
            adapter.setNewData(finalList);
        } else {
            adapter.addData(finalList);
        }

        currentPage++;

        // Paging uses originCount, the count before filtering. If the server returned 10 items and
        // filtering kept 6, loading continues; only a server page shorter than pageSize ends it.
        if (originCount < pageSize) {
            adapter.loadMoreEnd(!canLoadMore() && refresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 处理页面数据
     */
    public void handleMultiPageData(
        boolean refresh,
        int oneGroupCount,
        List<T1> oneGroupFinalList, int twoGroupCount, List<T2> twoGroupFinalList) {
        if (refresh) {
            currentPage = initialPage;
            refreshLayout.setRefreshing(false);

            //一级分组条目数为0时直接返回
            if (oneGroupCount == 0) {
                // No groups leaves the adapters, currentPage and groupList untouched, so the next
                // reload again takes the combined request.
                LegacyLogUtils.logWarn("handleDataList", "oneGroupCount == 0");
                adapter.setEnableLoadMore(true);
                return;
            }

            // The new groups must be stored before buildGroupList, which reads them through
            // getGroupList.
            groupList = oneGroupFinalList;
            List<T1> list = buildGroupList(false);
            categoryAdapter.setData(list);
            adapter.setNewData(twoGroupFinalList);
        } else {
            adapter.addData(twoGroupFinalList);
        }

        currentPage++;

        // Compares against the pageSize field, the same size requestMultiPage asked for.
        if (twoGroupCount < pageSize) {
            adapter.loadMoreEnd(!canLoadMore() && refresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * With one group or none, it hides the grid and returns an empty list. With 2 or 3 groups it
     * returns "all" plus every group, in 3 or 4 columns. With more than 3 groups it returns "all",
     * the first two groups and "more" in 4 columns, or with fromPlus "all", every group and
     * "more", leaving the column count unchanged. Example: 5 groups without fromPlus give 4
     * entries.
     */
    public List<T1> buildGroupList(boolean fromPlus) {
        //构建分组对象集合
        List<T1> oneGroupList = getGroupList();
        List<T1> allGroupCategoryList = new ArrayList<>();
        if (oneGroupList.size() <= 3) {
            if (oneGroupList.size() <= 1) {
                //如果只有一个Group，则不需要展示了
                gridView.setVisibility(View.GONE);
                return allGroupCategoryList;
            } else if (oneGroupList.size() == 2) {
                allGroupCategoryList.add(0, createHeaderItem(getString(StringResourceIds.all), -2));
                allGroupCategoryList.addAll(1, oneGroupList);
                gridView.setNumColumns(3);
            } else if (oneGroupList.size() == 3) {
                allGroupCategoryList.add(0, createHeaderItem(getString(StringResourceIds.all), -2));
                allGroupCategoryList.addAll(1, oneGroupList);
                gridView.setNumColumns(4);
            }
        } else {
            T1 data = createHeaderItem(getString(StringResourceIds.all), -2);
            T1 more = createHeaderItem(getString(StringResourceIds.more), -1);
            if (fromPlus) {
                // all、全部分组、more
                allGroupCategoryList.add(0, data);
                allGroupCategoryList.addAll(1, oneGroupList);
                allGroupCategoryList.add(more);
            } else {
                // all、前两个分组、more
                allGroupCategoryList.add(0, data);
                allGroupCategoryList.add(1, oneGroupList.get(0));
                allGroupCategoryList.add(2, oneGroupList.get(1));
                allGroupCategoryList.add(3, more);

                gridView.setNumColumns(4);
            }
        }

        // Every path that builds a non-empty list ends here, so the grid is shown again after an
        // earlier hide.
        gridView.setVisibility(View.VISIBLE);
        return allGroupCategoryList;
    }
}
