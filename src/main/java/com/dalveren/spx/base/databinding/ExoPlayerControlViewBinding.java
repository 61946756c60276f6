/*
 * Wraps the exo_player_control_view layout in a typed handle rooted at a ConstraintLayout. inflate
 * creates the tree and hands it to bind, which resolves nine children: a confirm PdaTextView,
 * duration and position texts, pause and play image buttons, a RecordVideoTimeBar, two custom time
 * texts and a divider text. Binding stops at the first child it does not find and throws with that
 * id's resource name. A handle is therefore produced only for a layout that carries every control.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.RecordVideoTimeBar;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ExoPlayerControlViewBinding(@NonNull ConstraintLayout root,
      @NonNull PdaTextView btnConfirm, @NonNull TextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull RecordVideoTimeBar exoProgress, @NonNull TextView tvCustomDuration,
      @NonNull TextView tvCustomPosition, @NonNull TextView tvDivider) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout parameters only; the separate addView keeps the returned
    // view as the inflated control bar itself.
    View root = inflater.inflate(LayoutIds.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's parameter order, so for a tree missing both exo_play and
    // tvDivider the error names exo_play.
    missingId: {
      id = ViewIds.btn_Confirm;
      PdaTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = ViewIds.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = ViewIds.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = ViewIds.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = ViewIds.exo_progress;
      // exo_progress must be a RecordVideoTimeBar or a subclass; otherwise the assignment fails
      // before the null check is reached.
      RecordVideoTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = ViewIds.tvCustomDuration;
      TextView tvCustomDuration = rootView.findViewById(id);
      if (tvCustomDuration == null) {
        break missingId;
      }

      id = ViewIds.tvCustomPosition;
      TextView tvCustomPosition = rootView.findViewById(id);
      if (tvCustomPosition == null) {
        break missingId;
      }

      id = ViewIds.tvDivider;
      TextView tvDivider = rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      return new ExoPlayerControlViewBinding((ConstraintLayout) rootView, btnConfirm, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, tvCustomDuration, tvCustomPosition,
          tvDivider);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource,
    // and that exception would replace this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
