/*
 * Search screen for merge pickup/return tasks. launch packs the task type, a start and end time
 * and two status-list strings into the Intent, and onCreate reads them back into fields before the
 * base paging search activity sets itself up. For each page, loadPagingBean sends the current
 * keyword and those filters to searchPickupReturnTasks and turns the response's address point list
 * into a PagingBean. It returns an empty page at once when no keyword is typed. The other
 * overrides tune the inherited search box and adapter, and the lifecycle methods wrap each
 * superclass call in ActivityLifecycleManager begin/end calls.
 */
package com.dalveren.spx.merge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BasePagingSearchActivity;
import com.dalveren.spx.merge.bean.MergePickupReturnTaskBean;
import com.dalveren.spx.merge.bean.MergeTaskItemEntity;
import com.dalveren.spx.merge.network.MergeApiManager;
import com.dalveren.spx.merge.ui.adapter.MergePickupReturnItemAdapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MergeHomeSearchActivity extends BasePagingSearchActivity<MergeTaskItemEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These filters are copied from the launch Intent in onCreate and sent unchanged with every
     * search request. The times are boxed Long, so a missing extra stays null instead of becoming
     * zero.
     */
    public Long endTime;
    public int taskType;
    public Long startTime10;
    public String pickupStatusList;
    public String returnStatusList;

    /**
     * The extra keys must match the ones read in onCreate. Because the times are Long objects,
     * putExtra picks the Serializable overload, and onCreate reads them back with
     * getSerializableExtra; a null time is also accepted.
     */
    public static void launch(Context context, int taskType, Long startTime10, Long endTime10, String mPickupStatusList, String mReturnStatusList) {
        if (!PatchProxy.proxy(new Object[]{context, taskType, startTime10, endTime10, mPickupStatusList, mReturnStatusList}, (Object)null, changeQuickRedirect, true, 2328, new Class[]{Context.class, Integer.TYPE, Long.class, Long.class, String.class, String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, MergeHomeSearchActivity.class);
            intent.putExtra("merge_pickup_return_task_type", taskType);
            intent.putExtra("start_time", startTime10);
            intent.putExtra("end_time", endTime10);
            intent.putExtra("pickup_status_list", mPickupStatusList);
            intent.putExtra("return_status_list", mReturnStatusList);
            context.startActivity(intent);
        }
    }

    @Override
    public Single<Result<PagingBean<MergeTaskItemEntity>>> loadPagingBean(final int nextPage, int pageSize, boolean search) {
        // The boolean search flag is handed to PatchProxy as byte 1 or 0, and the other arguments
        // go in their declared order.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{nextPage, pageSize, search ? (byte)1 : 0}, this, changeQuickRedirect, false, 2330, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single)proxyResult.result;
        } else {
            String keyword = this.getKeyword();
            // A null or empty keyword returns a successful empty page without calling the server,
            // so clearing the box shows no results. Otherwise nextPage and pageSize go straight to
            // the API together with the filters from the Intent.
            return TextUtils.isEmpty(keyword) ? Single.just(new Result(PagingBean.fromList(Collections.emptyList()))) : MergeApiManager.getInstance().getApiService().searchPickupReturnTasks(nextPage, pageSize, this.taskType, keyword, this.startTime10, this.endTime, this.pickupStatusList, this.returnStatusList).map((result) -> {
                PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{result}, (Object)null, changeQuickRedirect, true, 2333, new Class[]{Result.class}, Result.class);
                if (lambdaResult.isSupported) {
                    return (Result)lambdaResult.result;
                } else {
                    // If the response fails, the list stays empty, but retcode and message are
                    // still copied. The paging base therefore receives an empty page together with
                    // the server's error.
                    List<MergeTaskItemEntity> added = new ArrayList();
                    if (result.isStrictSuccess()) {
                        added.addAll(result.data.getMergeAddressPointInfoList());
                    }

                    return new Result(PagingBean.fromList(added), result.retcode, result.message);
                }
            });
        }
    }

    @Override
    public BaseQuickAdapter<MergeTaskItemEntity, ? extends BaseViewHolder> createAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2331, new Class[0], BaseQuickAdapter.class);
        // The adapter is built with taskType, so it depends on onCreate having already read that
        // value from the Intent.
        return proxyResult.isSupported ? (BaseQuickAdapter)proxyResult.result : new MergePickupReturnItemAdapter(this.taskType);
    }

    @Override
    public String getSearchHint() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2332, new Class[0], String.class);
        return proxyResult.isSupported ? (String)proxyResult.result : this.getString(StringResourceIds.merge_pickup_return_search);
    }

    @Override
    public String getEmptyText() {
        return "";
    }

    @Override
    public int getMinLength() {
        return 2;
    }

    @Override
    public boolean isScanSupported() {
        return false;
    }

    @Override
    public boolean isAllCaps() {
        return false;
    }

    @Override
    public boolean isDelayedSearch() {
        return true;
    }

    @Override
    public boolean isClearVisibleOnEmpty() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2329, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            ActivityLifecycleManager.createBegin(this);
            if (this.getIntent() != null) {
                Intent intent = this.getIntent();
                // Task type defaults to 1 when the extra is missing.
                this.taskType = intent.getIntExtra("merge_pickup_return_task_type", 1);
                // The casts match the Long objects put by launch, and a missing extra yields null
                // rather than throwing.
                this.startTime10 = (Long)intent.getSerializableExtra("start_time");
                this.endTime = (Long)intent.getSerializableExtra("end_time");
                this.pickupStatusList = intent.getStringExtra("pickup_status_list");
                this.returnStatusList = intent.getStringExtra("return_status_list");
            }

            // The Intent is read before super.onCreate, so anything the base class does during its
            // own creation already sees the task type and filters.
            super.onCreate(savedInstanceState);
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onStart() {
        // Each lifecycle override brackets its superclass call with ActivityLifecycleManager begin
        // and end calls, so the measured span covers only the base work. The patch check runs
        // before both calls, and a supported patch skips them entirely.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2334, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }

    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2335, new Class[0], Void.TYPE).isSupported) {
            // As in onStart, the restart markers surround only super.onRestart, and both are
            // skipped when a patch handles the call.
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2336, new Class[0], Void.TYPE).isSupported) {
            // The resume markers follow the same bracketing, so the order of begin, super call and
            // end must be kept together when this method is changed.
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }
}
