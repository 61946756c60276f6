/*
 * Wraps the recipient-type layout and gives typed access to its two recycler lists and two text
 * labels. Callers get an instance from inflate, which builds the view tree and passes it to bind,
 * or they call bind directly on a tree they already hold. bind finds each required child by ID and
 * stops with a NullPointerException at the first one that is absent. It runs the constructor only
 * after every lookup succeeds, so each public field of a returned instance points at a view that
 * was found under the given root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityReturnSelectRecipientNewTypeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set once in the constructor from the view found under rv_recipient_type; the other three
   * public views are filled the same way from their own IDs.
   */
  @NonNull
  public final RecyclerView recipientTypeList;

  @NonNull
  public final RecyclerView recipientTypeNoOneList;

  @NonNull
  public final TextView recipientTypeText;

  @NonNull
  public final TextView recipientTypeNoOneText;

  public ActivityReturnSelectRecipientNewTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView recipientTypeList,
      @NonNull RecyclerView recipientTypeNoOneList, @NonNull TextView recipientTypeText,
      @NonNull TextView recipientTypeNoOneText) {
    this.rootView = rootView;
    this.recipientTypeList = recipientTypeList;
    this.recipientTypeNoOneList = recipientTypeNoOneList;
    this.recipientTypeText = recipientTypeText;
    this.recipientTypeNoOneText = recipientTypeNoOneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnSelectRecipientNewTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own top view rather than parent, and
    // that view is what bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.activity_return_select_recipient_new_type, parent, false);
    // parent is dereferenced only on this branch, so a null parent works only when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnSelectRecipientNewTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the failing ID; a
      // missing rv_recipient_type, for example, leaves id at ViewIds.rv_recipient_type.
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.rv_recipient_type;
      RecyclerView recipientTypeList = rootView.findViewById(id);
      if (recipientTypeList == null) {
        break missingId;
      }

      id = ViewIds.rv_recipient_type_no_one;
      RecyclerView recipientTypeNoOneList = rootView.findViewById(id);
      if (recipientTypeNoOneList == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type;
      TextView recipientTypeText = rootView.findViewById(id);
      if (recipientTypeText == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type_no_one;
      TextView recipientTypeNoOneText = rootView.findViewById(id);
      if (recipientTypeNoOneText == null) {
        break missingId;
      }

      // If the top view is not a ConstraintLayout, this cast throws ClassCastException after every
      // lookup has already passed.
      return new ActivityReturnSelectRecipientNewTypeBinding((ConstraintLayout) rootView,
          commonTitle, recipientTypeList, recipientTypeNoOneList, recipientTypeText,
          recipientTypeNoOneText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
