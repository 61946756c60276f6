/*
 * Gives typed, final references to the views of a pickup/return task list item. inflate builds the
 * layout MergeLayouts.item_merge_pickup_return_task_list, adds it to the parent only on request,
 * and passes the root to bind. bind looks up each required child by ID in a fixed order and wraps
 * the two bottom sections in their own bindings. It then either builds the instance or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.PreferredTimeView;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class ItemMergePickupReturnTaskListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, contentLayout and rootView are the same ConstraintLayout object, because
   * bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout cslTimeLayout;

  /**
   * Sub-binding for the view found under layout_ended_task_bottom; its own bind has already
   * required all of that section's children.
   */
  @NonNull
  public final MergeEndedTaskItemBottomBinding endBottom;

  @NonNull
  public final MergeTodoTaskItemBottomBinding navigationBottom;

  @NonNull
  public final TextView tvOperatingHours;

  @NonNull
  public final PreferredTimeView tvPreferredTimeInfo;

  @NonNull
  public final TextView tvReturnOnHoldQuantity;

  @NonNull
  public final TextView tvTaskAddress;

  @NonNull
  public final TextView tvTaskPointName;

  @NonNull
  public final View viewSplitOperatingHours;

  /**
   * Stores the references as given and checks none of them; bind is the path that confirms each
   * view exists before calling this.
   */
  public ItemMergePickupReturnTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout cslTimeLayout,
      @NonNull MergeEndedTaskItemBottomBinding endBottom,
      @NonNull MergeTodoTaskItemBottomBinding navigationBottom,
      @NonNull LinearLayout parcelStatusLayout, @NonNull TextView tvOperatingHours,
      @NonNull PreferredTimeView tvPreferredTimeInfo, @NonNull TextView tvReturnOnHoldQuantity,
      @NonNull TextView tvStatusPendingSignatureTag, @NonNull TextView tvStatusPickingUpTag,
      @NonNull TextView tvTaskAddress, @NonNull TextView tvTaskPointName,
      @NonNull View viewSplitOperatingHours) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cslTimeLayout = cslTimeLayout;
    this.endBottom = endBottom;
    this.navigationBottom = navigationBottom;
    this.tvOperatingHours = tvOperatingHours;
    this.tvPreferredTimeInfo = tvPreferredTimeInfo;
    this.tvReturnOnHoldQuantity = tvReturnOnHoldQuantity;
    this.tvTaskAddress = tvTaskAddress;
    this.tvTaskPointName = tvTaskPointName;
    this.viewSplitOperatingHours = viewSplitOperatingHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergePickupReturnTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // parameters; the add, if any, happens explicitly on the next lines.
    View root = inflater.inflate(MergeLayouts.item_merge_pickup_return_task_list, parent, false);
    // attachToParent true needs a non-null parent, since parent is dereferenced here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergePickupReturnTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block at the first missing view with id still set to that view's
    // ID; the success path returns from inside the block, so the lines after it run only on
    // failure.
    missingId: {
      // The root doubles as contentLayout, so a root that is not a ConstraintLayout throws
      // ClassCastException here before any ID is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.csl_time_layout;
      ConstraintLayout cslTimeLayout = rootView.findViewById(id);
      if (cslTimeLayout == null) {
        break missingId;
      }

      id = ResourceIds.layout_ended_task_bottom;
      View endBottom = rootView.findViewById(id);
      if (endBottom == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a view missing inside the ended-task section throws
      // from there with that inner ID, before the outer checks below run.
      MergeEndedTaskItemBottomBinding endBottomBinding = MergeEndedTaskItemBottomBinding.bind(endBottom);

      id = ResourceIds.layout_todo_task_bottom;
      View navigationBottom = rootView.findViewById(id);
      if (navigationBottom == null) {
        break missingId;
      }
      MergeTodoTaskItemBottomBinding navigationBottomBinding = MergeTodoTaskItemBottomBinding.bind(navigationBottom);

      id = ResourceIds.ll_pickup_task_status;
      LinearLayout parcelStatusLayout = rootView.findViewById(id);
      if (parcelStatusLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_operating_hours;
      TextView tvOperatingHours = rootView.findViewById(id);
      if (tvOperatingHours == null) {
        break missingId;
      }

      id = ResourceIds.tv_preferred_time_info;
      PreferredTimeView tvPreferredTimeInfo = rootView.findViewById(id);
      if (tvPreferredTimeInfo == null) {
        break missingId;
      }

      id = ResourceIds.tv_return_on_hold_quantity;
      TextView tvReturnOnHoldQuantity = rootView.findViewById(id);
      if (tvReturnOnHoldQuantity == null) {
        break missingId;
      }

      id = ResourceIds.tv_status_pending_signature_tag;
      TextView tvStatusPendingSignatureTag = rootView.findViewById(id);
      if (tvStatusPendingSignatureTag == null) {
        break missingId;
      }

      id = ResourceIds.tv_status_picking_up_tag;
      TextView tvStatusPickingUpTag = rootView.findViewById(id);
      if (tvStatusPickingUpTag == null) {
        break missingId;
      }

      id = ResourceIds.tv_task_address;
      TextView tvTaskAddress = rootView.findViewById(id);
      if (tvTaskAddress == null) {
        break missingId;
      }

      id = ResourceIds.tv_task_point_name;
      TextView tvTaskPointName = rootView.findViewById(id);
      if (tvTaskPointName == null) {
        break missingId;
      }

      id = ResourceIds.view_split_operating_hours;
      View viewSplitOperatingHours = rootView.findViewById(id);
      if (viewSplitOperatingHours == null) {
        break missingId;
      }

      return new ItemMergePickupReturnTaskListBinding((ConstraintLayout) rootView, contentLayout,
          cslTimeLayout, endBottomBinding, navigationBottomBinding, parcelStatusLayout,
          tvOperatingHours, tvPreferredTimeInfo, tvReturnOnHoldQuantity,
          tvStatusPendingSignatureTag, tvStatusPickingUpTag, tvTaskAddress, tvTaskPointName,
          viewSplitOperatingHours);
    }
    // Turns the last attempted ID into its qualified resource name; for example, if every view up
    // to tv_task_address is found and that one is not, the message ends with the tv_task_address
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
