/*
 * Binds a ConstraintLayout notification item whose children are found by bind and kept as public
 * fields: a confirm PdaTextView, an ImageView and four TextViews. inflate creates the view against
 * the parent, attaches it only on request, then calls bind. bind looks up six ids in a fixed order
 * and throws a NullPointerException naming the first one missing; when all exist it passes them to
 * the constructor, and getRoot returns the ConstraintLayout.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ItemImportantNotificationDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This and the fields below are final and set once in the constructor; through bind each holds
   * the child found under its id in this item.
   */
  @NonNull
  public final PdaTextView btnConfirm;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Assigns the given views directly without checking them; bind is the step that ensures each one
   * exists.
   */
  public ItemImportantNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdaTextView btnConfirm, @NonNull ImageView image, @NonNull TextView content,
      @NonNull TextView hint, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.image = image;
    this.content = content;
    this.hint = hint;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportantNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the parent here only gives layout params; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.item_important_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportantNotificationDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the view just searched, which the
      // message after the block names.
      id = ViewIds.btn_confirm;
      PdaTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Field names drop the id prefixes: image comes from iv_image, and content, hint, time and
      // title from the tv_ ids below.
      id = ViewIds.iv_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All six children were found; the root cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new ItemImportantNotificationDetailBinding((ConstraintLayout) rootView, btnConfirm,
          image, content, hint, time, title);
    }
    // Example: if btn_confirm through tv_hint exist but tv_time is missing, id is ViewIds.tv_time
    // at the break, tv_title is never searched, and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
