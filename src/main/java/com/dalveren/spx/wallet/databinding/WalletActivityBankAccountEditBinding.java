/*
 * Gives typed access to the views of the bank-account edit layout. inflate builds the tree from
 * the layout resource, optionally adds it to a parent and hands the root to bind. bind looks up
 * ten ids in a fixed order and either constructs the binding or throws, naming the first id it
 * could not find. All fields are final, so a binding keeps pointing at the views it was built
 * from.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.input.NewEditLayout;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivityBankAccountEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found under common_title; titleView below is a different view, the one found
   * under tv_title.
   */
  @NonNull
  public final CommonTitle title;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final NewEditLayout accountNumberLayout;

  @NonNull
  public final NewEditLayout fullNameLayout;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameHint;

  @NonNull
  public final PdaTextView confirmButton;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments follow the order bind passes them in. Several share a type, such as the two
   * NewEditLayout parameters, so a swapped pair would still compile.
   */
  public WalletActivityBankAccountEditBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle title, @NonNull ScrollView contentContainer,
      @NonNull NewEditLayout accountNumberLayout, @NonNull NewEditLayout fullNameLayout,
      @NonNull TextView bankEditHelper, @NonNull TextView bankName, @NonNull TextView bankNameHint,
      @NonNull PdaTextView confirmButton, @NonNull TextView message, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.title = title;
    this.contentContainer = contentContainer;
    this.accountNumberLayout = accountNumberLayout;
    this.fullNameLayout = fullNameLayout;
    this.bankName = bankName;
    this.bankNameHint = bankNameHint;
    this.confirmButton = confirmButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityBankAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without attaching, so the root is added at most once, by the step below.
    View root = inflater.inflate(WalletLayouts.wallet_activity_bank_account_edit, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static WalletActivityBankAccountEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id still set to the failing resource
    // id, while full success returns inside the block. Lookups run in this order, so only the
    // first missing view is reported.
    missingId: {
      id = WalletResourceIds.common_title;
      // findViewById searches rootView and its descendants. A view of another class under this id
      // throws ClassCastException on assignment instead of reaching the null check.
      CommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = WalletResourceIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = WalletResourceIds.nel_account_number;
      NewEditLayout accountNumberLayout = rootView.findViewById(id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = WalletResourceIds.nel_full_name;
      NewEditLayout fullNameLayout = rootView.findViewById(id);
      if (fullNameLayout == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_bank_edit_helper;
      TextView bankEditHelper = rootView.findViewById(id);
      if (bankEditHelper == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_bank_name_hint;
      TextView bankNameHint = rootView.findViewById(id);
      if (bankNameHint == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_confirm;
      PdaTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_msg;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here, after all lookups have passed.
      return new WalletActivityBankAccountEditBinding((LinearLayout) rootView, title,
          contentContainer, accountNumberLayout, fullNameLayout, bankEditHelper, bankName,
          bankNameHint, confirmButton, message, titleView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
