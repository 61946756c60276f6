/*
 * Binds the UAT version screen, whose LinearLayout root must contain a common title and a ListView
 * with ID lv_uat_apk_list. bind checks both and throws naming the first one missing, and inflate
 * routes through bind after optionally attaching to parent. Only the root is kept.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityChangeUatVersionBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  public ActivityChangeUatVersionBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ListView lvUatApkList) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeUatVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_change_uat_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUatVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.lv_uat_apk_list;
      // The list is looked up as a ListView, so a view of another type under this ID fails with
      // ClassCastException rather than the missing-view exception.
      ListView lvUatApkList = rootView.findViewById(id);
      if (lvUatApkList == null) {
        break missingId;
      }

      // The list itself is not stored, so an adapter must be set on a view found again from
      // getRoot.
      return new ActivityChangeUatVersionBinding((LinearLayout) rootView, commonTitle,
          lvUatApkList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
