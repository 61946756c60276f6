/*
 * Binds the fragment_quick_pickup_phone_scan layout, which holds a check box, detail icon and
 * text, several hint and info texts, a confirm view and a FixZxingView. inflate creates the view
 * tree and passes it to bind. bind checks the ten child ids one by one and builds the binding only
 * if all are present. The binding exposes just the RelativeLayout root as a field, and getRoot
 * returns it.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentQuickPickupPhoneScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Called from bind with all ten children already found; only the root is assigned to a field.
   */
  public FragmentQuickPickupPhoneScanBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout containerScanCountInfo,
      @NonNull ImageView ivDetail, @NonNull TextView tvDetail, @NonNull TextView tvFlashTip,
      @NonNull PdaTextView tvInnerConfirm, @NonNull TextView tvInputCode,
      @NonNull TextView tvScanHint, @NonNull TextView tvScanInfo,
      @NonNull FixZxingView zxingview) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickPickupPhoneScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from the parent while
    // leaving attachment to the optional addView below.
    View root = inflater.inflate(PickupLayoutRes.fragment_quick_pickup_phone_scan, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickPickupPhoneScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in the same order as the constructor's parameters, so the first absent id in
    // that order is the one reported, even if later ids are also missing.
    missingId: {
      id = ViewIdResources.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIdResources.container_scan_count_info;
      LinearLayout containerScanCountInfo = rootView.findViewById(id);
      if (containerScanCountInfo == null) {
        break missingId;
      }

      id = ViewIdResources.iv_detail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = ViewIdResources.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIdResources.tv_flash_tip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_inner_confirm;
      // The inner confirm view must be a PdaTextView; findViewById casts to the declared type, so
      // a plain TextView under this id fails with a ClassCastException.
      PdaTextView tvInnerConfirm = rootView.findViewById(id);
      if (tvInnerConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.tv_input_code;
      TextView tvInputCode = rootView.findViewById(id);
      if (tvInputCode == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_hint;
      TextView tvScanHint = rootView.findViewById(id);
      if (tvScanHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_info;
      TextView tvScanInfo = rootView.findViewById(id);
      if (tvScanInfo == null) {
        break missingId;
      }

      id = ViewIdResources.zxingview;
      // The scanner view is checked last, so a missing scanner is reported only when all earlier
      // views exist.
      FixZxingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException instead of the
      // missing-view error.
      return new FragmentQuickPickupPhoneScanBinding((RelativeLayout) rootView, checkBox,
          containerScanCountInfo, ivDetail, tvDetail, tvFlashTip, tvInnerConfirm, tvInputCode,
          tvScanHint, tvScanInfo, zxingview);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
