package com.dalveren.android.picturepicker.widget.photoview.scrollerproxy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

/**
 * Implementation of ScrollerProxy that can be used for API Versions >= 14.
 *
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class IcsScroller extends GingerScroller {

	/**
	 * Adds no behaviour and only reuses the GingerScroller construction.
	 */
	public IcsScroller(Context context) {
		super(context);
	}

}
