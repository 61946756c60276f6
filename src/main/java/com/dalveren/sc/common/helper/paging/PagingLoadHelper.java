/*
 * Wires a SwipeRefreshLayout, RecyclerView and BaseQuickAdapter to a PagingLoader, so that
 * swipe-to-refresh, load-more scrolling and lifecycle events all go through load(type). load
 * cancels any running load, builds a request for the first page (force fetch) or the current page,
 * and passes this helper to the loader as its PagingListener. The loader's callbacks then replace
 * or append adapter data, advance page, and set the load-more footer state, forwarding each step
 * to the optional PagingAdapterListener. The flags loaded, resumed and pendingRefresh decide on
 * each resume whether to reload.
 */
package com.dalveren.sc.common.helper.paging;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalveren.sc.common.CommonColors;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.widget.DefaultLoadMoreView;

import java.util.ArrayList;
import java.util.Objects;

public class PagingLoadHelper<T> implements PagingListener<T> {
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseQuickAdapter<T, ? extends BaseViewHolder> adapter;
    @NonNull
    public final PagingRequest.PagingRequestFactory requestFactory;
    @NonNull
    public final PagingLoader<T> loader;
    @NonNull
    public final RefreshIndicator refresher;
    /**
     * Page requested by every force fetch and the starting value of page; 1 unless the builder
     * changes it.
     */
    public final int firstPage;
    public final int pageSize;
    /**
     * When true, onResume reloads whenever the adapter holds no items, even after a load has
     * succeeded.
     */
    public final boolean checkEmpty;
    /**
     * With endOnLoadMore, decides how a short page (originCount below pageSize) ends paging; see
     * onSuccess for how the pair is chosen.
     */
    public final boolean endOnRefresh;
    public final boolean endOnLoadMore;
    /**
     * When non-null, its lifecycle events call onCreate, onResume, onPause and onDestroy, and the
     * IfNoLifecycle methods do nothing.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * Records a refresh asked for while not resumed; the next onResume consumes it and clears it.
     */
    public boolean pendingRefresh = false;
    /**
     * Set by the first successful load; onCreate clears it so that a recreated view reloads on its
     * next resume.
     */
    public boolean loaded = false;
    public boolean resumed = false;
    @Nullable
    public final PagingAdapterListener<T> listener;

    /**
     * Next page for LOAD_MORE; onSuccess resets it to firstPage on a force fetch and then
     * increments it after every success.
     */
    public int page;

    @NonNull
    public static <T> Builder<T> builder(
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
        return new Builder<>(swipeRefreshLayout, recyclerView, adapter);
    }

