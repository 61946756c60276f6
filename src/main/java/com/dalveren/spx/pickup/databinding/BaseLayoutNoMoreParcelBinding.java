/*
 * Wraps the no-more-parcel layout, whose binding holds only its LinearLayout root. inflate creates
 * the tree detached and optionally adds it to parent. bind casts the given view without looking up
 * any children.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;

public final class BaseLayoutNoMoreParcelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BaseLayoutNoMoreParcelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutNoMoreParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No child lookups follow, so the failures possible here are inflation errors or a null parent
    // when attachToParent is true.
    View root = inflater.inflate(PickupLayoutRes.base_layout_no_more_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutNoMoreParcelBinding bind(@NonNull View rootView) {
    // This explicit check is needed because @NonNull is not enforced at runtime. The cast below
    // throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseLayoutNoMoreParcelBinding((LinearLayout) rootView);
  }
}
