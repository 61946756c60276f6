/*
 * Exposes a mutable root view through the ViewBinding contract, with no inflate or bind step of
 * its own.
 */
package com.dalveren.spx.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
