/*
 * Implements ViewBinding with a single public root field that getRoot returns as is. There is no
 * inflate or bind step.
 */
package com.dalveren.spx.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PickupPreferredTimeInfoBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
