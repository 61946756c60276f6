/*
 * Binds the personal barcode layout. inflate builds it from LayoutIds.activity_personal_barcode,
 * and bind checks that eight views exist under a RelativeLayout root before wrapping it. Only the
 * root is kept as a field, and callers reach it through getRoot.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPersonalBarcodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Receives all eight views that bind resolved, in lookup order, and stores only rootView.
   */
  public ActivityPersonalBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull LinearLayout containerBarcode,
      @NonNull CardView cvCode, @NonNull ImageView ivBarcode, @NonNull ImageView ivQrcode,
      @NonNull TextView tvDriverId, @NonNull TextView tvHint, @NonNull TextView tvPersonalName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(LayoutIds.activity_personal_barcode, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBarcodeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Lookups run in the listed order, so if both cv_code and tv_hint are absent the error names
    // cv_code.
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.container_barcode;
      LinearLayout containerBarcode = rootView.findViewById(id);
      if (containerBarcode == null) {
        break missingId;
      }

      id = HomeViewIds.cv_code;
      CardView cvCode = rootView.findViewById(id);
      if (cvCode == null) {
        break missingId;
      }

      id = HomeViewIds.iv_barcode;
      ImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = HomeViewIds.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = HomeViewIds.tv_driver_id;
      TextView tvDriverId = rootView.findViewById(id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = HomeViewIds.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_personal_name;
      TextView tvPersonalName = rootView.findViewById(id);
      if (tvPersonalName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityPersonalBarcodeBinding((RelativeLayout) rootView, commonTitle,
          containerBarcode, cvCode, ivBarcode, ivQrcode, tvDriverId, tvHint, tvPersonalName);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
