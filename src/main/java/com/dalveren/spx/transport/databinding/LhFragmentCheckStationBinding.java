/*
 * Binds the lh_fragment_check_station layout, rooted at a LinearLayout, and exposes its list, its
 * pull-to-refresh container and its completion text view as public fields. bind looks each one up
 * by id and throws on the first one missing; inflate creates the tree and then calls bind.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LhFragmentCheckStationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found through ViewIds.rvContent, so the field name and the layout id differ; renaming the id
   * in the layout means changing that lookup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PdaTextView tvComplete;

  public LhFragmentCheckStationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull PdaTextView tvComplete) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhFragmentCheckStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the addView below
    // needs it to be non-null.
    View root = inflater.inflate(LayoutRes2.lh_fragment_check_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhFragmentCheckStationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported by resource name.
    int id;
    missingId: {
      // The order matters for error reporting: rvContent is checked first, then
      // swipeRefreshLayout, then tvComplete.
      id = ViewIds.rvContent;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tvComplete;
      PdaTextView tvComplete = (PdaTextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // All three fields are assigned from these arguments in the constructor, so they are
      // non-null whenever construction goes through bind.
      return new LhFragmentCheckStationBinding((LinearLayout) rootView, recyclerView,
          swipeRefreshLayout, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
