/*
 * Full-screen, focusable popup that lists single-choice items in a RecyclerView, with a tappable
 * mask that dismisses it and an optional progress bar. The adapter's checked-change events go
 * through a forwarding lambda to a listener field, so the listener can be set or replaced after
 * construction. On API 24 and higher, showAsDropDown resizes the popup to fit between the anchor
 * and the bottom of the content area before showing it.
 */
package com.dalveren.spx.base.widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;

import java.util.List;

public class SingleChoicePopup<T> extends PopupWindow {

  public View contentView;
  public RecyclerView recyclerView;
  public View maskView;
  public ProgressBar progressBar;
  public SingleChoiceAdapter.OnCheckedChangeListener<T> checkedChangeListener;

  public SingleChoicePopup(@NonNull Context context, @NonNull SingleChoiceAdapter<T> adapter, @LayoutRes int layout) {
    // Inflated with no parent, so the popup window supplies the layout params set just below.
    contentView = LayoutInflater.from(context).inflate(layout, null);
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);

    // These ids must exist in the given layout. The progress bar alone is null-checked later.
    recyclerView = (RecyclerView) contentView.findViewById(ViewIds.recycler_view);
    maskView = contentView.findViewById(ViewIds.view_mask);
    progressBar = (ProgressBar) contentView.findViewById(ViewIds.progress_bar);

    maskView.setOnClickListener(view -> dismiss());

    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
    // Registered once. The field is read at event time, so a listener set later still receives
    // events, and an event with no listener is dropped.
    adapter.setOnCheckedChangeListener((data, position) -> {
      if (checkedChangeListener != null) {
        checkedChangeListener.onCheckedChanged(data, position);
      }
    });
  }

  public SingleChoicePopup(@NonNull Context context, @NonNull SingleChoiceAdapter<T> adapter) {
    this(context, adapter, LayoutIds.popup_single_choice);
  }

  /**
   * Uses the default single-choice layout. selected is passed through to the adapter as the
   * initially checked item.
   */
  public static SingleChoicePopup<ConfigType> create(Context context, List<ConfigType> configTypeItems, int selected) {
    return new SingleChoicePopup<>(context, new SingleConfigAdapter(11, configTypeItems, selected));
  }

  public void setLoading(boolean loading) {
    // Null when the layout has no view with that id, in which case loading calls do nothing.
    if (progressBar != null) {
      progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }

  public void setOnCheckedChangeListener(SingleChoiceAdapter.OnCheckedChangeListener<T> checkedChangeListener) {
    this.checkedChangeListener = checkedChangeListener;
  }

  @Override
  public void showAsDropDown(View anchor, int xOff, int yOff) {
    // Example: anchor bottom at 300 px and content bottom at 1800 px give a height of 1500, so the
    // popup fills exactly the space below the anchor.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Rect visibleFrame = new Rect();
      anchor.getGlobalVisibleRect(visibleFrame);
      int anchorBottom = visibleFrame.bottom;

      int rootBottom;
      View rootView = anchor.getRootView().findViewById(android.R.id.content);
      if (rootView != null) {
        rootView.getGlobalVisibleRect(visibleFrame);
        rootBottom = visibleFrame.bottom;
      } else {
        // Falls back to the full display height when the root view has no content view.
        rootBottom = anchor.getResources().getDisplayMetrics().heightPixels;
      }
      int availableHeight = rootBottom - anchorBottom;
      LegacyLogUtils.logDebug("showAsDropDown rootBottom=" + rootBottom + ", anchorBottom=" + anchorBottom + ", height=" + availableHeight);
      setHeight(availableHeight);
    }
    // Failures from showing, such as a bad window token, are logged and swallowed, so the popup
    // simply stays hidden.
    try {
      super.showAsDropDown(anchor, xOff, yOff);
    } catch (Exception e) {
      Logger2.warn("SingleChoicePopup", "showAsDropDown error: " + e);
    }
  }
}
