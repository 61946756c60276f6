/*
 * Shows a list of pickup points that share an address. A static launch helper packs the list, and
 * optionally a stop sequence, into Intent extras. onCreate reads those extras back into taskList
 * and stopSequence and closes the screen when the list is missing or empty. Otherwise it calls
 * setupViews, which fills a header from the first item and hands the whole list to a
 * ViewAllPupsAdapter. The lifecycle overrides wrap each super call in ActivityLifecycleManager
 * begin and end calls.
 */
package com.dalveren.spx.pickup.map.display;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.databinding.ActivityViewAllTasksBinding;
import com.dalveren.spx.pickup.helper.PickupTripHelper;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;

import java.util.ArrayList;
import java.util.List;

public class SameAddressPupActivity extends BaseViewBindingActivity<ActivityViewAllTasksBinding> {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Filled only in onCreate from the task_list extra. It is never null after that and is non-empty
   * whenever setupViews runs.
   */
  public List<PickupPointPositionBean> taskList;
  /**
   * Zero when the screen is started through launch, because getLongExtra falls back to 0; the stop
   * header needs a value above 0.
   */
  public long stopSequence;

  public static void launchWithStopSequence(Context context, long stopSequence,
      List<PickupPointPositionBean> taskList) {
    if (PatchProxy.proxy(new Object[]{context, new Long(stopSequence), taskList}, null, changeQuickRedirect,true,22618,new Class[]{Context.class, Long.TYPE, List.class},Void.TYPE).isSupported) {
        return;
    }
    Intent intent = new Intent(context, SameAddressPupActivity.class);
    // The extra needs an ArrayList, so any List is copied into one. The keys task_list and
    // stop_sequence must match the reads in onCreate.
    intent.putParcelableArrayListExtra("task_list", new ArrayList<>(taskList));
    intent.putExtra("stop_sequence", stopSequence);
    context.startActivity(intent);
  }

  public static void launch(Context context, List<PickupPointPositionBean> taskList) {
    if (PatchProxy.proxy(new Object[]{context, taskList}, null, changeQuickRedirect,true,22617,new Class[]{Context.class, List.class},Void.TYPE).isSupported) {
        return;
    }
    Intent intent = new Intent(context, SameAddressPupActivity.class);
    intent.putParcelableArrayListExtra("task_list", new ArrayList<>(taskList));
    context.startActivity(intent);
  }

  public final void setupViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false,22620,new Class[0],Void.TYPE).isSupported) {
        return;
    }
    // With the map disabled, only the trip line is hidden. With it enabled, the trip number always
    // shows, and the stop line and its divider appear only when stop navigation is supported,
    // stopSequence is positive and the first item is sequential. Example: after launch,
    // stopSequence is 0, so the stop line and divider are hidden.
    if (PickupMapUtils.isMapEnabled()) {
      if (PickupTripHelper.isStopNavigationSupported() && stopSequence > 0 && taskList.get(0)
          .isSequential()) {
        getBinding().dividerTitle.setVisibility(View.VISIBLE);
        getBinding().tvStopId.setVisibility(View.VISIBLE);
        getBinding().tvTripId.setText(String
            .format(getString(PickupStringIds.to_pickup_trip_number),
                taskList.get(0).getTripId()));
        getBinding().tvStopId.setText(
            String.format(getString(PickupStringIds.stop_x), stopSequence));
      } else {
        getBinding().tvTripId.setText(String.format(getString(PickupStringIds.to_pickup_trip_number),
            taskList.get(0).getTripId()));
        getBinding().dividerTitle.setVisibility(View.GONE);
        getBinding().tvStopId.setVisibility(View.GONE);
      }
      getBinding().tvTripId.setVisibility(View.VISIBLE);
    } else {
      getBinding().tvTripId.setVisibility(View.GONE);
    }

    // Every row goes to the adapter, not just the first one that the header reads.
    ViewAllPupsAdapter viewAllPupsAdapter = new ViewAllPupsAdapter(taskList,
        PickupLayoutRes.item_map_pup_detail);
    getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
    getBinding().recyclerView.setAdapter(viewAllPupsAdapter);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,22619,new Class[]{Bundle.class},Void.TYPE).isSupported) {
        return;
    }
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    taskList = getIntent().getParcelableArrayListExtra("task_list");
    stopSequence = getIntent().getLongExtra("stop_sequence", 0);
    // A missing extra becomes an empty list, so the emptiness check below handles both cases the
    // same way.
    if (taskList == null) {
      taskList = new ArrayList<>();
    }
    // setupViews reads taskList.get(0), so it runs only for a non-empty list. Otherwise the
    // activity logs a warning and finishes without building views.
    if (!taskList.isEmpty()) {
      this.setupViews();
    } else {
      Logger2.warn("SameAddressPupActivity", "onCreate -> data is empty, return!");
      finish();
    }
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,22621,new Class[0],Void.TYPE).isSupported) {
        return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,22622,new Class[0],Void.TYPE).isSupported) {
        return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,22623,new Class[0],Void.TYPE).isSupported) {
        return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }
}
