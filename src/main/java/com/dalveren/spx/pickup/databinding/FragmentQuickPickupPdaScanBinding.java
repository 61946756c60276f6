/*
 * Binds the fragment_quick_pickup_pda_scan layout by confirming that nine child ids exist under a
 * RelativeLayout root, then building a binding that exposes only the root as a field. inflate
 * creates the view tree and delegates to bind. bind checks ids in the order of the constructor's
 * parameters and stops at the first one missing. The root itself fills the
 * fragmentQuickPickupPdaScan argument, so that slot needs no lookup.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class FragmentQuickPickupPdaScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind supplies each argument as a non-null view, and the root is passed twice: once as rootView
   * and once as fragmentQuickPickupPdaScan.
   */
  public FragmentQuickPickupPdaScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerScanCountInfo, @NonNull View divider,
      @NonNull FixedTabLayout fixedTab, @NonNull RelativeLayout fragmentQuickPickupPdaScan,
      @NonNull ScCommonTitle layoutHeader, @NonNull TextView tvConfirm, @NonNull TextView tvCountHint,
      @NonNull TextView tvCountInfo, @NonNull PdaTextView tvScan, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickPickupPdaScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(PickupLayoutRes.fragment_quick_pickup_pda_scan, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickPickupPdaScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break exits with id set to the id whose lookup returned null, and that value feeds the
    // error message after the block.
    missingId: {
      id = ViewIdResources.container_scan_count_info;
      LinearLayout containerScanCountInfo = rootView.findViewById(id);
      if (containerScanCountInfo == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.fixed_tab;
      FixedTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      // This step reuses the root instead of searching, so id is not updated here; a root that is
      // not a RelativeLayout fails with a ClassCastException, not the missing-view error.
      RelativeLayout fragmentQuickPickupPdaScan = (RelativeLayout) rootView;

      id = ViewIdResources.layout_header;
      // The header id resolves to a ScCommonTitle here, while the external-scan layout maps the
      // same id to a LinearLayout.
      ScCommonTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIdResources.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.tv_count_hint;
      TextView tvCountHint = rootView.findViewById(id);
      if (tvCountHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_count_info;
      TextView tvCountInfo = rootView.findViewById(id);
      if (tvCountInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan;
      PdaTextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentQuickPickupPdaScanBinding((RelativeLayout) rootView, containerScanCountInfo,
          divider, fixedTab, fragmentQuickPickupPdaScan, layoutHeader, tvConfirm, tvCountHint,
          tvCountInfo, tvScan, viewPager);
    }
    // With the tabs present but no tv_confirm view, id holds the tv_confirm id here, and
    // getResourceName yields a name ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
