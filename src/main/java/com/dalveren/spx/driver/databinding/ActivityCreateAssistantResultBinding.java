/*
 * Binds the assistant-created result layout, whose views show the new assistant's id and name,
 * account, password and active period, plus a copy icon and a back button. inflate builds the tree
 * from DriverLayoutRes.activity_create_assistant_result and hands it to bind. bind checks twelve
 * children in a fixed order, from divider through tv_hint_password, and stops at the first that is
 * absent. A successful bind exposes the ConstraintLayout root and six of those views as public
 * final fields, which callers fill with the created account's details.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityCreateAssistantResultBinding implements ViewBinding {
  /**
   * This must be a ConstraintLayout because bind casts the root to that type when it builds the
   * binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Icon next to the copied values; callers attach their own click handling, since the binding
   * sets no listeners.
   */
  @NonNull
  public final ImageView copyTipIcon;

  @NonNull
  public final TextView activePeriodText;

  @NonNull
  public final TextView assistantAccountText;

  @NonNull
  public final TextView assistantIdAndNameText;

  @NonNull
  public final TextView assistantPasswordText;

  /**
   * Button that leaves the result screen. It is a PdaTextView, so the cast in bind fails if the
   * layout declares a plain TextView under this id.
   */
  @NonNull
  public final PdaTextView backToDeliveryGroupButton;

  public ActivityCreateAssistantResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView copyTipIcon, @NonNull RelativeLayout llIdAndName,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlPassword,
      @NonNull TextView activePeriodText, @NonNull TextView assistantAccountText,
      @NonNull TextView assistantIdAndNameText, @NonNull TextView assistantPasswordText,
      @NonNull PdaTextView backToDeliveryGroupButton, @NonNull TextView tvHintAccount,
      @NonNull TextView tvHintPassword) {
    this.rootView = rootView;
    this.copyTipIcon = copyTipIcon;
    this.activePeriodText = activePeriodText;
    this.assistantAccountText = assistantAccountText;
    this.assistantIdAndNameText = assistantIdAndNameText;
    this.assistantPasswordText = assistantPasswordText;
    this.backToDeliveryGroupButton = backToDeliveryGroupButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works the same way as the other bindings' inflate: the tree is inflated detached, attached
   * only on request, then validated by bind.
   */
  @NonNull
  public static ActivityCreateAssistantResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent is used only for layout params, so a null parent is
    // allowed here; a true flag with a null parent fails at addView.
    View root = inflater.inflate(DriverLayoutRes.activity_create_assistant_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAssistantResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order decides which id is reported when several views are absent. If both
    // tv_hint_account and tv_hint_password are missing, only tv_hint_account appears in the
    // message, because the block exits on the first null.
    missingId: {
      id = ViewIds.divider;
      // The divider is found as a plain View, so any view type under this id passes.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_copy_tip;
      ImageView copyTipIcon = (ImageView) rootView.findViewById(id);
      if (copyTipIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_id_and_name;
      RelativeLayout llIdAndName = (RelativeLayout) rootView.findViewById(id);
      if (llIdAndName == null) {
        break missingId;
      }

      id = ViewIds.rl_account;
      RelativeLayout rlAccount = (RelativeLayout) rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = ViewIds.rl_password;
      RelativeLayout rlPassword = (RelativeLayout) rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = ViewIds.tv_active_period;
      TextView activePeriodText = (TextView) rootView.findViewById(id);
      if (activePeriodText == null) {
        break missingId;
      }

      id = ViewIds.tv_assistant_account;
      TextView assistantAccountText = (TextView) rootView.findViewById(id);
      if (assistantAccountText == null) {
        break missingId;
      }

      id = ViewIds.tv_assistant_id_and_name;
      TextView assistantIdAndNameText = (TextView) rootView.findViewById(id);
      if (assistantIdAndNameText == null) {
        break missingId;
      }

      id = ViewIds.tv_assistant_password;
      TextView assistantPasswordText = (TextView) rootView.findViewById(id);
      if (assistantPasswordText == null) {
        break missingId;
      }

      id = ViewIds.tv_back_to_delivery_group;
      PdaTextView backToDeliveryGroupButton = (PdaTextView) rootView.findViewById(id);
      if (backToDeliveryGroupButton == null) {
        break missingId;
      }

      id = ViewIds.tv_hint_account;
      TextView tvHintAccount = (TextView) rootView.findViewById(id);
      if (tvHintAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_hint_password;
      TextView tvHintPassword = (TextView) rootView.findViewById(id);
      if (tvHintPassword == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed. The root cast runs here, after
      // the child checks.
      return new ActivityCreateAssistantResultBinding((ConstraintLayout) rootView, divider,
          copyTipIcon, llIdAndName, rlAccount, rlPassword, activePeriodText, assistantAccountText,
          assistantIdAndNameText, assistantPasswordText, backToDeliveryGroupButton, tvHintAccount,
          tvHintPassword);
    }
    // id still holds the last id assigned before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
