/*
 * Binds the item_pickup_home_entry_new layout, a LinearLayout with a task-count text and a title
 * text. inflate inflates the layout and passes it to bind, which looks up tv_task_count and then
 * tv_title. A missing view ends in a NullPointerException that names it. The finished binding
 * exposes the root LinearLayout.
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

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;

public final class ItemPickupHomeEntryNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPickupHomeEntryNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTaskCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupHomeEntryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so it gets parent-fitting layout
    // params. With attachToParent true it is then added to parent, which must be non-null.
    View root = inflater.inflate(LayoutRes2.item_pickup_home_entry_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupHomeEntryNewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A break skips the return, and control falls through to the exception. id then holds
    // whichever of the two ids failed first.
    missingId: {
      id = IdRes2.tv_task_count;
      TextView tvTaskCount = rootView.findViewById(id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, and it runs only after both text views have
      // been found.
      return new ItemPickupHomeEntryNewBinding((LinearLayout) rootView, tvTaskCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
