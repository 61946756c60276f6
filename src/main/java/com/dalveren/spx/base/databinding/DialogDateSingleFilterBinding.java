/*
 * Builds a typed binding for a single-date filter dialog with a LinearLayout root, a CalendarView,
 * a month row with left and right arrows, and confirm and title texts. inflate produces the view
 * tree and delegates to bind. bind checks eight required ids one after another and returns a
 * binding that keeps just the root. If any id is absent, it throws a NullPointerException naming
 * that id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogDateSingleFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogDateSingleFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull RelativeLayout containerMonth,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvConfirm, @NonNull TextView tvMonth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSingleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; attaching, if
    // requested, happens on the next step.
    View root = inflater.inflate(LayoutIds.dialog_date_single_filter, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; a null parent with attachToParent true ends in a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSingleFilterBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path knows which id failed.
    int id;
    // The labeled block acts as an early exit: the first null lookup breaks out to the throw
    // below, and the remaining lookups are skipped.
    missingId: {
      id = ViewIds.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.container_month;
      RelativeLayout containerMonth = rootView.findViewById(id);
      if (containerMonth == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_left_arrow;
      ImageView ivLeftArrow = rootView.findViewById(id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires the inflated root to be a LinearLayout.
      return new DialogDateSingleFilterBinding((LinearLayout) rootView, calendarView,
          containerMonth, ivClose, ivLeftArrow, ivRightArrow, tvConfirm, tvMonth, tvTitle);
    }
    // With several views missing, only the first in lookup order is named, here starting from
    // calendar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
