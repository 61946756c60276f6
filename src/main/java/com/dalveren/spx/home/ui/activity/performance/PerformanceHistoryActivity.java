/*
 * Loads the driver's performance history one page at a time and cuts each page down to at most six
 * entries before passing it to the paging base class. onCreate inflates the layout and hands the
 * swipe-refresh layout, recycler view and a new adapter to initPaging, and the base class then
 * requests pages through loadPagingBean. Each lifecycle override wraps its super call in
 * ActivityLifecycleManager begin and end calls. Every method first calls PatchProxy.proxy, and
 * when that reports isSupported, its result is returned in place of the method body.
 */
package com.dalveren.spx.home.ui.activity.performance;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.performance.PerformanceInfo;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.performance.PerformanceHistoryAdapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class PerformanceHistoryActivity extends BasePagingActivity<PerformanceInfo> {

    /**
     * Static redirect handle passed to every PatchProxy.proxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Single<Result<PagingBean<PerformanceInfo>>> loadPagingBean(int page, int size, boolean showLoading) {
        // The boolean is boxed as a Byte of 1 or 0, while the declared parameter types still list
        // Boolean.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(page), Integer.valueOf(size), Byte.valueOf(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20356, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (patchProxyResult.isSupported) {
            return (Single) patchProxyResult.result;
        }
        // The request sends the account's function type along with page and size, and map rewraps
        // the response so the base class gets a PagingBean.
        return HomeNetworkManager.getInstance().getDefaultService().getPerformanceHistory(AccountManager.getInstance().getFunctionType(), page, size).map(result -> {
            PatchProxyResult patchProxyResult2 = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20358, new Class[]{Result.class}, Result.class);
            if (patchProxyResult2.isSupported) {
                return (Result) patchProxyResult2.result;
            }
            // The list stays null unless the response is a strict success, so a failed call yields
            // PagingBean.fromList(null) and its retcode and message are passed through unchanged.
            List<PerformanceInfo> list = null;
            if (result.isStrictSuccess()) {
                list = limitToSixItems(result.data.getList());
            }
            return new Result<>(PagingBean.fromList(list), result.retcode, result.message);
        });
    }

    /**
     * Returns a null or empty input as the same object; otherwise it copies the first min(size, 6)
     * items into a new list, so 10 items give items 0 to 5 and 4 items give a copy of all four.
     */
    public final List<PerformanceInfo> limitToSixItems(List<PerformanceInfo> list) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20357, new Class[]{List.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        if (list == null || list.isEmpty()) {
            return list;
        }
        ArrayList<PerformanceInfo> limited = new ArrayList<>();
        int total = Math.min(list.size(), 6);
        for (int i = 0; i < total; i++) {
            limited.add(list.get(i));
        }
        return limited;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20355, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin runs before super.onCreate so that the base setup and layout inflation fall
        // inside the begin/end pair.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_performance_history);
        // initPaging needs views that findViewById can only find after setContentView has run.
        initPaging(findViewById(HomeViewIds.swipe_refresh_layout),
                findViewById(HomeViewIds.recycler_view),
                new PerformanceHistoryAdapter());
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The begin and end calls wrap super.onStart, and the same pattern appears in onRestart
        // and onResume.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20360, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
