/*
 * Holds one root view and returns it from getRoot, with no inflation or child lookups.
 */
package com.dalveren.spx.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupDetailPageTicketInfoBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
