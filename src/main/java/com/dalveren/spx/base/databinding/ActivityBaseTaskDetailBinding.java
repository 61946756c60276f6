/*
 * Builds the holder for the task-detail layout, whose root is a LinearLayout. inflate creates the
 * view tree without letting the inflater attach it, adds it to the parent only on request, then
 * calls bind. bind needs a confirm button, an ScCommonTitle and a RecyclerView somewhere under the
 * root, checked in that order, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityBaseTaskDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ActivityBaseTaskDetailBinding(@NonNull LinearLayout root, @NonNull Button btnConfirm,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView recyclerView) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBaseTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off applies the parent's layout parameters, and the
    // returned view stays the layout root.
    View root = inflater.inflate(LayoutIds.activity_base_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTaskDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labeled block ends either in the return below or in a break; only a break reaches the
    // error code after it.
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityBaseTaskDetailBinding((LinearLayout) rootView, btnConfirm, commonTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
