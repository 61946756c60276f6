/*
 * Binds the item_performance_history layout, a FrameLayout holding a performance tag image and a
 * period text. inflate inflates the tree and optionally attaches it, then calls bind. bind
 * confirms both children exist by ID before building the binding, and otherwise throws a
 * NullPointerException with the missing ID's resource name.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemPerformanceHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public ItemPerformanceHistoryBinding(@NonNull FrameLayout root,
      @NonNull ImageView ivPerformanceTag, @NonNull TextView tvPerformancePeriod) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPerformanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is manual below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_performance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerformanceHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If neither child exists, the error names iv_performance_tag, because it is checked first and
    // the break skips the rest.
    missingId: {
      id = HomeViewIds.iv_performance_tag;
      ImageView ivPerformanceTag = rootView.findViewById(id);
      if (ivPerformanceTag == null) {
        break missingId;
      }

      id = HomeViewIds.tv_performance_period;
      TextView tvPerformancePeriod = rootView.findViewById(id);
      if (tvPerformancePeriod == null) {
        break missingId;
      }

      return new ItemPerformanceHistoryBinding((FrameLayout) rootView, ivPerformanceTag,
          tvPerformancePeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
