/*
 * Shows a titled list of order id strings passed in by the caller. start stores the list in an
 * intent extra, and onCreate binds the views and reads the list back. Only when the list is
 * non-null and non-empty does showOrderList load it into a TaskOrderAdapter attached to the
 * RecyclerView. Each row displays one id string.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import java.util.ArrayList;

public class PickupToListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ViewIdResources.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIdResources.recyclerview)
    public RecyclerView mRecyclerView;

    /**
     * Null when the extra is missing. In that case, and when the list is empty, no title or
     * adapter is set.
     */
    public ArrayList<String> orderIds;

    /**
     * The list goes into the intent under the same key that onCreate reads.
     */
    public static void start(Context context, ArrayList<String> orderIds) {
        // A patch that handles this call skips the body, as in every guarded method here.
        if(PatchProxy.proxy(new Object[]{context,orderIds},null,changeQuickRedirect,true,23805, new Class[]{Context.class,ArrayList.class},void.class).isSupported){
            return;
        }

        Intent intent = new Intent(context, PickupToListActivity.class);
        intent.putStringArrayListExtra("pickup_order_list", orderIds);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,23806, new Class[]{Bundle.class},void.class).isSupported){
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_pickup_to_list);
        ButterKnife.bind(this);
        orderIds = getIntent().getStringArrayListExtra("pickup_order_list");
        // With a missing or empty list, the screen keeps the layout's own title and a RecyclerView
        // with no adapter.
        if (orderIds != null && !orderIds.isEmpty()) {
            showOrderList();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Sets the title, fills the adapter with the ids, then attaches the adapter to the bound
     * RecyclerView. For three ids, the list shows three rows, each holding one id.
     */
    public final void showOrderList() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23807, new Class[]{},void.class).isSupported){
            return;
        }
        mCommonTitle.setCenterTitle(PickupStringIds.pickup_to_list);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new TaskOrderAdapter();
        adapter.replaceData(orderIds);
        adapter.bindToRecyclerView(this.mRecyclerView);
    }

    /**
     * The super call sits between the matching ActivityLifecycleManager begin and end calls, as in
     * onRestart and onResume.
     */
    @Override
    public void onStart() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23808, new Class[]{},void.class).isSupported){
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23809, new Class[]{},void.class).isSupported){
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23810, new Class[]{},void.class).isSupported){
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Each row is inflated from item_pickup_task_to_order, the layout passed to the super
     * constructor, and BaseQuickAdapter calls convert for each row it binds.
     */
    public static class TaskOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TaskOrderAdapter() {
            super(PickupLayoutRes.item_pickup_task_to_order);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            if(PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,23804, new Class[]{BaseViewHolder.class,String.class},void.class).isSupported){
                return;
            }

            // Writes the id string into the row's tv_order_id view.
            helper.setText(ViewIdResources.tv_order_id, item);
        }
    }
}
