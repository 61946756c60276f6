/*
 * Binds the create-assistant layout to typed view references. inflate builds the tree from
 * DriverLayoutRes.activity_create_assistant, optionally adds it to the parent and passes it to
 * bind. bind looks up seven children by id in a fixed order. It either returns a binding that
 * holds the root plus five of those children or throws on the first one it cannot find. Callers
 * use getRoot as the screen's content view and the public final fields to read and fill the
 * assistant form.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public final class ActivityCreateAssistantBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout with another root type fails
   * there with a ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The name input is a NewEditLayout and not a plain EditText, so text access goes through that
   * widget's own API.
   */
  @NonNull
  public final NewEditLayout etAssistantName;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvExpiryTime;

  @NonNull
  public final PdaTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  public ActivityCreateAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ScrollView contentContainer,
      @NonNull NewEditLayout etAssistantName, @NonNull TextView tvEffectiveTime,
      @NonNull TextView tvExpiryTime, @NonNull PdaTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAssistantName = etAssistantName;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvExpiryTime = tvExpiryTime;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Call this when no view tree exists yet; bind alone serves a root that was already inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityCreateAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params for the root, and attaching by
    // hand keeps the root, not the parent, as the view handed to bind. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(DriverLayoutRes.activity_create_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAssistantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed lookup leaves through this one labeled block with id still holding the id just
    // tried. For example, a missing tv_expiry_time leaves id equal to ViewIds.tv_expiry_time after
    // the first four lookups have succeeded.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      ScrollView contentContainer = (ScrollView) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.et_assistant_name;
      NewEditLayout etAssistantName = (NewEditLayout) rootView.findViewById(id);
      if (etAssistantName == null) {
        break missingId;
      }

      id = ViewIds.tv_effective_time;
      TextView tvEffectiveTime = (TextView) rootView.findViewById(id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = ViewIds.tv_expiry_time;
      TextView tvExpiryTime = (TextView) rootView.findViewById(id);
      if (tvExpiryTime == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      PdaTextView tvSubmit = (PdaTextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ActivityCreateAssistantBinding((LinearLayout) rootView, commonTitle,
          contentContainer, etAssistantName, tvEffectiveTime, tvExpiryTime, tvSubmit, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
