/*
 * getRoot returns whatever has been assigned to the public, non-final rootView field, and no code
 * in this class assigns it.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPickupSignatureBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
