/*
 * Binds the root of one result layout and its required children to typed, final fields. Those
 * children include a tab strip, a pager, a payment list and paired count and hint texts. inflate
 * builds the tree from the layout resource and passes the root to bind. bind looks up fifteen ids
 * in a fixed order and builds the binding only when all of them are present. The first absent id
 * ends the call with a NullPointerException that carries that id's resource name. Unlike the two
 * layouts bound above, this one must have a ConstraintLayout as its root.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class PickupActivityTakeResultBinding implements ViewBinding {
  /**
   * Always the same object that bind received, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScCommonTitle title;

  @NonNull
  public final ConstraintLayout collectionContainer;

  @NonNull
  public final FixedTabLayout tabLayout;

  @NonNull
  public final RecyclerView paymentInfoRecyclerView;

  @NonNull
  public final TextView failedCountText;

  @NonNull
  public final TextView failedCountHintText;

  @NonNull
  public final TextView payableCountText;

  @NonNull
  public final TextView payableCountHintText;

  @NonNull
  public final TextView pickedUpCountText;

  @NonNull
  public final TextView pickedUpCountHintText;

  /**
   * Typed as PdaTextView, so bind rejects a layout whose tv_positive view is a plain TextView,
   * with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final PdaTextView positiveText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalCollectionText;

  @NonNull
  public final ViewPager viewPager;

  public PickupActivityTakeResultBinding(@NonNull ConstraintLayout root,
      @NonNull ScCommonTitle title, @NonNull ConstraintLayout collectionContainer,
      @NonNull FixedTabLayout tabLayout, @NonNull RecyclerView paymentInfoRecyclerView,
      @NonNull TextView failedCountText, @NonNull TextView failedCountHintText,
      @NonNull TextView payableCountText, @NonNull TextView payableCountHintText,
      @NonNull TextView pickedUpCountText, @NonNull TextView pickedUpCountHintText,
      @NonNull PdaTextView positiveText, @NonNull TextView totalAmountText,
      @NonNull TextView totalCollectionText, @NonNull TextView totalCollectionHintText,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.title = title;
    this.collectionContainer = collectionContainer;
    this.tabLayout = tabLayout;
    this.paymentInfoRecyclerView = paymentInfoRecyclerView;
    this.failedCountText = failedCountText;
    this.failedCountHintText = failedCountHintText;
    this.payableCountText = payableCountText;
    this.payableCountHintText = payableCountHintText;
    this.pickedUpCountText = pickedUpCountText;
    this.pickedUpCountHintText = pickedUpCountHintText;
    this.positiveText = positiveText;
    this.totalAmountText = totalAmountText;
    this.totalCollectionText = totalCollectionText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupActivityTakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Because attachToRoot is false, the layout's own
    // root comes back and can be cast in bind.
    View root = inflater.inflate(PickupLayoutRes.pickup_activity_take_result, parent, false);
    // When true, parent must be non-null, since addView is called on it, and the view is added
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityTakeResultBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so the exception can name the missing view.
    int id;
    // Any break skips the return and reaches the exception. Lookups run in declaration order, so
    // the first missing id is the one reported. For example, if fixed_tab and view_pager are both
    // absent, the message names only fixed_tab.
    missingId: {
      id = ViewIdResources.common_title;
      // findViewById searches rootView and its descendants. The assignment casts the result, so a
      // view with this id but of another class throws ClassCastException. If two views share an
      // id, the one the search reaches first is bound.
      ScCommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdResources.container_collection;
      ConstraintLayout collectionContainer = rootView.findViewById(id);
      if (collectionContainer == null) {
        break missingId;
      }

      id = ViewIdResources.fixed_tab;
      FixedTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view_payment_info;
      RecyclerView paymentInfoRecyclerView = rootView.findViewById(id);
      if (paymentInfoRecyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.tv_failed_count;
      TextView failedCountText = rootView.findViewById(id);
      if (failedCountText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_failed_count_hint;
      TextView failedCountHintText = rootView.findViewById(id);
      if (failedCountHintText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_payable_count;
      TextView payableCountText = rootView.findViewById(id);
      if (payableCountText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_payable_count_hint;
      TextView payableCountHintText = rootView.findViewById(id);
      if (payableCountHintText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up_count;
      TextView pickedUpCountText = rootView.findViewById(id);
      if (pickedUpCountText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up_count_hint;
      TextView pickedUpCountHintText = rootView.findViewById(id);
      if (pickedUpCountHintText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      PdaTextView positiveText = rootView.findViewById(id);
      if (positiveText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_amount;
      TextView totalAmountText = rootView.findViewById(id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_collection;
      TextView totalCollectionText = rootView.findViewById(id);
      if (totalCollectionText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_collection_hint;
      TextView totalCollectionHintText = rootView.findViewById(id);
      if (totalCollectionHintText == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Otherwise a ClassCastException
      // is thrown here, even though every child lookup has passed.
      return new PickupActivityTakeResultBinding((ConstraintLayout) rootView, title,
          collectionContainer, tabLayout, paymentInfoRecyclerView, failedCountText,
          failedCountHintText, payableCountText, payableCountHintText, pickedUpCountText,
          pickedUpCountHintText, positiveText, totalAmountText, totalCollectionText,
          totalCollectionHintText, viewPager);
    }
    // getResourceName maps the id to its package:type/name text for the message, and throws
    // Resources.NotFoundException if the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
