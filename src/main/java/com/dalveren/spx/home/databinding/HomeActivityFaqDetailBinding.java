/*
 * Binds the FAQ detail layout to typed view references. inflate builds the view tree from
 * LayoutIds.home_activity_faq_detail and passes its root to bind, which finds each required child
 * by its HomeViewIds constant and either returns a holder or throws. The holder keeps the root
 * LinearLayout, the scroll container, the question and answer TextViews and the two PdaTextView
 * views. The title, divider and two image views must also exist, but they are not kept. Callers
 * with an already built tree can call bind directly.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class HomeActivityFaqDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final PdaTextView tvHelpful;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final PdaTextView tvUnhelpful;

  /**
   * Receives the root and all nine checked child views but keeps only the root and five children;
   * commonTitle, dividerQuestion, ivAnswer and ivQuestion are out of reach once the constructor
   * returns.
   */
  public HomeActivityFaqDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull ScrollView contentContainer,
      @NonNull View dividerQuestion, @NonNull ImageView ivAnswer, @NonNull ImageView ivQuestion,
      @NonNull TextView tvAnswer, @NonNull PdaTextView tvHelpful, @NonNull TextView tvQuestion,
      @NonNull PdaTextView tvUnhelpful) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.tvAnswer = tvAnswer;
    this.tvHelpful = tvHelpful;
    this.tvQuestion = tvQuestion;
    this.tvUnhelpful = tvUnhelpful;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The add happens on the next line only when asked, so attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.home_activity_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFaqDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = HomeViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = HomeViewIds.divider_question;
      View dividerQuestion = rootView.findViewById(id);
      if (dividerQuestion == null) {
        break missingId;
      }

      id = HomeViewIds.iv_answer;
      ImageView ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = HomeViewIds.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = HomeViewIds.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = HomeViewIds.tv_helpful;
      PdaTextView tvHelpful = rootView.findViewById(id);
      if (tvHelpful == null) {
        break missingId;
      }

      id = HomeViewIds.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = HomeViewIds.tv_unhelpful;
      PdaTextView tvUnhelpful = rootView.findViewById(id);
      if (tvUnhelpful == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new HomeActivityFaqDetailBinding((LinearLayout) rootView, commonTitle,
          contentContainer, dividerQuestion, ivAnswer, ivQuestion, tvAnswer, tvHelpful, tvQuestion,
          tvUnhelpful);
    }
    // This is reached only by a break, so id still holds the lookup that failed. For example, a
    // missing tv_helpful leaves id at HomeViewIds.tv_helpful, and that resource's name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
