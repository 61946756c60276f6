/*
 * Shows the outcome of a finished handover task that arrives whole through the intent: a success
 * or failure icon and text, the station name, the order count and, only on success, the detail
 * block. Only status 3 counts as success, so status 4 and every other value render as failed. From
 * here the user either opens HandoverResultDetailActivity by task id or goes back to the pickup
 * home with tab argument 1, which closes this page.
 */
package com.dalveren.spx.pickup.handover.sea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.databinding.ActivityHandoverTaskResultBinding;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.transfer.HandoverTaskDetailResp;

public class HandoverTaskResultActivity extends BaseViewBindingActivity<ActivityHandoverTaskResultBinding> {

  /**
   * Uses the same PatchProxy guard pattern as the detail page: a supported call skips the rest of
   * the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Copied from detailResp in onCreate; the check-detail button passes it on.
   */
  public String taskId;
  /**
   * Read from the Serializable extra; if it is null, onCreate finishes early with an error.
   */
  public HandoverTaskDetailResp detailResp;

  /**
   * The detail travels as an intent extra and is read back with getSerializableExtra, so its type
   * must be Serializable.
   */
  public static void start(@NonNull Context context, @NonNull HandoverTaskDetailResp detailResp) {
    if (PatchProxy.proxy(new Object[]{context, detailResp}, null, changeQuickRedirect, true, 22350,
        new Class[]{Context.class, HandoverTaskDetailResp.class}, void.class).isSupported) {
      return;
    }
    Intent intent = new Intent(context, HandoverTaskResultActivity.class);
    intent.putExtra("key_handover_task_detail", detailResp);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22351,
        new Class[]{Bundle.class}, void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);

    // A missing extra, or one stored under another key, gives null here.
    detailResp = (HandoverTaskDetailResp) getIntent().getSerializableExtra("key_handover_task_detail");
    if (detailResp == null) {
      // createEnd still runs before the early return, so the lifecycle markers stay paired.
      showInternalErrorAndFinish();
      ActivityLifecycleManager.createEnd(this);
      return;
    }

    // Set before the listeners are bound, since the check-detail click reads this field.
    taskId = detailResp.getHandoverTaskId();
    getBinding().tvBackToHandover.setOnClickListener(view -> {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22357,
          new Class[]{View.class}, void.class).isSupported) {
        return;
      }
      goToPickupHome();
    });
    getBinding().tvCheckDetail.setOnClickListener(view -> {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22356,
          new Class[]{View.class}, void.class).isSupported) {
        return;
      }
      openResultDetail(this.taskId);
    });

    // Runs after the listeners are bound; the layout depends only on detailResp.
    showResult(this.detailResp);

    setStatusBarColor(ColorRes2.color_F6F7F8);
    ActivityLifecycleManager.createEnd(this);
  }

  /**
   * Writes every view whatever the outcome. For example, status 4 gives ic_failed, "Handed Over
   * Failed" and a gone cslHandoverDetail, but the station name and count are still filled in.
   */
  public void showResult(@NonNull HandoverTaskDetailResp detailResp) {
    if (PatchProxy.proxy(new Object[]{detailResp}, this, changeQuickRedirect, false, 22354,
        new Class[]{HandoverTaskDetailResp.class}, void.class).isSupported) {
      return;
    }
    boolean isSuccess = isHandoverSuccessful(detailResp);
    getBinding().ivStatus.setImageDrawable(ContextCompat.getDrawable(this, isSuccess ? DrawableRes2.ic_success_green : DrawableRes2.ic_failed));
    getBinding().tvDesc.setText(isSuccess ? "Handed Over Successful" : "Handed Over Failed");
    getBinding().cslHandoverDetail.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    getBinding().tvHandoverStation.setText(detailResp.getStationName());
    getBinding().tvHandoverCount.setText(String.valueOf(detailResp.getTotalOrderNumber()));
  }

  /**
   * Passes only the task id, not the detail object.
   */
  public final void openResultDetail(@NonNull String taskId) {
    if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 22353,
        new Class[]{String.class}, void.class).isSupported) {
      return;
    }
    HandoverResultDetailActivity.start(this, taskId);
  }

  /**
   * Opens the pickup home with tab argument 1, then finishes so this page does not stay on the
   * back stack.
   */
  public final void goToPickupHome() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22352, new Class[0],
        void.class).isSupported) {
      return;
    }
    PickupHomeActivity.startWithTab(this, 1);
    finish();
  }

  /**
   * Status 3 is the only success value; 4 or any other value shows the failure state.
   */
  public final boolean isHandoverSuccessful(@NonNull HandoverTaskDetailResp detailResp) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{detailResp}, this, changeQuickRedirect, false,
        22355, new Class[]{HandoverTaskDetailResp.class}, boolean.class);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    return detailResp.getStatus() == 3;
  }

  /**
   * Lifecycle markers bracket the super call.
   */
  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22358, new Class[0],
        void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  /**
   * Lifecycle markers bracket the super call.
   */
  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22359, new Class[0],
        void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  /**
   * Lifecycle markers bracket the super call.
   */
  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22360, new Class[0],
        void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }
}
