/*
 * Search screen for return orders, built on BasePagingSearchActivity. The base class asks
 * loadPagingBean for each page: an empty keyword yields an empty page locally, otherwise the
 * server search result is reshaped into a PagingBean. Results show through the single
 * ReturnOrderAdapter that createAdapter hands over, and onResult sets its placeholder to the
 * keyword on force-fetch loads. The lifecycle overrides only add timing brackets around the super
 * calls.
 */
package com.dalveren.spx.rts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.rts.ReturnExpressDisplayEntity;
import com.dalveren.spx.base.ui.activity.BasePagingSearchActivity;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.ui.adapter.ReturnOrderAdapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchReturnOrderActivity extends BasePagingSearchActivity<ReturnExpressDisplayEntity> {
    /**
     * Created once with the activity. createAdapter and onResult use this same instance, so the
     * placeholder set in onResult reaches the list the base class displays.
     */
    public final ReturnOrderAdapter returnOrderAdapter = new ReturnOrderAdapter(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * The four option overrides return constants, so these search settings never change at
     * runtime.
     */
    @Override
    public boolean isAllCaps() {
        return false;
    }

    @Override
    public boolean isScanSupported() {
        return false;
    }

    @Override
    public String getEmptyText() {
        return "";
    }

    @Override
    public boolean isClearVisibleOnEmpty() {
        return true;
    }

    /**
     * The search screen takes no extras; the keyword comes later through getKeyword.
     */
    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18572, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SearchReturnOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getSearchHint() {
        // A supported redirect's value is returned as the hint instead of the string resource.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18573, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getString(StringResourceIds.hint_return_search);
    }

    @Override
    public Single<Result<PagingBean<ReturnExpressDisplayEntity>>> loadPagingBean(int index, int size, boolean refresh) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index), new Integer(size), new Byte((byte) (refresh ? 1 : 0))}, this, changeQuickRedirect, false, 18574, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // The keyword is read at load time, so each page uses whatever getKeyword returns then.
        String keyword = getKeyword();
        if (TextUtils.isEmpty(keyword)) {
            // An empty or null keyword returns an already-completed Single with an empty page, so
            // no request is sent; TextUtils.isEmpty covers both cases.
            return Single.just(new Result<>(PagingBean.fromList(Collections.emptyList())));
        }
        return NetworkManager.getInstance().getService()
                .searchReturnOrders(keyword, index, size).map(result -> {
                    PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 18576, new Class[]{Result.class}, Result.class);
                    if (dispatchResult.isSupported) {
                        return (Result) dispatchResult.result;
                    }
                    List<ReturnExpressDisplayEntity> list = new ArrayList<>();
                    // Only a strict success contributes items. Any other result gives an empty
                    // list, while the returned Result still carries the server's retcode and
                    // message.
                    if (result.isStrictSuccess()) {
                        list.addAll(result.data.getList());
                    }
                    // Example: a failed response with some retcode and message becomes a Result
                    // with an empty PagingBean and that same retcode and message.
                    return new Result<>(PagingBean.fromList(list), result.retcode, result.message);
                });
    }

    @Override
    public BaseQuickAdapter<ReturnExpressDisplayEntity, BaseViewHolder> createAdapter() {
        return returnOrderAdapter;
    }

    @Override
    public void onResult(@NonNull PagingType type, @NonNull PagingBean<ReturnExpressDisplayEntity> result) {
        if (PatchProxy.proxy(new Object[]{type, result}, this, changeQuickRedirect, false, 18575, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Other paging types leave the placeholder at the last force-fetched keyword.
        if (type.isForceFetch()) {
            returnOrderAdapter.setPlaceholder(getKeyword());
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18577, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Like the other lifecycle overrides, this only brackets the super call with
        // ActivityLifecycleManager begin and end calls.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }
    
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
    
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
    
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
