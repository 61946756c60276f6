/*
 * Base activity that connects a SwipeRefreshLayout, RecyclerView and BaseQuickAdapter to a
 * PagingLoadHelper and supplies the pages itself. initPaging must run first: it builds the helper
 * with an RxPagingLoader whose callback calls loadPagingBean, which calls fetchPagingResp and
 * turns its PagingResp into a PagingBean. Until then pagingLoadHelper is null, so reloadPaging,
 * applyRefreshBean and the two enable toggles do nothing, and getAdapter returns null. The
 * activity is the helper's listener: request, data-replace, cancel and error callbacks go to
 * PagingAdapterHelper or PagingListeners, while onResult, onSuccess and onFailure are empty hooks.
 * Most methods first ask PatchProxy whether a patch replaces them.
 */
package com.dalveren.spx.base.ui.activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingAdapterHelper;
import com.dalveren.sc.common.helper.paging.PagingAdapterListener;
import com.dalveren.sc.common.helper.paging.PagingListeners;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingRequest;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.helper.paging.RxPagingLoader;
import com.dalveren.spx.base.LayoutIds;

import io.reactivex.Single;

/**
 * 提供分页 Adapter 接入实现基础封装
 */
public abstract class BasePagingActivity<T>
        extends BaseActivity
        implements PagingAdapterListener<T> {

    /**
     * Patch redirect passed to every PatchProxy.proxy call in this class; it is public and static
     * so the patching library can set it from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only by initPaging; it is null before that, and each method that uses it checks for
     * null first.
     */
    public PagingLoadHelper<T> pagingLoadHelper;

    public void reloadPaging() {
        // When a patch handles this method, isSupported is true and the original body is skipped;
        // the same guard opens most methods below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12631, new Class[0], void.class).isSupported) {
            return;
        }
        if (pagingLoadHelper != null) {
            // Restarts loading through the helper, which calls loadPagingBean again through the
            // loader built in initPaging.
            pagingLoadHelper.refresh();
        }
    }

    public BaseQuickAdapter<T, ? extends BaseViewHolder> getAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12632,
                new Class[0], BaseQuickAdapter.class);
        if (proxyResult.isSupported) {
            return (BaseQuickAdapter) proxyResult.result;
        }
        // Returns the adapter the helper was built with, or null if initPaging has not run yet.
        return pagingLoadHelper != null ? pagingLoadHelper.getAdapter() : null;
    }

    /**
     * 加载某页数据
     *
     * @param page 页码
     * @param pageSize 每页数量
     * @param forceFetch 是否强制访问服务端
     */
    public Single<Result<PagingBean<T>>> loadPagingBean(int page, int pageSize, boolean forceFetch) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{new Integer(page), new Integer(pageSize), new Byte(forceFetch ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 12637, new Class[]{int.class, int.class, boolean.class},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Converts the raw page response into the Result<PagingBean> shape that the RxPagingLoader
        // callback in initPaging returns.
        return fetchPagingResp(page, pageSize, forceFetch).map(result -> {
            PatchProxyResult mapResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 12639,
                    new Class[]{Result.class}, Result.class);
            if (mapResult.isSupported) {
                return (Result) mapResult.result;
            }
            // Only a strict success contributes its list; any other result hands null to
            // PagingBean.fromList, and the new Result is built from the original result plus that
            // bean.
            return Result.convertToNewResult(result, PagingBean.fromList(result.isStrictSuccess() ? result.data.getList() : null));
        });
    }

    public PagingLoadHelper<T> getPagingLoadHelper() {
        return pagingLoadHelper;
    }

    /**
     * Hook for subclasses to fetch one page; the default emits at once a Result constructed from
     * null and 0 and makes no request.
     */
    public Single<Result<PagingResp<T>>> fetchPagingResp(int page, int pageSize, boolean forceFetch) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{new Integer(page), new Integer(pageSize), new Byte(forceFetch ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 12638, new Class[]{int.class, int.class, boolean.class},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return Single.just(new Result<>(null, 0));
    }

    /**
     * Applies a ready bean as if a refresh had returned it; cancel runs before onSuccess so that
     * any pending load is stopped before the bean is applied as EVENT_REFRESH.
     */
    public void applyRefreshBean(@NonNull PagingBean<T> pagingBean) {
        if (PatchProxy.proxy(new Object[]{pagingBean}, this, changeQuickRedirect, false, 12633,
                new Class[]{PagingBean.class}, void.class).isSupported) {
            return;
        }
        PagingLoadHelper<T> helper = getPagingLoadHelper();
        if (helper != null) {
            helper.cancel();
            helper.onSuccess(PagingType.EVENT_REFRESH, pagingBean);
        }
    }

    /**
     * @param swipeRefresh SwipeRefreshLayout
     * @param recyclerView 列表
     * @param adapter Adapter
     */
    public void initPaging(@NonNull SwipeRefreshLayout swipeRefresh,
                           @NonNull RecyclerView recyclerView,
                           @NonNull BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
        if (PatchProxy.proxy(new Object[]{swipeRefresh, recyclerView, adapter}, this, changeQuickRedirect, false, 12630,
                new Class[]{SwipeRefreshLayout.class, RecyclerView.class, BaseQuickAdapter.class},
                void.class).isSupported) {
            return;
        }
        PagingLoadHelper.Builder<T> builder = PagingLoadHelper
                .builder(swipeRefresh, recyclerView, adapter);
        builder.setLayoutResId(LayoutIds.layout_empty_view);
        // Each helper request becomes a loadPagingBean call with the request's page and page size,
        // with forceFetch taken from the paging type.
        builder.setLoader(new RxPagingLoader<>((request, type) -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, type}, this, changeQuickRedirect,
                    false, 12640, new Class[]{PagingRequest.class, PagingType.class}, Single.class);
            if (proxyResult.isSupported) {
                return (Single) proxyResult.result;
            }
            return loadPagingBean(request.getPage(), request.getPageSize(), type.isForceFetch());
        }));
        builder.setListener(this);
        // onPagingConfigure runs after these defaults and before build(), so subclass settings are
        // applied on top of them.
        builder.setLifecycleOwner(this);
        // 自定义 builder 设置
        onPagingConfigure(builder);
        // 创建 PagingLoadHelper
        pagingLoadHelper = builder.build();
    }

    public void setLoadingEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                12635, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (pagingLoadHelper != null) {
            // Forwards the flag to the helper's setPendingRefresh; ignored before initPaging.
            pagingLoadHelper.setPendingRefresh(enabled);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                12636, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (pagingLoadHelper != null) {
            // Forwards the flag to the helper's refreshIfResumed; ignored before initPaging.
            pagingLoadHelper.refreshIfResumed(enabled);
        }
    }

    /**
     * 重写此方法配置分页相关属性
     */
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<T> builder) {
    }

    @MainThread
    @Override
    public void onRequest(@NonNull PagingRequest request, @NonNull PagingType type) {
        // Start of a request is handled by PagingAdapterHelper with this activity, the request and
        // its type.
        PagingAdapterHelper.notifyStart(this, request, type);
    }

    @MainThread
    @Override
    public void onCancel(@NonNull PagingType type) {
        // A cancel is reported through PagingListeners.notifyStart with only the paging type.
        PagingListeners.notifyStart(this, type);
    }

    @MainThread
    @Override
    public void onReplaceData(@NonNull BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, @NonNull PagingType type, @NonNull PagingBean<T> pagingBean) {
        // Writing the page into the adapter is delegated to PagingAdapterHelper.replaceData with
        // the adapter, type and bean.
        PagingAdapterHelper.replaceData(this, adapter, type, pagingBean);
    }

    /**
     * Empty hook; subclasses override it to react to each paging result.
     */
    @Override
    public void onResult(@NonNull PagingType type, @NonNull PagingBean<T> pagingBean) {
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<T> pagingBean) {
    }

    @Override
    public void onFailure(@NonNull PagingType type) {
    }

    @Override
    public void onError(Throwable e) {
        // Load errors are passed to PagingListeners.notifyError together with this activity.
        PagingListeners.notifyError(this, e);
    }

}
