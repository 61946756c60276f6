/*
 * Gives typed, named access to the views of one inflated order-row layout so callers need not look
 * them up by id themselves. `inflate` builds the view tree from the layout resource and hands its
 * root to `bind`. `bind` finds each required child by id in a fixed order, wraps the included
 * ticket-support section in its own binding, and passes everything to the constructor. If any
 * child is absent, `bind` stops at the first gap and throws, naming that id, so a returned binding
 * always has every field filled.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class FragmentP2pTodoRouteOrderBinding implements ViewBinding {
  /**
   * Top view of the layout. It has to be a `ConstraintLayout` because `bind` casts the root view
   * to that type.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is a nested binding, not a view. `bind` creates it from the view found under
   * `cl_guide_ticket_support`, so its children are reached through this object.
   */
  @NonNull
  public final ClGuideTicketSupportBinding clGuideTicketSupport;

  @NonNull
  public final Space guideButtonAnchor;

  @NonNull
  public final Guideline guideButtonEnd;

  @NonNull
  public final Guideline guideButtonStart;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCodTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvParcelInfo;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvRedeliver;

  @NonNull
  public final TextView tvStatusTag;

  @NonNull
  public final CardView viewOrderBg;

  /**
   * Declared as a plain `View`, so whatever widget type carries `view_red_dot` in the layout is
   * accepted.
   */
  @NonNull
  public final View viewRedDot;

  /**
   * Stores the references without checking them, so a caller that skips `bind` must supply
   * non-null views itself.
   */
  public FragmentP2pTodoRouteOrderBinding(@NonNull ConstraintLayout root,
      @NonNull ClGuideTicketSupportBinding clGuideTicketSupport,
      @NonNull Space guideButtonAnchor, @NonNull Guideline guideButtonEnd,
      @NonNull Guideline guideButtonStart, @NonNull ImageView ivPhone, @NonNull ImageView ivRoute,
      @NonNull ImageView ivTicket, @NonNull TextView tvAddress, @NonNull TextView tvCodTag,
      @NonNull TextView tvName, @NonNull TextView tvNegative, @NonNull TextView tvOrderSn,
      @NonNull TextView tvParcelInfo, @NonNull TextView tvPositive, @NonNull TextView tvRedeliver,
      @NonNull TextView tvStatusTag, @NonNull CardView viewOrderBg, @NonNull View viewRedDot) {
    this.root = root;
    this.clGuideTicketSupport = clGuideTicketSupport;
    this.guideButtonAnchor = guideButtonAnchor;
    this.guideButtonEnd = guideButtonEnd;
    this.guideButtonStart = guideButtonStart;
    this.ivPhone = ivPhone;
    this.ivRoute = ivRoute;
    this.ivTicket = ivTicket;
    this.tvAddress = tvAddress;
    this.tvCodTag = tvCodTag;
    this.tvName = tvName;
    this.tvNegative = tvNegative;
    this.tvOrderSn = tvOrderSn;
    this.tvParcelInfo = tvParcelInfo;
    this.tvPositive = tvPositive;
    this.tvRedeliver = tvRedeliver;
    this.tvStatusTag = tvStatusTag;
    this.viewOrderBg = viewOrderBg;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentP2pTodoRouteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachment off, but `parent` is still passed so its layout
    // params apply to the new root. Attaching is then done by hand below.
    View root = inflater.inflate(LayoutIds.fragment_p2p_todo_route_order, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, or `addView` has nothing to call
    // on.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the freshly inflated root, so lookups search only this tree, whether or not it
    // was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentP2pTodoRouteOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported below.
    int id;
    missingId: {
      // `id` is set before every lookup so that, after a `break`, it holds the id that failed. For
      // example, if `tv_cod_tag` is absent, the first eight lookups succeed and `id` still equals
      // `ViewIds.tv_cod_tag` when the block exits.
      id = ViewIds.cl_guide_ticket_support;
      View clGuideTicketSupport = rootView.findViewById(id);
      if (clGuideTicketSupport == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining lookups
      // run.
      ClGuideTicketSupportBinding binding_clGuideTicketSupport = ClGuideTicketSupportBinding.bind(clGuideTicketSupport);

      id = ViewIds.guide_button_anchor;
      Space guideButtonAnchor = rootView.findViewById(id);
      if (guideButtonAnchor == null) {
        break missingId;
      }

      id = ViewIds.guide_button_end;
      Guideline guideButtonEnd = rootView.findViewById(id);
      if (guideButtonEnd == null) {
        break missingId;
      }

      id = ViewIds.guide_button_start;
      Guideline guideButtonStart = rootView.findViewById(id);
      if (guideButtonStart == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_route;
      ImageView ivRoute = rootView.findViewById(id);
      if (ivRoute == null) {
        break missingId;
      }

      id = ViewIds.iv_ticket;
      ImageView ivTicket = rootView.findViewById(id);
      if (ivTicket == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_tag;
      TextView tvCodTag = rootView.findViewById(id);
      if (tvCodTag == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_order_sn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = ViewIds.tv_parcel_info;
      TextView tvParcelInfo = rootView.findViewById(id);
      if (tvParcelInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_redeliver;
      TextView tvRedeliver = rootView.findViewById(id);
      if (tvRedeliver == null) {
        break missingId;
      }

      id = ViewIds.tv_status_tag;
      TextView tvStatusTag = rootView.findViewById(id);
      if (tvStatusTag == null) {
        break missingId;
      }

      id = ViewIds.view_order_bg;
      CardView viewOrderBg = rootView.findViewById(id);
      if (viewOrderBg == null) {
        break missingId;
      }

      // Last required lookup. Reaching past this check means all eighteen children were found.
      id = ViewIds.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type fails with `ClassCastException` rather
      // than the missing-view error below.
      return new FragmentP2pTodoRouteOrderBinding((ConstraintLayout) rootView,
          binding_clGuideTicketSupport, guideButtonAnchor, guideButtonEnd, guideButtonStart,
          ivPhone, ivRoute, ivTicket, tvAddress, tvCodTag, tvName, tvNegative, tvOrderSn,
          tvParcelInfo, tvPositive, tvRedeliver, tvStatusTag, viewOrderBg, viewRedDot);
    }
    // Reached only by a `break`. `getResourceName` turns the numeric id into its full resource
    // name, and throws `Resources.NotFoundException` if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked `NullPointerException` is used, so callers are not forced to catch it; a layout
    // missing a view fails at bind time rather than later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
