/*
 * Binds the bank-info edit layout, LayoutIds.home_activity_driver_profile_edit_bank_info, with a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind checks six ids
 * in order and throws on the first one missing. The binding exposes three
 * DriverProfileTextInputView fields, a confirm PdaTextView and a remaining-count TextView. Most
 * field names differ from their ids: accountNameInput comes from
 * driver_profile_text_input_view_account_name, and confirmButton from tv_confirm.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.DriverProfileTextInputView;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class HomeActivityDriverProfileEditBankInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under HomeViewIds.driver_profile_text_input_view_account_name; the other two input
   * fields follow the same id pattern with account_number and bank_name.
   */
  @NonNull
  public final DriverProfileTextInputView accountNameInput;

  @NonNull
  public final DriverProfileTextInputView accountNumberInput;

  @NonNull
  public final DriverProfileTextInputView bankNameInput;

  /**
   * Found under HomeViewIds.tv_confirm, the same id the report-error binding stores as tvConfirm,
   * and typed as PdaTextView in both.
   */
  @NonNull
  public final PdaTextView confirmButton;

  /**
   * Found under HomeViewIds.tv_count_remaining, not an id that matches the field name.
   */
  @NonNull
  public final TextView remainingCountText;

  /**
   * commonTitle is the only checked view the constructor does not store.
   */
  public HomeActivityDriverProfileEditBankInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull DriverProfileTextInputView accountNameInput,
      @NonNull DriverProfileTextInputView accountNumberInput,
      @NonNull DriverProfileTextInputView bankNameInput, @NonNull PdaTextView confirmButton,
      @NonNull TextView remainingCountText) {
    this.rootView = rootView;
    this.accountNameInput = accountNameInput;
    this.accountNumberInput = accountNumberInput;
    this.bankNameInput = bankNameInput;
    this.confirmButton = confirmButton;
    this.remainingCountText = remainingCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDriverProfileEditBankInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(LayoutIds.home_activity_driver_profile_edit_bank_info, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDriverProfileEditBankInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      // common_title is checked first, so a tree lacking all six ids reports common_title.
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.driver_profile_text_input_view_account_name;
      DriverProfileTextInputView accountNameInput = rootView.findViewById(id);
      if (accountNameInput == null) {
        break missingId;
      }

      id = HomeViewIds.driver_profile_text_input_view_account_number;
      DriverProfileTextInputView accountNumberInput = rootView.findViewById(id);
      if (accountNumberInput == null) {
        break missingId;
      }

      id = HomeViewIds.driver_profile_text_input_view_bank_name;
      DriverProfileTextInputView bankNameInput = rootView.findViewById(id);
      if (bankNameInput == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      PdaTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = HomeViewIds.tv_count_remaining;
      TextView remainingCountText = rootView.findViewById(id);
      if (remainingCountText == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HomeActivityDriverProfileEditBankInfoBinding((ConstraintLayout) rootView, commonTitle,
          accountNameInput, accountNumberInput, bankNameInput, confirmButton, remainingCountText);
    }
    // Resolves the id from the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
