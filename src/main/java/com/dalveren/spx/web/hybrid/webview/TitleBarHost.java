/*
 * Contract for an object that exposes the title bar of its hybrid page.
 */
package com.dalveren.spx.web.hybrid.webview;

import com.dalveren.spx.web.hybrid.ui.titlebar.IHybridTitleBar;

public interface TitleBarHost {
    IHybridTitleBar getTitleBar();
}
