/*
 * Wraps the fragment_smart_sequence_layout tree; its FrameLayout root is the only view bound, so
 * inflate ends in a bind that just checks the root for null and casts it.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;

public final class FragmentSmartSequenceLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentSmartSequenceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartSequenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_smart_sequence_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartSequenceLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this explicit check is what keeps a null root
    // out of the binding; the annotation does not enforce it at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not a FrameLayout; root is the same object as
    // rootView.
    FrameLayout root = (FrameLayout) rootView;

    return new FragmentSmartSequenceLayoutBinding((FrameLayout) rootView, root);
  }
}
