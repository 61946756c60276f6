/*
 * Binds the trip seal screen's inflated layout to typed view references. inflate builds the view
 * tree from LayoutRes2.lh_activity_trip_seal and hands its root to bind. bind looks up every
 * required child by id and throws an exception naming the first one that is absent. Only the root
 * and eleven children become public final fields; the title, scroll view, edit line, space and
 * seal-info hint are checked for presence and passed to the constructor, but not stored.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public final class LhActivityTripSealBinding implements ViewBinding{
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so a layout
   * whose root element is another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This and the child fields below are non-null when built through bind, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout containerVehicleType;

  @NonNull
  public final ImageView ivClearVehicleType;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivVehicleTypeArrowRight;

  @NonNull
  public final NewEditLayout nelSealCode;

  @NonNull
  public final NewEditLayout nelVehicleNumber;

  @NonNull
  public final PdaTextView tvComplete;

  @NonNull
  public final TextView tvHandoverInfo;

  @NonNull
  public final TextView tvLoadingDesc;

  @NonNull
  public final PdaTextView tvVehicleType;

  @NonNull
  public final TextView tvVehicleTypeEditHint;

  /**
   * Takes every view that bind resolves, in bind's lookup order, and stores only the root and the
   * eleven views that have fields; direct callers must keep the same argument order.
   */
  public LhActivityTripSealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ConstraintLayout containerVehicleType,
      @NonNull View editLineVehicleType, @NonNull ImageView ivClearVehicleType,
      @NonNull ImageView ivDetail, @NonNull ImageView ivVehicleTypeArrowRight,
      @NonNull NewEditLayout nelSealCode, @NonNull NewEditLayout nelVehicleNumber,
      @NonNull NestedScrollView nestedScrollView, @NonNull View space,
      @NonNull PdaTextView tvComplete, @NonNull TextView tvHandoverInfo,
      @NonNull TextView tvLoadingDesc, @NonNull TextView tvSealInfoHint,
      @NonNull PdaTextView tvVehicleType, @NonNull TextView tvVehicleTypeEditHint) {
    this.rootView = rootView;
    this.containerVehicleType = containerVehicleType;
    this.ivClearVehicleType = ivClearVehicleType;
    this.ivDetail = ivDetail;
    this.ivVehicleTypeArrowRight = ivVehicleTypeArrowRight;
    this.nelSealCode = nelSealCode;
    this.nelVehicleNumber = nelVehicleNumber;
    this.tvComplete = tvComplete;
    this.tvHandoverInfo = tvHandoverInfo;
    this.tvLoadingDesc = tvLoadingDesc;
    this.tvVehicleType = tvVehicleType;
    this.tvVehicleTypeEditHint = tvVehicleTypeEditHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, so the parent can supply layout params without the view
   * being attached yet. The root is added to the parent only when attachToParent is true, and that
   * case needs a non-null parent.
   */
  @NonNull
  public static LhActivityTripSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_activity_trip_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves sixteen required views by id in a fixed order and returns a binding only when all of
   * them are found.
   */
  @NonNull
  public static LhActivityTripSealBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // came back null.
    int id;
    // Any break leaves this labelled block and falls through to the throw below; only a run in
    // which every lookup succeeds reaches the return inside it.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.containerVehicleType;
      ConstraintLayout containerVehicleType = rootView.findViewById(id);
      if (containerVehicleType == null) {
        break missingId;
      }

      // Here the lookup runs before id is set, but id is still assigned ahead of the null check,
      // so a missing edit line is reported under its own id.
      View editLineVehicleType = rootView.findViewById(
          ViewIds.editLineVehicleType);
      id = ViewIds.editLineVehicleType;
      if (editLineVehicleType == null) {
        break missingId;
      }

      id = ViewIds.ivClearVehicleType;
      ImageView ivClearVehicleType = rootView.findViewById(id);
      if (ivClearVehicleType == null) {
        break missingId;
      }

      id = ViewIds.ivDetail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = ViewIds.ivVehicleTypeArrowRight;
      ImageView ivVehicleTypeArrowRight = rootView.findViewById(id);
      if (ivVehicleTypeArrowRight == null) {
        break missingId;
      }

      id = ViewIds.nelSealCode;
      NewEditLayout nelSealCode = rootView.findViewById(id);
      if (nelSealCode == null) {
        break missingId;
      }

      id = ViewIds.nelVehicleNumber;
      NewEditLayout nelVehicleNumber = rootView.findViewById(id);
      if (nelVehicleNumber == null) {
        break missingId;
      }

      id = ViewIds.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tvComplete;
      PdaTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = ViewIds.tvHandoverInfo;
      TextView tvHandoverInfo = rootView.findViewById(id);
      if (tvHandoverInfo == null) {
        break missingId;
      }

      id = ViewIds.tvLoadingDesc;
      TextView tvLoadingDesc = rootView.findViewById(id);
      if (tvLoadingDesc == null) {
        break missingId;
      }

      id = ViewIds.tvSealInfoHint;
      TextView tvSealInfoHint = rootView.findViewById(id);
      if (tvSealInfoHint == null) {
        break missingId;
      }

      id = ViewIds.tvVehicleType;
      PdaTextView tvVehicleType = rootView.findViewById(id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = ViewIds.tvVehicleTypeEditHint;
      TextView tvVehicleTypeEditHint = rootView.findViewById(id);
      if (tvVehicleTypeEditHint == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it never takes the missing-id path.
      return new LhActivityTripSealBinding((ConstraintLayout) rootView, commonTitle,
          containerVehicleType, editLineVehicleType, ivClearVehicleType, ivDetail,
          ivVehicleTypeArrowRight, nelSealCode, nelVehicleNumber, nestedScrollView, space,
          tvComplete, tvHandoverInfo, tvLoadingDesc, tvSealInfoHint, tvVehicleType,
          tvVehicleTypeEditHint);
    }
    // Turns the failing integer id into its full resource name for the message; a missing
    // tvComplete, for example, is reported by that name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
