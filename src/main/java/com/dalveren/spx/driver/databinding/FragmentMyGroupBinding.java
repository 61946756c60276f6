/*
 * Binds the my-group fragment layout, exposing the list, refresh layout and three text views for
 * the group name and the normal and suspended labels. inflate builds the tree and delegates to
 * bind. bind requires six children, a divider included, and throws naming the first absent one.
 * The divider is checked for presence but not kept as a field.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;

public final class FragmentMyGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSuspended;

  /**
   * Receives the divider along with the other children but assigns every argument except that one.
   */
  public FragmentMyGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvGroupName, @NonNull TextView tvNormal, @NonNull TextView tvSuspended) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvGroupName = tvGroupName;
    this.tvNormal = tvNormal;
    this.tvSuspended = tvSuspended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the layout root instead of parent; attaching happens
    // explicitly below only if attachToParent is true.
    View root = inflater.inflate(DriverLayoutRes.fragment_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor and go straight to the throw,
    // with id holding the failing view.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = ViewIds.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // tv_normal and tv_suspended are checked after tv_group_name, so if all three were missing,
      // tv_group_name is the one reported.
      id = ViewIds.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = ViewIds.tv_suspended;
      TextView tvSuspended = rootView.findViewById(id);
      if (tvSuspended == null) {
        break missingId;
      }

      // Built only when all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentMyGroupBinding((ConstraintLayout) rootView, divider, recyclerView,
          swipeRefreshLayout, tvGroupName, tvNormal, tvSuspended);
    }
    // getResourceName converts the id into its package:type/name string and throws
    // Resources.NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
