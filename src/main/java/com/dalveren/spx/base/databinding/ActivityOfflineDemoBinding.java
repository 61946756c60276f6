/*
 * Binds the offline demo screen's layout to a ViewBinding that exposes each of its fifteen
 * controls as a public final field, so callers reach them without further lookups. inflate builds
 * the tree unattached, optionally adds it to the parent, and calls bind. bind finds every control
 * by id in declaration order and passes them to the constructor, which copies each into its field.
 * If any lookup returns null, nothing is built and a NullPointerException names the missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ActivityOfflineDemoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field below is set once in the constructor and is non-null whenever the binding came from
   * bind, because bind never constructs it while a view is missing.
   */
  @NonNull
  public final Button changeNetStatus;

  @NonNull
  public final Button enqueueFirst;

  @NonNull
  public final Button enqueueJobToLast;

  /**
   * The field name differs from its resource id: bind fetches it with ViewIds.et.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final Button getJobById;

  @NonNull
  public final Button getUploading;

  @NonNull
  public final Button init;

  /**
   * The only plain TextView among the controls; apart from editText, all the others are Buttons.
   */
  @NonNull
  public final TextView pickupAsyncConfig;

  @NonNull
  public final Button register;

  @NonNull
  public final Button removeById;

  @NonNull
  public final Button resetJobExecuteTime;

  @NonNull
  public final Button start;

  @NonNull
  public final Button stop;

  @NonNull
  public final Button throwError;

  @NonNull
  public final Button unregister;

  /**
   * Parameter order must match bind's call: most arguments are Buttons, so swapping two would
   * still compile and attach a control to the wrong field.
   */
  public ActivityOfflineDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeNetStatus, @NonNull Button enqueueFirst,
      @NonNull Button enqueueJobToLast, @NonNull EditText editText, @NonNull Button getJobById,
      @NonNull Button getUploading, @NonNull Button init, @NonNull TextView pickupAsyncConfig,
      @NonNull Button register, @NonNull Button removeById, @NonNull Button resetJobExecuteTime,
      @NonNull Button start, @NonNull Button stop, @NonNull Button throwError,
      @NonNull Button unregister) {
    this.rootView = rootView;
    this.changeNetStatus = changeNetStatus;
    this.enqueueFirst = enqueueFirst;
    this.enqueueJobToLast = enqueueJobToLast;
    this.editText = editText;
    this.getJobById = getJobById;
    this.getUploading = getUploading;
    this.init = init;
    this.pickupAsyncConfig = pickupAsyncConfig;
    this.register = register;
    this.removeById = removeById;
    this.resetJobExecuteTime = resetJobExecuteTime;
    this.start = start;
    this.stop = stop;
    this.throwError = throwError;
    this.unregister = unregister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params from it without being
    // attached yet.
    View root = inflater.inflate(LayoutIds.activity_offline_demo, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed; only a full set of
    // controls reaches the return inside.
    missingId: {
      id = ViewIds.changeNetStatus;
      Button changeNetStatus = rootView.findViewById(id);
      if (changeNetStatus == null) {
        break missingId;
      }

      id = ViewIds.enqueueFirst;
      Button enqueueFirst = rootView.findViewById(id);
      if (enqueueFirst == null) {
        break missingId;
      }

      id = ViewIds.enqueueJobToLast;
      Button enqueueJobToLast = rootView.findViewById(id);
      if (enqueueJobToLast == null) {
        break missingId;
      }

      // The resource id here is et while the field is editText; renaming either side must keep
      // this pairing.
      id = ViewIds.et;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.getJobById;
      Button getJobById = rootView.findViewById(id);
      if (getJobById == null) {
        break missingId;
      }

      id = ViewIds.getUploading;
      Button getUploading = rootView.findViewById(id);
      if (getUploading == null) {
        break missingId;
      }

      id = ViewIds.init;
      Button init = rootView.findViewById(id);
      if (init == null) {
        break missingId;
      }

      id = ViewIds.pickup_async_config;
      TextView pickupAsyncConfig = rootView.findViewById(id);
      if (pickupAsyncConfig == null) {
        break missingId;
      }

      id = ViewIds.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = ViewIds.removeById;
      Button removeById = rootView.findViewById(id);
      if (removeById == null) {
        break missingId;
      }

      id = ViewIds.resetJobExecuteTime;
      Button resetJobExecuteTime = rootView.findViewById(id);
      if (resetJobExecuteTime == null) {
        break missingId;
      }

      id = ViewIds.start;
      Button start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = ViewIds.stop;
      Button stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = ViewIds.throwError;
      Button throwError = rootView.findViewById(id);
      if (throwError == null) {
        break missingId;
      }

      id = ViewIds.unregister;
      Button unregister = rootView.findViewById(id);
      if (unregister == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ActivityOfflineDemoBinding((ConstraintLayout) rootView, changeNetStatus,
          enqueueFirst, enqueueJobToLast, editText, getJobById, getUploading, init,
          pickupAsyncConfig, register, removeById, resetJobExecuteTime, start, stop, throwError,
          unregister);
    }
    // The id is turned into its resource name for the message; an id with no resource throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
