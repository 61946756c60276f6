/*
 * Binds the list dialog layout, whose top element is itself the RecyclerView, so bind does no
 * child lookups. inflate builds the tree from that layout and hands the root to bind, which checks
 * it for null and casts it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public DialogListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent, if any, only supplies layout params; true needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIds.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass the casts and
    // yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view serves as root and recycler view; a root of any other type throws
    // ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new DialogListBinding((RecyclerView) rootView, recyclerView);
  }
}
