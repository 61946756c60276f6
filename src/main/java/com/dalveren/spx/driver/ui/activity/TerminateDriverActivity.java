/*
 * Lists the members of the driver's group, loaded from the network, with pull-to-refresh and an
 * empty-state view. The base loading activity drives the flow: requestData supplies the request,
 * and onDataLoaded receives the unwrapped DriverGroupInfo and hands a fresh member list to
 * memberAdapter. onCreate creates the adapter and attaches it to the recycler, and onDataLoaded
 * uses that adapter without a null check.
 */
package com.dalveren.spx.driver.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.driver.bean.DriverGroupInfo;
import com.dalveren.spx.driver.bean.DriverGroupMemberBean;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.databinding.ActivityTerminateDriverBinding;
import com.dalveren.spx.driver.network.DriverNetworkApi;
import com.dalveren.spx.driver.ui.adapter.GroupMemberAdapter;

import io.reactivex.Single;

import java.util.ArrayList;

public class TerminateDriverActivity extends BaseViewBindingDetailLoadingActivity<DriverGroupInfo, ActivityTerminateDriverBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreate and filled in onDataLoaded.
     */
    public GroupMemberAdapter memberAdapter;

    /**
     * Called from the group screen's popup menu with no extras.
     */
    public static void launch(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 648, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, TerminateDriverActivity.class));
    }

    @Override
    public Single<Result<DriverGroupInfo>> requestData() {
        // When a patch handles this call, its Single is returned in place of the network request.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 650, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Passes the fixed argument 2 to getDriverGroupInfo. The Single is returned without
        // subscribing; the base class runs it.
        return DriverNetworkApi.getInstance().getAssistantService().getDriverGroupInfo(2);
    }

    @Override
    public void onDataLoaded(@NonNull DriverGroupInfo data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 651, new Class[]{DriverGroupInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Always builds a new list, so the adapter never holds the bean's own list. When the
        // helper reports the members empty, the adapter gets an empty list and shows the empty
        // view set in onCreate.
        ArrayList<DriverGroupMemberBean> memberList = new ArrayList<>();
        if (!StringCheckUtil.isCollectionEmpty(data.getGroupMemberBeanList())) {
            memberList.addAll(data.getGroupMemberBeanList());
        }
        memberAdapter.setNewData(memberList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 649, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The adapter is created here, before the recycler and the empty view are bound to it
        // below.
        memberAdapter = new GroupMemberAdapter();
        initLoadingHelper(getBinding().swipeRefreshLayout, null, getBinding().swipeRefreshLayout);

        getBinding().recyclerView.setAdapter(memberAdapter);
        // This layout shows whenever setNewData receives an empty list.
        memberAdapter.setEmptyView(DriverLayoutRes.layout_empty_view, getBinding().recyclerView);
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Lifecycle overrides only add the manager's begin and end markers around the super call.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
