/*
 * Exposes a public, assignable rootView through getRoot; no constructor or factory sets it, so it
 * starts null.
 */
package com.dalveren.spx.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDatePickerBinding implements ViewBinding {
  @NonNull public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
