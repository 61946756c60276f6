/*
 * Exposes whatever view is assigned to its public rootView field through getRoot.
 */
package com.dalveren.spx.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDropdownNatureWeekPickerBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
