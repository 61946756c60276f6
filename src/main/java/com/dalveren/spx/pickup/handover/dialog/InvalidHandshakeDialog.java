/*
 * Shows a centered dialog that tells how many tasks are still pending, lists those tasks, and
 * offers cancel and confirm actions. The constructor inflates the layout, sizes the window, fills
 * the message and wires both buttons. The confirm and cancel listeners are read only when a click
 * happens, so callers may set them after construction. The nested adapter renders each pending
 * task's trip label and pickup count. Each click handler, create and the adapter's convert first
 * ask a static redirect whether to skip their normal body.
 */
package com.dalveren.spx.pickup.handover.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.StyleResourceIds;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.handover.PendingTaskInfo;
import com.dalveren.spx.pickup.databinding.ItemPendingTaskBinding;
import com.dalveren.spx.ui.widget.dialog.TrackingDialog;

import java.util.List;

public class InvalidHandshakeDialog extends TrackingDialog {

  /**
   * Static hook shared by both click handlers and create; when PatchProxy reports isSupported, the
   * normal body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Runs on confirm just before dismissal; when it is null, confirm only tracks and dismisses.
   */
  public View.OnClickListener confirmListener;
  /**
   * Runs on cancel before tracking and dismissal; null is allowed.
   */
  public View.OnClickListener cancelListener;
  /**
   * Confirm view, looked up from the inflated layout in the constructor; its click runs tracking,
   * the listener and dismiss in that order.
   */
  public TextView checkNowView;

  /**
   * Supplies a vertical LinearLayoutManager and -1 as the list height, which selects the branch
   * that keeps the layout's own window height.
   */
  public InvalidHandshakeDialog(@NonNull Context context,
      @NonNull PendingTaskAdapter taskAdapter, int tripNo) {
    this(context, taskAdapter, new LinearLayoutManager(context), -1, tripNo);
  }

