/*
 * Binds the merge variant of the pin icon introduction dialog to typed views. It uses the same ten
 * required ids and check order as the sea variant but is inflated from
 * PickupLayoutRes.dialog_pickup_pin_icon_introduction_merge. inflate builds the tree and always
 * delegates to bind. bind either constructs the binding around the LinearLayout root or throws a
 * NullPointerException naming the first id it could not find.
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

public final class DialogPickupPinIconIntroductionMergeBinding implements ViewBinding {
/**
 * Non-null, final and assigned only in the constructor.
 */
@NonNull
public final LinearLayout root;

public DialogPickupPinIconIntroductionMergeBinding(@NonNull LinearLayout root,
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
public static DialogPickupPinIconIntroductionMergeBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so that the inflater returns the layout root; the parent, if any, only
  // informs layout params.
  View root = inflater.inflate(PickupLayoutRes.dialog_pickup_pin_icon_introduction_merge, parent, false);
  // A null parent combined with attachToParent true fails at addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogPickupPinIconIntroductionMergeBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    // Because id is rewritten before every findViewById, it always matches the lookup that last
    // ran, which is the failing one at a break.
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

    // For example, if tv_first_content is the only view missing, the six checks above pass and the
    // break leaves id at ViewIdResources.tv_first_content.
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

    // Every required view was found; the cast requires rootView to be a LinearLayout or it throws
    // ClassCastException.
    return new DialogPickupPinIconIntroductionMergeBinding((LinearLayout) rootView, ivFifthIcon,
        ivFirstIcon, ivThirdIcon, tvConfirm, tvFifthContent, tvFifthTitle, tvFirstContent,
        tvFirstTitle, tvThirdContent, tvThirdTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // The message joins the fixed prefix with the resource name of the missing id.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
