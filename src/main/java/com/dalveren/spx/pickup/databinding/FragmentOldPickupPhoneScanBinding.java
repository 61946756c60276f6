/*
 * Binds the old phone scan screen: a check box, a title, a scan count container, several text
 * views, a confirm text view and a camera scan view. inflate creates the tree from the layout
 * resource, attaches it to the parent only on request, and calls bind. bind requires all ten
 * children and checks them in a fixed order. The first one missing ends the call with a
 * NullPointerException carrying its resource name; otherwise the RelativeLayout root is wrapped in
 * the binding.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;

public final class FragmentOldPickupPhoneScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public FragmentOldPickupPhoneScanBinding(@NonNull RelativeLayout root,
      @NonNull CheckBox checkBox, @NonNull ScCommonTitle commonTitle,
      @NonNull LinearLayout containerScanCountInfo, @NonNull TextView tvDetail,
      @NonNull TextView tvFlashTip, @NonNull PdaTextView tvInnerConfirm,
      @NonNull TextView tvInputCode, @NonNull TextView tvScanHint, @NonNull TextView tvScanInfo,
      @NonNull FixZxingView zxingview) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOldPickupPhoneScanBinding bind(@NonNull View rootView) {
    int id;
    // id always carries the id of the current lookup. A null result breaks out of this block with
    // id still naming the absent view, which the code after the block turns into the error
    // message.
    missingId: {
      id = IdRes2.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = IdRes2.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = IdRes2.container_scan_count_info;
      LinearLayout containerScanCountInfo = rootView.findViewById(id);
      if (containerScanCountInfo == null) {
        break missingId;
      }

      id = IdRes2.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = IdRes2.tv_flash_tip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      // The confirm view is looked up as the PdaTextView subtype. If the view under this id is of
      // another type, the assignment throws ClassCastException rather than returning null.
      id = IdRes2.tv_inner_confirm;
      PdaTextView tvInnerConfirm = rootView.findViewById(id);
      if (tvInnerConfirm == null) {
        break missingId;
      }

      id = IdRes2.tv_input_code;
      TextView tvInputCode = rootView.findViewById(id);
      if (tvInputCode == null) {
        break missingId;
      }

      id = IdRes2.tv_scan_hint;
      TextView tvScanHint = rootView.findViewById(id);
      if (tvScanHint == null) {
        break missingId;
      }

      id = IdRes2.tv_scan_info;
      TextView tvScanInfo = rootView.findViewById(id);
      if (tvScanInfo == null) {
        break missingId;
      }

      // The camera scan view is checked last, so its absence is reported only when all nine
      // earlier views are present.
      id = IdRes2.zxingview;
      FixZxingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // Only reached if all ten lookups succeeded. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new FragmentOldPickupPhoneScanBinding((RelativeLayout) rootView, checkBox, commonTitle,
          containerScanCountInfo, tvDetail, tvFlashTip, tvInnerConfirm, tvInputCode, tvScanHint,
          tvScanInfo, zxingview);
    }
    // Example: if tv_flash_tip is absent, four views are found first, id is IdRes2.tv_flash_tip,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentOldPickupPhoneScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; parent, when given, only supplies layout params at this
    // point.
    View root = inflater.inflate(LayoutRes.fragment_old_pickup_phone_scan, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
