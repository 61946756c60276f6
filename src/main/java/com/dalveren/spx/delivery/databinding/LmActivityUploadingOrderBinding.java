/*
 * Binds the lm_activity_uploading_order layout. bind requires five views under a LinearLayout
 * root, and the binding exposes four of them as public final fields for the screen code.
 * commonTitle is checked in bind but is not a field of the binding.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LmActivityUploadingOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When the binding is built through bind, each field refers to a view found in rootView's tree;
   * the fields are final and never change afterwards.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoNetwork;

  @NonNull
  public final PdaTextView tvUpload;

  public LmActivityUploadingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoNetwork,
      @NonNull PdaTextView tvUpload) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoNetwork = tvNoNetwork;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmActivityUploadingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params based on the parent, while
    // the attach decision is left to attachToParent.
    View root = inflater.inflate(LayoutIds.lm_activity_uploading_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmActivityUploadingOrderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and fails with its resource name below.
    int id;
    // common_title is looked up first, so an absent title is reported even if the list or refresh
    // views are also absent.
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tvNoNetwork;
      TextView tvNoNetwork = rootView.findViewById(id);
      if (tvNoNetwork == null) {
        break missingId;
      }

      id = ViewIds.tvUpload;
      PdaTextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which the return type of getRoot also
      // assumes.
      return new LmActivityUploadingOrderBinding((LinearLayout) rootView, commonTitle, rvContent,
          swipeRefreshLayout, tvNoNetwork, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
