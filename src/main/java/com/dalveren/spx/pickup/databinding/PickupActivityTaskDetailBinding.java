/*
 * Binds one layout's RelativeLayout root and its required children to typed, final fields,
 * including two nested header bindings built by PickupLayoutTaskDetailHeaderBinding.bind. inflate
 * builds the tree from the layout resource and passes its root to bind. bind checks eighteen ids
 * in a fixed order. When a header view is found, bind wraps it in its own nested binding before
 * moving on. The first absent id ends the call with a NullPointerException naming that id. The
 * constructor only stores references, so all validation happens in bind.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.base.widget.PickupCheckInView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class PickupActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final PickupCheckInView checkInPopup;

  @NonNull
  public final ScCommonTitle title;

  @NonNull
  public final CoordinatorLayout multipleShopContainer;

  @NonNull
  public final NestedScrollView shopWithoutStatusContainer;

  @NonNull
  public final FrameLayout shopInfoContainer;

  /**
   * A nested binding rather than a view. Its root is the view found under
   * layout_task_detail_header, and its own children come from that binding's bind call.
   */
  @NonNull
  public final PickupLayoutTaskDetailHeaderBinding taskDetailHeader;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * A second instance of the same header binding type, rooted at the view with a different id,
   * single_layout_task_detail_header. Each of the two header bindings wraps its own view.
   */
  @NonNull
  public final PickupLayoutTaskDetailHeaderBinding singleTaskDetailHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PdaTextView negativeText;

  @NonNull
  public final TextView offlineDataStatusText;

  @NonNull
  public final TextView onlineOnlyOperationText;

  @NonNull
  public final PdaTextView positiveText;

  @NonNull
  public final TextView statusHeaderText;

  @NonNull
  public final CustomViewPager viewPager;

  public PickupActivityTaskDetailBinding(@NonNull RelativeLayout root,
      @NonNull PickupCheckInView checkInPopup, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ScCommonTitle title, @NonNull CoordinatorLayout multipleShopContainer,
      @NonNull NestedScrollView shopWithoutStatusContainer, @NonNull LinearLayout contentContainer,
      @NonNull FrameLayout shopInfoContainer,
      @NonNull PickupLayoutTaskDetailHeaderBinding taskDetailHeader,
      @NonNull LinearLayout buttonLayout,
      @NonNull PickupLayoutTaskDetailHeaderBinding singleTaskDetailHeader,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull PdaTextView negativeText, @NonNull TextView offlineDataStatusText,
      @NonNull TextView onlineOnlyOperationText, @NonNull PdaTextView positiveText,
      @NonNull TextView statusHeaderText, @NonNull CustomViewPager viewPager) {
    this.root = root;
    this.checkInPopup = checkInPopup;
    this.title = title;
    this.multipleShopContainer = multipleShopContainer;
    this.shopWithoutStatusContainer = shopWithoutStatusContainer;
    this.shopInfoContainer = shopInfoContainer;
    this.taskDetailHeader = taskDetailHeader;
    this.buttonLayout = buttonLayout;
    this.singleTaskDetailHeader = singleTaskDetailHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.negativeText = negativeText;
    this.offlineDataStatusText = offlineDataStatusText;
    this.onlineOnlyOperationText = onlineOnlyOperationText;
    this.positiveText = positiveText;
    this.statusHeaderText = statusHeaderText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind, while the parent still
    // shapes its layout params.
    View root = inflater.inflate(PickupLayoutRes.pickup_activity_task_detail, parent, false);
    // When true, parent must be non-null, because addView is called on it. The view is appended
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityTaskDetailBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so the exception can name the missing view.
    int id;
    // A break skips the return and reaches the exception, so only the first missing id in lookup
    // order is reported. For example, if check_in_popup and view_pager are both absent, the
    // message names check_in_popup alone.
    missingId: {
      id = ViewIdResources.check_in_popup;
      PickupCheckInView checkInPopup = rootView.findViewById(id);
      if (checkInPopup == null) {
        break missingId;
      }

      id = ViewIdResources.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      ScCommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdResources.container_multiple_shop;
      CoordinatorLayout multipleShopContainer = rootView.findViewById(id);
      if (multipleShopContainer == null) {
        break missingId;
      }

      id = ViewIdResources.container_shop_without_shop_status;
      NestedScrollView shopWithoutStatusContainer = rootView.findViewById(id);
      if (shopWithoutStatusContainer == null) {
        break missingId;
      }

      id = ViewIdResources.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIdResources.fragment_shop_info_container;
      FrameLayout shopInfoContainer = rootView.findViewById(id);
      if (shopInfoContainer == null) {
        break missingId;
      }

      id = ViewIdResources.layout_task_detail_header;
      // The header is first found as a plain View and null-checked, so the nested bind below never
      // receives null.
      View taskDetailHeader = rootView.findViewById(id);
      if (taskDetailHeader == null) {
        break missingId;
      }
      // Anything the nested bind throws leaves this method as it is, without the id message built
      // here. Lookups after this point do not run in that case.
      PickupLayoutTaskDetailHeaderBinding binding_taskDetailHeader = PickupLayoutTaskDetailHeaderBinding.bind(taskDetailHeader);

      id = ViewIdResources.ll_btn;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ViewIdResources.single_layout_task_detail_header;
      View singleTaskDetailHeader = rootView.findViewById(id);
      if (singleTaskDetailHeader == null) {
        break missingId;
      }
      PickupLayoutTaskDetailHeaderBinding binding_singleTaskDetailHeader = PickupLayoutTaskDetailHeaderBinding.bind(singleTaskDetailHeader);

      id = ViewIdResources.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tv_negative;
      PdaTextView negativeText = rootView.findViewById(id);
      if (negativeText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_offline_data_status;
      TextView offlineDataStatusText = rootView.findViewById(id);
      if (offlineDataStatusText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_only_online_operation;
      TextView onlineOnlyOperationText = rootView.findViewById(id);
      if (onlineOnlyOperationText == null) {
        break missingId;
      }

      // tv_positive and view_pager are also looked up in the take-result layout's bind. Each bind
      // searches only its own rootView, so the shared ids do not interfere. Here, though,
      // view_pager must be a CustomViewPager.
      id = ViewIdResources.tv_positive;
      PdaTextView positiveText = rootView.findViewById(id);
      if (positiveText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status_header;
      TextView statusHeaderText = rootView.findViewById(id);
      if (statusHeaderText == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout. Otherwise a ClassCastException is
      // thrown here, after every lookup and both nested binds have succeeded.
      return new PickupActivityTaskDetailBinding((RelativeLayout) rootView, checkInPopup,
          collapsingToolbar, title, multipleShopContainer, shopWithoutStatusContainer,
          contentContainer, shopInfoContainer, binding_taskDetailHeader, buttonLayout,
          binding_singleTaskDetailHeader, swipeRefreshLayout, tabLayout, negativeText,
          offlineDataStatusText, onlineOnlyOperationText, positiveText, statusHeaderText,
          viewPager);
    }
    // getResourceName turns the last id tried into its package:type/name form. It throws
    // Resources.NotFoundException instead if that id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
