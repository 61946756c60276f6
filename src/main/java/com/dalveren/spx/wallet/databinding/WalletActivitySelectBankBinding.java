/*
 * Gives typed access to the bank-selection layout: a search input with its clear image, a result
 * list inside a swipe-refresh layout, and a submit text. inflate builds the tree, optionally adds
 * it to a parent and calls bind. bind requires fourteen ids in a fixed order, from the title
 * through containers, dividers and header views, and either constructs the binding or throws
 * naming the first missing id. The root must be a RelativeLayout, since bind casts it.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivitySelectBankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under et_search_input; bind requires it to be an EditText or a subclass.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearInput;

  /**
   * Found under rv_search_result, distinct from the swipe-refresh layout found under
   * swipe_refresh_layout.
   */
  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView submitButton;

  /**
   * Arguments follow bind's lookup order. Many share a type, such as the two ConstraintLayout,
   * three View and three TextView parameters, so misordering compiles and only shows up as wrong
   * views at runtime.
   */
  public WalletActivitySelectBankBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle title, @NonNull ConstraintLayout containerInput,
      @NonNull ConstraintLayout containerResult, @NonNull View dividerCheckbox,
      @NonNull View dividerInput, @NonNull View dividerResultHeader,
      @NonNull EditText searchInput, @NonNull ImageView clearInput,
      @NonNull RelativeLayout resultHeaderLayout, @NonNull RecyclerView searchResult,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView cancelButton,
      @NonNull TextView resultHeaderTitle, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearInput = clearInput;
    this.searchResult = searchResult;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; the root is attached at most once, by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(WalletLayouts.wallet_activity_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static WalletActivitySelectBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = WalletResourceIds.common_title;
      // Requires an ScCommonTitle, the same class the bank-account list binding expects under
      // common_title.
      ScCommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = WalletResourceIds.container_input;
      ConstraintLayout containerInput = rootView.findViewById(id);
      if (containerInput == null) {
        break missingId;
      }

      id = WalletResourceIds.container_result;
      ConstraintLayout containerResult = rootView.findViewById(id);
      if (containerResult == null) {
        break missingId;
      }

      // The three divider lookups accept any View class, so only their presence is enforced.
      id = WalletResourceIds.divider_checkbox;
      View dividerCheckbox = rootView.findViewById(id);
      if (dividerCheckbox == null) {
        break missingId;
      }

      id = WalletResourceIds.divider_input;
      View dividerInput = rootView.findViewById(id);
      if (dividerInput == null) {
        break missingId;
      }

      id = WalletResourceIds.divider_result_header;
      View dividerResultHeader = rootView.findViewById(id);
      if (dividerResultHeader == null) {
        break missingId;
      }

      id = WalletResourceIds.et_search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = WalletResourceIds.iv_clear_input;
      ImageView clearInput = rootView.findViewById(id);
      if (clearInput == null) {
        break missingId;
      }

      id = WalletResourceIds.rl_result_header;
      // A second RelativeLayout besides the root; it must be found under rl_result_header within
      // rootView's tree.
      RelativeLayout resultHeaderLayout = rootView.findViewById(id);
      if (resultHeaderLayout == null) {
        break missingId;
      }

      id = WalletResourceIds.rv_search_result;
      RecyclerView searchResult = rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      id = WalletResourceIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_result_header;
      TextView resultHeaderTitle = rootView.findViewById(id);
      if (resultHeaderTitle == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_submit;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException in this cast.
      return new WalletActivitySelectBankBinding((RelativeLayout) rootView, title, containerInput,
          containerResult, dividerCheckbox, dividerInput, dividerResultHeader, searchInput,
          clearInput, resultHeaderLayout, searchResult, swipeRefreshLayout, cancelButton,
          resultHeaderTitle, submitButton);
    }
    // id still holds the value set before the failing lookup, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
