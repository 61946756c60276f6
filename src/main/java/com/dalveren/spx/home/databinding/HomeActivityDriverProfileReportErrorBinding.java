/*
 * Binds the report-error layout, LayoutIds.home_activity_driver_profile_report_error, with a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind checks thirteen
 * child ids in a fixed order and either returns a binding or throws, naming the first id it cannot
 * find. Six child views are kept: a CustomNumEditText, an EditText, a clear ImageView, the
 * attribute-name TextView, the confirm PdaTextView and a plain View. The titles, dividers, error
 * text and scroll view must exist but are not kept.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomNumEditText;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class HomeActivityDriverProfileReportErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the base widget CustomNumEditText; the view under custom_reason_num_edit_text must be
   * of that class, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomNumEditText customReasonNumEditText;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvAttributeName;

  /**
   * Looked up under HomeViewIds.tv_confirm, the id the bank-info edit binding also uses for its
   * confirm PdaTextView.
   */
  @NonNull
  public final PdaTextView tvConfirm;

  /**
   * Stored with the base View type, so any view class under view_driver_function satisfies bind.
   */
  @NonNull
  public final View viewDriverFunction;

  /**
   * Of the thirteen views bind finds, six are stored here besides the root. commonTitle, the three
   * dividers, scrollView, tvError and tvTitleReason are dropped after the check.
   */
  public HomeActivityDriverProfileReportErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull CustomNumEditText customReasonNumEditText,
      @NonNull View divider, @NonNull View dividerError, @NonNull View dividerTitleReason,
      @NonNull EditText etContent, @NonNull ImageView ivClear, @NonNull ScrollView scrollView,
      @NonNull TextView tvAttributeName, @NonNull PdaTextView tvConfirm, @NonNull TextView tvError,
      @NonNull TextView tvTitleReason, @NonNull View viewDriverFunction) {
    this.rootView = rootView;
    this.customReasonNumEditText = customReasonNumEditText;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.tvAttributeName = tvAttributeName;
    this.tvConfirm = tvConfirm;
    this.viewDriverFunction = viewDriverFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDriverProfileReportErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, which bind
    // needs for its cast.
    View root = inflater.inflate(LayoutIds.home_activity_driver_profile_report_error, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDriverProfileReportErrorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // A break from inside this block skips the constructor call and goes to the error path below
    // it.
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.custom_reason_num_edit_text;
      CustomNumEditText customReasonNumEditText = rootView.findViewById(id);
      if (customReasonNumEditText == null) {
        break missingId;
      }

      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.divider_error;
      View dividerError = rootView.findViewById(id);
      if (dividerError == null) {
        break missingId;
      }

      id = HomeViewIds.divider_title_reason;
      View dividerTitleReason = rootView.findViewById(id);
      if (dividerTitleReason == null) {
        break missingId;
      }

      id = HomeViewIds.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = HomeViewIds.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // Unlike the driver profile binding, the view under HomeViewIds.scrollView must be a plain
      // android.widget.ScrollView here. A NestedScrollView is not a ScrollView subclass, so it
      // would fail this cast.
      id = HomeViewIds.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The id is written in camel case, HomeViewIds.tvAttributeName, unlike most ids in this
      // layout.
      id = HomeViewIds.tvAttributeName;
      TextView tvAttributeName = rootView.findViewById(id);
      if (tvAttributeName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title_reason;
      TextView tvTitleReason = rootView.findViewById(id);
      if (tvTitleReason == null) {
        break missingId;
      }

      id = HomeViewIds.view_driver_function;
      View viewDriverFunction = rootView.findViewById(id);
      if (viewDriverFunction == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new HomeActivityDriverProfileReportErrorBinding((ConstraintLayout) rootView,
          commonTitle, customReasonNumEditText, divider, dividerError, dividerTitleReason, etContent,
          ivClear, scrollView, tvAttributeName, tvConfirm, tvError, tvTitleReason,
          viewDriverFunction);
    }
    // id still holds the lookup that returned null. For example, if only tv_error is missing, the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
