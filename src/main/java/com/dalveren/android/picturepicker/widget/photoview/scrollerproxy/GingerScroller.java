/*
 * ScrollerProxy subclass whose constructor builds an android.widget.OverScroller from the given
 * context; it declares no other members.
 */
package com.dalveren.android.picturepicker.widget.photoview.scrollerproxy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class GingerScroller extends ScrollerProxy {

	public GingerScroller(Context context) {
        new OverScroller(context);
	}

}
