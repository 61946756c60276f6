/*
 * Subclass of CupcakeGestureDetector that passes the context to the parent constructor and adds no
 * behaviour of its own.
 */
package com.dalveren.android.picturepicker.widget.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class EclairGestureDetector extends CupcakeGestureDetector {

	public EclairGestureDetector(Context context) {
		super(context);
	}
}
