/*
 * Binds the my-assistant fragment layout and exposes a create-assistant button, a RecyclerView and
 * a SwipeRefreshLayout as typed fields. inflate builds the tree and passes it to bind. bind finds
 * each of the three children by id, throws naming the first missing one, and otherwise wraps them
 * with the ConstraintLayout root.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentMyAssistantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdaTextView btnCreateAssistant;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Unlike the dialog bindings, every argument is kept, so callers can reach all three children
   * directly.
   */
  public FragmentMyAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdaTextView btnCreateAssistant, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnCreateAssistant = btnCreateAssistant;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned root is the fragment's own
    // ConstraintLayout; it is attached to parent manually when requested.
    View root = inflater.inflate(DriverLayoutRes.fragment_my_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order: button, list, then refresh layout. The first null breaks out with id
    // still naming that view.
    missingId: {
      id = ViewIds.btn_create_assistant;
      PdaTextView btnCreateAssistant = rootView.findViewById(id);
      if (btnCreateAssistant == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the cast throws ClassCastException otherwise,
      // even though all three children were found.
      return new FragmentMyAssistantBinding((ConstraintLayout) rootView, btnCreateAssistant,
          recyclerView, swipeRefreshLayout);
    }
    // For example, a layout without swipe_refresh_layout produces a message ending in that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
