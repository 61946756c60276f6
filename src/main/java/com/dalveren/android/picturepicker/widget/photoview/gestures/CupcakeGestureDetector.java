/*
 * Keeps the ScaleListener given to setOnGestureListener in a public field where callers can read
 * it; construction needs a Context for the ViewConfiguration lookup.
 */
package com.dalveren.android.picturepicker.widget.photoview.gestures;

import android.content.Context;
import android.view.ViewConfiguration;

public class CupcakeGestureDetector {

	public ScaleListener			mListener;


	public CupcakeGestureDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		configuration.getScaledMinimumFlingVelocity();
		configuration.getScaledTouchSlop();
	}

	public void setOnGestureListener(ScaleListener listener) {
		this.mListener = listener;
	}

}
