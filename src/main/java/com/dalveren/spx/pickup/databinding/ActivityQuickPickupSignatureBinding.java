/*
 * Binds the quick pickup signature layout to typed view references. inflate builds the view tree
 * without attaching it, adds it to the parent when asked, and hands the root to bind. bind looks
 * up fourteen views by ID in a fixed order and stops at the first one it cannot find. When all are
 * present, it casts the root and passes the views to the constructor, which keeps the root and the
 * exposed views as public final fields.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.widget.PickupSignView;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityQuickPickupSignatureBinding implements ViewBinding {

  /**
   * The same object passed to bind, cast to LinearLayout there, so a layout whose root is another
   * type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSenderName;

  @NonNull
  public final PickupSignView clSignView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final EditText etSenderName;

  @NonNull
  public final ImageView ivPickedUpDetail;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvPickedUpCount;

  @NonNull
  public final TextView tvPickedUpTaskId;

  @NonNull
  public final TextView tvSenderNameRequiredMark;

  public ActivityQuickPickupSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSenderName, @NonNull PickupSignView clSignView,
      @NonNull ScCommonTitle commonTitle, @NonNull View dividerTask, @NonNull EditText etSenderName,
      @NonNull ImageView ivPickedUpDetail, @NonNull LinearLayout llRv,
      @NonNull RecyclerView recyclerView, @NonNull View space, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvPickedUpCount, @NonNull TextView tvPickedUpTaskId,
      @NonNull TextView tvSenderNameRequiredMark, @NonNull TextView tvSenderNameTip) {
    this.rootView = rootView;
    this.clSenderName = clSenderName;
    this.clSignView = clSignView;
    this.commonTitle = commonTitle;
    this.etSenderName = etSenderName;
    this.ivPickedUpDetail = ivPickedUpDetail;
    this.llRv = llRv;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvPickedUpCount = tvPickedUpCount;
    this.tvPickedUpTaskId = tvPickedUpTaskId;
    this.tvSenderNameRequiredMark = tvSenderNameRequiredMark;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get the
   * concrete root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityQuickPickupSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets LayoutInflater take layout params from parent but still return the
    // inflated root; with true it would return the parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_signature, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root pointing at the layout's own top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupSignatureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id holds the last ID tried, so after a break it names the first absent view. For example, if
    // cl_sender_name and cl_sign_view exist but common_title does not, the message names
    // common_title and the eleven later IDs are never looked up.
    missingId: {
      id = ViewIdResources.cl_sender_name;
      // findViewById is generic, so this assignment is an unchecked cast: a view of another class
      // under this ID throws ClassCastException here, before the null check.
      ConstraintLayout clSenderName = rootView.findViewById(id);
      if (clSenderName == null) {
        break missingId;
      }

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

      id = ViewIdResources.divider_task;
      View dividerTask = rootView.findViewById(id);
      if (dividerTask == null) {
        break missingId;
      }

      id = ViewIdResources.et_sender_name;
      EditText etSenderName = rootView.findViewById(id);
      if (etSenderName == null) {
        break missingId;
      }

      id = ViewIdResources.iv_picked_up_detail;
      ImageView ivPickedUpDetail = rootView.findViewById(id);
      if (ivPickedUpDetail == null) {
        break missingId;
      }

      id = ViewIdResources.ll_rv;
      LinearLayout llRv = rootView.findViewById(id);
      if (llRv == null) {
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

      id = ViewIdResources.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up_count;
      TextView tvPickedUpCount = rootView.findViewById(id);
      if (tvPickedUpCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up_task_id;
      TextView tvPickedUpTaskId = rootView.findViewById(id);
      if (tvPickedUpTaskId == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout.
      return new ActivityQuickPickupSignatureBinding((LinearLayout) rootView, clSenderName,
          clSignView, commonTitle, dividerTask, etSenderName, ivPickedUpDetail, llRv, recyclerView,
          space, tvConfirm, tvPickedUpCount, tvPickedUpTaskId, tvSenderNameRequiredMark,
          tvSenderNameTip);
    }
    // getResourceName gives the package:type/entry form of the ID and throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view is caught at bind time, before any field
    // could hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
