/*
 * Binds the phone scan screen and keeps direct references to the views callers work with: a check
 * box, detail, flash tip, input code, scan hint and scan info text views, a confirm view and a
 * camera scan view. inflate creates the unattached tree, optionally adds it to the parent, and
 * calls bind. bind checks eleven children in a fixed order; if one is absent, it throws a
 * NullPointerException naming the first missing id. When all are present, it passes them to the
 * constructor, which stores them in the final fields.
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
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;

public final class FragmentPickupPhoneScanBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is an instance field, distinct from the parameter of the static bind
   * method that shares its name.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * When the binding is built through bind or inflate, every field below refers to a view that
   * bind found non-null. The fields are final, so each keeps the view it was given for the
   * binding's lifetime.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView flashTipText;

  /**
   * Holds the view found under tv_inner_confirm, typed as PdaTextView.
   */
  @NonNull
  public final PdaTextView innerConfirmButton;

  @NonNull
  public final TextView inputCodeText;

  @NonNull
  public final TextView scanHintText;

  @NonNull
  public final TextView scanInfoText;

  /**
   * Holds the camera scan view found under the zxingview id.
   */
  @NonNull
  public final FixZxingView zxingView;

  /**
   * Arguments arrive in the same order bind looks the views up.
   */
  public FragmentPickupPhoneScanBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ScCommonTitle commonTitle,
      @NonNull LinearLayout containerScanCountInfo, @NonNull ImageView ivDetail,
      @NonNull TextView detailText, @NonNull TextView flashTipText,
      @NonNull PdaTextView innerConfirmButton, @NonNull TextView inputCodeText,
      @NonNull TextView scanHintText, @NonNull TextView scanInfoText,
      @NonNull FixZxingView zxingView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.detailText = detailText;
    this.flashTipText = flashTipText;
    this.innerConfirmButton = innerConfirmButton;
    this.inputCodeText = inputCodeText;
    this.scanHintText = scanHintText;
    this.scanInfoText = scanInfoText;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupPhoneScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here, because the view is inflated unattached.
    View root = inflater.inflate(LayoutRes.fragment_pickup_phone_scan, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupPhoneScanBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched. A null result breaks out of this
    // labeled block and leaves id naming the missing view for the code after it.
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

      // iv_detail must be present for bind to succeed, even though the constructor stores no field
      // for it.
      id = IdRes2.iv_detail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = IdRes2.tv_detail;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = IdRes2.tv_flash_tip;
      TextView flashTipText = rootView.findViewById(id);
      if (flashTipText == null) {
        break missingId;
      }

      // Looked up as the PdaTextView subtype. A view of another type under this id throws
      // ClassCastException at the assignment rather than reaching the null check.
      id = IdRes2.tv_inner_confirm;
      PdaTextView innerConfirmButton = rootView.findViewById(id);
      if (innerConfirmButton == null) {
        break missingId;
      }

      id = IdRes2.tv_input_code;
      TextView inputCodeText = rootView.findViewById(id);
      if (inputCodeText == null) {
        break missingId;
      }

      id = IdRes2.tv_scan_hint;
      TextView scanHintText = rootView.findViewById(id);
      if (scanHintText == null) {
        break missingId;
      }

      id = IdRes2.tv_scan_info;
      TextView scanInfoText = rootView.findViewById(id);
      if (scanInfoText == null) {
        break missingId;
      }

      id = IdRes2.zxingview;
      FixZxingView zxingView = rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeed. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FragmentPickupPhoneScanBinding((RelativeLayout) rootView, checkBox, commonTitle,
          containerScanCountInfo, ivDetail, detailText, flashTipText, innerConfirmButton,
          inputCodeText, scanHintText, scanInfoText, zxingView);
    }
    // Example: if iv_detail is absent, check_box, common_title and container_scan_count_info are
    // found, id is IdRes2.iv_detail, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
