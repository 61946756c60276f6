/*
 * Binds the driver profile layout, LayoutIds.home_activity_driver_profile, which has a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind checks thirty
 * child ids in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws, naming the first missing id. The binding keeps twelve view references, the root among
 * them, in final fields that never change after construction.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.CircleImageView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class HomeActivityDriverProfileBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the view it receives to LinearLayout to fill this
   * field.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under HomeViewIds.cl_bank_info; it is the first id bind checks, so it is the one
   * reported when the whole tree lacks the expected children.
   */
  @NonNull
  public final ConstraintLayout clBankInfo;

  /**
   * Typed as the app's CircleImageView; bind fails if the view under iv_driver_image has a
   * different class.
   */
  @NonNull
  public final CircleImageView ivDriverImage;

  @NonNull
  public final RecyclerView rvDriverProfile;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvEditBankInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPendingReviewTag;

  /**
   * Takes thirty-one views, one per id bind checked plus the root. Only twelve are assigned to
   * fields; the dividers, spacers, titles, mark texts and commonTitle are checked but not kept.
   */
  public HomeActivityDriverProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBankInfo, @NonNull ScCommonTitle commonTitle,
      @NonNull View dividerBankInfo, @NonNull View dividerUnderAccountNumber,
      @NonNull View dividerUnderBankName, @NonNull View dividerUnderEditBankInfo,
      @NonNull View dividerUnderName, @NonNull View dividerUnderPhoto,
      @NonNull CircleImageView ivDriverImage, @NonNull RecyclerView rvDriverProfile,
      @NonNull NestedScrollView scrollView, @NonNull View spaceGroupOne,
      @NonNull View spaceGroupTwo, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNameMark, @NonNull TextView tvAccountNameTitle,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountNumberMark,
      @NonNull TextView tvAccountNumberTitle, @NonNull TextView tvBankInfoTitle,
      @NonNull TextView tvBankName, @NonNull TextView tvBankNameMark,
      @NonNull TextView tvBankNameTitle, @NonNull TextView tvContactNumber,
      @NonNull TextView tvContactNumberTitle, @NonNull TextView tvEditBankInfo,
      @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPendingReviewTag, @NonNull TextView tvPhotoTitle) {
    // Each assignment copies the reference passed in; the fields are final, so the binding always
    // points at the views present when bind ran.
    this.rootView = rootView;
    this.clBankInfo = clBankInfo;
    this.ivDriverImage = ivDriverImage;
    this.rvDriverProfile = rvDriverProfile;
    this.scrollView = scrollView;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvContactNumber = tvContactNumber;
    this.tvEditBankInfo = tvEditBankInfo;
    this.tvName = tvName;
    this.tvPendingReviewTag = tvPendingReviewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToRoot false, the root that inflate returns is the layout's own LinearLayout, which
   * bind needs, not the parent.
   */
  @NonNull
  public static HomeActivityDriverProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.home_activity_driver_profile, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a layout missing a required view has already been added
    // to parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all thirty ids. Extra views are
   * ignored, and only presence and type are checked.
   */
  @NonNull
  public static HomeActivityDriverProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path.
    missingId: {
      id = HomeViewIds.cl_bank_info;
      ConstraintLayout clBankInfo = rootView.findViewById(id);
      if (clBankInfo == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.divider_bank_info;
      View dividerBankInfo = rootView.findViewById(id);
      if (dividerBankInfo == null) {
        break missingId;
      }

      id = HomeViewIds.divider_under_account_number;
      View dividerUnderAccountNumber = rootView.findViewById(id);
      if (dividerUnderAccountNumber == null) {
        break missingId;
      }

      id = HomeViewIds.divider_under_bank_name;
      View dividerUnderBankName = rootView.findViewById(id);
      if (dividerUnderBankName == null) {
        break missingId;
      }

      id = HomeViewIds.divider_under_edit_bank_info;
      View dividerUnderEditBankInfo = rootView.findViewById(id);
      if (dividerUnderEditBankInfo == null) {
        break missingId;
      }

      id = HomeViewIds.divider_under_name;
      View dividerUnderName = rootView.findViewById(id);
      if (dividerUnderName == null) {
        break missingId;
      }

      id = HomeViewIds.divider_under_photo;
      View dividerUnderPhoto = rootView.findViewById(id);
      if (dividerUnderPhoto == null) {
        break missingId;
      }

      id = HomeViewIds.iv_driver_image;
      // findViewById's generic result is cast to CircleImageView on assignment. A view of another
      // class under this id throws ClassCastException, not the missing-view error.
      CircleImageView ivDriverImage = rootView.findViewById(id);
      if (ivDriverImage == null) {
        break missingId;
      }

      id = HomeViewIds.rv_driver_profile;
      RecyclerView rvDriverProfile = rootView.findViewById(id);
      if (rvDriverProfile == null) {
        break missingId;
      }

      // Here the id HomeViewIds.scrollView must resolve to a NestedScrollView. The report-error
      // binding looks up the same id as a plain ScrollView, so each layout has to declare the
      // matching class.
      id = HomeViewIds.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = HomeViewIds.spaceGroupOne;
      View spaceGroupOne = rootView.findViewById(id);
      if (spaceGroupOne == null) {
        break missingId;
      }

      id = HomeViewIds.spaceGroupTwo;
      View spaceGroupTwo = rootView.findViewById(id);
      if (spaceGroupTwo == null) {
        break missingId;
      }

      id = HomeViewIds.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_account_name_mark;
      TextView tvAccountNameMark = rootView.findViewById(id);
      if (tvAccountNameMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_account_name_title;
      TextView tvAccountNameTitle = rootView.findViewById(id);
      if (tvAccountNameTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = HomeViewIds.tv_account_number_mark;
      TextView tvAccountNumberMark = rootView.findViewById(id);
      if (tvAccountNumberMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_account_number_title;
      TextView tvAccountNumberTitle = rootView.findViewById(id);
      if (tvAccountNumberTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_bank_info_title;
      TextView tvBankInfoTitle = rootView.findViewById(id);
      if (tvBankInfoTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_bank_name_mark;
      TextView tvBankNameMark = rootView.findViewById(id);
      if (tvBankNameMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_bank_name_title;
      TextView tvBankNameTitle = rootView.findViewById(id);
      if (tvBankNameTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_contact_number;
      TextView tvContactNumber = rootView.findViewById(id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = HomeViewIds.tv_contact_number_title;
      TextView tvContactNumberTitle = rootView.findViewById(id);
      if (tvContactNumberTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_edit_bank_info;
      TextView tvEditBankInfo = rootView.findViewById(id);
      if (tvEditBankInfo == null) {
        break missingId;
      }

      id = HomeViewIds.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      // tv_pending_review_tag is the second-to-last check; if it and tv_photo_title are both
      // absent, the message names tv_pending_review_tag.
      id = HomeViewIds.tv_pending_review_tag;
      TextView tvPendingReviewTag = rootView.findViewById(id);
      if (tvPendingReviewTag == null) {
        break missingId;
      }

      id = HomeViewIds.tv_photo_title;
      TextView tvPhotoTitle = rootView.findViewById(id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast then needs the root to be a
      // LinearLayout, and any other type throws ClassCastException.
      return new HomeActivityDriverProfileBinding((LinearLayout) rootView, clBankInfo, commonTitle,
          dividerBankInfo, dividerUnderAccountNumber, dividerUnderBankName,
          dividerUnderEditBankInfo, dividerUnderName, dividerUnderPhoto, ivDriverImage,
          rvDriverProfile, scrollView, spaceGroupOne, spaceGroupTwo, tvAccountName,
          tvAccountNameMark, tvAccountNameTitle, tvAccountNumber, tvAccountNumberMark,
          tvAccountNumberTitle, tvBankInfoTitle, tvBankName, tvBankNameMark, tvBankNameTitle,
          tvContactNumber, tvContactNumberTitle, tvEditBankInfo, tvName, tvNameTitle,
          tvPendingReviewTag, tvPhotoTitle);
    }
    // Resolves the failing int id to its resource name, such as a package:id/tv_name entry, so the
    // message reads as a layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name; no binding is returned on this
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
