/*
 * Exposes one root view through the ViewBinding contract; getRoot returns whatever view the public
 * root field holds.
 */
package com.dalveren.spx.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Class for complete binding to layout layout_image_picker.xml.
 */
public final class LayoutImagePickerBinding implements ViewBinding {
  @NonNull
  public View root;

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