  /**
   * A recyclerViewHeight of -1 keeps the XML height. Any other value is compared with 60% of the
   * screen height to choose between wrapping content and a fixed cap.
   */
  public InvalidHandshakeDialog(
      @NonNull Context context,
      @NonNull PendingTaskAdapter taskAdapter,
      @NonNull RecyclerView.LayoutManager layoutManager,
      int recyclerViewHeight,
      int tripNo) {
    super(context, StyleResourceIds.CustomDialog);

    // Inflating against a detached FrameLayout gives the root FrameLayout.LayoutParams built from
    // its XML attributes, a MarginLayoutParams subtype, so the cast below holds.
    View root = LayoutInflater.from(context)
        .inflate(PickupLayoutRes.dialog_invalid_handsahke, new FrameLayout(context), false);
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
    this.setContentView(root, lp);
    Window window = this.getWindow();
    if (window != null) {
      WindowManager.LayoutParams wlp = window.getAttributes();
      // the dialog is capped at 60% of the screen height
      int maxHeight = (int) (ViewUtils.getScreenHeight() * 0.6);
      // The window takes its width from the root's XML layout params in both branches.
      wlp.width = lp.width;
      // -1 is the marker sent by the short constructor, not a pixel size.
      if (recyclerViewHeight == -1) {
        wlp.height = lp.height;
      } else {
        // With an explicit height, the root is reset to match width and wrap height, so the window
        // height set next decides the size instead of the XML.
        root.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Example: on a 2000 px screen maxHeight is 1200, so a list height of 900 gives
        // WRAP_CONTENT and 1500 caps the window at 1200 px.
        wlp.height =
            recyclerViewHeight <= maxHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : maxHeight;
      }
      wlp.gravity = Gravity.CENTER;
      window.setAttributes(wlp);
    }

    TextView messageText = findViewById(ViewIdResources.tv_message);
    // A tripNo of 1 or less picks the singular string, so 0 and 1 both read as singular; 2 and
    // above use the plural.
    String pendingTasksDesc =
        tripNo <= 1 ? AppContextHolder.formatString(PickupStringIds.x_pending_task, tripNo) :
            AppContextHolder.formatString(PickupStringIds.x_pending_tasks, tripNo);
    messageText.setText(
        AppContextHolder.formatString(PickupStringIds.invalid_handshake_tips, pendingTasksDesc));

    checkNowView = findViewById(ViewIdResources.tv_check_now);

    View cancelView = findViewById(ViewIdResources.tv_cancel);
    // Cancel calls the listener first, then tracks "close", then dismisses, so the listener runs
    // while the dialog is still showing.
    cancelView.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22295,
          new Class[]{View.class}, void.class).isSupported) {
        return;
      }
      if (cancelListener != null) {
        cancelListener.onClick(v);
      }
      trackClick("close");
      dismiss();
    });

    // The caller's layout manager and adapter are attached as given, and the dialog keeps no copy
    // of the task list.
    RecyclerView recyclerView = findViewById(ViewIdResources.recycler_view);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(taskAdapter);

    // Confirm tracks "confirm" before calling the listener, the reverse of the cancel order, then
    // dismisses.
    checkNowView.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22294,
          new Class[]{View.class}, void.class).isSupported) {
        return;
      }
      trackClick("confirm");
      if (confirmListener != null) {
        confirmListener.onClick(v);
      }
      dismiss();
    });
  }

  /**
   * Passes pendingCount as tripNo to the short constructor; when the redirect reports isSupported,
   * its result is returned instead of a new dialog.
   */
  public static InvalidHandshakeDialog create(Context context,
      InvalidHandshakeDialog.PendingTaskAdapter adapter, int pendingCount) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{context, adapter, pendingCount}, null,
            changeQuickRedirect, true, 22293,
            new Class[]{Context.class, InvalidHandshakeDialog.PendingTaskAdapter.class, int.class},
            InvalidHandshakeDialog.class);
    if (proxyResult.isSupported) {
      return (InvalidHandshakeDialog) proxyResult.result;
    }
    return new InvalidHandshakeDialog(context, adapter, pendingCount);
  }

  @NonNull
  @Override
  public TrackingDialog self() {
    getSelf();
    return this;
  }

  @NonNull
  public InvalidHandshakeDialog getSelf() {
    return this;
  }

  public void setCancelListener(View.OnClickListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  public void setConfirmListener(View.OnClickListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  /**
   * Binds each PendingTaskInfo row through view binding, using its own static hook, separate from
   * the dialog's.
   */
  public static class PendingTaskAdapter
      extends BaseViewBindingAdapter<PendingTaskInfo,
      ItemPendingTaskBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PendingTaskAdapter(List<PendingTaskInfo> data) {
      super(data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper,
        @NonNull ItemPendingTaskBinding binding, @NonNull PendingTaskInfo item) {
      if (PatchProxy.proxy(
          new Object[]{helper, binding, item}, this, changeQuickRedirect, false, 22291,
          new Class[]{BaseViewHolder.class, ItemPendingTaskBinding.class, PendingTaskInfo.class},
          Void.TYPE).isSupported) {
        return;
      }
      // A trip id of -1 shows the fixed unexpected_pickup_task text instead of a formatted trip
      // number.
      if (item.getTripId() == -1) {
        binding.tripId.setText(PickupStringIds.unexpected_pickup_task);
      } else {
        binding.tripId.setText(
            AppContextHolder.formatString(PickupStringIds.trip_x,
                item.getTripId()));
      }

      // As in the dialog message, a count of 0 or 1 uses the singular x_pup string, while a count
      // of 3, for example, uses x_pups.
      if (item.getPendingPickupTasksCount() <= 1) {
        binding.pups.setText(
            AppContextHolder.formatString(PickupStringIds.x_pup,
                item.getPendingPickupTasksCount()));
      } else {
        binding.pups.setText(
            AppContextHolder.formatString(PickupStringIds.x_pups,
            item.getPendingPickupTasksCount()));
      }
    }
  }
}
