/*
 * Wraps the layout LayoutRes2.fragment_calendar, with a ConstraintLayout root, in a holder that
 * exposes a DatePickerView, a close icon, a confirm PdaTextView and a title. Both inflate
 * overloads end in bind. bind resolves five children in order and throws on the first one missing,
 * then keeps four of them as fields. The title divider must exist but is not kept.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.kyc.widget.DatePickerView;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field names differ from the ids they come from. closeIcon is ViewIds.iv_close,
   * confirmButton is ViewIds.tv_confirm and titleText is ViewIds.tv_title.
   */
  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final PdaTextView confirmButton;

  @NonNull
  public final TextView titleText;

  /**
   * viewTitleDivider is accepted but not assigned. Only the root and the four named views are
   * stored.
   */
  public FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView datePicker, @NonNull ImageView closeIcon,
      @NonNull PdaTextView confirmButton, @NonNull TextView titleText,
      @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root's layout attributes from the XML are not applied. The result is also never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewIds.date_picker;
      DatePickerView datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root. A root of any other type throws
      // ClassCastException after every child was found.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, datePicker, closeIcon,
          confirmButton, titleText, viewTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
