/*
 * Binds the chat_text_item_view layout to a holder that keeps its ConstraintLayout root. inflate
 * creates the views and passes them to bind, which requires a child with ID tv_text and throws a
 * NullPointerException naming that ID if the child is absent.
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

public final class ChatTextItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ChatTextItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; whether the view is attached depends only on the
    // attachToParent check that follows.
    View root = inflater.inflate(LayoutIds.chat_text_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With a single lookup, the only ID that can reach the error path is tv_text.
    missingId: {
      id = ViewIds.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ChatTextItemViewBinding((ConstraintLayout) rootView, tvText);
    }
    // getResourceName turns the ID into a readable name and throws Resources.NotFoundException for
    // an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
