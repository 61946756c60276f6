/*
 * Gives typed access to the views of the activity_basic_info_resubmit layout. inflate builds the
 * tree and passes its root to bind. bind checks forty-one children by id, treats the root itself
 * as a ConstraintLayout and then calls the constructor. The constructor takes forty-three views
 * but keeps twenty-three as final fields, so the rest must exist in the tree without being
 * reachable afterwards. An absent child ends binding with a NullPointerException that names its
 * resource.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.kyc.widget.CustomTextField;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityBasicInfoResubmitBinding implements ViewBinding {
  /**
   * Same object as rootLayout in bind, since both come from casting the view passed to bind;
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdaTextView submitButton;

  /**
   * The five cl_upload_* lookups fill these ConstraintLayout fields. Because they share one type,
   * two of them passed to the constructor in swapped positions would still compile and bind the
   * wrong view.
   */
  @NonNull
  public final ConstraintLayout uploadBackLayout;

  @NonNull
  public final ConstraintLayout uploadBackResultLayout;

  @NonNull
  public final ConstraintLayout uploadCnhLayout;

  @NonNull
  public final ConstraintLayout uploadFrontLayout;

  @NonNull
  public final ConstraintLayout uploadFrontResultLayout;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final ImageView backAvatar;

  @NonNull
  public final ImageView backCloseIcon;

  @NonNull
  public final ImageView frontAvatar;

  @NonNull
  public final ImageView frontCloseIcon;

  /**
   * The CustomTextField fields come from tv_* ids. findViewById casts to the declared type at the
   * assignment in bind, so a view of another class under one of these ids throws
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final CustomTextField birthDate;

  @NonNull
  public final CustomTextField cnhNumber;

  @NonNull
  public final CustomTextField cnhObservations;

  @NonNull
  public final CustomTextField cnhType;

  @NonNull
  public final CustomTextField cnpj;

  @NonNull
  public final CustomTextField cpf;

  @NonNull
  public final CustomTextField expiryDate;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final CustomTextField fullName;

  @NonNull
  public final TextView moreInstruction;

  @NonNull
  public final TextView uploadCnhText;

  /**
   * Arguments are matched only by position. The constructor accepts but does not store barrier,
   * rootLayout, divider, the iv_icon* and iv_upload_* images, scrollView and the remaining
   * TextViews. bind requires them to exist, but this object gives no access to them.
   */
  public ActivityBasicInfoResubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull PdaTextView submitButton,
      @NonNull ConstraintLayout uploadBackLayout, @NonNull ConstraintLayout uploadBackResultLayout,
      @NonNull ConstraintLayout uploadCnhLayout, @NonNull ConstraintLayout uploadFrontLayout,
      @NonNull ConstraintLayout uploadFrontResultLayout, @NonNull ScCommonTitle commonTitle,
      @NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull ImageView backAvatar,
      @NonNull ImageView backCloseIcon, @NonNull ImageView frontAvatar,
      @NonNull ImageView frontCloseIcon, @NonNull ImageView icon, @NonNull ImageView iconFirst,
      @NonNull ImageView iconForth, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull ImageView uploadBackImage, @NonNull ImageView uploadFrontImage,
      @NonNull NestedScrollView scrollView, @NonNull TextView backText,
      @NonNull CustomTextField birthDate, @NonNull CustomTextField cnhNumber,
      @NonNull CustomTextField cnhObservations, @NonNull CustomTextField cnhType,
      @NonNull CustomTextField cnpj, @NonNull TextView contentFirst,
      @NonNull TextView contentSecond, @NonNull TextView contentThird, @NonNull CustomTextField cpf,
      @NonNull CustomTextField expiryDate, @NonNull TextView fieldTitle,
      @NonNull TextView frontText, @NonNull CustomTextField fullName, @NonNull TextView hint,
      @NonNull TextView moreInstruction, @NonNull TextView title,
      @NonNull TextView uploadBackText, @NonNull TextView uploadCnhText,
      @NonNull TextView uploadFrontText) {
    // No argument is checked here; non-null values depend on bind having found each view first.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.uploadBackLayout = uploadBackLayout;
    this.uploadBackResultLayout = uploadBackResultLayout;
    this.uploadCnhLayout = uploadCnhLayout;
    this.uploadFrontLayout = uploadFrontLayout;
    this.uploadFrontResultLayout = uploadFrontResultLayout;
    this.commonTitle = commonTitle;
    this.backAvatar = backAvatar;
    this.backCloseIcon = backCloseIcon;
    this.frontAvatar = frontAvatar;
    this.frontCloseIcon = frontCloseIcon;
    this.birthDate = birthDate;
    this.cnhNumber = cnhNumber;
    this.cnhObservations = cnhObservations;
    this.cnhType = cnhType;
    this.cnpj = cnpj;
    this.cpf = cpf;
    this.expiryDate = expiryDate;
    this.fieldTitle = fieldTitle;
    this.fullName = fullName;
    this.moreInstruction = moreInstruction;
    this.uploadCnhText = uploadCnhText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicInfoResubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root, which bind needs, rather than
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutRes2.activity_basic_info_resubmit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicInfoResubmitBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the throw below.
    // id still holds the value set just before the failing lookup, so with both tv_cpf and tv_hint
    // absent only tv_cpf is reported, because it is searched first.
    missingId: {
      // Barrier is a ConstraintLayout helper and a View subclass, so findViewById finds it like
      // any child; bind only requires that it exist.
      id = ViewIds.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      PdaTextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.cl_upload_back;
      ConstraintLayout uploadBackLayout = rootView.findViewById(id);
      if (uploadBackLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_upload_back_result;
      ConstraintLayout uploadBackResultLayout = rootView.findViewById(id);
      if (uploadBackResultLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_upload_cnh;
      ConstraintLayout uploadCnhLayout = rootView.findViewById(id);
      if (uploadCnhLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_upload_front;
      ConstraintLayout uploadFrontLayout = rootView.findViewById(id);
      if (uploadFrontLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_upload_front_result;
      ConstraintLayout uploadFrontResultLayout = rootView.findViewById(id);
      if (uploadFrontResultLayout == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // rootLayout is not searched for; it is the root cast again. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, before divider and the later
      // ids are looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Declared as plain View, so a view of any class under the divider id passes this check.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_back_avatar;
      ImageView backAvatar = rootView.findViewById(id);
      if (backAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_back_close_icon;
      ImageView backCloseIcon = rootView.findViewById(id);
      if (backCloseIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_front_avatar;
      ImageView frontAvatar = rootView.findViewById(id);
      if (frontAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_front_close_icon;
      ImageView frontCloseIcon = rootView.findViewById(id);
      if (frontCloseIcon == null) {
        break missingId;
      }

      // The lookups from iv_icon through iv_icon_third only decide whether binding proceeds; none
      // of these images is kept as a field.
      id = ViewIds.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.iv_icon_first;
      ImageView iconFirst = rootView.findViewById(id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ViewIds.iv_icon_forth;
      ImageView iconForth = rootView.findViewById(id);
      if (iconForth == null) {
        break missingId;
      }

      id = ViewIds.iv_icon_second;
      ImageView iconSecond = rootView.findViewById(id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ViewIds.iv_icon_third;
      ImageView iconThird = rootView.findViewById(id);
      if (iconThird == null) {
        break missingId;
      }

      id = ViewIds.iv_upload_back;
      ImageView uploadBackImage = rootView.findViewById(id);
      if (uploadBackImage == null) {
        break missingId;
      }

      id = ViewIds.iv_upload_front;
      ImageView uploadFrontImage = rootView.findViewById(id);
      if (uploadFrontImage == null) {
        break missingId;
      }

      // Must be a NestedScrollView; a plain ScrollView under this id fails the cast at the
      // assignment.
      id = ViewIds.scrollview;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_back;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = ViewIds.tv_birth_date;
      CustomTextField birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = ViewIds.tv_cnh_number;
      CustomTextField cnhNumber = rootView.findViewById(id);
      if (cnhNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_cnh_observations;
      CustomTextField cnhObservations = rootView.findViewById(id);
      if (cnhObservations == null) {
        break missingId;
      }

      id = ViewIds.tv_cnh_type;
      CustomTextField cnhType = rootView.findViewById(id);
      if (cnhType == null) {
        break missingId;
      }

      id = ViewIds.tv_cnpj;
      CustomTextField cnpj = rootView.findViewById(id);
      if (cnpj == null) {
        break missingId;
      }

      id = ViewIds.tv_content_first;
      TextView contentFirst = rootView.findViewById(id);
      if (contentFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_content_second;
      TextView contentSecond = rootView.findViewById(id);
      if (contentSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_content_third;
      TextView contentThird = rootView.findViewById(id);
      if (contentThird == null) {
        break missingId;
      }

      id = ViewIds.tv_cpf;
      CustomTextField cpf = rootView.findViewById(id);
      if (cpf == null) {
        break missingId;
      }

      id = ViewIds.tv_expiry_date;
      CustomTextField expiryDate = rootView.findViewById(id);
      if (expiryDate == null) {
        break missingId;
      }

      id = ViewIds.tv_field_title;
      TextView fieldTitle = rootView.findViewById(id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_front;
      TextView frontText = rootView.findViewById(id);
      if (frontText == null) {
        break missingId;
      }

      id = ViewIds.tv_full_name;
      CustomTextField fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = ViewIds.tv_more_instruction;
      TextView moreInstruction = rootView.findViewById(id);
      if (moreInstruction == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_upload_back;
      TextView uploadBackText = rootView.findViewById(id);
      if (uploadBackText == null) {
        break missingId;
      }

      id = ViewIds.tv_upload_cnh;
      TextView uploadCnhText = rootView.findViewById(id);
      if (uploadCnhText == null) {
        break missingId;
      }

      id = ViewIds.tv_upload_front;
      TextView uploadFrontText = rootView.findViewById(id);
      if (uploadFrontText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the constructor receives the same root
      // in two positions. The argument order must follow the parameter list exactly, because many
      // neighbouring parameters share a type.
      return new ActivityBasicInfoResubmitBinding((ConstraintLayout) rootView, barrier, submitButton,
          uploadBackLayout, uploadBackResultLayout, uploadCnhLayout, uploadFrontLayout,
          uploadFrontResultLayout, commonTitle, rootLayout, divider, backAvatar, backCloseIcon,
          frontAvatar, frontCloseIcon, icon, iconFirst, iconForth, iconSecond, iconThird,
          uploadBackImage, uploadFrontImage, scrollView, backText, birthDate, cnhNumber,
          cnhObservations, cnhType, cnpj, contentFirst, contentSecond, contentThird, cpf,
          expiryDate, fieldTitle, frontText, fullName, hint, moreInstruction, title,
          uploadBackText, uploadCnhText, uploadFrontText);
    }
    // Converts the id held at the moment of the break into a resource name, so the message
    // identifies the exact layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
