/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout. inflate builds it and
 * bind requires twelve child views before it constructs the binding: two dividers, a close icon, a
 * content LinearLayout, a PdaTextView and seven TextViews. The public fields expose the close
 * icon, six detail text views and the PdaTextView, which callers fill with data and wire to click
 * handling.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogCheckFeederTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * tvReceive is a PdaTextView, so the element with id tv_receive must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PdaTextView tvReceive;

  @NonNull
  public final TextView tvShift;

  @NonNull
  public final TextView tvTaskId;

  /**
   * Arguments follow the same order as the lookups in bind, and that order also decides which id
   * an error reports when several are missing.
   */
  public DialogCheckFeederTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dashDivider, @NonNull View divider, @NonNull ImageView closeIcon,
      @NonNull LinearLayout llContent, @NonNull TextView tvDistrict, @NonNull TextView tvDriver,
      @NonNull TextView tvOperator, @NonNull TextView tvOrderNumber,
      @NonNull PdaTextView tvReceive, @NonNull TextView tvShift, @NonNull TextView tvTaskId,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.tvDistrict = tvDistrict;
    this.tvDriver = tvDriver;
    this.tvOperator = tvOperator;
    this.tvOrderNumber = tvOrderNumber;
    this.tvReceive = tvReceive;
    this.tvShift = tvShift;
    this.tvTaskId = tvTaskId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckFeederTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // All twelve ids are checked, from dash_divider through tv_title; the first absent one stops
    // the block and is the one named in the thrown message.
    missingId: {
      id = ViewIds.dash_divider;
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The field is named closeIcon but the lookup uses iv_close, so search the layout for
      // iv_close when changing this view.
      id = ViewIds.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.tv_district;
      TextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = ViewIds.tv_driver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = ViewIds.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = ViewIds.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_receive;
      // findViewById infers PdaTextView from the assignment, so a plain TextView with this id
      // fails here with ClassCastException, not with the missing-view message.
      PdaTextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = ViewIds.tv_shift;
      TextView tvShift = rootView.findViewById(id);
      if (tvShift == null) {
        break missingId;
      }

      id = ViewIds.tv_task_id;
      TextView tvTaskId = rootView.findViewById(id);
      if (tvTaskId == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after every lookup, so a root of another type is reported
      // as ClassCastException only when all children exist.
      return new DialogCheckFeederTaskBinding((ConstraintLayout) rootView, dashDivider, divider,
          closeIcon, llContent, tvDistrict, tvDriver, tvOperator, tvOrderNumber, tvReceive,
          tvShift, tvTaskId, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCheckFeederTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on parent, which must then be non-null; with false the
    // caller is responsible for adding the returned root.
    View root = inflater.inflate(LayoutIds.dialog_check_feeder_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
