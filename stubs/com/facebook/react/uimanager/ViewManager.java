// Stand-in for React Native's ViewManager: makes native views for JavaScript components.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
    public abstract String getName();
}
