/*
 * Turns gestures on a floating view into listener callbacks. A single tap becomes onClick with the
 * stored context. An upward drag step of at least the touch slop becomes onDismiss. Other scrolls
 * fall back to the default handling.
 */
package com.dalveren.spx.base.floatingview.base

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.dalveren.sc.chat.log.impl.ChatLogger
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.floatingview.interfaces.IFloatingView.FloatingViewClickListener

class FloatingViewGestureListener(
    private val clickListener: FloatingViewClickListener?,
    private val context: Context?,
) : GestureDetector.SimpleOnGestureListener() {
    companion object {
        private const val TAG = "BaseFloatingView"
    }

    /**
     * Fires on tap release without waiting to rule out a double tap.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        ChatLogger.logVerbose(TAG) {
            "onSingleTapUp"
        }
        clickListener?.onClick(context)
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // distanceY is the previous Y minus the current Y, so a positive value means the finger
        // moved up. With a 24px slop, a 30px upward step dismisses and a downward one never does.
        // The check runs on each scroll event, so one long drag can call onDismiss more than once.
        if (distanceY >= ViewConfiguration.get(AppContextHolder.getContext()).scaledTouchSlop) {
            ChatLogger.logVerbose(TAG) {
                "onScrollUp"
            }
            clickListener?.onDismiss()
            return true
        }

        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
