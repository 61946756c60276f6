/*
 * Binds the important-notification screen: a LinearLayout root holding a title and a container
 * view whose subtree is bound by ItemImportantNotificationDetailBinding. bind checks the title,
 * then the container, then hands the container to the nested binding. It keeps the result in
 * detailBinding, so callers reach the nested views through that field.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityImportantNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the nested binding that bind creates over the container view.
   */
  @NonNull
  public final ItemImportantNotificationDetailBinding detailBinding;

  public ActivityImportantNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle,
      @NonNull ItemImportantNotificationDetailBinding detailBinding) {
    this.rootView = rootView;
    this.detailBinding = detailBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_important_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any step in bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityImportantNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // container is fetched as a plain View because only the nested binding needs its concrete
      // type.
      id = ViewIds.container;
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      // Runs only once container is known to be non-null. Nothing here catches what the nested
      // bind throws, so that passes straight out of this method.
      ItemImportantNotificationDetailBinding detailBinding = ItemImportantNotificationDetailBinding.bind(container);

      // The root cast comes last, after every lookup succeeds.
      return new ActivityImportantNotificationBinding((LinearLayout) rootView, commonTitle,
          detailBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
