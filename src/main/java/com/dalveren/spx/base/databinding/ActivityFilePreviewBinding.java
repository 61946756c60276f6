/*
 * Binds the file-preview layout, rooted at a RelativeLayout, to typed views. inflate creates the
 * tree, then bind looks up ten children by id and builds the binding only when all are present.
 * Lookup order decides which missing id appears in the thrown NullPointerException. A root of
 * another type fails only at the final cast, after every lookup has passed.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Called by bind with views it has already checked for null and with the root already cast.
   */
  public ActivityFilePreviewBinding(@NonNull RelativeLayout root, @NonNull TextView btnOpen,
      @NonNull ImageView ivCancel, @NonNull ImageView ivFileIcon,
      @NonNull ScCommonTitle layoutHeader, @NonNull LinearLayout llDownloadContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDownloadProcess,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvNoAppAvailable) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null here, is used only for layout parameters; false leaves
    // attachment to the optional step below.
    View root = inflater.inflate(LayoutIds.activity_file_preview, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each lookup records its id before searching, so a break carries the failing id out to the
    // message. For example, if ll_download_container is absent, the four earlier checks pass and
    // the message names ll_download_container.
    missingId: {
      id = ViewIds.btn_open;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = ViewIds.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      ScCommonTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.ll_download_container;
      LinearLayout llDownloadContainer = rootView.findViewById(id);
      if (llDownloadContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_download_process;
      TextView tvDownloadProcess = rootView.findViewById(id);
      if (tvDownloadProcess == null) {
        break missingId;
      }

      id = ViewIds.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = ViewIds.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = ViewIds.tv_no_app_available;
      TextView tvNoAppAvailable = rootView.findViewById(id);
      if (tvNoAppAvailable == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a wrong root type is reported as
      // ClassCastException only when every child id is present.
      return new ActivityFilePreviewBinding((RelativeLayout) rootView, btnOpen, ivCancel, ivFileIcon,
          layoutHeader, llDownloadContainer, progressBar, tvDownloadProcess, tvFileName, tvFileSize,
          tvNoAppAvailable);
    }
    // Converts the numeric id into its package-qualified resource name; an id these resources do
    // not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
