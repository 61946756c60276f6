/*
 * Contract for building the title bar, progress view and error view of a hybrid page, each from a
 * context and a view id passed by the caller.
 */
package com.dalveren.spx.web.hybrid.config;

import android.content.Context;

import com.dalveren.android.hybrid.ui.errorview.IHybridErrorView;
import com.dalveren.spx.web.hybrid.ui.progressview.IHybridProgressView;
import com.dalveren.spx.web.hybrid.ui.titlebar.IHybridTitleBar;

public interface HybridViewFactory {
    IHybridTitleBar createTitleBar(Context context, int containerId);

    IHybridProgressView createProgressView(Context context, int progressViewId);

    IHybridErrorView createErrorView(Context context, int defaultErrorPageId);
}
