/*
 * Wraps a layout whose root view is itself the one TextView, so the root and the label are the
 * same view. inflate builds the view, attaches it only on request, and hands it to bind, which
 * checks for null, casts and wraps it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;

public final class ItemDeliveryUrgentLeftTimeLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemDeliveryUrgentLeftTimeLabelBinding(@NonNull TextView rootView,
      @NonNull TextView leftTimeLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryUrgentLeftTimeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; attaching then
    // happens only through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_delivery_urgent_left_time_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryUrgentLeftTimeLabelBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the casts below and end up as the binding's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout's root is a TextView.
    TextView leftTimeLabel = (TextView) rootView;

    return new ItemDeliveryUrgentLeftTimeLabelBinding((TextView) rootView, leftTimeLabel);
  }
}
