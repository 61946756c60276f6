/*
 * Binds the views of an introduction dialog layout whose root is a LinearLayout holding seven
 * ImageViews and fifteen TextViews. inflate builds the layout and hands its root to bind; callers
 * with an existing root call bind directly. bind looks up every required ID in a fixed order and
 * throws on the first one it cannot find, so a binding exists only for a layout that contains all
 * of them. Afterwards only the root is kept, and getRoot returns it.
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

public final class DialogPickupStopPinIntroductionBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; it is the one view this binding stores, so the
   * icons and texts are reached through it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes the root plus each child view in the order bind passes them; only the root is assigned,
   * while the children serve as proof that bind found them.
   */
  public DialogPickupStopPinIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fifthIcon, @NonNull ImageView firstIcon, @NonNull ImageView forthIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView seventhIcon, @NonNull ImageView sixthIcon,
      @NonNull ImageView thirdIcon, @NonNull TextView tvConfirm, @NonNull TextView tvFifthContent,
      @NonNull TextView tvFifthTitle, @NonNull TextView tvFirstContent,
      @NonNull TextView tvFirstTitle, @NonNull TextView tvForthContent,
      @NonNull TextView tvForthTitle, @NonNull TextView tvSecondContent,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvSeventhContent,
      @NonNull TextView tvSeventhTitle, @NonNull TextView tvSixthContent,
      @NonNull TextView tvSixthTitle, @NonNull TextView tvThirdContent,
      @NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static DialogPickupStopPinIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters for the root; the
    // attach decision is made separately below.
    View root = inflater.inflate(PickupLayoutRes.dialog_pickup_stop_pin_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required ID is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; the root itself must be a LinearLayout or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogPickupStopPinIntroductionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw.
    missingId: {
      // Lookups stop at the first miss: if iv_fifth_icon resolves but iv_first_icon does not, id
      // equals iv_first_icon on leaving the block and the error names it.
      id = ViewIdResources.iv_fifth_icon;
      ImageView fifthIcon = rootView.findViewById(id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = ViewIdResources.iv_first_icon;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIdResources.iv_forth_icon;
      ImageView forthIcon = rootView.findViewById(id);
      if (forthIcon == null) {
        break missingId;
      }

      id = ViewIdResources.iv_second_icon;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIdResources.iv_seventh_icon;
      ImageView seventhIcon = rootView.findViewById(id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = ViewIdResources.iv_sixth_icon;
      ImageView sixthIcon = rootView.findViewById(id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = ViewIdResources.iv_third_icon;
      ImageView thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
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

      // Reached only when all 22 lookups succeeded.
      return new DialogPickupStopPinIntroductionBinding((LinearLayout) rootView, fifthIcon,
          firstIcon, forthIcon, secondIcon, seventhIcon, sixthIcon, thirdIcon, tvConfirm,
          tvFifthContent, tvFifthTitle, tvFirstContent, tvFirstTitle, tvForthContent,
          tvForthTitle, tvSecondContent, tvSecondTitle, tvSeventhContent, tvSeventhTitle,
          tvSixthContent, tvSixthTitle, tvThirdContent, tvThirdTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // an ID unknown to the resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
