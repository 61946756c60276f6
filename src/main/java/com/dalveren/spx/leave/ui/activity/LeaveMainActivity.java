/*
 * Leave home screen. It shows the balance entry for leave type 3, an optional expiry notice, and
 * the first page of recent applications, with links to the balance list, the apply form and the
 * full history. requestData zips the balance request with a 10-item list request. The zip combiner
 * stores the list in applyList, and onDataLoaded then reads that list together with the balance
 * bean. The activity is registered on EventBus from onCreate to onDestroy, and any LeaveEvent puts
 * the loading helper back into its loading state.
 */
package com.dalveren.spx.leave.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.sc.leave.databinding.LeaveActivityMainBinding;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.leave.bean.ApplyInfoBean;
import com.dalveren.spx.leave.bean.LeaveBalanceDetailBean;
import com.dalveren.spx.leave.bean.LeaveBalanceInfo;
import com.dalveren.spx.leave.bean.params.LeaveListParams;
import com.dalveren.spx.leave.event.LeaveEvent;
import com.dalveren.spx.leave.helper.LeaveDateHelper;
import com.dalveren.spx.leave.network.LeaveApiUrls;
import com.dalveren.spx.leave.network.LeaveNetworkManager;
import com.dalveren.spx.leave.ui.adapter.LeaveApplicationAdapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveMainActivity extends BaseViewBindingDetailLoadingActivity<LeaveBalanceDetailBean, LeaveActivityMainBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the leave_time_unit extra, defaulting to 0. It is only forwarded to
     * LeaveApplyActivity.
     */
    public int timeUnit;

    /**
     * Created in initViews, so onDataLoaded depends on initViews having run in onCreate.
     */
    public LeaveApplicationAdapter applicationAdapter;

    /**
     * Balance list from the latest onDataLoaded. It is null before the first load, which is why
     * both open*Page methods check it.
     */
    public List<LeaveBalanceInfo> balanceInfoList;
    /**
     * Written inside the zip combiner in requestData before onDataLoaded reads it.
     */
    public List<ApplyInfoBean> applyList;

    /**
     * First entry with leave type 3 from a load. It drives the balance-day text and the expiry
     * notice.
     */
    public LeaveBalanceInfo currentBalance;

    /**
     * Carries the time unit as the leave_time_unit extra, which onCreate reads back.
     */
    public static void start(Context context, int timeUnit) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(timeUnit)}, null, changeQuickRedirect, true, 9907,
                new Class[]{Context.class, int.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LeaveMainActivity.class);
        intent.putExtra("leave_time_unit", timeUnit);
        context.startActivity(intent);
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9910, new Class[0], void.class).isSupported) {
            return;
        }
        // Each of the three entry points opens another screen: the balance list, the apply form,
        // or LeaveHistoryActivity.
        getBinding().tvLeaveBalance.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9919, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            openBalancePage();
        });
        getBinding().tvApplyLeave.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9918, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            openApplyPage();
        });
        getBinding().tvApplicationHistory.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9917, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            LeaveHistoryActivity.start(this);
        });

        getBinding().rvHistory.setLayoutManager(new LinearLayoutManager(this));
        applicationAdapter = new LeaveApplicationAdapter();
        // The empty view is attached before the adapter is bound, so an empty applyList shows the
        // placeholder layout in rvHistory.
        applicationAdapter.setEmptyView(LeaveLayoutRes.layout_empty_view, getBinding().rvHistory);
        applicationAdapter.bindToRecyclerView(getBinding().rvHistory);
    }

    @Override
    public Single<Result<LeaveBalanceDetailBean>> requestData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9914, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single<Result<LeaveBalanceDetailBean>>) result.result;
        }
        String balanceUrl = LeaveApiUrls.getLeaveBalanceUrl();
        Single<Result<LeaveBalanceDetailBean>> balanceObservable = LeaveNetworkManager.getInstance()
                .getService()
                .getLeaveBalance(balanceUrl);

        String listApi = LeaveApiUrls.getLeaveListUrl();
        // The list request asks for only the first page of 10 items; the full list lives in
        // LeaveHistoryActivity.
        Single<Result<PagingResp<ApplyInfoBean>>> applyObservable = LeaveNetworkManager.getInstance()
                .getService()
                .getLeaveList(listApi, new LeaveListParams(1, 10));

        // Both requests run together, and only the balance result's type leaves the zip.
        return Single.zip(balanceObservable, applyObservable, (result1, result2) -> {
            PatchProxyResult zipResult = PatchProxy.proxy(new Object[]{result1, result2}, this, changeQuickRedirect,
                    false, 9916, new Class[]{Result.class, Result.class}, Result.class);
            if (zipResult.isSupported) {
                return (Result<LeaveBalanceDetailBean>) zipResult.result;
            }
            // A failed list call fails the whole load, with result2's status converted to the
            // balance type. A failed balance call passes through as result1 itself. For example, a
            // good balance with a list error yields an error result.
            if (!result2.isStrictSuccess()) {
                return Result.convertToNewResult(result2);
            }
            // Written here as a side effect, since the zip can return only the balance result.
            // This assignment happens before onDataLoaded reads applyList.
            applyList = result2.data.getList();
            return result1;
        });
    }

    public final void openApplyPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9913, new Class[0], void.class).isSupported) {
            return;
        }
        // Copies into a fresh ArrayList, so a null balanceInfoList reaches the next screen as an
        // empty list.
        ArrayList<LeaveBalanceInfo> list = new ArrayList<>();
        if (balanceInfoList != null) {
            list.addAll(balanceInfoList);
        }
        LeaveApplyActivity.start(this, timeUnit, list);
    }

    public final void openBalancePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9912, new Class[0], void.class).isSupported) {
            return;
        }
        ArrayList<LeaveBalanceInfo> list = new ArrayList<>();
        if (balanceInfoList != null) {
            list.addAll(balanceInfoList);
        }
        LeaveBalanceActivity.startBalanceList(this, list);
    }

    @Override
    public void onDataLoaded(@NonNull LeaveBalanceDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9911,
                new Class[]{LeaveBalanceDetailBean.class}, void.class).isSupported) {
            return;
        }
        // The history link is hidden when the first page has no applications.
        if (StringCheckUtil.isCollectionEmpty(applyList)) {
            getBinding().tvApplicationHistory.setVisibility(View.GONE);
        } else {
            getBinding().tvApplicationHistory.setVisibility(View.VISIBLE);
        }
        applicationAdapter.setNewData(applyList);

        // Kept for openApplyPage and openBalancePage.
        balanceInfoList = bean.getLeaveBalanceInfoList();

        // Stops at the first entry whose leave type is 3. With no such entry, the balance and
        // expiry views are left untouched.
        for (LeaveBalanceInfo info : bean.getLeaveBalanceInfoList()) {
            if (info.getLeaveType() == 3) {
                currentBalance = info;
                break;
            }
        }

        if (currentBalance != null) {
            // The expiry notice appears only when a positive amount is expiring. It shows that
            // amount through formatDays and the expiry time as yyyy/MM/dd.
            if (currentBalance.getExpireBalance() > 0) {
                getBinding().tvAnnualExpireInfo.setVisibility(View.VISIBLE);
                getBinding().tvAnnualExpireInfo.setText(getString(StringResourceIds.leave_x_will_expire_on_y,
                        LeaveDateHelper.formatDays(currentBalance.getExpireBalance()),
                        FormatUtils.formatUnixTimeZone(currentBalance.getExpireTime(), "yyyy/MM/dd",true)));

            } else {
                getBinding().tvAnnualExpireInfo.setVisibility(View.GONE);
            }
            getBinding().tvAnnualBalanceDay.setText(LeaveDateHelper.formatDays(currentBalance.getBalance()));

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9908,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Read before initViews and before any load, so both clicks and data already see the
        // value.
        timeUnit = getIntent().getIntExtra("leave_time_unit", 0);
        // The loading helper manages svContainer and swipe refresh, and it triggers requestData.
        initLoadingHelper(getBinding().svContainer, null, getBinding().swipeRefreshLayout);
        initViews();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9909, new Class[0], void.class).isSupported) {
            return;
        }
        // Unregisters after super.onDestroy. No events are delivered once this activity is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any LeaveEvent, delivered on the main thread, calls showLoading on the loading helper. The
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LeaveEvent leaveEvent) {
        if (PatchProxy.proxy(new Object[]{leaveEvent}, this, changeQuickRedirect, false, 9915,
                new Class[]{LeaveEvent.class}, void.class).isSupported) {
            return;
        }
        loadingHelper.showLoading();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9921, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9922, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9920, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
