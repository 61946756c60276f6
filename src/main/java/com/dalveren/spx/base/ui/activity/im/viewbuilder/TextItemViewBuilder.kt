/*
 * Builds text message items: the base class supplies the wrapper, and this builder inflates text
 * content using the same isLocal flag.
 */
package com.dalveren.spx.base.ui.activity.im.viewbuilder

import android.content.Context
import android.view.View
import com.dalveren.spx.base.ui.activity.im.view.ChatTextItemView

class TextItemViewBuilder(isLocal: Boolean) : BaseItemViewBuilder(isLocal) {

    override fun createContentView(context: Context): View {
        return ChatTextItemView(context).inflateView(isLocal = isLocal)
    }
}
