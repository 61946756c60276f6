/*
 * Wraps the easy_tab_content layout, rooted at a LinearLayout, in a typed handle. inflate builds
 * the tree and delegates to bind, which requires the ll_content container and the v_indicator view
 * and throws an exception naming whichever lookup fails first.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class EasyTabContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public EasyTabContentBinding(@NonNull LinearLayout root, @NonNull LinearLayout llContent,
      @NonNull View vIndicator) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EasyTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.easy_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyTabContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_content must resolve to a LinearLayout; a view of another class under this id fails at
      // this assignment instead of reaching the null check.
      id = ViewIds.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.v_indicator;
      View vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout as well, separate from the
      // llContent child found above.
      return new EasyTabContentBinding((LinearLayout) rootView, llContent, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
