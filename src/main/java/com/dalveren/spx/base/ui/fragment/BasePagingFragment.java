/*
 * Drives a paged list through PagingLoadHelper. initPagingHelper builds the helper with an
 * empty-view layout and with the fragment as listener. Its loader routes each request through
 * loadPagingBeanByType, loadPagingBean and fetchPagingResp, which subclasses override to supply
 * pages. Visibility and view lifecycle events are forwarded to the helper's IfNoLifecycle methods.
 * Each wrapper skips its helper call while pagingHelper is null, that is, until initPagingHelper
 * has run.
 */
package com.dalveren.spx.base.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.helper.paging.PagingListeners;
import com.dalveren.sc.common.helper.paging.PagingRequest;
import com.dalveren.sc.common.helper.paging.PagingAdapterHelper;
import com.dalveren.sc.common.helper.paging.PagingAdapterListener;
import com.dalveren.sc.common.helper.paging.RxPagingLoader;
import com.dalveren.spx.base.LayoutIds;

import io.reactivex.Single;

public abstract class BasePagingFragment<T> extends BaseFragment
        implements PagingAdapterListener<T> {

    /**
     * Null until initPagingHelper runs; calling it again replaces the helper.
     */
    public PagingLoadHelper<T> pagingHelper;

    @SuppressWarnings("unchecked")
    public void initPagingHelper(@NonNull SwipeRefreshLayout refreshLayout,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
        PagingLoadHelper.Builder<T> builder = PagingLoadHelper.builder(refreshLayout, recyclerView, adapter);
        builder.setLayoutResId(LayoutIds.layout_empty_view);
        // Takes the page and page size from each request and passes the paging type along.
        builder.setLoader(new RxPagingLoader<T>((request, type) -> loadPagingBeanByType(request.getPage(), request.getPageSize(), type)));
        builder.setListener(this);
        // Runs after the defaults are set, so a subclass receives a builder that already has the
        // layout, loader and listener.
        configurePagingHelper(builder);
        pagingHelper = builder.build();
    }

    @SuppressWarnings("unused")
    public Single<Result<PagingBean<T>>> loadPagingBeanByType(int page, int pageSize,
                                                              PagingType type) {
        // Only the force-fetch flag of the type reaches loadPagingBean.
        return loadPagingBean(page, pageSize, type.isForceFetch());
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public Single<Result<PagingBean<T>>> loadPagingBean(
            int page, int pageSize, boolean forceFetch) {
        // A strict success passes data.getList() to PagingBean.fromList; any other result passes
        // null. The bean is then paired with the original result through
        // Result.convertToNewResult.
        return fetchPagingResp(page, pageSize, forceFetch)
                .map(result -> Result.convertToNewResult(result, PagingBean.fromList(
                        result.isStrictSuccess() ? result.data.getList() : null)));
    }

    @SuppressWarnings("unused")
    public Single<Result<PagingResp<T>>> fetchPagingResp(int page, int pageSize, boolean forceFetch) {
        // The default emits one Result built from null and 0 straight away.
        return Single.just(new Result<>(null, 0));
    }

    public PagingLoadHelper<T> getPagingHelper() {
        return pagingHelper;
    }

    @SuppressWarnings("unused")
    public BaseQuickAdapter<T, ? extends BaseViewHolder> getAdapter() {
        if (pagingHelper != null) {
            return pagingHelper.getAdapter();
        }
        return null;
    }

    @SuppressWarnings("unused")
    public void refreshPaging() {
        if (pagingHelper != null) {
            pagingHelper.refresh();
        }
    }

    @SuppressWarnings("unused")
    public void setRefreshEnabled(boolean enabled) {
        if (pagingHelper != null) {
            pagingHelper.setPendingRefresh(enabled);
        }
    }

    @SuppressWarnings("unused")
    public void setLoadMoreEnabled(boolean enabled) {
        if (pagingHelper != null) {
            pagingHelper.refreshIfResumed(enabled);
        }
    }

    public void notifyAdapterChanged() {
        if (pagingHelper != null) {
            // Rebinds every row instead of applying item-level changes.
            pagingHelper.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (pagingHelper != null) {
            // Called after super, so BaseFragment reports the page duration before the helper
            // pauses.
            pagingHelper.onPauseIfNoLifecycle();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (pagingHelper != null) {
            // Called after super, so the visible timestamp and page start report come first.
            pagingHelper.onResumeIfNoLifecycle();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pagingHelper != null) {
            // Does nothing if initPagingHelper has not run by this point.
            pagingHelper.onCreateIfNoLifecycle();
        }
    }

    @Override
    public void onDestroyView() {
        if (pagingHelper != null) {
            // The helper is torn down before BaseFragment unregisters from EventBus, unbinds views
            // and ends the page span.
            pagingHelper.onDestroyIfNoLifecycle();
        }
        super.onDestroyView();
    }

    @SuppressWarnings("unused")
    public boolean isListEmpty() {
        // A missing helper counts as an empty list.
        return pagingHelper == null || pagingHelper.getAdapter().getData().isEmpty();
    }

    @MainThread
    @Override
    public void onCancel(final @NonNull PagingType type) {
        PagingListeners.notifyStart(this, type);
    }

    @Override
    public void onError(Throwable t) {
        PagingListeners.notifyError(this, t);
    }

    @MainThread
    @Override
    public void onRequest(final @NonNull PagingRequest request, final @NonNull PagingType type) {
        PagingAdapterHelper.notifyStart(this, request, type);
    }

    @Override
    public void onSuccess(final @NonNull PagingType type, @NonNull PagingBean<T> result) {
        // Default do nothing on success
    }

    @SuppressWarnings("EmptyMethod")
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<T> builder) {
        // Use for subclass to customize builder without create another builder
    }

    @MainThread
    @Override
    public void onReplaceData(final @NonNull BaseQuickAdapter<T, ? extends BaseViewHolder> adapter,
                              final @NonNull PagingType type,
                              final @NonNull PagingBean<T> result) {
        // Hands result insertion to PagingAdapterHelper; override this to change how loaded pages
        // enter the adapter.
        PagingAdapterHelper.replaceData(this, adapter, type, result);
    }

    @Override
    public void onResult(@NonNull final PagingType type, @NonNull final PagingBean<T> result) {
        // Default do nothing on result
    }

    @SuppressWarnings("RedundantMethodOverride")
    @Override
    public void onFailure(final @NonNull PagingType type) {
        // Default do nothing on failure
    }
}
