/*
 * Binds the PFB setting layout, rooted at a RelativeLayout, and exposes as fields the number
 * EditText, its clear icon, the SearchTitle header, the result container and its RecyclerView, and
 * the confirm text. inflate inflates the layout without attaching it, appends the root to the
 * parent only when requested, and hands the root to bind. bind checks ten required children in a
 * fixed order and throws a NullPointerException with the resource name of the first missing one. A
 * binding returned by bind therefore comes from a tree where all ten are present.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.SearchTitle;

public final class ActivityPfbSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerResult;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final SearchTitle layoutHeader;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Takes the root and every child bind found, in bind's lookup order; each stored field holds the
   * same reference that was passed in.
   */
  public ActivityPfbSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull LinearLayout containerResult,
      @NonNull View divider, @NonNull EditText etNumber, @NonNull ImageView ivClearInput,
      @NonNull RelativeLayout layoutEdit, @NonNull SearchTitle layoutHeader,
      @NonNull RelativeLayout layoutInputRegion, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.containerResult = containerResult;
    this.etNumber = etNumber;
    this.ivClearInput = ivClearInput;
    this.layoutHeader = layoutHeader;
    this.rvSearchResult = rvSearchResult;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPfbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's own root for bind, and the separate
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_pfb_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPfbSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup records its id first, so a break from any null check leaves id pointing at that
    // view; for example, if divider is missing, the block exits with id equal to ViewIds.divider
    // after commonTitle and containerResult were already found.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_result;
      LinearLayout containerResult = rootView.findViewById(id);
      if (containerResult == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Looked up as a plain View, so any widget type under this id passes the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = ViewIds.layout_edit;
      RelativeLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      // The generic findViewById casts to SearchTitle here, so a view of another type under this
      // id throws ClassCastException instead of breaking out to the missing-view error.
      SearchTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.layout_input_region;
      RelativeLayout layoutInputRegion = rootView.findViewById(id);
      if (layoutInputRegion == null) {
        break missingId;
      }

      id = ViewIds.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityPfbSettingBinding((RelativeLayout) rootView, commonTitle, containerResult,
          divider, etNumber, ivClearInput, layoutEdit, layoutHeader, layoutInputRegion,
          rvSearchResult, tvConfirm);
    }
    // Converts the id left over from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
