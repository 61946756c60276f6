/*
 * Inflates the pickup scan history layout and confirms that its title, tab strip, button row, two
 * action texts and view pager all exist. inflate builds the tree unattached, optionally attaches
 * it, and calls bind. bind walks the six ids in order and throws on the first miss. Only the
 * LinearLayout root is kept as a field and returned by getRoot.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class ActivityPickupScanHistoryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only rootView is assigned. The remaining six parameters are the views bind has verified,
   * passed in constructor order.
   */
  public ActivityPickupScanHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull FixedTabLayout fixedTab,
      @NonNull LinearLayout llBtn, @NonNull TextView tvNegative, @NonNull PdaTextView tvPositive,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupScanHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent only supplies layout params. The conditional addView that
    // follows performs the actual attachment.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_scan_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupScanHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each break lands after this block with id set to the lookup that failed, so the error path
    // always reports the correct view.
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.fixed_tab;
      FixedTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIdResources.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIdResources.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      // The result is assigned to PdaTextView, so the element under tv_positive must be that class
      // or this line throws ClassCastException.
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPickupScanHistoryListBinding((LinearLayout) rootView, commonTitle,
          fixedTab, llBtn, tvNegative, tvPositive, viewPager);
    }
    // For example, if view_pager is absent after five successful lookups, id holds view_pager and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
