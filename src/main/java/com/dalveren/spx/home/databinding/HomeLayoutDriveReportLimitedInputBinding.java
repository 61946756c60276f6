/*
 * Holds a root view that callers assign through the public field. getRoot returns that field as it
 * stands, which is null until it is assigned.
 */
package com.dalveren.spx.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeLayoutDriveReportLimitedInputBinding implements ViewBinding {
  @NonNull
  public View rootView;

  public HomeLayoutDriveReportLimitedInputBinding() {
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
