/*
 * Binds the sea variant of the pin icon introduction dialog, whose root is a LinearLayout, to
 * typed views. inflate creates the tree from
 * PickupLayoutRes.dialog_pickup_pin_icon_introduction_for_sea and passes it to bind. bind checks
 * ten required views: three icons, a confirm text, and a title and content text for each of the
 * first, third and fifth entries. A null lookup ends bind with a NullPointerException naming the
 * id; otherwise the binding is built.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class DialogPickupPinIconIntroductionForSeaBinding implements ViewBinding {
/**
 * Always the view handed to bind, cast to LinearLayout; getRoot returns it.
 */
@NonNull
public final LinearLayout root;

public DialogPickupPinIconIntroductionForSeaBinding(@NonNull LinearLayout root,
    @NonNull ImageView ivFifthIcon, @NonNull ImageView ivFirstIcon, @NonNull ImageView ivThirdIcon,
    @NonNull TextView tvConfirm, @NonNull TextView tvFifthContent, @NonNull TextView tvFifthTitle,
    @NonNull TextView tvFirstContent, @NonNull TextView tvFirstTitle,
    @NonNull TextView tvThirdContent, @NonNull TextView tvThirdTitle) {
  this.root = root;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return root;
}

@NonNull
public static DialogPickupPinIconIntroductionForSeaBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated with attachToRoot false, so root is the layout's own top view even when parent is
  // given.
  View root = inflater.inflate(PickupLayoutRes.dialog_pickup_pin_icon_introduction_for_sea, parent, false);
  // Requires parent to be non-null whenever attachToParent is true.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogPickupPinIconIntroductionForSeaBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    // Checks follow name order rather than entry order: the fifth icon comes before the first and
    // third. A dialog missing both the fifth and first icons therefore reports the fifth.
    id = ViewIdResources.iv_fifth_icon;
    ImageView ivFifthIcon = rootView.findViewById(id);
    if (ivFifthIcon == null) {
      break missingId;
    }

    id = ViewIdResources.iv_first_icon;
    ImageView ivFirstIcon = rootView.findViewById(id);
    if (ivFirstIcon == null) {
      break missingId;
    }

    id = ViewIdResources.iv_third_icon;
    ImageView ivThirdIcon = rootView.findViewById(id);
    if (ivThirdIcon == null) {
      break missingId;
    }

    id = ViewIdResources.tv_confirm;
    TextView tvConfirm = rootView.findViewById(id);
    if (tvConfirm == null) {
      break missingId;
    }

    id = ViewIdResources.tv_fifth_content;
    TextView tvFifthContent = rootView.findViewById(id);
    if (tvFifthContent == null) {
      break missingId;
    }

    id = ViewIdResources.tv_fifth_title;
    TextView tvFifthTitle = rootView.findViewById(id);
    if (tvFifthTitle == null) {
      break missingId;
    }

    id = ViewIdResources.tv_first_content;
    TextView tvFirstContent = rootView.findViewById(id);
    if (tvFirstContent == null) {
      break missingId;
    }

    id = ViewIdResources.tv_first_title;
    TextView tvFirstTitle = rootView.findViewById(id);
    if (tvFirstTitle == null) {
      break missingId;
    }

    id = ViewIdResources.tv_third_content;
    TextView tvThirdContent = rootView.findViewById(id);
    if (tvThirdContent == null) {
      break missingId;
    }

    id = ViewIdResources.tv_third_title;
    TextView tvThirdTitle = rootView.findViewById(id);
    if (tvThirdTitle == null) {
      break missingId;
    }

    // Only reached when all ten lookups found a view; a rootView that is not a LinearLayout causes
    // a ClassCastException here.
    return new DialogPickupPinIconIntroductionForSeaBinding((LinearLayout) rootView, ivFifthIcon,
        ivFirstIcon, ivThirdIcon, tvConfirm, tvFifthContent, tvFifthTitle, tvFirstContent,
        tvFirstTitle, tvThirdContent, tvThirdTitle);
  }
  // getResourceName turns the numeric id left by the break into its full resource name for the
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
