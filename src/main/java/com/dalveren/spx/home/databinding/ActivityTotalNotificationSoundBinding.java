/*
 * Binds the notification-sound settings layout: inflate builds
 * LayoutIds.activity_total_notification_sound and hands its root to bind, which requires the title
 * bar and the tv_auto_accept_pn and tv_normal_pn labels before it builds the binding. The only
 * field is the root LinearLayout, so views under it are reached through getRoot.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityTotalNotificationSoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityTotalNotificationSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull TextView tvAutoAcceptPn,
      @NonNull TextView tvNormalPn) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTotalNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not parent, which is what bind needs.
    View root = inflater.inflate(LayoutIds.activity_total_notification_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTotalNotificationSoundBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // id always holds the lookup in progress, so a break here leaves the id of the absent view for
    // the error message.
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_auto_accept_pn;
      TextView tvAutoAcceptPn = rootView.findViewById(id);
      if (tvAutoAcceptPn == null) {
        break missingId;
      }

      id = HomeViewIds.tv_normal_pn;
      TextView tvNormalPn = rootView.findViewById(id);
      if (tvNormalPn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeed.
      return new ActivityTotalNotificationSoundBinding((LinearLayout) rootView, commonTitle,
          tvAutoAcceptPn, tvNormalPn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
