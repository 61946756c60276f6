/*
 * Binds the order information dialog, whose ConstraintLayout root holds four dividers, six icons,
 * a FlexboxLayout of tags and fourteen text views. inflate turns the layout into views and hands
 * the root to bind; bind is also the entry point when the views already exist. bind looks up all
 * twenty-five child IDs in a fixed order and builds the binding only if each one is found.
 * Otherwise it throws with the resource name of the first one missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogCheckOrderInformationBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind fills it by casting the view it was given, so it is the
   * same object passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind calls this with the found views in the same order as its lookups; rootView is the one
   * argument kept in a field.
   */
  public DialogCheckOrderInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerAddress, @NonNull View dividerInstruction, @NonNull View dividerOrderId,
      @NonNull View dividerTitle, @NonNull ImageView ivAddressLocation, @NonNull ImageView ivClose,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMessageOk, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPhoneOk, @NonNull FlexboxLayout llTags, @NonNull TextView tvAddress,
      @NonNull TextView tvAsfTag, @NonNull TextView tvCodTag, @NonNull TextView tvDiContactTag,
      @NonNull TextView tvDiReceiveTag, @NonNull TextView tvInstruction, @NonNull TextView tvName,
      @NonNull TextView tvOrderId, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvReceptionistTag, @NonNull TextView tvRescheduleTag,
      @NonNull TextView tvRescheduleTime, @NonNull TextView tvSpTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent. It
    // also makes inflate return the dialog root itself, which is what bind expects.
    View root = inflater.inflate(LayoutIds.dialog_check_order_information, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand, so a null parent with attachToParent true fails at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckOrderInformationBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a missing view breaks out to the error path below and a full match
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = ViewIds.divider_address;
      // Divider lookups are not cast, so any view type carrying these IDs is accepted.
      View dividerAddress = rootView.findViewById(id);
      if (dividerAddress == null) {
        break missingId;
      }

      id = ViewIds.divider_instruction;
      View dividerInstruction = rootView.findViewById(id);
      if (dividerInstruction == null) {
        break missingId;
      }

      id = ViewIds.divider_order_id;
      View dividerOrderId = rootView.findViewById(id);
      if (dividerOrderId == null) {
        break missingId;
      }

      id = ViewIds.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_address_location;
      // From here each result is cast. A view found under the ID but of another class throws
      // ClassCastException rather than the missing-view error.
      ImageView ivAddressLocation = (ImageView) rootView.findViewById(id);
      if (ivAddressLocation == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_message;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = ViewIds.iv_message_ok;
      ImageView ivMessageOk = (ImageView) rootView.findViewById(id);
      if (ivMessageOk == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_phone_ok;
      ImageView ivPhoneOk = (ImageView) rootView.findViewById(id);
      if (ivPhoneOk == null) {
        break missingId;
      }

      id = ViewIds.ll_tags;
      // The tag container must be a FlexboxLayout from the flexbox library; a plain layout with
      // the ll_tags ID fails this cast.
      FlexboxLayout llTags = (FlexboxLayout) rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_asf_tag;
      TextView tvAsfTag = (TextView) rootView.findViewById(id);
      if (tvAsfTag == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_tag;
      TextView tvCodTag = (TextView) rootView.findViewById(id);
      if (tvCodTag == null) {
        break missingId;
      }

      id = ViewIds.tv_di_contact_tag;
      TextView tvDiContactTag = (TextView) rootView.findViewById(id);
      if (tvDiContactTag == null) {
        break missingId;
      }

      id = ViewIds.tv_di_receive_tag;
      TextView tvDiReceiveTag = (TextView) rootView.findViewById(id);
      if (tvDiReceiveTag == null) {
        break missingId;
      }

      id = ViewIds.tv_instruction;
      TextView tvInstruction = (TextView) rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_number;
      TextView tvPhoneNumber = (TextView) rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_receptionist_tag;
      TextView tvReceptionistTag = (TextView) rootView.findViewById(id);
      if (tvReceptionistTag == null) {
        break missingId;
      }

      id = ViewIds.tv_reschedule_tag;
      TextView tvRescheduleTag = (TextView) rootView.findViewById(id);
      if (tvRescheduleTag == null) {
        break missingId;
      }

      id = ViewIds.tv_reschedule_time;
      TextView tvRescheduleTime = (TextView) rootView.findViewById(id);
      if (tvRescheduleTime == null) {
        break missingId;
      }

      id = ViewIds.tv_sp_tag;
      TextView tvSpTag = (TextView) rootView.findViewById(id);
      if (tvSpTag == null) {
        break missingId;
      }

      // tv_title is the last check, so a layout lacking both tv_sp_tag and tv_title reports
      // tv_sp_tag.
      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. The cast then requires the view given
      // to bind to be a ConstraintLayout.
      return new DialogCheckOrderInformationBinding((ConstraintLayout) rootView, dividerAddress,
          dividerInstruction, dividerOrderId, dividerTitle, ivAddressLocation, ivClose, ivMessage,
          ivMessageOk, ivPhone, ivPhoneOk, llTags, tvAddress, tvAsfTag, tvCodTag, tvDiContactTag,
          tvDiReceiveTag, tvInstruction, tvName, tvOrderId, tvPhoneNumber, tvReceptionistTag,
          tvRescheduleTag, tvRescheduleTime, tvSpTag, tvTitle);
    }
    // getResourceName yields the full package:type/entry name for the ID held in id, and that name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
