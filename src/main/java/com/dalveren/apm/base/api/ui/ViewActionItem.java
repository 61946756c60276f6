/*
 * Built from a title string and a View click listener.
 */
package com.dalveren.apm.base.api.ui;

import android.view.View;

public final class ViewActionItem {

    public ViewActionItem(String title, View.OnClickListener onClickListener) {
    }
}
