/*
 * getRoot returns whatever is held in the public, non-final rootView field, which stays null until
 * a caller assigns it.
 */
package com.dalveren.spx.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWorkforceCheckInViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
