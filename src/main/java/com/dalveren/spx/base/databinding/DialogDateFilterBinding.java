/*
 * Builds a typed binding for a date filter dialog whose root is a LinearLayout. inflate creates
 * the view tree and hands its root to bind. bind looks up eight required children in turn, among
 * them a custom CalendarView and start, end and month text views. It returns a binding holding
 * only the root, or throws a NullPointerException naming the first missing id.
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

import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogDateFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogDateFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivClose, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvCurrentMonth, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's root instead of the parent, so
    // bind receives the right view.
    View root = inflater.inflate(LayoutIds.dialog_date_filter, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null
      // and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateFilterBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report the id that actually returned
    // null.
    int id;
    missingId: {
      id = ViewIds.calendar_view;
      // findViewById's generic return is cast to the declared type, so a view with this id but a
      // different class throws ClassCastException here instead of being reported as missing.
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_current_month;
      TextView tvCurrentMonth = rootView.findViewById(id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = ViewIds.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = ViewIds.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views were found. The root must be a LinearLayout, or this cast throws.
      return new DialogDateFilterBinding((LinearLayout) rootView, calendarView, ivClose, tvClear,
          tvConfirm, tvCurrentMonth, tvEndDate, tvStartDate, tvTitle);
    }
    // Only a break reaches this point; the resource name makes the exception message readable, for
    // example ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
