/*
 * Inflates the marker layout into this LinearLayout at construction, and the class offers no
 * setters, so its content comes from the layout resource alone.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public class MapMarkerView extends LinearLayout {
  public static ChangeQuickRedirect changeQuickRedirect;

  public MapMarkerView(Context context) {
    this(context, null);
  }

  public MapMarkerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    // With a non-null root, inflate attaches the layout to this view and returns this view, so the
    // lookup searches the inflated children.
    View view = inflate(context, LayoutIds.layout_map_marker, this);
    TextView textView = view.findViewById(ViewIds.tv);
  }
}
