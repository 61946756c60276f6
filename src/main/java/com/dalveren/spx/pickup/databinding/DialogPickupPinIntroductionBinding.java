/*
 * Binds the full pin introduction dialog, a LinearLayout root with seven numbered entries, to
 * typed views. inflate creates the tree from PickupLayoutRes.dialog_pickup_pin_introduction and
 * passes it to bind. bind requires twenty-two views: an icon, a title and a content text for each
 * of the first through seventh entries, plus a confirm text. Lookups run one after another, and
 * the first null one ends bind with a NullPointerException naming its id. A binding is therefore
 * only ever built over a tree containing all twenty-two.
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

public final class DialogPickupPinIntroductionBinding implements ViewBinding {
/**
 * Holds the rootView passed to bind after its cast to LinearLayout; getRoot returns this same
 * object.
 */
@NonNull
public final LinearLayout root;

public DialogPickupPinIntroductionBinding(@NonNull LinearLayout root,
    @NonNull ImageView ivFifthIcon, @NonNull ImageView ivFirstIcon, @NonNull ImageView ivForthIcon,
    @NonNull ImageView ivSecondIcon, @NonNull ImageView ivSeventhIcon,
    @NonNull ImageView ivSixthIcon, @NonNull ImageView ivThirdIcon, @NonNull TextView tvConfirm,
    @NonNull TextView tvFifthContent, @NonNull TextView tvFifthTitle,
    @NonNull TextView tvFirstContent, @NonNull TextView tvFirstTitle,
    @NonNull TextView tvForthContent, @NonNull TextView tvForthTitle,
    @NonNull TextView tvSecondContent, @NonNull TextView tvSecondTitle,
    @NonNull TextView tvSeventhContent, @NonNull TextView tvSeventhTitle,
    @NonNull TextView tvSixthContent, @NonNull TextView tvSixthTitle,
    @NonNull TextView tvThirdContent, @NonNull TextView tvThirdTitle) {
  this.root = root;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return root;
}

@NonNull
public static DialogPickupPinIntroductionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The layout is inflated unattached so the result is its own root, which bind can cast; parent,
  // when given, still supplies layout params.
  View root = inflater.inflate(PickupLayoutRes.dialog_pickup_pin_introduction, parent, false);
  // attachToParent true with a null parent makes the next line throw NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  // The result comes from bind, so a layout lacking any required id fails here as well.
  return bind(root);
}

@NonNull
public static DialogPickupPinIntroductionBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    // Icons are checked first, then tvConfirm, then the title and content texts. Each group runs
    // in alphabetical order of the number's spelling: fifth, first, forth, second, seventh, sixth,
    // third.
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

    id = ViewIdResources.iv_forth_icon;
    ImageView ivForthIcon = rootView.findViewById(id);
    if (ivForthIcon == null) {
      break missingId;
    }

    // For example, if iv_second_icon and tv_first_title are both absent, this check fails first
    // and the exception names the resource of ViewIdResources.iv_second_icon, since the text
    // lookups are never reached.
    id = ViewIdResources.iv_second_icon;
    ImageView ivSecondIcon = rootView.findViewById(id);
    if (ivSecondIcon == null) {
      break missingId;
    }

    id = ViewIdResources.iv_seventh_icon;
    ImageView ivSeventhIcon = rootView.findViewById(id);
    if (ivSeventhIcon == null) {
      break missingId;
    }

    id = ViewIdResources.iv_sixth_icon;
    ImageView ivSixthIcon = rootView.findViewById(id);
    if (ivSixthIcon == null) {
      break missingId;
    }

    id = ViewIdResources.iv_third_icon;
    ImageView ivThirdIcon = rootView.findViewById(id);
    if (ivThirdIcon == null) {
      break missingId;
    }

    // tvConfirm sits between the icon checks and the text checks, so an absent confirm text is
    // reported ahead of any missing title or content.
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

    id = ViewIdResources.tv_forth_content;
    TextView tvForthContent = rootView.findViewById(id);
    if (tvForthContent == null) {
      break missingId;
    }

    id = ViewIdResources.tv_forth_title;
    TextView tvForthTitle = rootView.findViewById(id);
    if (tvForthTitle == null) {
      break missingId;
    }

    id = ViewIdResources.tv_second_content;
    TextView tvSecondContent = rootView.findViewById(id);
    if (tvSecondContent == null) {
      break missingId;
    }

    id = ViewIdResources.tv_second_title;
    TextView tvSecondTitle = rootView.findViewById(id);
    if (tvSecondTitle == null) {
      break missingId;
    }

    id = ViewIdResources.tv_seventh_content;
    TextView tvSeventhContent = rootView.findViewById(id);
    if (tvSeventhContent == null) {
      break missingId;
    }

    id = ViewIdResources.tv_seventh_title;
    TextView tvSeventhTitle = rootView.findViewById(id);
    if (tvSeventhTitle == null) {
      break missingId;
    }

    id = ViewIdResources.tv_sixth_content;
    TextView tvSixthContent = rootView.findViewById(id);
    if (tvSixthContent == null) {
      break missingId;
    }

    id = ViewIdResources.tv_sixth_title;
    TextView tvSixthTitle = rootView.findViewById(id);
    if (tvSixthTitle == null) {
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

    // All twenty-two lookups have succeeded; rootView must be a LinearLayout or this cast throws
    // ClassCastException.
    return new DialogPickupPinIntroductionBinding((LinearLayout) rootView, ivFifthIcon, ivFirstIcon,
        ivForthIcon, ivSecondIcon, ivSeventhIcon, ivSixthIcon, ivThirdIcon, tvConfirm,
        tvFifthContent, tvFifthTitle, tvFirstContent, tvFirstTitle, tvForthContent, tvForthTitle,
        tvSecondContent, tvSecondTitle, tvSeventhContent, tvSeventhTitle, tvSixthContent,
        tvSixthTitle, tvThirdContent, tvThirdTitle);
  }
  // id here is whichever lookup broke out of the block; getResourceName maps it to a full resource
  // name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
