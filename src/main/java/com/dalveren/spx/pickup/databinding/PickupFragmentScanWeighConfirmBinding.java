/*
 * Binds the pickup_fragment_scan_weigh_confirm layout: a LinearLayout with an input row, a
 * scan-info area, a sub-title, count and failure texts, and an included layout_content section.
 * bind looks up nine ids in order and builds the nested LayoutPickupBatchConfirmBinding from
 * layout_content partway through the chain. The binding stores the root, the two containers, the
 * EditText, the nested content binding, the sub-title and two texts, so callers can drive input
 * and result display from one object.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;

public final class PickupFragmentScanWeighConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout containerInput;

  @NonNull
  public final LinearLayout containerScanInfo;

  @NonNull
  public final EditText etInput;

  /**
   * Binding for the included layout_content subtree. Its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutPickupBatchConfirmBinding content;

  @NonNull
  public final ScCommonTitle subTitle;

  @NonNull
  public final TextView tvCountInfo;

  @NonNull
  public final TextView tvFailedInfo;

  /**
   * tvCountHint and dividerHeader must be found for bind to construct the binding, even though no
   * field here holds them.
   */
  public PickupFragmentScanWeighConfirmBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout containerInput, @NonNull LinearLayout containerScanInfo,
      @NonNull View dividerHeader, @NonNull EditText etInput,
      @NonNull LayoutPickupBatchConfirmBinding content, @NonNull ScCommonTitle subTitle,
      @NonNull TextView tvCountHint, @NonNull TextView tvCountInfo, @NonNull TextView tvFailedInfo) {
    this.root = root;
    this.containerInput = containerInput;
    this.containerScanInfo = containerScanInfo;
    this.etInput = etInput;
    this.content = content;
    this.subTitle = subTitle;
    this.tvCountInfo = tvCountInfo;
    this.tvFailedInfo = tvFailedInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupFragmentScanWeighConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent-derived layout params. A true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(LayoutRes2.pickup_fragment_scan_weigh_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupFragmentScanWeighConfirmBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run container_input, container_scan_info, divider_header, et_input, layout_content,
    // sub_title, tv_count_hint, tv_count_info, tv_failed_info. The first null breaks out with id
    // set to that view.
    missingId: {
      id = IdRes2.container_input;
      LinearLayout containerInput = rootView.findViewById(id);
      if (containerInput == null) {
        break missingId;
      }

      id = IdRes2.container_scan_info;
      LinearLayout containerScanInfo = rootView.findViewById(id);
      if (containerScanInfo == null) {
        break missingId;
      }

      id = IdRes2.divider_header;
      View dividerHeader = rootView.findViewById(id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = IdRes2.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = IdRes2.layout_content;
      View layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }
      // The nested bind runs fifth in the chain, so it has already run by the time a missing
      // sub_title or later view is detected. Any exception it throws passes straight out rather
      // than through the missingId path.
      LayoutPickupBatchConfirmBinding content = LayoutPickupBatchConfirmBinding.bind(layoutContent);

      id = IdRes2.sub_title;
      ScCommonTitle subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = IdRes2.tv_count_hint;
      TextView tvCountHint = rootView.findViewById(id);
      if (tvCountHint == null) {
        break missingId;
      }

      id = IdRes2.tv_count_info;
      TextView tvCountInfo = rootView.findViewById(id);
      if (tvCountInfo == null) {
        break missingId;
      }

      id = IdRes2.tv_failed_info;
      TextView tvFailedInfo = rootView.findViewById(id);
      if (tvFailedInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all nine views and the nested
      // binding are in hand.
      return new PickupFragmentScanWeighConfirmBinding((LinearLayout) rootView, containerInput,
          containerScanInfo, dividerHeader, etInput, content, subTitle, tvCountHint, tvCountInfo,
          tvFailedInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
