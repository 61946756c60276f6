/*
 * Binds the station search popup, a ConstraintLayout root holding a recent-search section, a
 * search input with a clear button, a close button, a title bar, two RecyclerViews and three text
 * views, one of them a PdaTextView. inflate inflates the layout detached, adds the root to the
 * parent when asked, and delegates to bind. bind looks up eleven children in a fixed order and
 * jumps out at the first missing one to throw an exception naming it. Otherwise it builds a
 * binding that keeps only the root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class PopupSearchStationBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  public PopupSearchStationBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecentSearch,
      @NonNull View divider,
      @NonNull EditText etSearchInput,
      @NonNull ImageView ivClearInput,
      @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTitle,
      @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvRecentSearch,
      @NonNull RecyclerView rvSearchResult,
      @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvRecentSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the popup's own root. When attachToParent is
    // true, addView attaches it afterwards and parent must be non-null.
    View root = inflater.inflate(LayoutIds.popup_search_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchStationBinding bind(@NonNull View rootView) {
    // If, say, rv_recent_search is absent, id still equals HomeViewIds.rv_recent_search when the
    // break fires. The message then ends with that view's resource name, not an earlier one.
    int id;
    missingId:
    {
      id = HomeViewIds.cl_recent_search;
      ConstraintLayout clRecentSearch = rootView.findViewById(id);
      if (clRecentSearch == null) {
        break missingId;
      }

      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.et_search_input;
      EditText etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = HomeViewIds.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = HomeViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = HomeViewIds.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a looked-up child, so it gets no missing-ID check. The
      // cast runs here, before the remaining lookups, and throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = HomeViewIds.rv_recent_search;
      RecyclerView rvRecentSearch = rootView.findViewById(id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = HomeViewIds.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      // findViewById is generic, so its result is checked against PdaTextView at this assignment.
      // A view with this ID of another type fails here with ClassCastException.
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tv_recent_search;
      TextView tvRecentSearch = rootView.findViewById(id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupSearchStationBinding((ConstraintLayout) rootView, clRecentSearch, divider,
          etSearchInput, ivClearInput, ivClose, rlTitle, rootLayout, rvRecentSearch, rvSearchResult,
          tvConfirm, tvRecentSearch, tvTitle);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
