/*
 * Binds the transaction list layout: a ConstraintLayout root holding a SwipeRefreshLayout, date,
 * function and type filter containers with their checkboxes and confirm and reset texts, five
 * RecyclerViews, a SelectTimeView and a mask view. inflate creates the tree and delegates to bind,
 * which resolves 29 IDs in a fixed order. The first absent ID aborts the lookup with an exception
 * naming it. Of those 29, 22 become final fields; the drop-down background, title, three dividers,
 * type-button row and type-filter scroll view are checked and then discarded. Every field is set
 * once in the constructor.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivityTransactionListBinding implements ViewBinding {
  /**
   * This is the same object bind received. getRoot returns it typed as ConstraintLayout, so
   * callers need no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three bg views are plain View references, so bind only checks that they exist; any View
   * subclass at these IDs passes.
   */
  @NonNull
  public final View bgTransactionDate;

  @NonNull
  public final View bgTransactionFunction;

  @NonNull
  public final View bgTransactionType;

  /**
   * The three CheckBoxes are fetched with their declared type. A view at cb_date, cb_function or
   * cb_type that is not a CheckBox makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox cbDate;

  @NonNull
  public final CheckBox cbFunction;

  @NonNull
  public final CheckBox cbType;

  @NonNull
  public final FrameLayout dateFilterContainer;

  @NonNull
  public final FrameLayout functionFilterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvDeduction;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final RecyclerView rvWithdrawTopUp;

  @NonNull
  public final SelectTimeView selectTimeView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvConfirmFunction;

  @NonNull
  public final TextView tvConfirmType;

  @NonNull
  public final TextView tvResetFunction;

  @NonNull
  public final TextView tvResetType;

  @NonNull
  public final TextView tvWithdrawTopUpFilterHeader;

  /**
   * Unlike the FrameLayout date and function containers, this one is a ConstraintLayout, and bind
   * enforces that type at lookup.
   */
  @NonNull
  public final ConstraintLayout typeFilterContainer;

  @NonNull
  public final View viewMask;

  /**
   * Takes rootView plus all 29 views bind resolved, in bind's lookup order. Several neighbouring
   * parameters share a type (View, RecyclerView, TextView), so a swapped argument still compiles
   * and quietly binds the wrong view. bgDropDown, commonTitle, divider1, divider2,
   * dividerDropDown, llTypeButtons and svTypeFilters are accepted but not stored.
   */
  public WalletActivityTransactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgDropDown, @NonNull View bgTransactionDate,
      @NonNull View bgTransactionFunction, @NonNull View bgTransactionType,
      @NonNull CheckBox cbDate, @NonNull CheckBox cbFunction, @NonNull CheckBox cbType,
      @NonNull ScCommonTitle commonTitle, @NonNull FrameLayout dateFilterContainer,
      @NonNull View divider1, @NonNull View divider2, @NonNull View dividerDropDown,
      @NonNull FrameLayout functionFilterContainer, @NonNull LinearLayout llTypeButtons,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvDeduction,
      @NonNull RecyclerView rvFunction, @NonNull RecyclerView rvIncome,
      @NonNull RecyclerView rvWithdrawTopUp, @NonNull SelectTimeView selectTimeView,
      @NonNull NestedScrollView svTypeFilters, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvConfirmFunction, @NonNull TextView tvConfirmType,
      @NonNull TextView tvResetFunction, @NonNull TextView tvResetType,
      @NonNull TextView tvWithdrawTopUpFilterHeader, @NonNull ConstraintLayout typeFilterContainer,
      @NonNull View viewMask) {
    // No runtime null checks run here. The @NonNull contract holds only because bind rejects each
    // null before calling this constructor.
    this.rootView = rootView;
    this.bgTransactionDate = bgTransactionDate;
    this.bgTransactionFunction = bgTransactionFunction;
    this.bgTransactionType = bgTransactionType;
    this.cbDate = cbDate;
    this.cbFunction = cbFunction;
    this.cbType = cbType;
    this.dateFilterContainer = dateFilterContainer;
    this.functionFilterContainer = functionFilterContainer;
    this.recyclerView = recyclerView;
    this.rvDeduction = rvDeduction;
    this.rvFunction = rvFunction;
    this.rvIncome = rvIncome;
    this.rvWithdrawTopUp = rvWithdrawTopUp;
    this.selectTimeView = selectTimeView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvConfirmFunction = tvConfirmFunction;
    this.tvConfirmType = tvConfirmType;
    this.tvResetFunction = tvResetFunction;
    this.tvResetType = tvResetType;
    this.tvWithdrawTopUpFilterHeader = tvWithdrawTopUpFilterHeader;
    this.typeFilterContainer = typeFilterContainer;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent. That
    // keeps bind's ConstraintLayout cast aimed at the right view.
    View root = inflater.inflate(WalletLayouts.wallet_activity_transaction_list, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityTransactionListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup and its ID is reported.
    int id;
    // Example: if rv_income and view_mask are both missing, the lookups stop at rv_income, the
    // 18th check. view_mask is never searched, and rv_income is the one reported.
    missingId: {
      id = WalletResourceIds.bg_drop_down;
      // findViewById searches rootView and its descendants. If an ID occurs more than once,
      // whichever match it returns is the one used.
      View bgDropDown = rootView.findViewById(id);
      if (bgDropDown == null) {
        break missingId;
      }

      id = WalletResourceIds.bg_transaction_date;
      View bgTransactionDate = rootView.findViewById(id);
      if (bgTransactionDate == null) {
        break missingId;
      }

      id = WalletResourceIds.bg_transaction_function;
      View bgTransactionFunction = rootView.findViewById(id);
      if (bgTransactionFunction == null) {
        break missingId;
      }

      id = WalletResourceIds.bg_transaction_type;
      View bgTransactionType = rootView.findViewById(id);
      if (bgTransactionType == null) {
        break missingId;
      }

      id = WalletResourceIds.cb_date;
      CheckBox cbDate = rootView.findViewById(id);
      if (cbDate == null) {
        break missingId;
      }

      id = WalletResourceIds.cb_function;
      CheckBox cbFunction = rootView.findViewById(id);
      if (cbFunction == null) {
        break missingId;
      }

      id = WalletResourceIds.cb_type;
      CheckBox cbType = rootView.findViewById(id);
      if (cbType == null) {
        break missingId;
      }

      // The title must be present and be an ScCommonTitle, even though no field keeps it.
      id = WalletResourceIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = WalletResourceIds.date_filter_container;
      FrameLayout dateFilterContainer = rootView.findViewById(id);
      if (dateFilterContainer == null) {
        break missingId;
      }

      id = WalletResourceIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = WalletResourceIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = WalletResourceIds.divider_drop_down;
      View dividerDropDown = rootView.findViewById(id);
      if (dividerDropDown == null) {
        break missingId;
      }

      id = WalletResourceIds.function_filter_container;
      FrameLayout functionFilterContainer = rootView.findViewById(id);
      if (functionFilterContainer == null) {
        break missingId;
      }

      id = WalletResourceIds.llTypeButtons;
      LinearLayout llTypeButtons = rootView.findViewById(id);
      if (llTypeButtons == null) {
        break missingId;
      }

      id = WalletResourceIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = WalletResourceIds.rv_deduction;
      RecyclerView rvDeduction = rootView.findViewById(id);
      if (rvDeduction == null) {
        break missingId;
      }

      id = WalletResourceIds.rv_function;
      RecyclerView rvFunction = rootView.findViewById(id);
      if (rvFunction == null) {
        break missingId;
      }

      id = WalletResourceIds.rv_income;
      RecyclerView rvIncome = rootView.findViewById(id);
      if (rvIncome == null) {
        break missingId;
      }

      id = WalletResourceIds.rv_withdraw_top_up;
      RecyclerView rvWithdrawTopUp = rootView.findViewById(id);
      if (rvWithdrawTopUp == null) {
        break missingId;
      }

      // The lookup only confirms that the view at select_time_view is a SelectTimeView; its setup
      // is left to callers.
      id = WalletResourceIds.select_time_view;
      SelectTimeView selectTimeView = rootView.findViewById(id);
      if (selectTimeView == null) {
        break missingId;
      }

      // The view must be a NestedScrollView to pass, though the binding discards it afterwards.
      id = WalletResourceIds.svTypeFilters;
      NestedScrollView svTypeFilters = rootView.findViewById(id);
      if (svTypeFilters == null) {
        break missingId;
      }

      id = WalletResourceIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_confirm_function;
      TextView tvConfirmFunction = rootView.findViewById(id);
      if (tvConfirmFunction == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_confirm_type;
      TextView tvConfirmType = rootView.findViewById(id);
      if (tvConfirmType == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_reset_function;
      TextView tvResetFunction = rootView.findViewById(id);
      if (tvResetFunction == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_reset_type;
      TextView tvResetType = rootView.findViewById(id);
      if (tvResetType == null) {
        break missingId;
      }

      id = WalletResourceIds.tvWithdrawTopUpFilterHeader;
      TextView tvWithdrawTopUpFilterHeader = rootView.findViewById(id);
      if (tvWithdrawTopUpFilterHeader == null) {
        break missingId;
      }

      id = WalletResourceIds.type_filter_container;
      ConstraintLayout typeFilterContainer = rootView.findViewById(id);
      if (typeFilterContainer == null) {
        break missingId;
      }

      id = WalletResourceIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, for example when bind is handed a view other than this layout's
      // root.
      return new WalletActivityTransactionListBinding((ConstraintLayout) rootView, bgDropDown,
          bgTransactionDate, bgTransactionFunction, bgTransactionType, cbDate, cbFunction, cbType,
          commonTitle, dateFilterContainer, divider1, divider2, dividerDropDown,
          functionFilterContainer, llTypeButtons, recyclerView, rvDeduction, rvFunction, rvIncome,
          rvWithdrawTopUp, selectTimeView, svTypeFilters, swipeRefreshLayout, tvConfirmFunction,
          tvConfirmType, tvResetFunction, tvResetType, tvWithdrawTopUpFilterHeader,
          typeFilterContainer, viewMask);
    }
    // getResourceName turns the numeric ID, the last value assigned to id, into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
