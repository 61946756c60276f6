/*
 * Builds a typed binding for an offline-mode guide dialog with a LinearLayout root, a guide image,
 * title and description texts, a bottom bar and a got-it text. inflate creates the tree and hands
 * it to bind. bind checks six required ids in order, casting the root partway through. It returns
 * a binding holding only the root, or throws naming the first missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogExpressListOfflineModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogExpressListOfflineModeBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull ImageView ivOfflineModeGuide,
      @NonNull LinearLayout llOfflineModeBottom, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvGotIt, @NonNull TextView tvOfflineModeDescription,
      @NonNull TextView tvOfflineModeTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressListOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout's own root.
    View root = inflater.inflate(LayoutIds.dialog_express_list_offline_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpressListOfflineModeBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up, for the error message.
    int id;
    missingId: {
      id = ViewIds.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.iv_offline_mode_guide;
      ImageView ivOfflineModeGuide = rootView.findViewById(id);
      if (ivOfflineModeGuide == null) {
        break missingId;
      }

      id = ViewIds.ll_offline_mode_bottom;
      LinearLayout llOfflineModeBottom = rootView.findViewById(id);
      if (llOfflineModeBottom == null) {
        break missingId;
      }

      // The root is cast after the first three lookups. A missing divider, guide image or bottom
      // bar is reported first, but a wrong root type throws ClassCastException before the text
      // views are checked. The same object is passed as both rootView and rootLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.tv_got_it;
      TextView tvGotIt = rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = ViewIds.tv_offline_mode_description;
      TextView tvOfflineModeDescription = rootView.findViewById(id);
      if (tvOfflineModeDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_offline_mode_title;
      TextView tvOfflineModeTitle = rootView.findViewById(id);
      if (tvOfflineModeTitle == null) {
        break missingId;
      }

      // All six lookups succeeded.
      return new DialogExpressListOfflineModeBinding((LinearLayout) rootView, dividerView,
          ivOfflineModeGuide, llOfflineModeBottom, rootLayout, tvGotIt, tvOfflineModeDescription,
          tvOfflineModeTitle);
    }
    // Builds the message from the resource name of the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
