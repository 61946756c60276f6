/*
 * Callback that receives a scale factor together with the focus point.
 */
package com.dalveren.android.picturepicker.widget.photoview.gestures;

public interface ScaleListener {

	void onScale(float scaleFactor, float focusX, float focusY);
}
