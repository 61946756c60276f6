/*
 * Base screen for the grouped line-haul trip detail. startTripActivity puts a GroupedPathBean into
 * the "key_trip_task" extra, and onCreate reads it back, closing the page if it is absent.
 * setupViews then creates the activity-scoped LineHaulTripViewModel, copies every trip key it
 * emits into tripKey, and fills the RecyclerView adapter with items built by TransportTypeUtil.
 * That stored key is later passed to AppContextHolder.callPhone when permission request 4098 is
 * granted. Subclasses differ only in which class is launched and in the page name.
 */
package com.dalveren.spx.transport.ui.activity;

import com.dalveren.sc.common.util.AppContextHolder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.transport.bean.GroupedPathBean;
import com.dalveren.spx.transport.databinding.LhActivityTransportTripOrderDetailBinding;
import com.dalveren.spx.transport.ui.adapter.LineHaulTripDetailAdapter;
import com.dalveren.spx.transport.viewmodel.LineHaulTripViewModel;
import com.dalveren.spx.transport.utils.TransportTypeUtil;

public abstract class LineHaulGroupBaseActivity extends BaseViewBindingActivity<LhActivityTransportTripOrderDetailBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LineHaulTripViewModel viewModel;
    public LineHaulTripDetailAdapter adapter;

    public GroupedPathBean groupedPath;
    public String tripKey;

    public static void startTripActivity(Context context, Class<?> tClass, GroupedPathBean groupedPath, boolean newTask) {
        // The boolean is boxed as a Byte, 1 or 0, to fit into the Object[] argument list that the
        // patch proxy takes.
        if (PatchProxy.proxy(new Object[]{context, tClass, groupedPath, new Byte(newTask ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2999, new Class[]{Context.class, Class.class, GroupedPathBean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, tClass);
        intent.putExtra("key_trip_task", groupedPath);
        if (newTask) {
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of tClass
            // in the task instead of stacking a new copy on top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3000, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The extra must be the GroupedPathBean written by startTripActivity, because the cast to
        // it is unchecked until runtime.
        groupedPath = (GroupedPathBean) getIntent().getSerializableExtra("key_trip_task");
        if (groupedPath == null) {
            // Returning right after closing keeps setupViews from running with a null groupedPath.
            closePage();
            return;
        }
        setupViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[] { intent }, this, changeQuickRedirect, false, 3002, new Class[] { Intent.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        if (intent != null) {
            // This only replaces the stored path; the adapter keeps the items that were built in
            // setupViews.
            groupedPath = (GroupedPathBean) intent.getSerializableExtra("key_trip_task");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[] { new Integer(requestCode), permissions, grantResults }, this,
                changeQuickRedirect, false, 3003, new Class[] { int.class, String[].class, int[].class },
                Void.TYPE).isSupported) {
            return;
        }
        // Only the first result is checked, and the call is made only when that permission was
        // granted; a denial or empty result does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 4098:
                    // tripKey holds the last value the view model emitted and stays null until the
                    // first emission.
                    AppContextHolder.callPhone(this, tripKey);
                    break;
            }
        }
    }

    /**
     * Marked final so subclasses cannot change the set-up order: the view model must exist before
     * the adapter that receives it.
     */
    public final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        viewModel = new ViewModelProvider(this).get(LineHaulTripViewModel.class);
        viewModel.getTripKey().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String tripKey) {
                // The outer-class qualifier is needed because the lambda-free anonymous Observer's
                // parameter shadows the field name.
                LineHaulGroupBaseActivity.this.tripKey = tripKey;
            }
        });
        adapter = new LineHaulTripDetailAdapter(this, viewModel, 2);
        getBinding().recyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off because the list is built once from the intent data and is
        // not reloaded.
        getBinding().refreshLayout.setEnabled(false);

        adapter.replaceData(TransportTypeUtil.buildDetailItems(this, groupedPath, TransportTypeUtil.getTransportType(groupedPath)));
    }
}
