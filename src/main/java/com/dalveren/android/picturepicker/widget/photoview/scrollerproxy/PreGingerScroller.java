/*
 * ScrollerProxy subclass whose constructor builds an android.widget.Scroller from the given
 * context and declares nothing more.
 */
package com.dalveren.android.picturepicker.widget.photoview.scrollerproxy;

import android.content.Context;
import android.widget.Scroller;

/**
 * Implementation of ScrollerProxy based on Scroller.
 *
 */
public class PreGingerScroller extends ScrollerProxy {

	public PreGingerScroller(Context context) {
        new Scroller(context);
	}

}
