/*
 * Binds the report notification detail layout. inflate creates the tree and passes it to bind,
 * which finds a title widget, a content container and four text views for content, report link,
 * time and title by id. A missing view stops the lookups and raises a NullPointerException naming
 * its id. Otherwise the holder is built and exposes every found view except the ScCommonTitle as a
 * final field.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityFmgReportNotificationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReportLink;

  @NonNull
  public final TextView tvTime;

  /**
   * tvTitle is bound from tv_title and is a separate view from the ScCommonTitle bound under
   * common_title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * commonTitle is accepted but not stored, so only its presence in the layout is enforced.
   */
  public ActivityFmgReportNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull LinearLayout contentContainer,
      @NonNull TextView tvContent, @NonNull TextView tvReportLink, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.tvContent = tvContent;
    this.tvReportLink = tvReportLink;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmgReportNotificationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching. The explicit addView below runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_fmg_report_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmgReportNotificationDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first lookup that returns null breaks here, with id left on that view. If common_title
    // and tv_time are both absent, only common_title is reported.
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = HomeViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = HomeViewIds.tv_report_link;
      TextView tvReportLink = rootView.findViewById(id);
      if (tvReportLink == null) {
        break missingId;
      }

      id = HomeViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; reaching this line means all six
      // lookups succeeded.
      return new ActivityFmgReportNotificationDetailBinding((LinearLayout) rootView, commonTitle,
          contentContainer, tvContent, tvReportLink, tvTime, tvTitle);
    }
    // getResourceName maps the numeric id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
