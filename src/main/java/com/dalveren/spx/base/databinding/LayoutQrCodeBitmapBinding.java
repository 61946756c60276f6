/*
 * Binds a layout with two image views and six text views found by id. inflate builds the tree from
 * the layout resource and gives the root to bind. bind checks the eight ids in order and throws on
 * the first missing one, giving its resource name. Otherwise it returns a binding over the root
 * cast to ConstraintLayout.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutQrCodeBitmapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutQrCodeBitmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeaderView, @NonNull ImageView ivQrCode, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountUnit, @NonNull TextView tvDate,
      @NonNull TextView tvRemarkCountryLanguage, @NonNull TextView tvRemarkEn,
      @NonNull TextView tvTicketId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrCodeBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root; parent only supplies layout parameters until the
    // optional addView below.
    View root = inflater.inflate(LayoutIds.layout_qr_code_bitmap, parent, false);
    // An attach request with a null parent throws at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrCodeBitmapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for reporting: with iv_qr_code and tv_date both missing, the break happens
      // at iv_qr_code, so that is the id in the message.
      id = ViewIds.iv_header_view;
      ImageView ivHeaderView = rootView.findViewById(id);
      if (ivHeaderView == null) {
        break missingId;
      }

      id = ViewIds.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_amount_unit;
      TextView tvAmountUnit = rootView.findViewById(id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_country_language;
      TextView tvRemarkCountryLanguage = rootView.findViewById(id);
      if (tvRemarkCountryLanguage == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_en;
      TextView tvRemarkEn = rootView.findViewById(id);
      if (tvRemarkEn == null) {
        break missingId;
      }

      id = ViewIds.tv_ticket_id;
      TextView tvTicketId = rootView.findViewById(id);
      if (tvTicketId == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast then requires the root
      // itself to be a ConstraintLayout.
      return new LayoutQrCodeBitmapBinding((ConstraintLayout) rootView, ivHeaderView, ivQrCode,
          tvAmount, tvAmountUnit, tvDate, tvRemarkCountryLanguage, tvRemarkEn, tvTicketId);
    }
    // The message uses the full package:type/entry resource name rather than the integer id, so a
    // missing tv_ticket_id is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
