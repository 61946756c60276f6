/*
 * Binds the COD ticket edit screen's layout to a Java object. inflate expands the layout resource
 * and hands its root to bind, which looks up each required child view by ID in a fixed sequence
 * inside a labeled block and then builds the binding. The first absent view breaks out of the
 * block. The shared id variable still holds that view's ID, and it is turned into a resource name
 * for the exception message. Callers reach the inflated hierarchy through getRoot.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Wraps the edit screen whose outermost element is a RelativeLayout. That same root object also
 * serves as the rlMain container, so the layout's main container is the root itself rather than a
 * nested child.
 */
public final class ActivityCodTicketEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind calls this only after every lookup has succeeded, so every argument is non-null at that
   * point; the rootView argument becomes the value getRoot returns.
   */
  public ActivityCodTicketEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull EditText etBankAccount,
      @NonNull ShowImagesLayout imagePickerLayout, @NonNull LinearLayout llBankAccountLabel,
      @NonNull LinearLayout llPhotoLabel, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBankAccount, @NonNull RelativeLayout rlChooseBankAccount,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlPickerPhoto,
      @NonNull RelativeLayout rlStatus, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBankAccount, @NonNull TextView tvBankAccountLabel,
      @NonNull TextView tvBankAccountLabelMark, @NonNull TextView tvBdoBank,
      @NonNull TextView tvCodAmount, @NonNull TextView tvCodAmountLabel,
      @NonNull TextView tvCodNum, @NonNull TextView tvCodNumLabel, @NonNull TextView tvMetroBank,
      @NonNull TextView tvOthersBank, @NonNull TextView tvPhotoHint,
      @NonNull TextView tvPhotoRequiredMark, @NonNull TextView tvStationName,
      @NonNull TextView tvStationNameHint, @NonNull TextView tvStatus, @NonNull TextView tvSubmit,
      @NonNull TextView tvSubmitInner) {
    this.rootView = rootView;
  }

  /**
   * Returns the exact root object bind received, which is the view an activity shows as its
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodTicketEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is forced to false so a given parent only supplies layout
    // parameters; attaching is done separately below so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(LayoutIds.activity_cod_ticket_edit, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable annotation,
    // otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodTicketEditBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before calling findViewById, so after a break the variable names
    // exactly the view that was missing; it is definitely assigned after the block because the
    // first assignment runs before any break.
    int id;
    // A break from any check skips the constructor call and falls through to the error path;
    // reaching the return inside means every check passed.
    missingId: {
      id = ResourceIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ResourceIds.et_bank_account;
      EditText etBankAccount = rootView.findViewById(id);
      if (etBankAccount == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so the view can sit at any depth under the root;
      // the generic result is cast to ShowImagesLayout on assignment, so a view with this ID but
      // another class throws ClassCastException.
      id = ResourceIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = ResourceIds.ll_bank_account_label;
      LinearLayout llBankAccountLabel = rootView.findViewById(id);
      if (llBankAccountLabel == null) {
        break missingId;
      }

      id = ResourceIds.ll_photo_label;
      LinearLayout llPhotoLabel = rootView.findViewById(id);
      if (llPhotoLabel == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.rl_bank_account;
      RelativeLayout rlBankAccount = rootView.findViewById(id);
      if (rlBankAccount == null) {
        break missingId;
      }

      id = ResourceIds.rl_choose_bank_account;
      RelativeLayout rlChooseBankAccount = rootView.findViewById(id);
      if (rlChooseBankAccount == null) {
        break missingId;
      }

      // rlMain is not looked up: the root itself is used, so this cast throws ClassCastException
      // if the inflated root is not a RelativeLayout, and no missing-ID message is ever produced
      // for it.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = ResourceIds.rl_picker_photo;
      RelativeLayout rlPickerPhoto = rootView.findViewById(id);
      if (rlPickerPhoto == null) {
        break missingId;
      }

      id = ResourceIds.rl_status;
      RelativeLayout rlStatus = rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tv_bank_account;
      TextView tvBankAccount = rootView.findViewById(id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = ResourceIds.tv_bank_account_label;
      TextView tvBankAccountLabel = rootView.findViewById(id);
      if (tvBankAccountLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_bank_account_label_mark;
      TextView tvBankAccountLabelMark = rootView.findViewById(id);
      if (tvBankAccountLabelMark == null) {
        break missingId;
      }

      id = ResourceIds.tv_bdo_bank;
      TextView tvBdoBank = rootView.findViewById(id);
      if (tvBdoBank == null) {
        break missingId;
      }

      id = ResourceIds.tv_cod_amount;
      TextView tvCodAmount = rootView.findViewById(id);
      if (tvCodAmount == null) {
        break missingId;
      }

      id = ResourceIds.tv_cod_amount_label;
      TextView tvCodAmountLabel = rootView.findViewById(id);
      if (tvCodAmountLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_cod_num;
      TextView tvCodNum = rootView.findViewById(id);
      if (tvCodNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_cod_num_label;
      TextView tvCodNumLabel = rootView.findViewById(id);
      if (tvCodNumLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_metro_bank;
      TextView tvMetroBank = rootView.findViewById(id);
      if (tvMetroBank == null) {
        break missingId;
      }

      id = ResourceIds.tv_others_bank;
      TextView tvOthersBank = rootView.findViewById(id);
      if (tvOthersBank == null) {
        break missingId;
      }

      id = ResourceIds.tv_photo_hint;
      TextView tvPhotoHint = rootView.findViewById(id);
      if (tvPhotoHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_photo_required_mark;
      TextView tvPhotoRequiredMark = rootView.findViewById(id);
      if (tvPhotoRequiredMark == null) {
        break missingId;
      }

      id = ResourceIds.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = ResourceIds.tv_station_name_hint;
      TextView tvStationNameHint = rootView.findViewById(id);
      if (tvStationNameHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ResourceIds.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ResourceIds.tv_submit_inner;
      TextView tvSubmitInner = rootView.findViewById(id);
      if (tvSubmitInner == null) {
        break missingId;
      }

      // The root is cast again for the first parameter, so the rootView and rlMain arguments are
      // the same object.
      return new ActivityCodTicketEditBinding((RelativeLayout) rootView, commonTitle, etBankAccount,
          imagePickerLayout, llBankAccountLabel, llPhotoLabel, recyclerView, rlBankAccount,
          rlChooseBankAccount, rlMain, rlPickerPhoto, rlStatus, scrollView, tvBankAccount,
          tvBankAccountLabel, tvBankAccountLabelMark, tvBdoBank, tvCodAmount, tvCodAmountLabel,
          tvCodNum, tvCodNumLabel, tvMetroBank, tvOthersBank, tvPhotoHint, tvPhotoRequiredMark,
          tvStationName, tvStationNameHint, tvStatus, tvSubmit, tvSubmitInner);
    }
    // Reached only through a break; getResourceName turns the numeric id into the
    // package:type/entry form, so a missing tv_submit gives a name ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound screen; only the first missing view
    // is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
