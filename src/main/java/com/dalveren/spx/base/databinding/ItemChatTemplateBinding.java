/*
 * Binds a chat template row and exposes its expand label, content and title as public fields.
 * inflate builds the row and passes it to bind. bind finds each text view by id and stores it.
 * bind throws, naming the first child it cannot find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemChatTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under ViewIds.tvChatExpand. The field name differs from the id name.
   */
  @NonNull
  public final TextView chatExpand;

  /**
   * Found under ViewIds.tvChatTemplateContent.
   */
  @NonNull
  public final TextView templateContent;

  /**
   * Found under ViewIds.tvChatTemplateTitle.
   */
  @NonNull
  public final TextView templateTitle;

  public ItemChatTemplateBinding(@NonNull ConstraintLayout root, @NonNull TextView chatExpand,
      @NonNull TextView templateContent, @NonNull TextView templateTitle) {
    this.root = root;
    this.chatExpand = chatExpand;
    this.templateContent = templateContent;
    this.templateTitle = templateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatTemplateBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Order is expand, content, title. For example, if content and title are both absent, only
    // tvChatTemplateContent is named, because the block ends at the first failure.
    missingId: {
      id = ViewIds.tvChatExpand;
      // A view under this id that is not a TextView throws ClassCastException here, not the
      // missing-view error.
      TextView chatExpand = (TextView) rootView.findViewById(id);
      if (chatExpand == null) {
        break missingId;
      }
      id = ViewIds.tvChatTemplateContent;
      TextView templateContent = (TextView) rootView.findViewById(id);
      if (templateContent == null) {
        break missingId;
      }
      id = ViewIds.tvChatTemplateTitle;
      TextView templateTitle = (TextView) rootView.findViewById(id);
      if (templateTitle == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChatTemplateBinding((ConstraintLayout) rootView, chatExpand, templateContent,
          templateTitle);
    }
    // getResourceName gives the package:type/name form of the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so bind gets the row's own root rather than the parent.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_chat_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
