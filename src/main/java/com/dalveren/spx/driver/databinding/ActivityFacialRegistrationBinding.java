/*
 * Binds the facial registration layout, which holds a title bar, a scrolling terms area with
 * consent and decline buttons, and an embedded liveness-check section. inflate builds the tree
 * from DriverLayoutRes.activity_facial_registration and passes it to bind. bind checks nine ids in
 * order and wraps the included layout_check_face view in its own LayoutLivenessCheckBinding. That
 * nested binding is then exposed next to the plain views. The root FrameLayout is stored twice, as
 * rootView and as containerLayout, so callers reach the whole screen through either field.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityFacialRegistrationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root cast rather than from an id
   * lookup.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final PdaTextView consentButton;

  @NonNull
  public final PdaTextView disconsentButton;

  /**
   * Nested binding for the included liveness section; its own fields reach the views inside
   * layout_check_face.
   */
  @NonNull
  public final LayoutLivenessCheckBinding layoutCheckFace;

  @NonNull
  public final LinearLayout llTc;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Text view that shows the terms inside scrollView; the binding does not set its text.
   */
  @NonNull
  public final TextView tcText;

  public ActivityFacialRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ScCommonTitle commonTitle,
      @NonNull LayoutLivenessCheckBinding layoutCheckFace, @NonNull LinearLayout llTc,
      @NonNull LinearLayout llTitleInfo, @NonNull ScrollView scrollView,
      @NonNull PdaTextView consentButton, @NonNull PdaTextView disconsentButton,
      @NonNull TextView tcText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.commonTitle = commonTitle;
    this.consentButton = consentButton;
    this.disconsentButton = disconsentButton;
    this.layoutCheckFace = layoutCheckFace;
    this.llTc = llTc;
    this.scrollView = scrollView;
    this.tcText = tcText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacialRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(DriverLayoutRes.activity_facial_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacialRegistrationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in this order, so the first absent id among them is the one reported.
    missingId: {
      // The root cast happens before any lookup, so a non-FrameLayout root fails here with a
      // ClassCastException before any missing-view check runs.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.layout_check_face;
      // Found as a plain View because it is the root of an included layout and is bound separately
      // below.
      View layoutCheckFace = rootView.findViewById(id);
      if (layoutCheckFace == null) {
        break missingId;
      }
      // The nested bind runs before ll_tc is checked, so its own view checks apply before the
      // remaining lookups in this method.
      LayoutLivenessCheckBinding binding_layoutCheckFace = LayoutLivenessCheckBinding.bind(layoutCheckFace);

      id = ViewIds.ll_tc;
      LinearLayout llTc = (LinearLayout) rootView.findViewById(id);
      if (llTc == null) {
        break missingId;
      }

      id = ViewIds.ll_title_info;
      LinearLayout llTitleInfo = (LinearLayout) rootView.findViewById(id);
      if (llTitleInfo == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_consent;
      PdaTextView consentButton = (PdaTextView) rootView.findViewById(id);
      if (consentButton == null) {
        break missingId;
      }

      id = ViewIds.tv_disconsent;
      PdaTextView disconsentButton = (PdaTextView) rootView.findViewById(id);
      if (disconsentButton == null) {
        break missingId;
      }

      id = ViewIds.tv_tc;
      TextView tcText = (TextView) rootView.findViewById(id);
      if (tcText == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed and the nested binding has been built.
      return new ActivityFacialRegistrationBinding((FrameLayout) rootView, containerLayout,
          commonTitle, binding_layoutCheckFace, llTc, llTitleInfo, scrollView, consentButton,
          disconsentButton, tcText, tvTitle);
    }
    // id holds the failed lookup's id; getResourceName converts it to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
