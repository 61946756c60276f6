/*
 * Holds one assignable root view and returns it through getRoot to view-binding callers.
 */
package com.dalveren.sc.leave.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LeaveDateTimeFilterViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
