/*
 * Binds the views of the fragment_express_list_new_nested layout. inflate turns the layout
 * resource into a view tree and hands its root to bind, which looks up eighteen child views by ID
 * in a fixed order and stops at the first one that is absent. The binding holds the LinearLayout
 * root, which getRoot returns. bind can also be called alone on a tree inflated elsewhere, but
 * only if its root is a LinearLayout and it contains every required ID.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class FragmentExpressListNewNestedBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout; bind casts the root to LinearLayout, so a tree with
   * another root type fails before this object is created.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Called from bind only after every lookup has succeeded, so each argument is non-null at that
   * point; it assigns rootView, which getRoot then returns.
   */
  public FragmentExpressListNewNestedBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarReroute, @NonNull LinearLayout behaviorContainer,
      @NonNull RelativeLayout containerReroute, @NonNull CoordinatorLayout coordinator,
      @NonNull ViewStub deliverHeaderFilterLayout, @NonNull ImageView ivBanner,
      @NonNull TextView tvRecommendTips, @NonNull TextView tvReroute,
      @NonNull TextView tvRerouteHint, @NonNull ViewStub viewStubAccountGroupPage,
      @NonNull ViewStub viewStubCodTip, @NonNull ViewStub viewStubDbn,
      @NonNull ViewStub viewStubDbv, @NonNull ViewStub viewStubFunctionButton,
      @NonNull ViewStub viewStubGroupingPage, @NonNull ViewStub viewStubSmartSequencePage,
      @NonNull ViewStub viewStubTimeSelector, @NonNull ViewStub vsSmartSequenceScan) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; the parent, if given, supplies layout parameters
   * and, when attachToParent is true, also becomes the view the root is added to.
   */
  @NonNull
  public static FragmentExpressListNewNestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view, so the root itself is returned and the addView below decides
    // attachment; with a null parent no parameters are generated.
    View root = inflater.inflate(LayoutIds.fragment_express_list_new_nested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentExpressListNewNestedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID just tried, and
    // the only normal exit is the return at its end, so the code after the block runs only on
    // failure.
    missingId: {
      // The lookups run in this order, so when several views are absent the message names the
      // earliest one; for example, iv_banner is reported before tv_reroute.
      id = ViewIds.app_bar_reroute;
      AppBarLayout appBarReroute = rootView.findViewById(id);
      if (appBarReroute == null) {
        break missingId;
      }

      id = ViewIds.behavior_container;
      LinearLayout behaviorContainer = rootView.findViewById(id);
      if (behaviorContainer == null) {
        break missingId;
      }

      id = ViewIds.container_reroute;
      RelativeLayout containerReroute = rootView.findViewById(id);
      if (containerReroute == null) {
        break missingId;
      }

      id = ViewIds.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = ViewIds.deliver_header_filter_layout;
      ViewStub deliverHeaderFilterLayout = rootView.findViewById(id);
      if (deliverHeaderFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = ViewIds.tv_recommend_tips;
      TextView tvRecommendTips = rootView.findViewById(id);
      if (tvRecommendTips == null) {
        break missingId;
      }

      id = ViewIds.tv_reroute;
      TextView tvReroute = rootView.findViewById(id);
      if (tvReroute == null) {
        break missingId;
      }

      id = ViewIds.tv_reroute_hint;
      TextView tvRerouteHint = rootView.findViewById(id);
      if (tvRerouteHint == null) {
        break missingId;
      }

      id = ViewIds.view_stub_account_group_page;
      ViewStub viewStubAccountGroupPage = rootView.findViewById(id);
      if (viewStubAccountGroupPage == null) {
        break missingId;
      }

      id = ViewIds.view_stub_cod_tip;
      ViewStub viewStubCodTip = rootView.findViewById(id);
      if (viewStubCodTip == null) {
        break missingId;
      }

      id = ViewIds.view_stub_dbn;
      ViewStub viewStubDbn = rootView.findViewById(id);
      if (viewStubDbn == null) {
        break missingId;
      }

      id = ViewIds.view_stub_dbv;
      ViewStub viewStubDbv = rootView.findViewById(id);
      if (viewStubDbv == null) {
        break missingId;
      }

      id = ViewIds.view_stub_function_button;
      ViewStub viewStubFunctionButton = rootView.findViewById(id);
      if (viewStubFunctionButton == null) {
        break missingId;
      }

      id = ViewIds.view_stub_grouping_page;
      ViewStub viewStubGroupingPage = rootView.findViewById(id);
      if (viewStubGroupingPage == null) {
        break missingId;
      }

      id = ViewIds.view_stub_smart_sequence_page;
      ViewStub viewStubSmartSequencePage = rootView.findViewById(id);
      if (viewStubSmartSequencePage == null) {
        break missingId;
      }

      id = ViewIds.view_stub_time_selector;
      ViewStub viewStubTimeSelector = rootView.findViewById(id);
      if (viewStubTimeSelector == null) {
        break missingId;
      }

      id = ViewIds.vs_smart_sequence_scan;
      ViewStub vsSmartSequenceScan = rootView.findViewById(id);
      if (vsSmartSequenceScan == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentExpressListNewNestedBinding((LinearLayout) rootView, appBarReroute,
          behaviorContainer, containerReroute, coordinator, deliverHeaderFilterLayout, ivBanner,
          tvRecommendTips, tvReroute, tvRerouteHint, viewStubAccountGroupPage, viewStubCodTip,
          viewStubDbn, viewStubDbv, viewStubFunctionButton, viewStubGroupingPage,
          viewStubSmartSequencePage, viewStubTimeSelector, vsSmartSequenceScan);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for a readable
    // message, and throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
