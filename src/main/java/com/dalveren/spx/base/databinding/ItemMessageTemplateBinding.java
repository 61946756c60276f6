/*
 * Binds the message template row, a LinearLayout root holding a content text view and a template
 * title text view. inflate creates the view and calls bind. bind checks both children in order and
 * reports the first missing one by its resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemMessageTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemMessageTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; the flag is handled below.
    View root = inflater.inflate(LayoutIds.item_message_template, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTemplateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // tv_content is checked before tv_template_title, so when both are missing the exception names
    // tv_content.
    missingId: {
      id = ViewIds.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_template_title;
      TextView tvTemplateTitle = (TextView) rootView.findViewById(id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemMessageTemplateBinding((LinearLayout) rootView, tvContent, tvTemplateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
