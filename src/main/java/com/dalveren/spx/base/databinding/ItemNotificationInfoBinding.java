/*
 * Binds the item_notification_info layout, a RelativeLayout holding a divider, five text views and
 * a red-dot view. bind looks up each required child by ID in a fixed order inside a labelled
 * block. The first lookup that returns null breaks out, and the ID left in id is turned into its
 * resource name for the exception message. inflate builds the layout detached from its parent,
 * adds it only when asked, then runs the same bind checks.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemNotificationInfoBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @Override
  @NonNull public final RelativeLayout getRoot() {
    return this.rootView;
  }

  public ItemNotificationInfoBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView tvContent, @NonNull TextView tvImportantTag, @NonNull TextView tvSubType,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewRedDot) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemNotificationInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that after a break it still holds the ID of the missing
    // child.
    int id;
    // Control can leave this block early only through a break, so the code after it runs only when
    // a child is missing.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_important_tag;
      TextView tvImportantTag = rootView.findViewById(id);
      if (tvImportantTag == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_type;
      TextView tvSubType = rootView.findViewById(id);
      if (tvSubType == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the root is cast to RelativeLayout, which
      // throws ClassCastException if the layout root changes type.
      return new ItemNotificationInfoBinding((RelativeLayout) rootView, divider, tvContent,
          tvImportantTag, tvSubType, tvTime, tvTitle, viewRedDot);
    }
    // Example: if tv_time is absent, the first four lookups succeed, id holds ViewIds.tv_time, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_notification_info, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
