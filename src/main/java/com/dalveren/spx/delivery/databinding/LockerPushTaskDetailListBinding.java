/*
 * Binds the locker_push_task_detail_list layout, a LinearLayout root with two text views for
 * locker address and name. bind uses the root itself as rootLayout and looks up only the two text
 * views. If either is absent, it throws with that view's resource name.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class LockerPushTaskDetailListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LockerPushTaskDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvLockerAddress,
      @NonNull TextView tvLockerName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockerPushTaskDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.locker_push_task_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockerPushTaskDetailListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and fails with its resource name below.
    int id;
    missingId: {
      // rootLayout is the same object as rootView, so there is nothing to look up and no failure
      // path for it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // tv_locker_address is checked before tv_locker_name, so when both are absent the address ID
      // is the one reported.
      id = ViewIds.tv_locker_address;
      TextView tvLockerAddress = rootView.findViewById(id);
      if (tvLockerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_locker_name;
      TextView tvLockerName = rootView.findViewById(id);
      if (tvLockerName == null) {
        break missingId;
      }

      return new LockerPushTaskDetailListBinding((LinearLayout) rootView, rootLayout,
          tvLockerAddress, tvLockerName);
    }
    // This is reached only through a break, after id has been assigned by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
