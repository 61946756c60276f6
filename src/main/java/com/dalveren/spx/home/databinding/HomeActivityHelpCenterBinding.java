/*
 * Binds the help center layout to typed references. inflate builds it from
 * LayoutIds.home_activity_help_center and passes the root to bind, which looks up twenty-seven
 * child views in a fixed order and throws at the first one absent. The root and eleven children
 * are kept as fields: two ConstraintLayouts, the scroll container, two CardViews, the back
 * ImageView, two red-dot views, the category RecyclerView and two TextViews. The other sixteen
 * only have to exist. The root must be a LinearLayout.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the tree it was
 * bound from. A re-inflated layout needs a new bind call.
 */
public final class HomeActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clIssueTicket;

  @NonNull
  public final ConstraintLayout clUserGuide;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final CardView cvGetSupport;

  @NonNull
  public final CardView cvUserGuide;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as a plain View, so a widget of any type under red_dot_issue_ticket passes the lookup,
   * and only View methods are available without a cast.
   */
  @NonNull
  public final View redDotIssueTicket;

  @NonNull
  public final View redDotUserGuide;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvUserGuide;

  /**
   * Takes all twenty-seven checked views in the same order bind finds them. Sixteen of them, among
   * them bgPure, layoutHeader, the dividers, the hints and the arrows, are not stored and are out
   * of reach once this returns.
   */
  public HomeActivityHelpCenterBinding(@NonNull LinearLayout rootView, @NonNull View bgPure,
      @NonNull ConstraintLayout clIssueTicket, @NonNull ConstraintLayout clUserGuide,
      @NonNull ScrollView contentContainer, @NonNull CardView cvFaqCategories,
      @NonNull CardView cvGetSupport, @NonNull CardView cvUserGuide,
      @NonNull View dividerIssueTicket, @NonNull View dividerUserGuide, @NonNull ImageView ivBack,
      @NonNull ImageView ivIssueTicket, @NonNull ImageView ivUserGuide,
      @NonNull RelativeLayout layoutHeader, @NonNull View redDotIssueTicket,
      @NonNull View redDotUserGuide, @NonNull RecyclerView rvCategory,
      @NonNull TextView tvDriverName, @NonNull TextView tvFaqCategories,
      @NonNull TextView tvGetSupport, @NonNull TextView tvHelpHint,
      @NonNull TextView tvIssueTicket, @NonNull ImageView tvIssueTicketArrow,
      @NonNull TextView tvIssueTicketHint, @NonNull TextView tvTitle,
      @NonNull TextView tvUserGuide, @NonNull ImageView tvUserGuideArrow,
      @NonNull TextView tvUserGuideLabel) {
    this.rootView = rootView;
    this.clIssueTicket = clIssueTicket;
    this.clUserGuide = clUserGuide;
    this.contentContainer = contentContainer;
    this.cvGetSupport = cvGetSupport;
    this.cvUserGuide = cvUserGuide;
    this.ivBack = ivBack;
    this.redDotIssueTicket = redDotIssueTicket;
    this.redDotUserGuide = redDotUserGuide;
    this.rvCategory = rvCategory;
    this.tvDriverName = tvDriverName;
    this.tvUserGuide = tvUserGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params. A true attachToParent
    // requires a non-null parent, or addView throws before bind is reached.
    View root = inflater.inflate(LayoutIds.home_activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each step overwrites id before its lookup. When a break leaves the block, id is therefore
    // the first absent view in this order, which runs from bg_pure to tv_user_guide_label.
    missingId: {
      id = HomeViewIds.bg_pure;
      View bgPure = rootView.findViewById(id);
      if (bgPure == null) {
        break missingId;
      }

      id = HomeViewIds.cl_issue_ticket;
      ConstraintLayout clIssueTicket = rootView.findViewById(id);
      if (clIssueTicket == null) {
        break missingId;
      }

      id = HomeViewIds.cl_user_guide;
      ConstraintLayout clUserGuide = rootView.findViewById(id);
      if (clUserGuide == null) {
        break missingId;
      }

      id = HomeViewIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = HomeViewIds.cv_faq_categories;
      CardView cvFaqCategories = rootView.findViewById(id);
      if (cvFaqCategories == null) {
        break missingId;
      }

      id = HomeViewIds.cv_get_support;
      CardView cvGetSupport = rootView.findViewById(id);
      if (cvGetSupport == null) {
        break missingId;
      }

      id = HomeViewIds.cv_user_guide;
      CardView cvUserGuide = rootView.findViewById(id);
      if (cvUserGuide == null) {
        break missingId;
      }

      id = HomeViewIds.divider_issue_ticket;
      View dividerIssueTicket = rootView.findViewById(id);
      if (dividerIssueTicket == null) {
        break missingId;
      }

      id = HomeViewIds.divider_user_guide;
      View dividerUserGuide = rootView.findViewById(id);
      if (dividerUserGuide == null) {
        break missingId;
      }

      id = HomeViewIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = HomeViewIds.iv_issue_ticket;
      ImageView ivIssueTicket = rootView.findViewById(id);
      if (ivIssueTicket == null) {
        break missingId;
      }

      id = HomeViewIds.iv_user_guide;
      ImageView ivUserGuide = rootView.findViewById(id);
      if (ivUserGuide == null) {
        break missingId;
      }

      id = HomeViewIds.layout_header;
      RelativeLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = HomeViewIds.red_dot_issue_ticket;
      View redDotIssueTicket = rootView.findViewById(id);
      if (redDotIssueTicket == null) {
        break missingId;
      }

      id = HomeViewIds.red_dot_user_guide;
      View redDotUserGuide = rootView.findViewById(id);
      if (redDotUserGuide == null) {
        break missingId;
      }

      id = HomeViewIds.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = HomeViewIds.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_faq_categories;
      TextView tvFaqCategories = rootView.findViewById(id);
      if (tvFaqCategories == null) {
        break missingId;
      }

      id = HomeViewIds.tv_get_support;
      TextView tvGetSupport = rootView.findViewById(id);
      if (tvGetSupport == null) {
        break missingId;
      }

      id = HomeViewIds.tv_help_hint;
      TextView tvHelpHint = rootView.findViewById(id);
      if (tvHelpHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_issue_ticket;
      TextView tvIssueTicket = rootView.findViewById(id);
      if (tvIssueTicket == null) {
        break missingId;
      }

      // Looked up as an ImageView. If the layout holds a different widget type under this id, the
      // cast on assignment throws ClassCastException instead of the missing-view error; the same
      // holds for every typed lookup here.
      id = HomeViewIds.tv_issue_ticket_arrow;
      ImageView tvIssueTicketArrow = rootView.findViewById(id);
      if (tvIssueTicketArrow == null) {
        break missingId;
      }

      id = HomeViewIds.tv_issue_ticket_hint;
      TextView tvIssueTicketHint = rootView.findViewById(id);
      if (tvIssueTicketHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_user_guide;
      TextView tvUserGuide = rootView.findViewById(id);
      if (tvUserGuide == null) {
        break missingId;
      }

      // Also checked as an ImageView, with the same ClassCastException outcome for any other
      // widget type.
      id = HomeViewIds.tv_user_guide_arrow;
      ImageView tvUserGuideArrow = rootView.findViewById(id);
      if (tvUserGuideArrow == null) {
        break missingId;
      }

      id = HomeViewIds.tv_user_guide_label;
      TextView tvUserGuideLabel = rootView.findViewById(id);
      if (tvUserGuideLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view. The LinearLayout cast is the last
      // check, so a root of another type fails here even though every child exists.
      return new HomeActivityHelpCenterBinding((LinearLayout) rootView, bgPure, clIssueTicket,
          clUserGuide, contentContainer, cvFaqCategories, cvGetSupport, cvUserGuide,
          dividerIssueTicket, dividerUserGuide, ivBack, ivIssueTicket, ivUserGuide, layoutHeader,
          redDotIssueTicket, redDotUserGuide, rvCategory, tvDriverName, tvFaqCategories,
          tvGetSupport, tvHelpHint, tvIssueTicket, tvIssueTicketArrow, tvIssueTicketHint, tvTitle,
          tvUserGuide, tvUserGuideArrow, tvUserGuideLabel);
    }
    // id is the failed lookup. For example, if only tv_help_hint is absent, the twenty earlier
    // lookups pass, the break leaves id at HomeViewIds.tv_help_hint, and that resource's name ends
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
