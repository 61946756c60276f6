package com.dalveren.spx.base.ui.activity.im.viewbuilder;

import android.content.Context;
import android.view.View;

/**
 * Chat view builder interface
 */
public interface ChatViewBuilder {

    /**
     * Create a view
     *
     * @param context Context
     * @return Specific view implementation
     */
    View createView(Context context);

}
