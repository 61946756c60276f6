/*
 * Base IFloatingView that holds a root view supplied by subclasses through setView. It also keeps
 * a weak reference to the container holding that view and a gesture detector that turns touches
 * into listener calls. attachTo moves the view into a new container and rebuilds the detector with
 * the current listener. remove detaches the view and forgets it, and release also drops the
 * listener and the detector.
 */
package com.dalveren.spx.base.floatingview.base

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.spx.base.floatingview.interfaces.IFloatingView
import com.dalveren.spx.base.floatingview.interfaces.IFloatingView.FloatingViewClickListener
import com.dalveren.spx.base.helper.DensityHelper
import com.dalveren.spx.base.helper.StatusBarHelper
import java.lang.ref.WeakReference

abstract class BaseFloatingView<T> : IFloatingView<T> {
    private var view: View? = null
    private var containerRef: WeakReference<FrameLayout>? = null
    private var gestureDetector: GestureDetector? = null

    private var clickListener: (FloatingViewClickListener)? = null

    private fun initGestureDetector(listener: FloatingViewClickListener?) {
        // The detector keeps the listener passed here. A later setOnClickListener only reaches
        // detectors built by the next attachTo.
        gestureDetector = GestureDetector(view?.context, FloatingViewGestureListener(listener, view?.context))
    }

    /**
     * Width is the screen width minus 12dp on each side. Where 12dp is 36px, a 1080px screen gives
     * 1080 - 72 = 1008px. The top margin is the safe-area top inset plus 9dp, and the other
     * margins keep their current values.
     */
    fun createLayoutParams(): ViewGroup.LayoutParams {
        val context = AppContextHolder.getContext()
        val sidePadding = DensityHelper.dipToPx(context, 12) * 2
        val width = ViewUtils.getScreenWidth() - sidePadding
        return FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            val topPadding = StatusBarHelper.getSafeAreaTopInset2() + DensityHelper.dipToPx(AppContextHolder.getContext(), 9)
            setMargins(leftMargin, topPadding, rightMargin, bottomMargin)
        }
    }

    fun getRootView(): View? {
        return view
    }

    fun removeFromContainer() {
        containerRef?.get()?.removeView(this@BaseFloatingView.view)
        containerRef?.clear()
        // Clearing the reference makes the next remove or attachTo a no-op for the old container.
        containerRef = null
    }

    fun setView(view: View?) {
        this.view = view
    }

    override fun attachTo(container: FrameLayout) {
        // A View can have only one parent, and addView throws if it is still in the old container.
        removeFromContainer()
        containerRef = WeakReference(container)
        container.addView(view)
        initGestureDetector(clickListener)
    }

    override fun getView(): View? {
        return view
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
    }

    override fun remove() {
        removeFromContainer()
        // Until setView is called again, getView returns null.
        view = null
    }

    /**
     * Removes the view and drops the listener and gesture detector, so nothing keeps the host alive.
     */
    override fun release() {
        remove()
        clickListener = null
        gestureDetector = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnClickListener(listener: FloatingViewClickListener?) {
        clickListener = listener
        // Every touch goes to the gesture detector and is consumed
        view?.setOnTouchListener { _, event ->
            gestureDetector?.onTouchEvent(event)
            true
        }
    }
}
