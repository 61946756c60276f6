/*
 * Binds the ticket detail layout, LayoutIds.activity_cod_ticket_detail, to a typed object. inflate
 * creates the view tree and passes its root to bind. bind checks, in a fixed order, that every
 * listed id is present beneath that root before it calls the constructor, and otherwise throws,
 * naming the first id not found. The instance keeps the root, which is what getRoot returns.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityCodTicketDetailBinding implements ViewBinding {
  /**
   * The top RelativeLayout of the layout, taken from bind's argument by a cast rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Makes no null checks; bind is the path that guarantees the arguments are non-null.
   */
  public ActivityCodTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ShowImagesLayout imagePickerLayout,
      @NonNull LinearLayout llBankAccountLabel, @NonNull LinearLayout llBtn,
      @NonNull TextView tvBankAccount, @NonNull TextView tvBankAccountLabel,
      @NonNull TextView tvBankAccountLabelMark, @NonNull TextView tvCancel,
      @NonNull TextView tvCodAmount, @NonNull TextView tvCodAmountLabel,
      @NonNull TextView tvCodNum, @NonNull TextView tvCodNumLabel, @NonNull TextView tvEdit,
      @NonNull TextView tvPhotoRequiredMark, @NonNull TextView tvRemark,
      @NonNull TextView tvStationName, @NonNull TextView tvStationNameHint,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the call returns the layout root itself, which bind casts to
   * RelativeLayout. When attachToParent is true, the root is added to parent afterwards, so parent
   * must not be null in that case.
   */
  @NonNull
  public static ActivityCodTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_cod_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every id from common_title through tv_status to resolve under rootView, and requires
   * the root itself to be a RelativeLayout. The cast on the root is made only after all the
   * lookups succeed.
   */
  @NonNull
  public static ActivityCodTicketDetailBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out with id still set to that lookup's id. For example, with tv_edit
    // absent, the twelve lookups before it pass and the error names tv_edit's entry. Each typed
    // local also throws ClassCastException if its id resolves to a view of an incompatible class.
    missingId: {
      id = ResourceIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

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

      id = ResourceIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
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

      id = ResourceIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      id = ResourceIds.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ResourceIds.tv_photo_required_mark;
      TextView tvPhotoRequiredMark = rootView.findViewById(id);
      if (tvPhotoRequiredMark == null) {
        break missingId;
      }

      id = ResourceIds.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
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

      // Reached only when all eighteen lookups returned non-null views. The RelativeLayout cast
      // happens here, so a wrong root type is reported only once every id is present.
      return new ActivityCodTicketDetailBinding((RelativeLayout) rootView, commonTitle,
          imagePickerLayout, llBankAccountLabel, llBtn, tvBankAccount, tvBankAccountLabel,
          tvBankAccountLabelMark, tvCancel, tvCodAmount, tvCodAmountLabel, tvCodNum,
          tvCodNumLabel, tvEdit, tvPhotoRequiredMark, tvRemark, tvStationName, tvStationNameHint,
          tvStatus);
    }
    // getResourceName turns the failing numeric id into its resource entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
