/*
 * A LinearLayout that sets its own orientation to horizontal as soon as its single Context-only
 * constructor runs.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class EasyTabView extends LinearLayout {

    public EasyTabView(Context context) {
        super(context);
        initOrientation();
    }

    public final void initOrientation() {
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
    }

    public interface OnTabSelectListener {

    }
}
