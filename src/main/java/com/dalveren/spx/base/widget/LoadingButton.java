/*
 * Builds a button from an inflated layout that holds a text view and a progress bar, and reads its
 * label and starting enabled flag from XML attributes. setLoading switches between a busy look,
 * with the progress bar shown and clicks off, and an idle look. Both paths go through setEnable,
 * which ties clickability to opacity.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;

public class LoadingButton extends RelativeLayout {
  public static ChangeQuickRedirect changeQuickRedirect;
  public TextView confirmView;
  public ProgressBar progressBar;

  public LoadingButton(Context context) {
    this(context, null);
  }

  public LoadingButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflate(context, LayoutIds.item_loading_button, this);
    confirmView = findViewById(ViewIds.tv_confirm);
    progressBar = findViewById(ViewIds.progress_bar);
    // Attributes are read after inflation so the label can be applied to the text view that was
    // just found, and recycle must come after the last read from the array.
    TypedArray ta =
        getContext().obtainStyledAttributes(attrs, StyleableRes.LoadingButton);
    String text = ta.getString(StyleableRes.LoadingButton_loading_button_txt);
    // When the attribute is absent, the button starts enabled.
    boolean enable = ta.getBoolean(StyleableRes.LoadingButton_loading_button_enable, true);
    ta.recycle();
    setEnable(enable);
    confirmView.setText(text);
  }

  public void setLoading(boolean isLoading) {
    // If the patch redirect reports this call as handled, the method returns without running its
    // own body; the same guard opens most methods below.
    if (PatchProxy.proxy(new Object[]{(byte) (isLoading ? 1 : 0)}, this, changeQuickRedirect, false, 14534, new Class[]{boolean.class}, Void.TYPE).isSupported) {
      return;
    }
    if (isLoading) {
      // Loading and disabled share one look, and setLoading(false) always re-enables the button,
      // even if it was disabled before loading began.
      setEnable(false);
      progressBar.setVisibility(VISIBLE);
    } else {
      setEnable(true);
      progressBar.setVisibility(GONE);
    }
  }

  public void setEnable(boolean enable) {
    if (PatchProxy.proxy(new Object[]{(byte) (enable ? 1 : 0)}, this, changeQuickRedirect, false, 14535, new Class[]{boolean.class}, Void.TYPE).isSupported) {
      return;
    }
    // Only clickability changes here, not the View enabled flag, so "disabled" means ignored
    // clicks at 65% opacity, and 1f restores full opacity.
    setClickable(enable);
    if (enable) {
      setAlpha(1f);
    } else {
      setAlpha(0.65f);
    }
  }
}
