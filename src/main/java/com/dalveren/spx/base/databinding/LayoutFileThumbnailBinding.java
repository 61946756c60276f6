/*
 * Exposes a single mutable root view through ViewBinding; getRoot returns whatever was last
 * assigned to rootView, with no inflate or bind step.
 */
package com.dalveren.spx.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFileThumbnailBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
