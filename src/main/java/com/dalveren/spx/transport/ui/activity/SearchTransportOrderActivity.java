/*
 * Searches transport orders by keyword and shows the result pages in a
 * SearchTransportOrderAdapter, building on BasePagingSearchActivity. The overrides provide the
 * adapter, the request for each page and the handling of each page's result. They also fix the
 * settings: an empty initial keyword, no search on start, delayed search, a minimum length of 2
 * and a maximum of 1024, and both refresh and load-more enabled.
 */
package com.dalveren.spx.transport.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalveren.spx.transport.network.TransportNetwork;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.ui.activity.BasePagingSearchActivity;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.ui.adapter.SearchTransportOrderAdapter;

import io.reactivex.Single;

import com.dalveren.spx.transport.StringResourceIds;

public class SearchTransportOrderActivity extends BasePagingSearchActivity<TransportOrderBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once with the activity and returned by createAdapter, so the setKeyword call in
     * onResult reaches the same adapter instance.
     */
    public final SearchTransportOrderAdapter adapter = new SearchTransportOrderAdapter();

    /**
     * Starts the screen with no extras.
     */
    public static void launch(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3072, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, SearchTransportOrderActivity.class));
    }

    @Override
    public BaseQuickAdapter<TransportOrderBean, ? extends BaseViewHolder> createAdapter() {
        return this.adapter;
    }

    /**
     * Sends the current keyword with the page index and size. isReload is not part of the request,
     * so a reload and a first load send the same query for the same page.
     */
    @Override
    public Single<Result<PagingResp<TransportOrderBean>>> fetchPagingResp(int pageIndex, int pageSize, boolean isReload) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pageIndex), new Integer(pageSize),
                        new Byte(isReload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3074,
                new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return TransportNetwork.getInstance().getService().searchTransportOrders(this.getKeyword(), pageIndex, pageSize);
    }

    @Override
    public String getSearchHint() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3073, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Read from a string resource on each call.
        return this.getString(StringResourceIds.hint_line_haul_search);
    }

    public String getInitialKeyword() {
        return "";
    }

    @Override
    public int getMaxLength() {
        return 1024;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public int getMinLength() {
        return 2;
    }

    public boolean isSearchOnStart() {
        return false;
    }

    @Override
    public boolean isDelayedSearch() {
        return true;
    }

    /**
     * Only results whose paging type reports a force fetch copy the current keyword into the
     * adapter; other results leave the adapter's keyword as it was.
     */
    @Override
    public void onResult(@NonNull PagingType type, @NonNull PagingBean<TransportOrderBean> data) {
        if (PatchProxy.proxy(new Object[]{type, data}, this, changeQuickRedirect, false, 3075,
                new Class[]{PagingType.class, PagingBean.class}, void.class).isSupported) {
            return;
        }
        if (type.isForceFetch()) {
            this.adapter.setKeyword(this.getKeyword());
        }
    }
}
