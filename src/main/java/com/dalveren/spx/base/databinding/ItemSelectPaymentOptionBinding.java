/*
 * Wraps a payment-option row whose root is a ConstraintLayout, holding a radio button, three
 * nested pay-channel sub-layouts, a logo and description views. inflate builds the tree from the
 * layout and passes it to bind. bind checks each id in order and wraps each pay-channel container
 * in its own ItemPayChannelWithTextBinding as soon as that container is found. It throws on the
 * first missing id, naming that id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemSelectPaymentOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three pay-channel arguments are nested bindings that bind has already built, not raw
   * views.
   */
  public ItemSelectPaymentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusRadioButton compoundButton,
      @NonNull ItemPayChannelWithTextBinding itemFirstPayChannel,
      @NonNull ItemPayChannelWithTextBinding itemSecondPayChannel,
      @NonNull ItemPayChannelWithTextBinding itemThirdPayChannel,
      @NonNull ImageView ivPaymentLogo, @NonNull LinearLayout llPayChannel,
      @NonNull RelativeLayout rlPaymentDescription, @NonNull TextView tagRecommend,
      @NonNull TextView tvPaymentDescription, @NonNull TextView tvPaymentDescriptionHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the new root, which is what bind must
    // receive; parent still shapes the layout params.
    View root = inflater.inflate(LayoutIds.item_select_payment_option, parent, false);
    if (attachToParent) {
      // Adding the view here attaches it without changing which view gets bound; parent must be
      // non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPaymentOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A missing view breaks to the reporting code after this block; a complete pass returns from
    // inside it.
    missingId: {
      id = ViewIds.compound_button;
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.item_first_pay_channel;
      // Held as a plain View because only its presence is checked here; the views inside it are
      // resolved by the nested binding.
      View itemFirstPayChannel = rootView.findViewById(id);
      if (itemFirstPayChannel == null) {
        break missingId;
      }
      // The nested binding is built before the next id is assigned, so anything it throws reaches
      // the caller directly rather than through the missing-id message below.
      ItemPayChannelWithTextBinding binditemFirstPayChannel = ItemPayChannelWithTextBinding.bind(itemFirstPayChannel);

      id = ViewIds.item_second_pay_channel;
      View itemSecondPayChannel = rootView.findViewById(id);
      if (itemSecondPayChannel == null) {
        break missingId;
      }
      ItemPayChannelWithTextBinding binditemSecondPayChannel = ItemPayChannelWithTextBinding.bind(itemSecondPayChannel);

      id = ViewIds.item_third_pay_channel;
      View itemThirdPayChannel = rootView.findViewById(id);
      if (itemThirdPayChannel == null) {
        break missingId;
      }
      ItemPayChannelWithTextBinding binditemThirdPayChannel = ItemPayChannelWithTextBinding.bind(itemThirdPayChannel);

      id = ViewIds.iv_payment_logo;
      ImageView ivPaymentLogo = rootView.findViewById(id);
      if (ivPaymentLogo == null) {
        break missingId;
      }

      id = ViewIds.ll_pay_channel;
      LinearLayout llPayChannel = rootView.findViewById(id);
      if (llPayChannel == null) {
        break missingId;
      }

      id = ViewIds.rl_payment_description;
      RelativeLayout rlPaymentDescription = rootView.findViewById(id);
      if (rlPaymentDescription == null) {
        break missingId;
      }

      id = ViewIds.tag_recommend;
      TextView tagRecommend = rootView.findViewById(id);
      if (tagRecommend == null) {
        break missingId;
      }

      id = ViewIds.tv_payment_description;
      TextView tvPaymentDescription = rootView.findViewById(id);
      if (tvPaymentDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_payment_description_hint;
      TextView tvPaymentDescriptionHint = rootView.findViewById(id);
      if (tvPaymentDescriptionHint == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ItemSelectPaymentOptionBinding((ConstraintLayout) rootView, compoundButton,
          binditemFirstPayChannel, binditemSecondPayChannel, binditemThirdPayChannel, ivPaymentLogo,
          llPayChannel, rlPaymentDescription, tagRecommend, tvPaymentDescription,
          tvPaymentDescriptionHint);
    }
    // Example: if tag_recommend is absent, id still holds ViewIds.tag_recommend, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
