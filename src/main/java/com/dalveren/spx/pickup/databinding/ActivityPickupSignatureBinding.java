/*
 * Binds the pickup signature screen's layout. inflate builds the view tree from
 * PickupLayoutRes.activity_pickup_signature and hands it to bind. bind looks up twenty-two child
 * views by id under the root and builds the binding only when every one is found. The first lookup
 * that comes back null stops the search and becomes a NullPointerException naming that resource,
 * so a layout missing one of these views fails at bind time rather than later. The finished
 * binding exposes the root ConstraintLayout through getRoot and the public rootView field.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.widget.PickupSignView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPickupSignatureBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree; bind casts the passed view to ConstraintLayout, so once
   * construction succeeds it is never another type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Expects views that bind has already found and checked for null; the constructor itself
   * performs no checks, so a direct caller must supply non-null views.
   */
  public ActivityPickupSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSenderName, @NonNull PickupSignView clSignView,
      @NonNull ScCommonTitle commonTitle, @NonNull ConstraintLayout containerMultiRecipient,
      @NonNull ConstraintLayout containerPickupDetail, @NonNull View dividerTask,
      @NonNull EditText etSenderName, @NonNull ConstraintLayout onHoldReasonDetail,
      @NonNull TextView onholdReasonDesc, @NonNull RecyclerView onholdReasonRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull View space, @NonNull View totalDescSpace,
      @NonNull TextView tvCollection, @NonNull TextView tvConfirm, @NonNull TextView tvOnholdInfo,
      @NonNull TextView tvPickedUpInfo, @NonNull TextView tvSenderNameRequiredMark,
      @NonNull TextView tvSenderNameTip, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalDescDivider, @NonNull TextView tvTotalInfo) {
    this.rootView = rootView;
  }

  /**
   * Satisfies ViewBinding by returning the root held since construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent, when given, only supplies layout
    // parameters for the root. Attaching is done by hand below so that bind receives the new root
    // itself; with true, inflate would return parent instead.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_signature, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-view error is thrown with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere. rootView must be a
   * ConstraintLayout holding every required id among itself and its descendants, or this throws.
   */
  @NonNull
  public static ActivityPickupSignatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. When several views are absent,
      // only the earliest one here is reported, and later ids are never searched.
      id = ViewIdResources.cl_sender_name;
      ConstraintLayout clSenderName = rootView.findViewById(id);
      if (clSenderName == null) {
        break missingId;
      }

      // For example, if cl_sender_name resolves but this lookup returns null, id still equals
      // ViewIdResources.cl_sign_view at the break, and the error names that resource.
      id = ViewIdResources.cl_sign_view;
      PickupSignView clSignView = rootView.findViewById(id);
      if (clSignView == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.container_multi_recipient;
      ConstraintLayout containerMultiRecipient = rootView.findViewById(id);
      if (containerMultiRecipient == null) {
        break missingId;
      }

      id = ViewIdResources.container_pickup_detail;
      ConstraintLayout containerPickupDetail = rootView.findViewById(id);
      if (containerPickupDetail == null) {
        break missingId;
      }

      id = ViewIdResources.divider_task;
      View dividerTask = rootView.findViewById(id);
      if (dividerTask == null) {
        break missingId;
      }

      // findViewById is generic, so the type comes from the assignment. A view found under this id
      // but of an unrelated class fails here with ClassCastException rather than the missing-view
      // error.
      id = ViewIdResources.et_sender_name;
      EditText etSenderName = rootView.findViewById(id);
      if (etSenderName == null) {
        break missingId;
      }

      id = ViewIdResources.on_hold_reason_detail;
      ConstraintLayout onHoldReasonDetail = rootView.findViewById(id);
      if (onHoldReasonDetail == null) {
        break missingId;
      }

      id = ViewIdResources.onhold_reason_desc;
      TextView onholdReasonDesc = rootView.findViewById(id);
      if (onholdReasonDesc == null) {
        break missingId;
      }

      id = ViewIdResources.onhold_reason_recycler_view;
      RecyclerView onholdReasonRecyclerView = rootView.findViewById(id);
      if (onholdReasonRecyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIdResources.total_desc_space;
      View totalDescSpace = rootView.findViewById(id);
      if (totalDescSpace == null) {
        break missingId;
      }

      id = ViewIdResources.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = ViewIdResources.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.tv_onhold_info;
      TextView tvOnholdInfo = rootView.findViewById(id);
      if (tvOnholdInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up_info;
      TextView tvPickedUpInfo = rootView.findViewById(id);
      if (tvPickedUpInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_sender_name_required_mark;
      TextView tvSenderNameRequiredMark = rootView.findViewById(id);
      if (tvSenderNameRequiredMark == null) {
        break missingId;
      }

      id = ViewIdResources.tv_sender_name_tip;
      TextView tvSenderNameTip = rootView.findViewById(id);
      if (tvSenderNameTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_desc_divider;
      TextView tvTotalDescDivider = rootView.findViewById(id);
      if (tvTotalDescDivider == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all twenty-two lookups succeeded.
      id = ViewIdResources.tv_total_info;
      TextView tvTotalInfo = rootView.findViewById(id);
      if (tvTotalInfo == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityPickupSignatureBinding((ConstraintLayout) rootView, clSenderName,
          clSignView, commonTitle, containerMultiRecipient, containerPickupDetail, dividerTask,
          etSenderName, onHoldReasonDetail, onholdReasonDesc, onholdReasonRecyclerView,
          recyclerView, space, totalDescSpace, tvCollection, tvConfirm, tvOnholdInfo, tvPickedUpInfo,
          tvSenderNameRequiredMark, tvSenderNameTip, tvTotalAmount, tvTotalDescDivider, tvTotalInfo);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, and throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException, not a more specific type, for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