    private PagingLoadHelper(Builder<T> builder) {
        swipeRefreshLayout = builder.swipeRefreshLayout;
        recyclerView = builder.recyclerView;
        adapter = builder.adapter;
        requestFactory = builder.requestFactory;
        loader = builder.loader;
        refresher = builder.refresher;
        firstPage = builder.firstPage;
        pageSize = builder.pageSize;
        checkEmpty = builder.checkEmpty;
        endOnRefresh = builder.endOnRefresh;
        endOnLoadMore = builder.endOnLoadMore;
        lifecycleOwner = builder.lifecycleOwner;
        listener = builder.listener;
        page = firstPage;
        // Pulling down starts a SWIPE_REFRESH, which is a force fetch back to firstPage.
        swipeRefreshLayout.setOnRefreshListener(() -> load(PagingType.SWIPE_REFRESH));
        swipeRefreshLayout.setColorSchemeResources(
                CommonColors.commonColorPrimary,
                CommonColors.commonColorAccent,
                CommonColors.commonColorPrimaryDark
        );
        // Any layout manager set earlier is replaced with a vertical LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setLoadMoreView(builder.loadMoreView);
        // Scrolling to the footer starts a LOAD_MORE for the current page.
        adapter.setOnLoadMoreListener(() -> load(PagingType.LOAD_MORE), recyclerView);

        // emptyView wins over layoutResId; if neither is set, no empty view is installed.
        if (builder.emptyView != null) {
            adapter.setEmptyView(builder.emptyView);
        } else if (builder.layoutResId > 0) {
            adapter.setEmptyView(builder.layoutResId, recyclerView);
        }
        if (lifecycleOwner != null) {
            // LifecycleRegistry replays events up to the owner's current state, so building while
            // the owner is already resumed still runs onCreate and onResume, and so the first
            // load; other events fall to default and are ignored.
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                    //是否有可能fragment看不到界面了但是生命周期是onResume状态，这个时候可能脏刷新了，但是不刷新
                    switch (event) {
                        case ON_DESTROY:
                            onDestroy();
                            break;
                        case ON_CREATE:
                            onCreate();
                            break;
                        case ON_RESUME:
                            onResume();
                            break;
                        case ON_PAUSE:
                            onPause();
                            break;
                        default:
                    }
                }
            });
        }
    }

    /**
     * call this in {@link androidx.fragment.app.Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)} or
     * {@link androidx.fragment.app.Fragment#onViewCreated(View, Bundle)}
     */
    public void onCreate() {
        // Only resets loaded; the actual reload happens in the following onResume.
        loaded = false;
    }

    /**
     * call this in {@link androidx.fragment.app.Fragment#onResume()}
     */
    public void onResume() {
        resumed = true;
        // Example: on the first resume loaded is false, so an EMPTY_REFRESH runs; later, if the
        // last result left the adapter empty and checkEmpty is true, every resume reloads again.
        if (!loaded || (checkEmpty && adapter.getData().isEmpty())) {
            load(PagingType.EMPTY_REFRESH);
        } else if (pendingRefresh) {
            refresh();
        }
        // Cleared on both paths, because the empty reload already fetched firstPage and a pending
        // refresh would only repeat it.
        pendingRefresh = false;
    }

    /**
     * call this in {@link androidx.fragment.app.Fragment#onPause()}
     */
    public void onPause() {
        resumed = false;
    }

    /**
     * call this in {@link androidx.fragment.app.Fragment#onDestroyView()} or
     * {@link androidx.fragment.app.Fragment#onDestroy()}
     */
    public void onDestroy() {
        // Cancels the in-flight load; with RxPagingLoader this reports onCancel, which stops the
        // spinner.
        cancel();
    }

    /**
     * For hosts without a LifecycleOwner; these forward only when lifecycleOwner is null, so a
     * host that has one is not notified twice.
     */
    public void onCreateIfNoLifecycle() {
        if (lifecycleOwner == null) {
            onCreate();
        }
    }

    public void onResumeIfNoLifecycle() {
        if (lifecycleOwner == null) {
            onResume();
        }
    }

    public void onPauseIfNoLifecycle() {
        if (lifecycleOwner == null) {
            onPause();
        }
    }

    public void onDestroyIfNoLifecycle() {
        if (lifecycleOwner == null) {
            onDestroy();
        }
    }

    @MainThread
    public void refresh() {
        load(PagingType.EVENT_REFRESH);
    }

    @MainThread
    public void setPendingRefresh(boolean pending) {
        pendingRefresh = pending;
    }

    @MainThread
    public void refreshIfResumed(boolean needRefresh) {
        // needRefresh while resumed refreshes at once; while paused it is deferred to the next
        // onResume; false clears any pending refresh.
        if (needRefresh && resumed) {
            refresh();
        } else {
            pendingRefresh = needRefresh;
        }
    }

    @NonNull
    public BaseQuickAdapter<T, ? extends BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void load(@NonNull final PagingType type) {
        // Cancelling first keeps at most one load outstanding; the dropped load ends through
        // onCancel rather than delivering stale data.
        cancel();
        refresher.setRefreshing(type, swipeRefreshLayout, true);
        int requestPage = page;
        // Force fetches restart at firstPage and switch load-more off, so the footer cannot start
        // a LOAD_MORE while the refresh runs; onFailure and onCancel turn it back on.
        if (type.isForceFetch()) {
            requestPage = firstPage;
            adapter.setEnableLoadMore(false);
        }
        final PagingRequest request = requestFactory.create(requestPage, pageSize);
        // A loader may call back inside load (PagingLoader.EMPTY does), so onSuccess and onResult
        // can run before onRequest below.
        loader.load(request, type, this);
        if (listener != null) {
            listener.onRequest(request, type);
        }
    }

    @Override
    public void onSuccess(@NonNull final PagingType type, @NonNull final PagingBean<T> data) {
        loaded = true;

        // onResult sees the data before the adapter is changed or page is moved.
        if (listener != null) {
            listener.onResult(type, data);
        }
        // A force fetch replaces the list, handing the replacement to onReplaceData when a
        // listener exists; a LOAD_MORE appends finalList.
        if (type.isForceFetch()) {
            page = firstPage;
            refresher.setRefreshing(type, swipeRefreshLayout, false);
            if (listener != null) {
                listener.onReplaceData(adapter, type, data);
            } else {
                adapter.setNewData(new ArrayList<>(data.finalList));
            }
        } else {
            adapter.addData(data.finalList);
        }
        // Example with firstPage 1: a refresh requests page 1, sets page to 1 and then 2; the next
        // LOAD_MORE requests page 2 and leaves page at 3.
        ++page;
        // Uses originCount, not finalList's size. Example with pageSize 10 and originCount 7 on a
        // LOAD_MORE: with the default endOnLoadMore true, end is true and loadMoreEnd(false) is
        // called; on a refresh with the default endOnRefresh false, loadMoreEnd(true) is called.
        if (data.originCount < pageSize) {
            boolean end = type.isForceFetch() && endOnRefresh || !type.isForceFetch() && endOnLoadMore;
            adapter.loadMoreEnd(!end);
        } else {
            adapter.loadMoreComplete();
        }
        // Forwarded last, after the adapter and page are updated.
        if (listener != null) {
            listener.onSuccess(type, data);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only forwards the throwable; RxPagingLoader calls onFailure before this, and that is
        // where the UI is reset.
        if (listener != null) {
            listener.onError(throwable);
        }
    }

    @Override
    public void onFailure(@NonNull PagingType type) {
        // A force fetch stops the spinner and re-enables the load-more switched off in load; a
        // failed LOAD_MORE marks the footer failed. page is unchanged, so a retry requests the
        // same page.
        if (type.isForceFetch()) {
            refresher.setRefreshing(type, swipeRefreshLayout, false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        if (listener != null) {
            listener.onFailure(type);
        }
    }

    @Override
    public void onCancel(@NonNull PagingType type) {
        // Same UI reset as onFailure, so a cancelled load never leaves the spinner running or
        // load-more off.
        if (type.isForceFetch()) {
            refresher.setRefreshing(type, swipeRefreshLayout, false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        if (listener != null) {
            listener.onCancel(type);
        }
    }

    public void cancel() {
        loader.cancel();
    }

    public static class Builder<T> {
        @NonNull
        public final SwipeRefreshLayout swipeRefreshLayout;
        @NonNull
        public final RecyclerView recyclerView;
        @NonNull
        public final BaseQuickAdapter<T, ? extends BaseViewHolder> adapter;
        @NonNull
        public PagingRequest.PagingRequestFactory requestFactory = PagingRequest.PagingRequestFactory.DEFAULT;
        @NonNull
        public PagingLoader<T> loader = PagingLoaders.emptyLoader();
        @NonNull
        public RefreshIndicator refresher = new DefaultRefreshIndicator();
        @NonNull
        public LoadMoreView loadMoreView = new DefaultLoadMoreView();
        public int firstPage = 1;
        public int pageSize = 10;
        public boolean checkEmpty = true;
        public boolean endOnRefresh = false;
        public boolean endOnLoadMore = true;
        @LayoutRes
        public int layoutResId = 0;
        public View emptyView;
        public LifecycleOwner lifecycleOwner;
        @Nullable
        public PagingAdapterListener<T> listener;

        public Builder(
                @NonNull SwipeRefreshLayout swipeRefreshLayout,
                @NonNull RecyclerView recyclerView,
                @NonNull BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
            this.swipeRefreshLayout = Objects.requireNonNull(swipeRefreshLayout,
                    "swipeRefreshLayout cannot be null");
            this.recyclerView = Objects.requireNonNull(recyclerView, "recyclerView cannot be null");
            this.adapter = Objects.requireNonNull(adapter, "adapter cannot be null");
        }

        public Builder<T> setFirstPage(final int firstPage) {
            this.firstPage = firstPage;
            return this;
        }

        /**
         * A positive id clears emptyView; the constructor checks emptyView first, so a later
         * emptyView assignment still wins.
         */
        public Builder<T> setLayoutResId(@LayoutRes final int layoutResId) {
            this.layoutResId = layoutResId;
            if (this.layoutResId > 0) {
                this.emptyView = null;
            }
            return this;
        }

        public Builder<T> setCheckEmpty(boolean checkEmpty) {
            this.checkEmpty = checkEmpty;
            return this;
        }

        public Builder<T> setPageSize(final int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder<T> setLoader(@NonNull PagingLoader<T> loader) {
            this.loader = Objects.requireNonNull(loader);
            return this;
        }

        public Builder<T> setListener(@Nullable PagingAdapterListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T> setEndOnRefresh(boolean endOnRefresh) {
            this.endOnRefresh = endOnRefresh;
            return this;
        }

        public Builder<T> setEndOnLoadMore(boolean endOnLoadMore) {
            this.endOnLoadMore = endOnLoadMore;
            return this;
        }

        /**
         * Must be set before build, because the constructor attaches the lifecycle observer.
         */
        public Builder<T> setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public Builder<T> setLoadMoreView(@NonNull LoadMoreView loadMoreView) {
            this.loadMoreView = Objects.requireNonNull(loadMoreView);
            return this;
        }

        /**
         * The constructor changes the views themselves (listeners, layout manager, adapter
         * binding, observer), so build once per set of views.
         */
        public PagingLoadHelper<T> build() {
            return new PagingLoadHelper<>(this);
        }
    }

    /**
     * Called with true when any load starts, but with false only when a force fetch succeeds,
     * fails or is cancelled.
     */
    public interface RefreshIndicator {
        void setRefreshing(@NonNull PagingType type, @NonNull SwipeRefreshLayout refresher, boolean refreshing);
    }

    public static class DefaultRefreshIndicator implements RefreshIndicator {
        @Override
        public void setRefreshing(@NonNull PagingType type, @NonNull SwipeRefreshLayout refresher, boolean refreshing) {
            // Only force fetches, SILENCE_REFRESH included, toggle the spinner; a LOAD_MORE shows
            // progress only in the adapter footer.
            if (type.isForceFetch()) {
                refresher.setRefreshing(refreshing);
            }
        }
    }
}
