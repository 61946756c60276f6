/*
 * Declares the callbacks an adapter uses to bind item views and to ask whether a position can
 * expand.
 */
package com.dalveren.spx.base.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface AdapterItemCallback {
    void bindItemView(FrameLayout layout, View view, int position);

    boolean canExpand(int position);
}
