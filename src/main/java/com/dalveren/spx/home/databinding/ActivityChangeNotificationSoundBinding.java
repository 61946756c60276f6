/*
 * Binds the notification sound screen. inflate creates the layout unattached and hands it to bind,
 * which looks up six required views in a fixed order and builds the binding only when all are
 * found. Only the root is kept; the other views are checked for presence but not stored, so
 * callers reach them through getRoot.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityChangeNotificationSoundBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  public ActivityChangeNotificationSoundBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm,
      @NonNull ScCommonTitle commonTitle,
      @NonNull CusRadioButton rbNotifySound1,
      @NonNull CusRadioButton rbNotifySound2,
      @NonNull CusRadioButton rbNotifySound3,
      @NonNull RadioGroup rgSelectNotifySound) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout params and
    // attachment is decided below; when attachToParent is true, parent must be non-null despite
    // its annotation, or addView throws.
    View root = inflater.inflate(LayoutIds.activity_change_notification_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNotificationSoundBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = HomeViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.rb_notify_sound1;
      CusRadioButton rbNotifySound1 = rootView.findViewById(id);
      if (rbNotifySound1 == null) {
        break missingId;
      }

      id = HomeViewIds.rb_notify_sound2;
      CusRadioButton rbNotifySound2 = rootView.findViewById(id);
      if (rbNotifySound2 == null) {
        break missingId;
      }

      id = HomeViewIds.rb_notify_sound3;
      CusRadioButton rbNotifySound3 = rootView.findViewById(id);
      if (rbNotifySound3 == null) {
        break missingId;
      }

      id = HomeViewIds.rg_select_notify_sound;
      RadioGroup rgSelectNotifySound = rootView.findViewById(id);
      if (rgSelectNotifySound == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded; the root must itself be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ActivityChangeNotificationSoundBinding((LinearLayout) rootView, btnConfirm,
          commonTitle, rbNotifySound1, rbNotifySound2, rbNotifySound3, rgSelectNotifySound);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; this
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
