/*
 * Binds the external scan screen: a scan count container, a divider, an input field, a fixed tab
 * strip, a header, count text views, a scan text view and a pager. inflate creates the view tree,
 * attaches it to the parent only if asked, and passes it to bind. bind requires all nine children,
 * checks them in a fixed order, and wraps the RelativeLayout root. The first absent child aborts
 * with a NullPointerException naming its resource.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;

public final class FragmentPickupExternalScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public FragmentPickupExternalScanBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout containerScanCountInfo, @NonNull View divider, @NonNull EditText etInput,
      @NonNull FixedTabLayout fixedTab, @NonNull LinearLayout layoutHeader,
      @NonNull TextView tvCountHint, @NonNull TextView tvCountInfo, @NonNull PdaTextView tvScan,
      @NonNull CustomViewPager viewPager) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPickupExternalScanBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break out of this labeled block leaves id
    // set to the view that was not found.
    missingId: {
      id = IdRes2.container_scan_count_info;
      LinearLayout containerScanCountInfo = rootView.findViewById(id);
      if (containerScanCountInfo == null) {
        break missingId;
      }

      id = IdRes2.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes2.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = IdRes2.fixed_tab;
      FixedTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = IdRes2.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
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

      // tv_scan is looked up as a PdaTextView. A view of another type under this id throws
      // ClassCastException at the assignment instead of breaking out.
      id = IdRes2.tv_scan;
      PdaTextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      // The pager is expected to be the CustomViewPager subtype. It is checked last, so it is
      // reported only when the other eight views exist.
      id = IdRes2.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views. The root must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new FragmentPickupExternalScanBinding((RelativeLayout) rootView, containerScanCountInfo, divider, etInput, fixedTab, layoutHeader, tvCountHint, tvCountInfo, tvScan, viewPager);
    }
    // Example: if et_input is missing, container_scan_count_info and divider are found, id equals
    // IdRes2.et_input, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPickupExternalScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached ensures the view is added to parent at most once, by the addView below.
    View root = inflater.inflate(LayoutRes.fragment_pickup_external_scan, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
