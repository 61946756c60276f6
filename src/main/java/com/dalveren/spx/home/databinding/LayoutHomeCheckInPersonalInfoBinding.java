/*
 * Exposes a View as the root of a ViewBinding through getRoot, which returns the rootView field as
 * it stands.
 */
package com.dalveren.spx.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeCheckInPersonalInfoBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
