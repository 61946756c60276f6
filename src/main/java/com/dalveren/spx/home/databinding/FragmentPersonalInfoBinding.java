/*
 * Binds the personal-info layout to code: inflate builds the view tree from
 * LayoutIds.fragment_personal_info and hands it to bind, which looks up twenty-two child views by
 * their HomeViewIds. If any of them is absent, bind throws and names the first one missing. If all
 * are found, it returns a binding whose getRoot gives the ConstraintLayout at the top of the tree.
 * Callers that already hold an inflated tree can call bind directly, and both paths run the same
 * checks.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.RatingView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.SimpleBanner;
import com.dalveren.spx.ui.widget.CircleImageView;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind sets it by casting the view it was given, so it is that same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbToggleBottomSheet, @NonNull ConstraintLayout clBottomSheet,
      @NonNull ConstraintLayout containerHeader, @NonNull SimpleBanner contractSigningBanner,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout driverInfoContainer,
      @NonNull GridView gridView, @NonNull ImageView ivBarcode,
      @NonNull CircleImageView ivPersonalImage, @NonNull ImageView ivPersonalStatus,
      @NonNull ImageView ivRatingTip, @NonNull LinearLayout ratingContainer,
      @NonNull RatingView ratingView, @NonNull RecyclerView recyclerView, @NonNull Space space,
      @NonNull TextView tvPersonalName, @NonNull TextView tvPhone, @NonNull TextView tvRating,
      @NonNull View viewBg, @NonNull ViewStub viewStubCodInfoBig,
      @NonNull ViewStub viewStubCodInfoSmall, @NonNull ViewStub viewStubCodInfoSuspend) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the new
   * root. When it is false, parent may be null.
   */
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the new root itself rather than parent, while a
    // non-null parent still supplies its layout parameters. Attaching is then done by hand, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(LayoutIds.fragment_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // labeled block. The code after the block therefore sees the ID of the view that failed, and
    // the return inside is reached only when every lookup succeeds. Example: if cl_bottom_sheet is
    // missing, id still holds HomeViewIds.cl_bottom_sheet when control leaves the block, and none
    // of the later lookups run.
    missingId: {
      id = HomeViewIds.cb_toggle_bottom_sheet;
      CheckBox cbToggleBottomSheet = rootView.findViewById(id);
      if (cbToggleBottomSheet == null) {
        break missingId;
      }

      id = HomeViewIds.cl_bottom_sheet;
      ConstraintLayout clBottomSheet = rootView.findViewById(id);
      if (clBottomSheet == null) {
        break missingId;
      }

      id = HomeViewIds.container_header;
      ConstraintLayout containerHeader = rootView.findViewById(id);
      if (containerHeader == null) {
        break missingId;
      }

      id = HomeViewIds.contract_signing_banner;
      SimpleBanner contractSigningBanner = rootView.findViewById(id);
      if (contractSigningBanner == null) {
        break missingId;
      }

      id = HomeViewIds.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = HomeViewIds.driver_info_container;
      LinearLayout driverInfoContainer = rootView.findViewById(id);
      if (driverInfoContainer == null) {
        break missingId;
      }

      id = HomeViewIds.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = HomeViewIds.iv_barcode;
      ImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = HomeViewIds.iv_personal_image;
      CircleImageView ivPersonalImage = rootView.findViewById(id);
      if (ivPersonalImage == null) {
        break missingId;
      }

      id = HomeViewIds.iv_personal_status;
      ImageView ivPersonalStatus = rootView.findViewById(id);
      if (ivPersonalStatus == null) {
        break missingId;
      }

      id = HomeViewIds.iv_rating_tip;
      ImageView ivRatingTip = rootView.findViewById(id);
      if (ivRatingTip == null) {
        break missingId;
      }

      id = HomeViewIds.rating_container;
      LinearLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = HomeViewIds.rating_view;
      RatingView ratingView = rootView.findViewById(id);
      if (ratingView == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = HomeViewIds.tv_personal_name;
      TextView tvPersonalName = rootView.findViewById(id);
      if (tvPersonalName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = HomeViewIds.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = HomeViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // A ViewStub removes itself from its parent once it is inflated. A later bind on the same
      // tree cannot find these three stubs as ViewStubs, so bind must run before any of them is
      // inflated.
      id = HomeViewIds.view_stub_cod_info_big;
      ViewStub viewStubCodInfoBig = rootView.findViewById(id);
      if (viewStubCodInfoBig == null) {
        break missingId;
      }

      id = HomeViewIds.view_stub_cod_info_small;
      ViewStub viewStubCodInfoSmall = rootView.findViewById(id);
      if (viewStubCodInfoSmall == null) {
        break missingId;
      }

      id = HomeViewIds.view_stub_cod_info_suspend;
      ViewStub viewStubCodInfoSuspend = rootView.findViewById(id);
      if (viewStubCodInfoSuspend == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, even after all lookups have passed.
      return new FragmentPersonalInfoBinding((ConstraintLayout) rootView, cbToggleBottomSheet,
          clBottomSheet, containerHeader, contractSigningBanner, coordinatorLayout, driverInfoContainer, gridView, ivBarcode, ivPersonalImage, ivPersonalStatus, ivRatingTip, ratingContainer, ratingView, recyclerView, space, tvPersonalName, tvPhone, tvRating, viewBg, viewStubCodInfoBig, viewStubCodInfoSmall, viewStubCodInfoSuspend);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException itself if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
