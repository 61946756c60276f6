/*
 * Binds the lh_fragment_rfid_scan_result layout: a result list with swipe refresh, a confirm text,
 * three quantity texts, a load-detail row with its text, and an image. bind resolves eleven child
 * IDs in a fixed order and throws for the first one that is absent. It then builds the binding
 * through a constructor that takes more views than it keeps as fields. inflate is a shortcut that
 * inflates the layout and calls bind.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * getRoot and the rootView field both return the root ConstraintLayout that bind cast from its
 * argument.
 */
public final class LhFragmentRfidScanResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdaTextView confirmText;

  @NonNull
  public final TextView exceptionQuantityText;

  @NonNull
  public final TextView failedQuantityText;

  @NonNull
  public final TextView loadDetailText;

  @NonNull
  public final LinearLayout loadDetailLayout;

  @NonNull
  public final ImageView redDotImage;

  @NonNull
  public final RecyclerView scanResultList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView successQuantityText;

  /**
   * The last four TextView parameters follow the order exception, failed, load detail, success,
   * and bind passes them by position. Reordering them would swap the quantity texts without a
   * compile error. Only ten of the thirteen arguments are assigned to fields.
   */
  public LhFragmentRfidScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scanQuantityLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView redDotImage, @NonNull LinearLayout loadDetailLayout,
      @NonNull RecyclerView scanResultList, @NonNull View splitLine,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull PdaTextView confirmText,
      @NonNull TextView exceptionQuantityText, @NonNull TextView failedQuantityText,
      @NonNull TextView loadDetailText, @NonNull TextView successQuantityText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.exceptionQuantityText = exceptionQuantityText;
    this.failedQuantityText = failedQuantityText;
    this.loadDetailText = loadDetailText;
    this.loadDetailLayout = loadDetailLayout;
    this.redDotImage = redDotImage;
    this.scanResultList = scanResultList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.successQuantityText = successQuantityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhFragmentRfidScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout's own root; it is added to
    // parent only when requested.
    View root = inflater.inflate(LayoutRes2.lh_fragment_rfid_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhFragmentRfidScanResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // Example: a layout missing only tv_success_quantity passes the first ten lookups and throws
      // at the last check, naming that resource.
      id = ViewIds.cl_scan_quantity;
      ConstraintLayout scanQuantityLayout = rootView.findViewById(id);
      if (scanQuantityLayout == null) {
        break missingId;
      }

      // rootLayout is a cast of the root, not a lookup, so it has no ID and never takes the
      // missing-view path. A root that is not a ConstraintLayout fails here with a
      // ClassCastException, but only after cl_scan_quantity has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.iv_red_dot;
      ImageView redDotImage = rootView.findViewById(id);
      if (redDotImage == null) {
        break missingId;
      }

      id = ViewIds.ll_load_detail;
      LinearLayout loadDetailLayout = rootView.findViewById(id);
      if (loadDetailLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_scan_result;
      RecyclerView scanResultList = rootView.findViewById(id);
      if (scanResultList == null) {
        break missingId;
      }

      // split_line_2 is fetched as a plain View, so a widget of any type with that ID satisfies
      // the check. If it is absent, the bind still aborts.
      id = ViewIds.split_line_2;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = ViewIds.tv_exception_quantity;
      TextView exceptionQuantityText = rootView.findViewById(id);
      if (exceptionQuantityText == null) {
        break missingId;
      }

      id = ViewIds.tv_failed_quantity;
      TextView failedQuantityText = rootView.findViewById(id);
      if (failedQuantityText == null) {
        break missingId;
      }

      id = ViewIds.tv_load_detail;
      TextView loadDetailText = rootView.findViewById(id);
      if (loadDetailText == null) {
        break missingId;
      }

      id = ViewIds.tv_success_quantity;
      TextView successQuantityText = rootView.findViewById(id);
      if (successQuantityText == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as rootLayout, so getRoot returns the
      // object cast above.
      return new LhFragmentRfidScanResultBinding(rootLayout, scanQuantityLayout, rootLayout,
          redDotImage, loadDetailLayout, scanResultList, splitLine, swipeRefreshLayout,
          confirmText, exceptionQuantityText, failedQuantityText, loadDetailText,
          successQuantityText);
    }
    // id holds the last ID that was tried, which is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
