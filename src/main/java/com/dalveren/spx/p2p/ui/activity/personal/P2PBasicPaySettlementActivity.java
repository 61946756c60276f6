/*
 * Shows the weekly basic-pay settlement history by reusing the inherited earnings list screen and
 * overriding only its hooks: the title, the list adapter, the date range dialog and the data
 * source. Each method first calls PatchProxy.proxy with changeQuickRedirect, and when a Robust
 * patch reports the call as supported, the method returns the patch's result and skips its own
 * body. Every lifecycle callback wraps its superclass call in begin and end calls to
 * ActivityLifecycleManager.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.earning.EarningsMadeEntity;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.earning.EarningsMadeListActivity;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;

import io.reactivex.Single;

public class P2PBasicPaySettlementActivity extends EarningsMadeListActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class, and it decides whether a patch takes
     * over a method instead of the code below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Launches the screen with no extras, so the settlement list needs nothing from the caller.
     */
    public static void start(Context context) {
        if(PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 16208, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        context.startActivity(new Intent(context, P2PBasicPaySettlementActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16209, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.createBegin(this);


            super.onCreate(savedInstanceState);
            // The title edits come after super.onCreate, so the inherited screen setup has already
            // run when the shared title bar is changed and its first right-hand icon is hidden.
            this.mCommonTitle.setCenterTitle(StringResourceIds.p2p_title_basic_pay_settlement);
            this.mCommonTitle.getFirstRightIcon().setVisibility(View.GONE);

            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onStart() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16214, new Class[0], Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();

            ActivityLifecycleManager.startEnd(this);
        }
    }

    @Override
    public void onRestart() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16215, new Class[0], Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();

            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16216, new Class[0], Void.TYPE).isSupported) {
        } else {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();

            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    @Override
    public EarningsMadeListActivity.EarningsMadeAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16211, new Class[0], EarningsMadeListActivity.EarningsMadeAdapter.class);
        if(result.isSupported) {
            return (EarningsMadeListActivity.EarningsMadeAdapter)result.result;
        } else {
            // Uses the inherited adapter with a null initial list, so it holds no rows until data
            // is loaded.
            return new EarningsMadeListActivity.EarningsMadeAdapter(null);
        }
    }

    @Override
    public SelectDateRangeDialog createDateRangeDialog() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16210, new Class[0], SelectDateRangeDialog.class);
        if(result.isSupported) {
            return (SelectDateRangeDialog)result.result;
        } else {
            SelectDateRangeDialog dialog = new SelectDateRangeDialog(this);
            // Confirmed ranges go to onDateRangeConfirmed, which does nothing, so picking a range
            // does not change what is fetched.
            dialog.setOnDateRangeConfirmListener(this::onDateRangeConfirmed);
            dialog.selectDateRangeFromNow(0, 3, 0, 0, 0, 0);
            return dialog;
        }
    }

    // The selected range is not used on this screen.
    public final void onDateRangeConfirmed(CalendarBean calendarBean, CalendarBean calendarBean1) {
    }

    @Override
    public Single<Result<PagingResp<EarningsMadeEntity>>> fetchPagingResp(int page, int pageSize, boolean load) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(page), Integer.valueOf(pageSize), Byte.valueOf((byte)(load?1:0))}, this, changeQuickRedirect, false, 16212, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if(result.isSupported) {
            return (Single)result.result;
        } else {
            // No arguments are passed on: page, pageSize and load are all ignored, so every call
            // requests the same weekly history.
            return ServiceProvider.getInstance().getP2pService().getEarningsMadeHistoryPerWeek();
        }
    }


}
